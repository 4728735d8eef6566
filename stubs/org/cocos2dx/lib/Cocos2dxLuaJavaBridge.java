// 替身：没有 Lua 虚拟机，只记录被调用的 Lua 全局函数名与参数
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

    /**
     * Returns void and only logs, unlike the cocos2d-x native method, which returns an int.
     */
    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i("Lua", luaFunctionName + " " + value);
    }
}
