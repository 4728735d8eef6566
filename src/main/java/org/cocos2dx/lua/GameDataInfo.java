/*
 * Holds a single role and order record in static fields. SetDataInfo parses a JSON string from the
 * game and overwrites every field. GetGameRoleInfo and GetOrderInfo then build QuickSDK entity
 * objects from whatever the last parse stored. SetDataInfo must run first, and because there is
 * only one copy, a later message overwrites the data of an earlier one.
 */
package org.cocos2dx.lua;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

//游戏传入的角色与订单数据，缺少的键为空串，由 QuickSdkMMgr.GetObjectValue 读取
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

    /**
     * Throws JSONException when msg is not a JSON object. Each field is assigned on every call, so
     * a key missing from this message resets that field to an empty string instead of keeping an
     * earlier value.
     */
    public static void SetDataInfo(String msg) throws JSONException {

        JSONObject _json = new JSONObject(msg);
        // SetDataInfo borrows the manager only for its key lookup. It fails with
        // NullPointerException if no GameActivity has been created yet.
        QuickSdkMMgr mgr = GameActivity.quickSdkMMgr;
        data_type = mgr.GetObjectValue(_json, "data_type", "");
        server_id = mgr.GetObjectValue(_json, "server_id", "");
        server_name = mgr.GetObjectValue(_json, "server_name", "");
        role_id = mgr.GetObjectValue(_json, "role_id", "");
        role_name = mgr.GetObjectValue(_json, "role_name", "");
        role_level = mgr.GetObjectValue(_json, "role_level", "");
        order_id = mgr.GetObjectValue(_json, "order_id", "");
        goods_id = mgr.GetObjectValue(_json, "goods_id", "");
        goods_name = mgr.GetObjectValue(_json, "goods_name", "");
        amount = mgr.GetObjectValue(_json, "amount", "");
        count = mgr.GetObjectValue(_json, "count", "");
        extras = mgr.GetObjectValue(_json, "extras", "");
    }

    /**
     * Uses only the five server and role fields. An empty string from a missing key is set on the
     * role as it is.
     */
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
        // For example, amount "6" and count "1" become 6.0 and 1. An empty string, which a missing
        // key leaves behind, also throws here. Amount "0" parses without error, so a zero price is
        // not rejected by this method.
        order.setAmount(Double.parseDouble(amount));
        order.setCount(Integer.parseInt(count));
        order.setExtrasParams(extras);
        return order;
    }
}
