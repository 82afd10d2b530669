/*
 * Turns an Alipay SDK result posted as message 1 into a toast on this handler's thread. PayResult
 * parses the string, and its status selects the success, still-confirming or failure text. Unlike
 * AlipayResultRunnable, this handler only shows the toast and never calls onPaySuccess.
 */
package com.dorveto.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorveto.ui.navigation.PayResult;

class AlipayHandler extends Handler {
    final AlipayBaseActivity activity;

    AlipayHandler(AlipayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // pay result string from the Alipay SDK
            case 1: {
                // msg.obj must be the raw result String, because any other type makes this cast
                // throw.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parseResult();

                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    Toast.makeText(activity.mContext, "支付成功", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultInfo, "8000")) {
                    Toast.makeText(activity.mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(activity.mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}
