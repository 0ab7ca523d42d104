// Stand-in for QuickSDK: settings and notifiers; each call the stand-in gets is logged under TAG.
package com.quicksdk;

import android.util.Log;

import com.quicksdk.notifier.*;

public class QuickSDK {
    public static final String TAG = "QuickSDK";
    private static final QuickSDK instance = new QuickSDK();
    private boolean showExitDialog;
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    static void log(String call) { Log.i(TAG, call); }

    public static QuickSDK getInstance() { return instance; }
    public void setIsLandScape(boolean landScape) { log("setIsLandScape " + landScape); }
    public boolean isShowExitDialog() { log("isShowExitDialog " + showExitDialog); return showExitDialog; }
    public void setShowExitDialog(boolean show) { log("setShowExitDialog " + show); showExitDialog = show; }
    public QuickSDK setInitNotifier(InitNotifier notifier) { log("setInitNotifier"); initNotifier = notifier; return this; }
    public QuickSDK setLoginNotifier(LoginNotifier notifier) { log("setLoginNotifier"); loginNotifier = notifier; return this; }
    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) { log("setLogoutNotifier"); logoutNotifier = notifier; return this; }
    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) { log("setSwitchAccountNotifier"); switchAccountNotifier = notifier; return this; }
    public QuickSDK setPayNotifier(PayNotifier notifier) { log("setPayNotifier"); payNotifier = notifier; return this; }
    public QuickSDK setExitNotifier(ExitNotifier notifier) { log("setExitNotifier"); exitNotifier = notifier; return this; }
}
