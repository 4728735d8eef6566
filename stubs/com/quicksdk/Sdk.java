// 替身：QuickSDK 初始化、退出与生命周期；生命周期只记录方法名
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() { return instance; }

    public void init(Activity activity, String appId, String appKey) {
        // Unlike the real SDK, nothing is verified with a server: only empty keys fail, and the
        // notifier fires before init returns.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) QuickSDK.getInstance().initNotifier.onFailed("-1", "appId or appKey is empty");
        else QuickSDK.getInstance().initNotifier.onSuccess();
    }

    //玩家确认退出
    public void exit(Activity activity) { QuickSDK.getInstance().exitNotifier.onSuccess(); }
    public void onCreate(Activity activity) { Log.i("Sdk", "onCreate"); }
    public void onStart(Activity activity) { Log.i("Sdk", "onStart"); }
    public void onRestart(Activity activity) { Log.i("Sdk", "onRestart"); }
    public void onPause(Activity activity) { Log.i("Sdk", "onPause"); }
    public void onResume(Activity activity) { Log.i("Sdk", "onResume"); }
    public void onStop(Activity activity) { Log.i("Sdk", "onStop"); }
    public void onDestroy(Activity activity) { Log.i("Sdk", "onDestroy"); }
    public void onNewIntent(Intent intent) { Log.i("Sdk", "onNewIntent"); }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { Log.i("Sdk", "onActivityResult"); }
}
