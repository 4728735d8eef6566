// 替身：QuickSDK 入口，保存游戏注册的各类回调，供 Sdk、User、Payment 使用
package com.quicksdk;

import com.quicksdk.notifier.*;

public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static QuickSDK getInstance() { return instance; }
    /**
     * Ignored in this stub; the real SDK uses it to orient its own login and payment screens.
     */
    public void setIsLandScape(boolean landScape) { }
    public QuickSDK setInitNotifier(InitNotifier n) { initNotifier = n; return this; }
    public QuickSDK setLoginNotifier(LoginNotifier n) { loginNotifier = n; return this; }
    public QuickSDK setLogoutNotifier(LogoutNotifier n) { logoutNotifier = n; return this; }
    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier n) { switchAccountNotifier = n; return this; }
    public SwitchAccountNotifier getSwitchAccountNotifier() { return switchAccountNotifier; }
    public QuickSDK setPayNotifier(PayNotifier n) { payNotifier = n; return this; }
    public PayNotifier getPayNotifier() { return payNotifier; }
    public QuickSDK setExitNotifier(ExitNotifier n) { exitNotifier = n; return this; }
}
