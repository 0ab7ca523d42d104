// Stand-in for the host framework: the role data that the game sends, as JSON.
package com.nirvana.channel;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserInfo {
    private final JSONObject data;

    public NewUserInfo(String json) throws JSONException { data = new JSONObject(json); }

    private String get(String key) { return data.optString(key, ""); }
    public String getZoneId() { return get("zoneId"); }
    public String getZoneName() { return get("zoneName"); }
    public String getRoleName() { return get("roleName"); }
    public String getRoleId() { return get("roleId"); }
    public String getRoleLevel() { return get("roleLevel"); }
    public String getRoleVip() { return get("roleVip"); }
    public String getRoleDiamond() { return get("roleDiamond"); }
    public String getRoleGuildName() { return get("roleGuildName"); }
    public String getPayAmount() { return get("payAmount"); }
    public String getPayOrderId() { return get("payOrderId"); }
    public String getRoleCreatTime() { return get("roleCreatTime"); }
    @Override public String toString() { return data.toString(); }
}
