package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/*
 * Stand-in for the outside Alipay SDK's payment call. No payment is made: pay() answers
 * "not paid" (resultStatus 6001) in Alipay's result form
 * "resultStatus={...};memo={...};result={...}". Only a test can make it answer paid (9000),
 * through setPaidForTest; no app code calls that. A paid order is then told to the merchant's
 * server as Alipay's servers would: a form POST of out_trade_no, trade_status TRADE_SUCCESS and
 * total_fee to the order's notify_url (only to a server on this machine).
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
            notifyMerchant(orderInfo);
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={未支付};result={}";
    }

    /** For tests only: makes every later pay() answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    private static void notifyMerchant(String orderInfo) {
        String url = field(orderInfo, "notify_url");
        if (!url.startsWith("http://127.0.0.1:")) {
            return;
        }
        String form = "out_trade_no=" + URLEncoder.encode(field(orderInfo, "out_trade_no"), StandardCharsets.UTF_8)
                + "&trade_status=TRADE_SUCCESS"
                + "&total_fee=" + URLEncoder.encode(field(orderInfo, "total_fee"), StandardCharsets.UTF_8);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            // the merchant was not reached; the payment stands
        }
    }

    /** One name="value" field of an order string, "" when missing. */
    private static String field(String orderInfo, String name) {
        for (String part : orderInfo.split("&")) {
            if (part.startsWith(name + "=\"") && part.endsWith("\"")) {
                return part.substring(name.length() + 2, part.length() - 1);
            }
        }
        return "";
    }
}
