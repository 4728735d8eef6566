// 替身：QuickSDK 的角色信息
package com.quicksdk.entity;

public class GameRoleInfo {
    private String serverID, serverName, gameRoleID, gameRoleName, gameUserLevel;

    public void setServerID(String v) { serverID = v; }
    public void setServerName(String v) { serverName = v; }
    public void setGameRoleID(String v) { gameRoleID = v; }
    public String getGameRoleID() { return gameRoleID; }
    public void setGameRoleName(String v) { gameRoleName = v; }
    public String getGameRoleName() { return gameRoleName; }
    public void setGameUserLevel(String v) { gameUserLevel = v; }
}
