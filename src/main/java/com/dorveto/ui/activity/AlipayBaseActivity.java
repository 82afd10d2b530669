/*
 * Builds a fixed test order as a quoted key=value string, RSA-signs it through RsaSigner,
 * URL-encodes the signature and hands the full request to AlipayBasePayRunnable on a new thread.
 * If the check in pay fails, it shows a warning dialog whose button uses AlipayExitDialogListener
 * instead. pay is the entry point, and its View parameter suits an onClick binding. getOrderInfo,
 * createOutTradeNo, sign and getSignType only feed pay, and subclasses inherit the handler and the
 * pay flow.
 */
package com.dorveto.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import quavilio.six.base.BaseActivity;

import com.dorveto.ui.navigation.RsaSigner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 支付宝支付基类
 */
public abstract class AlipayBaseActivity extends BaseActivity {


    /**
     * Built when the activity is constructed and given a reference to it; the HandlerLeak lint
     * warning is suppressed for this field.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new AlipayHandler(this);


    /**
     * 发起支付
     *
     */
    public void pay(View v) {
        // PARTNER、RSA_PRIVATE、SELLER 均未配置时弹出提示
        if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
            // 订单
            String orderInfo = getOrderInfo("测试的商品", "该测试商品的详细描述", "0.01");

            // 对订单做RSA 签名
            String sign = sign(orderInfo);
            // Only the signature is URL-encoded, after signing, so the signed text is the raw
            // order string; if UTF-8 encoding fails the exception is printed and the unencoded
            // signature is used.
            try {
                // 对sign 做URL编码
                sign = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // 完整的订单信息
            final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                    + getSignType();

            // payInfo is the order string followed by &sign="<encoded>"&sign_type="RSA", and the
            // runnable takes it to its own Thread so the call stays off the UI thread.
            AlipayBasePayRunnable payRunnable = new AlipayBasePayRunnable(this, payInfo);

            // 在子线程中发起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            new AlertDialog.Builder(this).setTitle("警告")
                    .setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton("确定", new AlipayExitDialogListener(this)).show();
        }
    }


    /**
     * create the order info. 创建订单信息
     *
     */
    private String getOrderInfo(String subject, String body, String price) {

        // 签约合作者身份ID
        String orderInfo = "partner=\"\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=\"\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + createOutTradeNo() + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + "http://notify.msp.hk/notify.htm"
                + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间为30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;
    }

    /**
     * Takes month-day-hour-minute-second (10 characters, e.g. 0315142530), appends a random int
     * and keeps the first 15 characters: 0315142530 + 1234567890 gives 031514253012345. A negative
     * int contributes its minus sign to the kept part.
     */
    private String createOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * get the sign type we use. 获取签名方式
     *
     */
    private String getSignType() {
        String getSignType = "sign_type=" + "\"" + "RSA" + "\"";
        return getSignType;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    private String sign(String content) {
        return RsaSigner.sign(content, "");
    }
}
