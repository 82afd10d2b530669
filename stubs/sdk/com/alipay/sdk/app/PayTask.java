package com.alipay.sdk.app;

import android.app.Activity;

/*
 * Stand-in for the outside Alipay SDK's payment call. No payment is made: pay() answers
 * "not paid" (resultStatus 6001) in Alipay's result form
 * "resultStatus={...};memo={...};result={...}". Only a test can make it answer paid (9000),
 * through setPaidForTest; no app code calls that.
 */
public class PayTask {

    private static volatile boolean paidForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the real call would; answers at once here. */
    public String pay(String orderInfo, boolean showLoading) {
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={未支付};result={}";
    }

    /** For tests only: makes every later pay() answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
