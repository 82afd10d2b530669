/*
 * Keeps per-user bank cards, verified real names, wallet records and recharge orders in memory,
 * and registers the settings and wallet requests that change a User's profile, password, phone,
 * fire and coins. ExchangeMoney turns one of the four EXCHANGES amounts into half as many coins.
 * ExchangeRMB takes 4000 fire per yuan withdrawn, so ¥2.50 is 250 fen and costs 250 × 2000 × 2 /
 * 100 = 10000 fire. GetPayStr opens an order at 2000 coins per yuan, and AlipayNotify credits it
 * once, on TRADE_SUCCESS with a matching total_fee. Order strings are signed SHA1withRSA with a
 * 1024-bit key pair generated when the Wallet is built.
 */
package webservice;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webservice.Store.User;

/**
 * The web service stand-in's settings and wallet endpoints: profile edits, password, phone, bank
 * card, real name; 火值 (fire value) → 火币 (coins), recharge orders, withdrawals and their records.
 *
 * Rates, from the app's own offers: a recharge buys 2000 coins for ¥1 (FireBiActivity's four
 * packs); the four fire exchanges (12000 / 24000 / 40000 / 80000 fire) give half as many coins,
 * the same numbers as the packs; a withdrawal pays ¥1 for the fire that buys ¥1 of coins (4000).
 * Coins bought are credited only when the payment service tells of the paid order (AlipayNotify,
 * the order's notify_url), never on the app's word.
 */
class Wallet {
    static final long COINS_PER_YUAN = 2000;
    static final long FIRE_PER_COIN = 2;
    static final long[] EXCHANGES = {12000, 24000, 40000, 80000};

    /** ExchangeList types: what the fire value page, the withdraw page and the recharge page list. */
    static final String EXCHANGED = "0", WITHDRAWN = "1", BOUGHT = "2";

    static class Record {
        final String userId;
        final String type;
        final String time;
        final String content;
        /** For withdrawals: the cash paid, in fen. */
        final long fen;

        Record(String userId, String type, String content, long fen) {
            this.userId = userId;
            this.type = type;
            this.time = Store.now();
            this.content = content;
            this.fen = fen;
        }
    }

    static class Order {
        final String userId;
        final long fen;
        final long coins;
        boolean paid;

        Order(String userId, long fen, long coins) {
            this.userId = userId;
            this.fen = fen;
            this.coins = coins;
        }
    }

    private final Store store;
    /** Bound bank card number by user id. */
    private final Map<String, String> banks = new HashMap<>();
    /** Verified real name by user id. */
    private final Map<String, String> realNames = new HashMap<>();
    private final List<Record> records = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final KeyPair merchantKey;

    Wallet(WebService service) {
        store = service.store;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            merchantKey = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }

        // UpdateUserInfo Type: 1 avatar (Text = base64 image), 2 nickname, 4 signature,
        // 5 constellation, 6 address "province,city"
        service.on("UpdateUserInfo", form -> {
            User user = store.user(form.get("UserID"));
            String text = form.get("Text").trim();
            switch (form.get("Type")) {
                case "1":
                    user.head = store.saveImage(form.get("Text"));
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("pic_img", user.head);
                    bean.put("pic_path", user.head.substring(user.head.indexOf("/files/")));
                    return bean;
                case "2":
                    if (text.isEmpty()) {
                        throw Store.refuse("请输入昵称");
                    }
                    user.name = text;
                    return null;
                case "4":
                    user.text = text;
                    return null;
                case "5":
                    user.constellation = text;
                    return null;
                case "6":
                    String[] place = text.split(",");
                    if (place.length != 2) {
                        throw Store.refuse("请选择所在地");
                    }
                    user.position = text;
                    user.province = place[0];
                    user.city = place[1];
                    return null;
                default:
                    throw Store.refuse("不支持的修改类型");
            }
        });

        service.on("UpdatePwd", form -> {
            User user = store.user(form.get("uid"));
            if (!user.password.equals(form.get("oldPwd"))) {
                throw Store.refuse("原密码错误");
            }
            if (form.get("newPwd").isEmpty()) {
                throw Store.refuse("请输入新密码");
            }
            user.password = form.get("newPwd");
            return null;
        });

        // UpdateUserPhone: the code sent to the new phone for use "2", and the account's password
        service.on("UpdateUserPhone", form -> {
            User user = store.user(form.get("UserID"));
            String phone = form.get("Mobile");
            if (!user.password.equals(form.get("Pwd"))) {
                throw Store.refuse("密码错误");
            }
            User holder = store.byPhone(phone);
            if (holder != null && holder != user) {
                throw Store.refuse("该手机号已被绑定");
            }
            store.checkCode(phone, "2", form.get("PhoneCode"));
            user.phone = phone;
            return null;
        });

        service.on("BankCard", form -> {
            User user = store.user(form.get("UserID"));
            String card = form.get("CardID").replace(" ", "");
            if (form.get("Bank").trim().isEmpty() || form.get("UserName").trim().isEmpty()) {
                throw Store.refuse("请输入完整信息");
            }
            if (!card.matches("\\d{12,19}")) {
                throw Store.refuse("请输入正确的银行卡号");
            }
            if (banks.containsKey(user.id)) {
                throw Store.refuse("已绑定银行卡，请先解绑");
            }
            banks.put(user.id, card);
            return null;
        });

        service.on("UnbundlingBankCard", form -> {
            User user = store.user(form.get("UserID"));
            if (banks.remove(user.id) == null) {
                throw Store.refuse("还没有绑定银行卡");
            }
            return null;
        });

        service.on("InsertCertification", form -> {
            User user = store.user(form.get("UserID"));
            if (realNames.containsKey(user.id)) {
                throw Store.refuse("已经实名认证");
            }
            if (form.get("RealName").trim().isEmpty()) {
                throw Store.refuse("请输入真实姓名");
            }
            if (!form.get("CardID").trim().matches("\\d{17}[0-9Xx]")) {
                throw Store.refuse("请输入正确的身份证号");
            }
            for (String pic : new String[]{"Pic1", "Pic2", "Pic3"}) {
                store.saveImage(form.get(pic));
            }
            realNames.put(user.id, form.get("RealName").trim());
            return new LinkedHashMap<String, Object>();
        });

        service.on("MyFireValue", form -> {
            User user = store.user(form.get("UserID"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("fire", String.valueOf(user.fire));
            bean.put("money", String.valueOf(user.coins));
            bean.put("history", String.valueOf(user.historyFire));
            return bean;
        });

        // ExchangeMoney Type "1".."4": the four fire amounts of the fire value page into coins
        service.on("ExchangeMoney", form -> {
            User user = store.user(form.get("UserID"));
            int option = form.number("Type", 0);
            if (option < 1 || option > EXCHANGES.length) {
                throw Store.refuse("请选择兑换数量");
            }
            long fire = EXCHANGES[option - 1];
            if (user.fire < fire) {
                throw Store.refuse("火值不足");
            }
            user.fire -= fire;
            user.coins += fire / FIRE_PER_COIN;
            records.add(new Record(user.id, EXCHANGED, fire + "火值兑换" + fire / FIRE_PER_COIN + "火币", 0));
            return null;
        });

        service.on("ExchangeList", form -> {
            User user = store.user(form.get("UserID"));
            String type = form.get("Type");
            List<Map<String, Object>> beans = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                Record record = records.get(i);
                if (record.userId.equals(user.id) && record.type.equals(type)) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("ex_time", record.time);
                    bean.put("ex_content", record.content);
                    beans.add(bean);
                }
            }
            return beans;
        });

        // GetPayStr: a recharge order (PayMoney yuan for PayValue coins, priced by the service's
        // own rate) as the signed order string the payment SDK takes
        service.on("GetPayStr", form -> {
            User user = store.user(form.get("userid"));
            int yuan = form.number("PayMoney", 0);
            if (yuan <= 0 || form.number("PayValue", -1) != yuan * COINS_PER_YUAN) {
                throw Store.refuse("充值金额错误");
            }
            String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.nextId();
            orders.put(tradeNo, new Order(user.id, yuan * 100L, yuan * COINS_PER_YUAN));
            String order = "partner=\"dorveto-wallet\""
                    + "&seller_id=\"dorveto-wallet\""
                    + "&out_trade_no=\"" + tradeNo + "\""
                    + "&subject=\"火币\""
                    + "&body=\"" + yuan * COINS_PER_YUAN + "火币\""
                    + "&total_fee=\"" + yuan + ".00\""
                    + "&notify_url=\"" + service.url() + "AlipayNotify\""
                    + "&service=\"mobile.securitypay.pay\""
                    + "&payment_type=\"1\""
                    + "&_input_charset=\"utf-8\""
                    + "&it_b_pay=\"30m\"";
            return order + "&sign=\"" + URLEncoder.encode(sign(order), StandardCharsets.UTF_8) + "\"&sign_type=\"RSA\"";
        });

        // AlipayNotify: the payment service telling of a paid order (its notify_url); credits the
        // order's coins once
        service.on("AlipayNotify", form -> {
            Order order = orders.get(form.get("out_trade_no"));
            if (order == null) {
                throw Store.refuse("订单不存在");
            }
            if (!"TRADE_SUCCESS".equals(form.get("trade_status"))) {
                return null;
            }
            if (Math.round(parseDouble(form.get("total_fee")) * 100) != order.fen) {
                throw Store.refuse("金额不符");
            }
            if (!order.paid) {
                order.paid = true;
                store.user(order.userId).coins += order.coins;
                records.add(new Record(order.userId, BOUGHT, "充值" + yuan(order.fen) + "元，获得" + order.coins + "火币", 0));
            }
            return null;
        });

        // WithdrawDeposit: the fire value, the cash withdrawn in all and today
        service.on("WithdrawDeposit", form -> {
            User user = store.user(form.get("UserID"));
            String today = Store.now().substring(0, 10);
            long whole = 0, ofToday = 0;
            for (Record record : records) {
                if (record.userId.equals(user.id) && record.type.equals(WITHDRAWN)) {
                    whole += record.fen;
                    ofToday += record.time.startsWith(today) ? record.fen : 0;
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("fire_value", String.valueOf(user.fire));
            bean.put("whole_money", yuan(whole));
            bean.put("today_money", yuan(ofToday));
            return bean;
        });

        // ExchangeRMB: withdraws RMB yuan to the bound card, paid for with fire value
        service.on("ExchangeRMB", form -> {
            User user = store.user(form.get("UserID"));
            double amount = parseDouble(form.get("RMB"));
            long fen = Math.round(amount * 100);
            if (!(amount > 0) || Math.abs(amount * 100 - fen) > 1e-6) {
                throw Store.refuse("请输入正确的提现金额");
            }
            if (!banks.containsKey(user.id)) {
                throw Store.refuse("请先绑定银行卡");
            }
            long fire = fen * COINS_PER_YUAN * FIRE_PER_COIN / 100;
            if (user.fire < fire) {
                throw Store.refuse("火值不足");
            }
            user.fire -= fire;
            String card = banks.get(user.id);
            records.add(new Record(user.id, WITHDRAWN, "提现" + yuan(fen) + "元到尾号" + card.substring(card.length() - 4)
                    + "的银行卡，扣除" + fire + "火值", fen));
            return null;
        });
    }

    /** The bound card number, "" when none: UserInfo's user_bank. */
    String bank(String userId) {
        String card = banks.get(userId);
        return card == null ? "" : card;
    }

    /** UserInfo's user_attestation: 1 once the real name is verified. */
    int attestation(String userId) {
        return realNames.containsKey(userId) ? 1 : 0;
    }

    private String sign(String content) {
        try {
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(merchantKey.getPrivate());
            signer.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signer.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }
}
