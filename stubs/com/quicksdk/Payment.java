// Stand-in for QuickSDK: billing, which answers unpaid.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() { return instance; }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        QuickSDK.log("pay " + order + " " + roleInfo);
        // Reports failure at once; QuickSDK's pay opens billing instead.
        QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "no billing in this stand-in");
    }
}
