// 替身：QuickSDK 的订单信息
package com.quicksdk.entity;

public class OrderInfo {
    private String cpOrderID, goodsID, goodsName, extrasParams;
    private double amount;
    private int count;

    public void setCpOrderID(String v) { cpOrderID = v; }
    public String getCpOrderID() { return cpOrderID; }
    public void setGoodsID(String v) { goodsID = v; }
    public void setGoodsName(String v) { goodsName = v; }
    public void setAmount(double v) { amount = v; }
    public void setCount(int v) { count = v; }
    public void setExtrasParams(String v) { extrasParams = v; }
    public String getExtrasParams() { return extrasParams; }
}
