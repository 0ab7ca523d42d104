// Stand-in for QuickSDK: how it answers.
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String error, String cause);
}
