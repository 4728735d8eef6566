/*
 * Connects a Lua game running on cocos2d-x to the QuickSDK channel SDK on Android. The constructor
 * clears the SDK-ready flag in AppConfig, records the device ID, sets landscape mode and registers
 * every notifier. Only then does it initialise Sdk with the app id and key from resources and
 * forward onCreate. The game calls doLogin, doPay, doSubmitinfo, Logout and SDKExit, and the
 * results arrive later in the notifiers. The notifiers pack the results into JSON strings and pass
 * them to SendToLuaRunGL, which runs AppInterface.jsonCallback on the GL thread under one of three
 * Lua function names. doPay and doSubmitinfo share GameDataInfo's static fields, so each parse
 * overwrites the one before it.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ljqy.aqy.R;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSdkMMgr {

    /**
     * Log tag used by PrintLog and the direct Log calls.
     */
    public static String TAG = "QUICKSDK";
    /**
     * Activity passed to every SDK call and used for toasts; gameActivity is only used to reach
     * the GL thread.
     */
    public Activity act = null;
    public GameActivity gameActivity = null;
    public Context context = null;

    /**
     * These names are passed to jsonCallback as the Lua function to run. The logout name is also
     * used for switch-account and exit success.
     */
    public static String callFunc_login = "call_agent_login";       //lua回调登陆接口
    public static String callFunc_logout = "call_agent_logout";     //退出账号回调
    public static String callFunc_pay = "call_agent_pay";           //充值回调

    public QuickSdkMMgr(Activity activity, GameActivity gameActivity, Context cx){

        act = activity;
        this.gameActivity = gameActivity;
        this.context = cx;

        // 初始化标识
        AppConfig.is_angent_sdkinit = false;

        // Besides returning the ID, this stores it in AppConfig.DEVICE_ID, so later code can read
        // it without calling the SDK again.
        getDeviceID();

        QuickSDK.getInstance().setIsLandScape(true);//游戏横屏

        // Notifiers are registered before Sdk init below, so every handler is already set when
        // init starts.
        InitAngentSDK();

        Resources _res = act.getResources();
        String appId = _res.getString(R.string.SDK_DY_APPID);
        String appKey = _res.getString(R.string.SDK_DY_APPKEY);
        Sdk.getInstance().init(activity, appId, appKey);
        Sdk.getInstance().onCreate(activity);
    }

    /**
     * Registers all SDK result handlers in one setter chain on the QuickSDK singleton; each
     * handler logs, then either notifies Lua or shows a toast.
     */
    private void InitAngentSDK(){

        PrintLog("---InitAngentSDK------初始化 quicksdk 并监听回调");

       // 注册SDK各类回调
       QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {

                PrintLog("初始化成功");
                // The only place in this file that sets the flag true; a failed init leaves it
                // false, as the constructor set it.
                AppConfig.is_angent_sdkinit = true;
            }

            @Override
            public void onFailed(String code, String msg) {

                PrintLog("初始化失败:" + code);
                AppConfig.is_angent_sdkinit = false;
            }
        }).setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                PrintLog("登陆成功1");

                // A null user produces no Lua callback, so the game sees no login result at all.
                if (userInfo != null) {

                    PrintLog("登陆成功\n\rUserID:  " + userInfo.getUID() + "\n\rUserName:  " + userInfo.getUserName());

                    //把用户id和token交给lua层
                    LoginGame(userInfo.getUID(), userInfo.getToken());
                }
            }

            @Override
            public void onCancel() {
                PrintLog("取消登陆");
            }

            @Override
            public void onFailed(String code, String msg) {
                PrintLog("登陆失败:" + code);
            }
        }).setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                PrintLog("注销成功");
                // On success Lua gets the logout callback with a text message instead of JSON.
                SendToLuaRunGL(callFunc_logout, "退出账号成功");
            }

            @Override
            public void onFailed(String code, String msg) {
                PrintLog("注销失败:" + code);
                ToastShow("退出账号失败");
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {

                // A switch still calls the Lua logout handler even when userInfo is null, so the
                // game can return to its login state.
                if (userInfo != null) {
                  PrintLog("切换账号成功\n\rUserID:  " + userInfo.getUID() + "\n\rUserName:  " + userInfo.getUserName());
                }

                // 通知lua层按登出处理
                SendToLuaRunGL(callFunc_logout, "切换账号成功");
            }

            @Override
            public void onFailed(String code, String msg) {
                PrintLog("切换账号失败:" + code);
                ToastShow("切换账号失败");
            }

            @Override
            public void onCancel() {
                PrintLog("取消切换账号");
                ToastShow("用户已取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                PrintLog("支付成功，sdkOrderID:" + sdkOrderId + ",cpOrderID:" + cpOrderId + ",extrasParams:" + extrasParams);
                // Only success carries both real order ids; cancel and failure fill the slots
                // differently.
                PayNotifyGame("支付成功", sdkOrderId, cpOrderId, extrasParams );
            }

            @Override
            public void onCancel(String cpOrderId) {
                PrintLog("支付取消，cpOrderID:" + cpOrderId);
                // Cancel only supplies cpOrderId, so sdkOrderId and extrasParams are sent as "0".
                PayNotifyGame("支付取消", "0", cpOrderId, "0" );
            }

            @Override
            public void onFailed(String cpOrderId, String msg, String extrasParams) {
                PrintLog("支付失败:pay failed,cpOrderID:" + cpOrderId + ",message:" + msg);
                // The failure message goes into the sdkOrderId slot, so for msg "x" Lua receives
                // {"sdkOrderID":"x"} alongside the ret text.
                PayNotifyGame("支付失败", msg, cpOrderId, extrasParams );
            }
        }).setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                PrintLog("退出SDK成功");
                // A successful exit is reported to Lua through the logout handler as well.
                SendToLuaRunGL(callFunc_logout, "游戏退出成功");
            }

            @Override
            public void onFailed(String code, String msg) {
                PrintLog("退出失败：" + code);
                ToastShow("游戏退出失败");
            }
        });
    }

    public  String getDeviceID() {

        //获得设备唯一标识
        String device_id = Extend.getInstance().getDeviceID(act);
        AppConfig.DEVICE_ID =  device_id;
        PrintLog("设备ID=> " + device_id);
        return device_id;
    }

    /**
     * Joins the two channel types with an underscore, e.g. parent 1 and child 2 give "1_2".
     */
    public String getChannel(){

        // 父渠道类型_渠道类型
        return Extend.getInstance().getParentChannelType() + "_" + Extend.getInstance().getChannelType();
    }

    /**
     * Returns nothing; the result comes back through the LoginNotifier set in InitAngentSDK.
     */
    public void doLogin() {

        // 触发SDK登录流程，结果在登录回调中返回
        User.getInstance().login(act);
    }

    //注销账号
    public void Logout(){

        User.getInstance().logout(act);
    }

    //退出sdk
    public void SDKExit(){

        Sdk.getInstance().exit(act);
    }

    /**
     * Returns the key's string when it is present and defValue otherwise, logging the chosen value
     * either way.
     */
    public String GetObjectValue(JSONObject _json, String key, String defValue) throws JSONException {
        String value = defValue;
        if(_json.has(key))
        {
            value = _json.getString(key);
        }
        PrintLog("Key=" + key + "  value=" + value);

        return value;
    }

    // 游戏支付
    public void doPay(String msg) {

        Log.i(TAG, "调用支付：msg=" + msg);

        try{
            //解析游戏传入的支付数据
            GameDataInfo.SetDataInfo(msg);

            // The check compares strings, so "" and "0" are rejected but "0.00" passes on to the
            // SDK.
            if (TextUtils.isEmpty(GameDataInfo.amount) || TextUtils.equals(GameDataInfo.amount, "0")) {
                PrintLog("支付失败，商品价格不存在");
                ToastShow("支付失败，商品价格不存在");

                return;
            }

            // Both objects are built from the static fields that SetDataInfo just filled in.
            GameRoleInfo gameRoleInfo = GameDataInfo.GetGameRoleInfo();
            OrderInfo order = GameDataInfo.GetOrderInfo();
            Payment.getInstance().pay(act, order, gameRoleInfo);
        }
        catch (Exception e) {
            // Any exception from parsing or from the pay call ends here with a toast; the game
            // gets no pay callback.
            ToastShow("支付失败,请重试或联系客服");
            e.printStackTrace();
        }
    }

    // 上报游戏内角色信息
    public void doSubmitinfo(String msg){

        Log.e(TAG, "调用角色上报：msg=" + msg);

        try{
            //解析游戏传入的角色数据
            GameDataInfo.SetDataInfo(msg);

            // data_type "3" sends true (new role); any other value, null included, sends false.
            GameRoleInfo gameRoleInfo = GameDataInfo.GetGameRoleInfo();

            // 类型 3 为创建新角色
            if (TextUtils.equals(GameDataInfo.data_type, "3")) {

                //创建角色
                User.getInstance().setGameRoleInfo(act, gameRoleInfo, true);
            }
            else{
                //其他上报
                User.getInstance().setGameRoleInfo(act, gameRoleInfo, false);
            }
        }
        catch(Exception e) {

            // Errors are only printed; neither the player nor Lua is told.
            e.printStackTrace();
        }
    }

    /**
     * 按下返回键时弹出SDK退出流程
     *
     * @return 总是返回 true，事件已处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only back-key down starts the SDK exit flow; key-up and other keys do nothing here, yet
        // the method still reports them as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            Sdk.getInstance().exit(act);
        }

        return true;
    }

    /**
     * 生命周期方法，转发给SDK
     */
    public void onStart() {

        // Each lifecycle method below only forwards to the Sdk singleton, so the host activity
        // must call them from its own matching callbacks.
        Sdk.getInstance().onStart(act);
    }

    public void onRestart() {

        Sdk.getInstance().onRestart(act);
    }

    public void onPause() {

        Sdk.getInstance().onPause(act);
    }

    public void onResume() {

        Sdk.getInstance().onResume(act);
    }

    public void onStop() {

        Sdk.getInstance().onStop(act);
    }

    public void onDestroy() {

        Sdk.getInstance().onDestroy(act);
    }

    public void onNewIntent(Intent intent) {

        // Unlike the other forwards, this one passes only the intent and not the activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Sdk.getInstance().onActivityResult(act, requestCode, resultCode, data);
    }

    //动态权限请求结果，不做处理
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void ToastShow(String msg){

        // Null or empty messages are skipped, so callers may pass them freely.
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(act, msg, Toast.LENGTH_LONG).show();
        }
    }

    public void PrintLog(String msg){

        if(!TextUtils.isEmpty(msg)) {
            Log.d(TAG, msg);
        }
    }

    //支付通知，apk => lua
    public void PayNotifyGame(String result, String sdkOrderId, String cpOrderId, String extrasParams){

        // Logged for every result, including cancel and failure, despite the success wording.
        PrintLog( ":客户端支付成功\n\rresult:  " + result + "\n\rsdkOrderID:" + sdkOrderId + "\n\rcpOrderID:" + cpOrderId + "\n\rextrasParams:" + extrasParams);

        try {

            //打包json callFunc_pay
            JSONObject mjsonRoot = new JSONObject();

            // extrasParams is stored under "order" and the result text under "ret"; Lua reads
            // these exact keys.
            mjsonRoot.put("ret", result);
            mjsonRoot.put("order", extrasParams);
            mjsonRoot.put("sdkOrderID", sdkOrderId);
            mjsonRoot.put("cpOrderID", cpOrderId);

            SendToLuaRunGL(callFunc_pay, mjsonRoot.toString());
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    //登陆认证回调，apk => lua
    public void LoginGame(String userId, String _token){

        // An empty user id sends nothing to Lua.
        if(userId.isEmpty() == false) {

             PrintLog( ":账号登录成功\n\rUserID:  " + userId);

            try {

                //打包json callFunc_login
                JSONObject mjsonRoot = new JSONObject();

                mjsonRoot.put("userId", userId);
                mjsonRoot.put("token", _token);

                SendToLuaRunGL(callFunc_login, mjsonRoot.toString());

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    //回调到lua层
    public void SendToLuaRunGL(final String callLuaFuncation, final String result){

        PrintLog("回调给lua层 =>>>>> " + callLuaFuncation);

        // With no activity given, the callback is dropped silently.
        if(act == null) {
            return;
        }

        try {
            //切换到GL线程执行lua回调
            gameActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {

                    PrintLog(String.format("【'%s'】'%s'", callLuaFuncation, result));

                    // The second argument is always empty here; the payload travels in the third.
                    AppInterface.jsonCallback(callLuaFuncation, "", result);//app到cocos2dx层的转接口
                }
            });
        }
        catch (Exception e){

            PrintLog("调用lua错误");
            e.printStackTrace();
        }
    }
}
