/*
 * Robolectric tests that build and resume a GameActivity, then drive its QuickSdkMMgr and the stub
 * QuickSDK notifiers to check what reaches Lua, toasts and logs. The stub bridge logs each Lua
 * call under the tag Lua as "function argument". The stub Sdk logs lifecycle names under Sdk, and
 * the stub User logs role reports under User, so the helpers read those logs back. SDK-side
 * events, such as a successful payment or an account switch, are simulated by calling the
 * notifiers registered with QuickSDK.getInstance().
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    private QuickSdkMMgr mgr;

    @Before
    public void setUp() {
        // setup() runs create, start and resume. This is why the Sdk log already holds those three
        // names in lifecycleReachesSdk, and why the static manager is set before mgr reads it.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        mgr = GameActivity.quickSdkMMgr;
    }

    // 最后一次交给 lua 全局函数 func 的参数，没有则为 null
    private static String lua(String func) {
        String value = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Lua")) {
            // Matching the name plus a space stops one function from matching another that shares
            // its prefix. Later matches overwrite earlier ones, so the last call wins. For
            // example, "call_agent_pay {...}" has a 14-character name, and substring(15) leaves
            // "{...}".
            if (item.msg.startsWith(func + " ")) value = item.msg.substring(func.length() + 1);
        }
        return value;
    }

    /**
     * Returns the messages logged under the tag, in logging order. Used to read the Sdk and User
     * stub logs.
     */
    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) msgs.add(item.msg);
        return msgs;
    }

    @Test
    public void startInitsSdkAndKeepsDeviceId() {
        // After setup, the stub Sdk.init has succeeded because the manager passed a non-empty app
        // id and key. The stub Extend has stored a device identifier. Both stub channel types are
        // 0, which the manager is expected to report as "0_0".
        assertTrue(AppConfig.is_angent_sdkinit);
        assertFalse(AppConfig.DEVICE_ID.isEmpty());
        assertEquals(AppConfig.DEVICE_ID, mgr.getDeviceID());
        assertEquals("0_0", mgr.getChannel());
    }

    @Test
    public void loginHandsUserIdAndTokenToLua() throws Exception {
        // The stub User.login uses the device identifier as uid and a random UUID as token. The
        // token therefore can only be checked for being non-empty.
        mgr.doLogin();
        JSONObject json = new JSONObject(lua("call_agent_login"));
        assertEquals(AppConfig.DEVICE_ID, json.getString("userId"));
        assertFalse(json.getString("token").isEmpty());

        // Logs are cleared so the earlier login entry cannot satisfy the null check. LoginGame
        // with an empty user id must send nothing to call_agent_login.
        ShadowLog.clear();
        mgr.LoginGame("", "token");
        assertNull(lua("call_agent_login"));
    }

    @Test
    public void logoutTellsLua() {
        // Logout runs through the stub User.logout, whose notifier success is expected to reach
        // call_agent_logout with this message.
        mgr.Logout();
        assertEquals("退出账号成功", lua("call_agent_logout"));
    }

    @Test
    public void switchAccountLogsOutAndToastsFailureAndCancel() {
        // A successful account switch is reported to Lua as a logout, while failure and cancel
        // only show toasts.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "other", "t2"));
        assertEquals("切换账号成功", lua("call_agent_logout"));

        QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("1", "net");
        assertEquals("切换账号失败", ShadowToast.getTextOfLatestToast());
        QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        assertEquals("用户已取消切换账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payReportsUnpaidPaidAndCancelled() throws Exception {
        // The stub Payment never collects money and always calls onFailed. The first report is
        // therefore a failure carrying the cp order id, with the extras passed in returned as
        // order.
        mgr.doPay("{\"order_id\":\"cp1\",\"goods_id\":\"g1\",\"goods_name\":\"gem\",\"amount\":\"6\",\"count\":\"1\",\"extras\":\"ex\"}");
        JSONObject json = new JSONObject(lua("call_agent_pay"));
        assertEquals("支付失败", json.getString("ret"));
        assertEquals("cp1", json.getString("cpOrderID"));
        assertEquals("ex", json.getString("order"));

        // Success and cancel can never come from the stub pay call, so they are raised by calling
        // the registered notifier directly.
        QuickSDK.getInstance().getPayNotifier().onSuccess("sdk1", "cp1", "ex");
        json = new JSONObject(lua("call_agent_pay"));
        assertEquals("支付成功", json.getString("ret"));
        assertEquals("sdk1", json.getString("sdkOrderID"));

        QuickSDK.getInstance().getPayNotifier().onCancel("cp1");
        json = new JSONObject(lua("call_agent_pay"));
        assertEquals("支付取消", json.getString("ret"));
        // onCancel receives no extras, and the report puts "0" in order instead.
        assertEquals("0", json.getString("order"));
    }

    @Test
    public void payWithoutPriceOrWithBadPricePaysNothing() {
        // A missing amount and an amount of "0" must both end in the missing-price toast.
        // ShadowToast.reset makes each pass check only its own toast.
        for (String msg : new String[] {"{\"order_id\":\"cp1\",\"count\":\"1\"}", "{\"amount\":\"0\",\"count\":\"1\"}"}) {
            ShadowToast.reset();
            mgr.doPay(msg);
            assertEquals("支付失败，商品价格不存在", ShadowToast.getTextOfLatestToast());
        }
        // A non-numeric amount gives the retry toast instead. None of the three attempts may reach
        // call_agent_pay.
        mgr.doPay("{\"amount\":\"six\",\"count\":\"1\"}");
        assertEquals("支付失败,请重试或联系客服", ShadowToast.getTextOfLatestToast());
        assertNull(lua("call_agent_pay"));
    }

    @Test
    public void roleReportTellsCreateFromUpdate() {
        // data_type "3" must be reported as a role creation and any other value as an update, as
        // read back from the stub User log.
        mgr.doSubmitinfo("{\"data_type\":\"3\",\"role_id\":\"r1\",\"role_name\":\"hero\"}");
        mgr.doSubmitinfo("{\"data_type\":\"2\",\"role_id\":\"r1\",\"role_name\":\"hero\"}");
        assertEquals(List.of("role r1 hero create=true", "role r1 hero create=false"), logs("User"));
    }

    @Test
    public void exitAndBackKeyTellLua() {
        // SDKExit reaches the stub Sdk.exit, whose notifier success is expected to arrive as
        // call_agent_logout.
        mgr.SDKExit();
        assertEquals("游戏退出成功", lua("call_agent_logout"));

        ShadowLog.clear();
        // onKeyDown called directly with an ACTION_UP back event must return true yet trigger no
        // exit.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertNull(lua("call_agent_logout"));
        // Dispatching an ACTION_DOWN back event does trigger the exit.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("游戏退出成功", lua("call_agent_logout"));
    }

    @Test
    public void lifecycleReachesSdk() {
        assertEquals(List.of("onCreate", "onStart", "onResume"), logs("Sdk"));
        ShadowLog.clear();
        // Each controller step calls one activity callback, and the Sdk log must list them in the
        // same order. This proves each callback is forwarded exactly once.
        controller.pause().stop().restart().resume().newIntent(new Intent());
        // There is no controller step for onActivityResult, so it is called on the activity
        // directly. This is possible because the test shares GameActivity's package.
        activity.onActivityResult(1, 0, null);
        controller.pause().stop().destroy();
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent", "onActivityResult", "onPause", "onStop", "onDestroy"), logs("Sdk"));
    }

    @Test
    public void getObjectValueFallsBackToDefault() throws Exception {
        // A present key yields its string, and an absent key yields the caller's default.
        JSONObject json = new JSONObject("{\"a\":\"1\"}");
        assertEquals("1", mgr.GetObjectValue(json, "a", "x"));
        assertEquals("x", mgr.GetObjectValue(json, "b", "x"));
    }
}
