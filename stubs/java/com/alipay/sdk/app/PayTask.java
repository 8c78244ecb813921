/* Stand-in for Alipay's PayTask: no payment service here, so every order answers unpaid unless a test's own call sets paid. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests: whether the next orders are paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={canceled};result={}";
    }

    public String pay(String orderInfo) {
        return pay(orderInfo, true);
    }
}
