/*
 * Process-wide static state for the channel SDK's init status and the device identifier.
 */
package org.cocos2dx.lua;

public class AppConfig {

    public static boolean is_angent_sdkinit = false;    //渠道SDK是否初始化成功
    public static String DEVICE_ID = "";                //设备唯一标识
}
