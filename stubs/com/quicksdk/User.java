// 替身：QuickSDK 账号服务，登录即成功，账号为设备标识
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    public static User getInstance() { return instance; }

    public void login(Activity activity) {
        String uid = Extend.getInstance().getDeviceID(activity);
        // Unlike the real SDK, no login screen appears, and the token is a new random UUID on each
        // call rather than one issued by a channel.
        QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo(uid, "guest", UUID.randomUUID().toString()));
    }

    public void logout(Activity activity) { QuickSDK.getInstance().logoutNotifier.onSuccess(); }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
        Log.i("User", "role " + role.getGameRoleID() + " " + role.getGameRoleName() + " create=" + isCreate);
    }
}
