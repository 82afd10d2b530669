/*
 * Parses an Alipay result string on the UI thread and reports it. Status 9000 shows a success
 * toast and calls the activity's onPaySuccess, and 8000 shows a still-confirming toast. Any other
 * status value shows the failure toast.
 */
package com.dorveto.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.dorveto.ui.navigation.PayResult;

class AlipayResultRunnable implements Runnable {
    final AlipayPayRunnable outer;
    final String result;

    AlipayResultRunnable(AlipayPayRunnable outer, String result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void run() {
        PayResult resultObj = new PayResult(result);
        resultObj.parseResult();

        String statusOk = resultObj.getResultStatus();
        if (TextUtils.equals(statusOk, "9000")) {
            // outer.outer.activity reaches the AlipayBaseActivity through the AlipayPayRunnable
            // and then its BackgroundStringCallback.
            Toast.makeText(outer.outer.activity.mContext, "支付成功", Toast.LENGTH_SHORT).show();
            outer.outer.activity.onPaySuccess();
        } else if (TextUtils.equals(statusOk, "8000")) {
            Toast.makeText(outer.outer.activity.mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(outer.outer.activity.mContext, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
