/*
 * A cocos2d-x activity that creates a QuickSdkMMgr in onCreate, publishes it in a static field,
 * and passes every other overridden callback on to it: lifecycle, new intent, activity result,
 * permission result and key down. Pause, stop and destroy reach the manager before the superclass
 * runs. Start, restart, resume, new intent, activity result and permission result call the
 * superclass first. The field is static and set only in onCreate, so code elsewhere that reads it,
 * such as GameDataInfo.SetDataInfo, needs an activity to have been created.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;

//游戏启动界面，把生命周期转发给 QuickSdkMMgr
public class GameActivity extends Cocos2dxActivity {

    /**
     * This field is replaced on each onCreate, so it points at the manager of the most recently
     * created activity. Until then it is null, and readers such as GameDataInfo.SetDataInfo would
     * throw NullPointerException.
     */
    public static QuickSdkMMgr quickSdkMMgr = null;   //供游戏其他代码调用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quickSdkMMgr = new QuickSdkMMgr(this, this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        quickSdkMMgr.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        quickSdkMMgr.onRestart();
    }

    @Override
    protected void onPause() {
        quickSdkMMgr.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        quickSdkMMgr.onResume();
    }

    @Override
    protected void onStop() {
        quickSdkMMgr.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        quickSdkMMgr.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        quickSdkMMgr.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        quickSdkMMgr.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        quickSdkMMgr.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, so whether any key, including back, counts as handled
        // rests only on the manager's return value.
        return quickSdkMMgr.onKeyDown(keyCode, event);
    }
}
