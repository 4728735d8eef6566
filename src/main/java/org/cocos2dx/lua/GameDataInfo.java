package org.cocos2dx.lua;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

//游戏传入的角色与订单数据，缺少的键为空串
public class GameDataInfo {

    public static String data_type = "";    //上报类型，3 为创建角色
    public static String server_id = "";
    public static String server_name = "";
    public static String role_id = "";
    public static String role_name = "";
    public static String role_level = "";
    public static String order_id = "";     //游戏订单号
    public static String goods_id = "";
    public static String goods_name = "";
    public static String amount = "";       //总价
    public static String count = "";
    public static String extras = "";       //透传参数

    public static void SetDataInfo(String msg) throws JSONException {

        JSONObject _json = new JSONObject(msg);
        data_type = _json.optString("data_type");
        server_id = _json.optString("server_id");
        server_name = _json.optString("server_name");
        role_id = _json.optString("role_id");
        role_name = _json.optString("role_name");
        role_level = _json.optString("role_level");
        order_id = _json.optString("order_id");
        goods_id = _json.optString("goods_id");
        goods_name = _json.optString("goods_name");
        amount = _json.optString("amount");
        count = _json.optString("count");
        extras = _json.optString("extras");
    }

    public static GameRoleInfo GetGameRoleInfo() {

        GameRoleInfo role = new GameRoleInfo();
        role.setServerID(server_id);
        role.setServerName(server_name);
        role.setGameRoleID(role_id);
        role.setGameRoleName(role_name);
        role.setGameUserLevel(role_level);
        return role;
    }

    //金额与数量不是数字时抛出 NumberFormatException
    public static OrderInfo GetOrderInfo() {

        OrderInfo order = new OrderInfo();
        order.setCpOrderID(order_id);
        order.setGoodsID(goods_id);
        order.setGoodsName(goods_name);
        order.setAmount(Double.parseDouble(amount));
        order.setCount(Integer.parseInt(count));
        order.setExtrasParams(extras);
        return order;
    }
}
