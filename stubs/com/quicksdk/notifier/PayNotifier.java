// Stand-in for QuickSDK: how it answers.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String orderID, String cpOrderID, String extension);
    void onFailed(String cpOrderID, String error, String cause);
    void onCancel(String cpOrderID);
}
