/*
 * Runs a PayTask.pay call for the given order string and passes the returned result string to
 * AlipayResultRunnable. Because pay() waits for the SDK to answer, run() posts the result back
 * with runOnUiThread instead of touching views itself.
 */
package com.dorveto.ui.activity;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final BackgroundStringCallback outer;
    final String orderInfo;

    AlipayPayRunnable(BackgroundStringCallback outer, String orderInfo) {
        this.outer = outer;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask aliPay = new PayTask(outer.activity.mContext);
        final String result = aliPay.pay(orderInfo, true);
        outer.activity.mContext.runOnUiThread(new AlipayResultRunnable(this, result));
    }
}
