/*
 * Hands a JSON string to a named Lua global function through the cocos2d-x Lua bridge.
 */
package org.cocos2dx.lua;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AppInterface {

    //app到cocos2dx层的转接口，把json交给lua全局函数 funcName
    public static void jsonCallback(String funcName, String key, String json) {

        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(funcName, json);
    }
}
