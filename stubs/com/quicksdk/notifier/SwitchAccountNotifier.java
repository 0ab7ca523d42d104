// Stand-in for QuickSDK: how it answers.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);
    void onFailed(String error, String cause);
    void onCancel();
}
