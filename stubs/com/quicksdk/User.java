// Stand-in for QuickSDK: accounts. setAccount and switchAccount play the player's part.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
    private static final User instance = new User();
    private UserInfo account;

    public static User getInstance() { return instance; }
    public void setAccount(UserInfo signedIn) { account = signedIn; }

    public void login(Activity activity) {
        QuickSDK.log("login " + (account == null ? "no account" : account.getUID()));
        // Answers at once from the preset account, unlike QuickSDK, whose login shows the
        // channel's sign-in screen and answers through LoginNotifier later.
        if (account == null) {
            QuickSDK.getInstance().loginNotifier.onFailed("login failed", "no account signed in");
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(account);
        }
    }
    public void logout(Activity activity) { QuickSDK.log("logout"); QuickSDK.getInstance().logoutNotifier.onSuccess(); }

    public void switchAccount(UserInfo chosen) {
        QuickSDK.log("switchAccount " + (chosen == null ? "cancelled" : chosen.getUID()));
        if (chosen == null) {
            QuickSDK.getInstance().switchAccountNotifier.onCancel();
        } else {
            account = chosen;
            QuickSDK.getInstance().switchAccountNotifier.onSuccess(chosen);
        }
    }
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        QuickSDK.log("setGameRoleInfo " + roleInfo + " create=" + isCreateRole);
    }
}
