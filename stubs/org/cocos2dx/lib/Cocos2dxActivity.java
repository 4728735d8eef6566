// 替身：cocos2d-x 引擎不在此构建中，GL 线程的任务改在主线程执行
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable task) { runOnUiThread(task); }
}
