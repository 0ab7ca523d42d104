// Stand-in for the host framework: a channel agent's base; the answers to the game are logged.
package com.nirvana.channel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

public abstract class ChannelAgent {
    public static final String TAG = "Game";

    public void onCreate(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onRestart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onNewIntent(Intent intent) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public boolean onKeyDown(int keyCode, KeyEvent event) { return false; }

    public void Initialize() {}
    public abstract void Login(NewUserInfo info);
    public abstract void Logout(NewUserInfo info);
    public abstract void SwitchAccount(NewUserInfo info);
    public abstract void Pay(NewUserInfo info, String orderID, String productID, double amount);
    public abstract void ReportEnterZone(NewUserInfo info);
    public abstract void ReportLevelUp(NewUserInfo info);
    public abstract void ReportCreateRole(NewUserInfo info);
    public abstract void ReportLoginRole(NewUserInfo info);
    public abstract void ReportLogoutRole(NewUserInfo info);
    public abstract void Exit(NewUserInfo info);

    public void OnInitialize(boolean success) { Log.i(TAG, "OnInitialize " + success); }
    public void OnLogin(String data) { Log.i(TAG, "OnLogin " + data); }
    public void OnLogout(boolean success) { Log.i(TAG, "OnLogout " + success); }
    public void OnExit() { Log.i(TAG, "OnExit"); }
}
