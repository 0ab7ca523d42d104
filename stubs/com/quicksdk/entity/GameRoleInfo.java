// Stand-in for QuickSDK: the role data reported to it.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRoleInfo {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void setServerID(String value) { values.put("serverID", value); }
    public void setServerName(String value) { values.put("serverName", value); }
    public void setGameRoleName(String value) { values.put("gameRoleName", value); }
    public void setGameRoleID(String value) { values.put("gameRoleID", value); }
    public void setGameUserLevel(String value) { values.put("gameUserLevel", value); }
    public void setVipLevel(String value) { values.put("vipLevel", value); }
    public void setGameBalance(String value) { values.put("gameBalance", value); }
    public void setPartyName(String value) { values.put("partyName", value); }
    public void setRoleCreateTime(String value) { values.put("roleCreateTime", value); }
    @Override public String toString() { return values.toString(); }
}
