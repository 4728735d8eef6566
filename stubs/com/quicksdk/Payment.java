// 替身：QuickSDK 支付服务，不收款，每个订单都以未支付告终
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() { return instance; }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        // The failure arrives before pay returns, and no payment screen is ever shown.
        QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "not paid", order.getExtrasParams());
    }
}
