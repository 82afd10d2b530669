package webservice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webservice.Store.User;

/**
 * The web service stand-in's accounts, profile, follows and home endpoints.
 */
class Accounts {

    static void register(WebService service) {
        final Store store = service.store;

        // PhoneCode: makes the code an SMS would carry and returns it (use 1 register, 2 bind,
        // 3 find password, 5 unbind bank)
        service.on("PhoneCode", form -> {
            String phone = form.get("phone");
            if (phone.length() != 11) {
                throw Store.refuse("请输入正确的手机号");
            }
            if ("1".equals(form.get("use")) && store.byPhone(phone) != null) {
                throw Store.refuse("该手机号已注册");
            }
            if ("3".equals(form.get("use")) && store.byPhone(phone) == null) {
                throw Store.refuse("该手机号未注册");
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("code", store.newCode(phone, form.get("use")));
            return bean;
        });

        service.on("InsertUser", form -> {
            String phone = form.get("Mobile");
            if (store.byPhone(phone) != null) {
                throw Store.refuse("该手机号已注册");
            }
            store.checkCode(phone, "1", form.get("PhoneCode"));
            if (form.get("PassWord").isEmpty()) {
                throw Store.refuse("请输入密码");
            }
            User user = store.newUser(phone, form.get("PassWord"));
            user.sex = form.get("Sex");
            user.province = form.get("Province");
            user.city = form.get("City");
            user.position = user.province + "," + user.city;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", user.id);
            return bean;
        });

        // Login Type "1": phone (code) and password (Pwd)
        service.on("Login", form -> {
            if (!"1".equals(form.get("Type"))) {
                throw Store.refuse("不支持的登录方式");
            }
            User user = store.byPhone(form.get("code"));
            if (user == null || !user.password.equals(form.get("Pwd"))) {
                throw Store.refuse("手机号或密码错误");
            }
            Map<String, Object> bean = store.base(user);
            bean.put("sig", "sig-" + user.id + "-" + Long.toHexString(System.nanoTime()));
            return bean;
        });

        service.on("RetrievePassword", form -> {
            User user = store.byPhone(form.get("Mobile"));
            if (user == null) {
                throw Store.refuse("该手机号未注册");
            }
            store.checkCode(user.phone, "3", form.get("PhoneCode"));
            if (form.get("newPwd").isEmpty()) {
                throw Store.refuse("请输入新密码");
            }
            user.password = form.get("newPwd");
            return null;
        });

        service.on("UserInfo", form -> {
            User user = store.user(form.get("ToUserID"));
            User from = store.users.get(form.get("FromUserID"));
            Map<String, Object> bean = store.base(user);
            bean.put("user_phone", user.phone);
            bean.put("user_sex", user.sex);
            bean.put("user_focus", String.valueOf(user.follows.size()));
            bean.put("user_history_fire", String.valueOf(user.historyFire));
            bean.put("user_constellation", user.constellation);
            bean.put("user_position", user.position);
            bean.put("user_bank", service.wallet.bank(user.id));
            bean.put("user_attestation", service.wallet.attestation(user.id));
            bean.put("state", from != null && from.follows.contains(user.id) ? 1 : 0);
            // group_id "0": no group (my page then offers to create one)
            Groups.Group group = service.groups.groupOf(user.id);
            bean.put("group_id", group == null ? "0" : group.id);
            bean.put("group_name", group == null ? "" : group.name);
            return bean;
        });

        // recommendUser: the users with the most fans that the asker does not follow yet, newer
        // ones first among equals
        service.on("recommendUser", form -> {
            User me = store.user(form.get("UserID"));
            List<User> others = new ArrayList<>();
            for (User user : store.users.values()) {
                if (!user.id.equals(me.id) && !me.follows.contains(user.id)) {
                    others.add(user);
                }
            }
            Collections.reverse(others);
            others.sort((a, b) -> store.fans(b) - store.fans(a));
            List<Map<String, Object>> beans = new ArrayList<>();
            for (User user : Store.page(others, 1, 20)) {
                beans.add(store.base(user));
            }
            return beans;
        });

        service.on("InsertFocus", form -> {
            User me = store.user(form.get("UserID"));
            User target = store.user(form.get("FocusID"));
            if (me == target) {
                throw Store.refuse("不能关注自己");
            }
            if (!me.follows.add(target.id)) {
                throw Store.refuse("已经关注了");
            }
            return null;
        });

        service.on("OutFocus", form -> {
            User me = store.user(form.get("UserID"));
            if (!me.follows.remove(form.get("FocusID"))) {
                throw Store.refuse("还没有关注");
            }
            return null;
        });

        service.on("noticeList", form -> news(store, "notices"));
        service.on("activityList", form -> news(store, "activities"));

        // GetRongToken: the IM stand-in takes the connected user from the token's part before ':'
        service.on("GetRongToken", form -> {
            User user = store.user(form.get("userid"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("token", user.id + ":" + Long.toHexString(System.nanoTime()));
            return bean;
        });
    }

    private static List<Map<String, Object>> news(Store store, String part) {
        List<Map<String, Object>> beans = new ArrayList<>();
        for (JsonElement element : store.seed(part)) {
            JsonObject news = element.getAsJsonObject();
            Map<String, Object> bean = new LinkedHashMap<>();
            for (String key : news.keySet()) {
                bean.put(key, news.get(key).getAsString());
            }
            beans.add(bean);
        }
        return beans;
    }
}
