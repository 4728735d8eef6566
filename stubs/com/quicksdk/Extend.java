// 替身：QuickSDK 扩展接口；设备标识首次生成后保存，没有渠道包，渠道类型为 0
package com.quicksdk;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.UUID;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() { return instance; }

    public String getDeviceID(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("quicksdk", 0);
        if (!sp.contains("device_id")) sp.edit().putString("device_id", UUID.randomUUID().toString()).commit();
        return sp.getString("device_id", "");
    }

    public int getParentChannelType() { return 0; }
    public int getChannelType() { return 0; }
}
