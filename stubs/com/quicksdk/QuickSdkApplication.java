// Stand-in for QuickSDK: the SDK's Application.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
    @Override public void onCreate() { super.onCreate(); QuickSDK.log("application setup"); }
}
