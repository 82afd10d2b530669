/*
 * Runnable that hands an order string to the Alipay PayTask and posts the returned result string
 * to the activity's handler as a message with what = 1, so the result is handled on whatever
 * thread that handler runs.
 */
package com.dorveto.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayBasePayRunnable implements Runnable {
    final AlipayBaseActivity payActivity;
    final String payOrder;

    AlipayBasePayRunnable(AlipayBaseActivity activity, String s) {
        payActivity = activity;
        payOrder = s;
    }

    @Override
    public void run() {
        String s = (new PayTask(payActivity.mContext)).pay(payOrder, true);
        Message message = new Message();
        message.what = 1;
        message.obj = s;
        payActivity.handler.sendMessage(message);
    }
}
