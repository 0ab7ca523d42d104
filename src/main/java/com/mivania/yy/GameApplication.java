/*
 * Application class that runs the QuickSdkApplication startup and adds nothing.
 */
package com.mivania.yy;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
