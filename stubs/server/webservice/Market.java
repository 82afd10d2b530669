package webservice;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webservice.Store.User;

/**
 * The web service stand-in's services market (武林秘籍): seller applications, services and their
 * sale times and places, orders, payments in coins and comments.
 *
 * An order moves through the states ReviewAdapter's codes name (0 审核中, 1 同意, 2 拒绝, 3 付款,
 * 4 查看, 5 评价, 6 进行中, 7 待评价, 8 已完成, 9 取消订单, 10 已取消): booked it waits for the
 * seller (审核中, tab 1; the seller may approve or reject, the buyer cancel); approved it is under
 * way (进行中, tab 2; the buyer pays, or cancels before paying); paid, the buyer confirms the
 * meeting with 查看 (WLOrderSee: the order counts as seen); seen it waits for the buyer's comment
 * (待评价, tab 3); commented it is done (已完成, tab 4), where rejected and cancelled orders
 * (已取消) end too. Paying moves the price in coins from the buyer to the seller.
 */
class Market {

    static final String PENDING = "pending", ACCEPTED = "accepted", PAID = "paid", SEEN = "seen",
            DONE = "done", CANCELLED = "cancelled";

    /** A seller's application (InsertUserWL), with the phone bound by SMS code. */
    static class Seller {
        final String userId;
        String realName, org, job, year, phone = "", email, province, city, about;
        String card, cardFront, cardBack, cerFront, cerBack;

        Seller(String userId) {
            this.userId = userId;
        }
    }

    /** A published service; listed while open and on sale at a time and place. */
    static class Offer {
        final String id;
        final String userId;
        long money;
        String name, title, text, tagId, tag;
        boolean open = true;
        boolean deleted;
        Date begin, end;
        String province = "", city = "";
        long listedAt;
        final List<Comment> comments = new ArrayList<>();

        Offer(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }

        boolean listed() {
            return open && !deleted && begin != null;
        }
    }

    static class Comment {
        final String userId, text, time;

        Comment(String userId, String text) {
            this.userId = userId;
            this.text = text;
            this.time = Store.now();
        }
    }

    static class Order {
        final String id;
        final Offer offer;
        final String buyerId;
        final long price;
        final String when, city;
        String state = PENDING;

        Order(String id, Offer offer, String buyerId) {
            this.id = id;
            this.offer = offer;
            this.buyerId = buyerId;
            this.price = offer.money;
            this.when = when(offer);
            this.city = offer.city;
        }
    }

    private final WebService service;
    private final Store store;
    private final Gson gson = new Gson();
    final Map<String, Seller> sellers = new HashMap<>();
    final Map<String, String> boundPhones = new HashMap<>();
    final Map<String, Offer> offers = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private long lastListing;

    Market(WebService service) {
        this.service = service;
        this.store = service.store;

        // ServiceList: services on sale in a province ("" for all) by the seller's sex ("0" the
        // JingGuo tab, "1" XuMei), the latest put on sale first
        service.on("ServiceList", form -> {
            List<Offer> found = new ArrayList<>();
            for (Offer offer : offers.values()) {
                if (offer.listed() && store.user(offer.userId).sex.equals(form.get("Sex"))
                        && (form.get("Province").isEmpty() || form.get("Province").equals(offer.province))) {
                    found.add(offer);
                }
            }
            found.sort((a, b) -> Long.compare(b.listedAt, a.listedAt));
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Offer offer : Store.page(found, form.number("PageNum", 1), form.number("PageSize", 10))) {
                beans.add(row(offer));
            }
            return beans;
        });

        service.on("BespeakInfo", form -> {
            Offer offer = offer(form.get("ServiceID"));
            User user = store.user(offer.userId);
            Seller seller = sellers.get(offer.userId);
            Map<String, Object> bean = store.base(user);
            bean.put("user_attestation", String.valueOf(service.wallet.attestation(user.id)));
            bean.put("wl_about", seller.about);
            bean.put("wl_money", String.valueOf(offer.money));
            bean.put("wl_title", offer.name);
            bean.put("wl_scope", offer.title);
            bean.put("wl_scope_detailed", offer.text);
            bean.put("wl_org", seller.org);
            bean.put("wl_job", seller.job);
            bean.put("wl_year", seller.year);
            bean.put("wl_begin", when(offer));
            bean.put("wl_province", offer.province);
            bean.put("wl_city", offer.city);
            bean.put("wl_see", String.valueOf(count(offer, SEEN, DONE)));
            bean.put("wl_want", String.valueOf(wants(offer)));
            return bean;
        });

        service.on("ServiceCommentsList", form -> {
            List<Comment> comments = new ArrayList<>(offer(form.get("ServiceID")).comments);
            Collections.reverse(comments);
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Comment comment : Store.page(comments, form.number("PageNum", 1), form.number("PageSize", 10))) {
                Map<String, Object> bean = store.base(store.user(comment.userId));
                bean.put("comment_content", comment.text);
                bean.put("comment_time", comment.time);
                beans.add(bean);
            }
            return beans;
        });

        // BespeakBtn: books a service on sale; the order waits for the seller (审核中)
        service.on("BespeakBtn", form -> {
            User buyer = store.user(form.get("UserID"));
            Offer offer = offer(form.get("ServiceID"));
            if (!offer.listed()) {
                throw Store.refuse("该秘籍暂不出售");
            }
            if (offer.userId.equals(buyer.id)) {
                throw Store.refuse("不能预约自己的秘籍");
            }
            for (Order order : orders.values()) {
                if (order.offer == offer && order.buyerId.equals(buyer.id)
                        && (PENDING.equals(order.state) || ACCEPTED.equals(order.state) || PAID.equals(order.state))) {
                    throw Store.refuse("您已预约过该秘籍");
                }
            }
            Order order = new Order(store.nextId(), offer, buyer.id);
            orders.put(order.id, order);
            return null;
        });

        // WlInfo: the seller's application, null before one was made
        service.on("WlInfo", form -> {
            Seller seller = sellers.get(store.user(form.get("UserID")).id);
            return seller == null ? null : bean(seller);
        });

        // InsertPic: keeps an uploaded image; pic_path is what forms send back, pic_img its URL
        service.on("InsertPic", form -> {
            String url = store.saveImage(form.get("Pic"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("photo_id", url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.')));
            bean.put("pic_img", url);
            bean.put("pic_path", url.substring(service.host().length()));
            return bean;
        });

        // InsertWLMobile: binds the seller's phone with the SMS code of PhoneCode use "2"
        service.on("InsertWLMobile", form -> {
            User user = store.user(form.get("UserID"));
            String phone = form.get("Mobile");
            store.checkCode(phone, "2", form.get("PhoneCode"));
            boundPhones.put(user.id, phone);
            if (sellers.containsKey(user.id)) {
                sellers.get(user.id).phone = phone;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("phone", phone);
            return bean;
        });

        // InsertUserWL: applies as a seller, or edits the application
        service.on("InsertUserWL", form -> {
            User user = store.user(form.get("UserID"));
            for (String field : new String[]{"wl_real_name", "wl_org", "wl_job", "wl_year", "wl_email",
                    "wl_province", "wl_city", "wl_card", "wl_card_font", "wl_card_back"}) {
                if (form.get(field).trim().isEmpty()) {
                    throw Store.refuse("请完善您的个人信息");
                }
            }
            Seller seller = sellers.computeIfAbsent(user.id, Seller::new);
            seller.realName = form.get("wl_real_name");
            seller.org = form.get("wl_org");
            seller.job = form.get("wl_job");
            seller.year = form.get("wl_year");
            seller.email = form.get("wl_email");
            seller.province = form.get("wl_province");
            seller.city = form.get("wl_city");
            seller.card = form.get("wl_card");
            seller.cardFront = form.get("wl_card_font");
            seller.cardBack = form.get("wl_card_back");
            seller.cerFront = form.get("wl_cer_font");
            seller.cerBack = form.get("wl_cer_back");
            seller.about = form.get("wl_about");
            seller.phone = boundPhones.getOrDefault(user.id, seller.phone);
            return bean(seller);
        });

        // InsertUserService: a seller publishes a service (ServiceName its name, ServiceTitle the
        // short scope, ServiceText the detailed one) with a tag of WlTagsList Type "1"
        service.on("InsertUserService", form -> {
            User user = store.user(form.get("UserID"));
            if (!sellers.containsKey(user.id)) {
                throw Store.refuse("请先填写申请资料");
            }
            long money;
            try {
                money = Long.parseLong(form.get("ServiceMoney").trim());
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money <= 0) {
                throw Store.refuse("请填写正确的火币价格");
            }
            if (form.get("ServiceName").trim().isEmpty() || form.get("ServiceTitle").trim().isEmpty()
                    || form.get("ServiceText").trim().isEmpty()) {
                throw Store.refuse("请完善秘籍信息");
            }
            Offer offer = new Offer(store.nextId(), user.id);
            offer.money = money;
            offer.name = form.get("ServiceName");
            offer.title = form.get("ServiceTitle");
            offer.text = form.get("ServiceText");
            offer.tagId = form.get("Tags");
            offer.tag = tag(offer.tagId);
            offers.put(offer.id, offer);
            return null;
        });

        // WlServiceInfo: the seller's services to put on sale (s_state 1: 在售)
        service.on("WlServiceInfo", form -> {
            User user = store.user(form.get("UserID"));
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Offer offer : offers.values()) {
                if (offer.userId.equals(user.id) && !offer.deleted) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("s_id", offer.id);
                    bean.put("s_title", offer.name);
                    bean.put("s_money", String.valueOf(offer.money));
                    bean.put("s_state", offer.listed() ? 1 : 0);
                    beans.add(bean);
                }
            }
            return beans;
        });

        // SellWlService: puts a service on sale at a time ("y/M/d H:m:s", not in the past) and a
        // place; the reply's own message tells the screen to reload
        service.on("SellWlService", form -> {
            Offer offer = own(form.get("ServiceID"), form.get("UserID"));
            Date begin = time(form.get("BeginTime"));
            Date end = time(form.get("EndTime"));
            if (begin.getTime() < System.currentTimeMillis() / 60000 * 60000) {
                throw Store.refuse("不能选择过去的时间");
            }
            if (end.before(begin)) {
                throw Store.refuse("选择的时间段不正确");
            }
            if (form.get("ServiceProvince").isEmpty()) {
                throw Store.refuse("请选择地区");
            }
            offer.begin = begin;
            offer.end = end;
            offer.province = form.get("ServiceProvince");
            offer.city = form.get("ServiceCity");
            offer.listedAt = ++lastListing;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("status", 0);
            bean.put("message", "信息保存成功");
            return bean;
        });

        service.on("BuyWLList", form -> orderList(form, true));
        service.on("SaleWLList", form -> orderList(form, false));

        // WLOrderState: the seller approves ("1") or rejects ("2") an order waiting for it
        service.on("WLOrderState", form -> {
            Order order = order(form.get("OrderID"));
            String type = form.get("Type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw Store.refuse("参数错误");
            }
            if (!PENDING.equals(order.state)) {
                throw Store.refuse("订单已处理");
            }
            order.state = "1".equals(type) ? ACCEPTED : CANCELLED;
            return null;
        });

        // PayBtn: the buyer pays an approved order; the price in coins goes to the seller
        service.on("PayBtn", form -> {
            Order order = order(form.get("OrderID"));
            if (!order.buyerId.equals(form.get("UserID"))) {
                throw Store.refuse("不是您的订单");
            }
            if (!ACCEPTED.equals(order.state)) {
                throw Store.refuse(PENDING.equals(order.state) ? "卖家尚未同意" : "订单当前不能付款");
            }
            User buyer = store.user(order.buyerId);
            if (buyer.coins < order.price) {
                throw Store.refuse("火币余额不足");
            }
            buyer.coins -= order.price;
            buyer.cost += order.price;
            store.user(order.offer.userId).coins += order.price;
            order.state = PAID;
            return null;
        });

        // WLOrderSee: the buyer confirms a paid order's meeting; it then waits for a comment
        service.on("WLOrderSee", form -> {
            Order order = order(form.get("OrderID"));
            if (!PAID.equals(order.state)) {
                throw Store.refuse("订单尚未付款");
            }
            order.state = SEEN;
            return null;
        });

        // CancellationOfOrder: an order not paid yet is cancelled
        service.on("CancellationOfOrder", form -> {
            Order order = order(form.get("OrderID"));
            if (!PENDING.equals(order.state) && !ACCEPTED.equals(order.state)) {
                throw Store.refuse("订单当前不能取消");
            }
            order.state = CANCELLED;
            return null;
        });

        // ServiceComments: the buyer's comment on a seen order; it shows on the service
        service.on("ServiceComments", form -> {
            Order order = order(form.get("OrderID"));
            if (!order.buyerId.equals(form.get("UserID"))) {
                throw Store.refuse("不是您的订单");
            }
            if (!SEEN.equals(order.state)) {
                throw Store.refuse("订单当前不能评价");
            }
            if (form.get("Text").trim().isEmpty()) {
                throw Store.refuse("还没有填写评价内容哦");
            }
            order.offer.comments.add(new Comment(order.buyerId, form.get("Text")));
            order.state = DONE;
            return null;
        });

        // ServiceUserList: the user's own services (state "20" open, "21" closed)
        service.on("ServiceUserList", form -> {
            User user = store.user(form.get("UserID"));
            List<Offer> own = new ArrayList<>();
            for (Offer offer : offers.values()) {
                if (offer.userId.equals(user.id) && !offer.deleted) {
                    own.add(offer);
                }
            }
            Collections.reverse(own);
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Offer offer : Store.page(own, form.number("PageNum", 1), form.number("PageSize", 10))) {
                Map<String, Object> bean = row(offer);
                bean.put("state", offer.open ? "20" : "21");
                beans.add(bean);
            }
            return beans;
        });

        // ServiceState: Type 3 opens, 1 closes, 2 deletes a service
        service.on("ServiceState", form -> {
            Offer offer = offer(form.get("ServiceID"));
            switch (form.get("Type")) {
                case "3":
                    offer.open = true;
                    break;
                case "1":
                    offer.open = false;
                    break;
                case "2":
                    offer.deleted = true;
                    break;
                default:
                    throw Store.refuse("参数错误");
            }
            return null;
        });
    }

    Offer offer(String id) throws WebService.Refused {
        Offer offer = offers.get(id);
        if (offer == null || offer.deleted) {
            throw Store.refuse("秘籍不存在");
        }
        return offer;
    }

    private Offer own(String id, String userId) throws WebService.Refused {
        Offer offer = offer(id);
        if (!offer.userId.equals(userId)) {
            throw Store.refuse("不是您的秘籍");
        }
        return offer;
    }

    private Order order(String id) throws WebService.Refused {
        Order order = orders.get(id);
        if (order == null) {
            throw Store.refuse("订单不存在");
        }
        return order;
    }

    /** The name of a tag of WlTagsList Type "1". */
    private String tag(String tagId) throws WebService.Refused {
        for (JsonElement element : gson.toJsonTree(service.call("WlTagsList", "Type", "1")).getAsJsonArray()) {
            JsonObject tag = element.getAsJsonObject();
            if (tag.get("tag_id").getAsString().equals(tagId)) {
                return tag.get("tag_value").getAsString();
            }
        }
        throw Store.refuse("请选择武林秘籍的标签");
    }

    private static Date time(String text) throws WebService.Refused {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d H:m:s");
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw Store.refuse("请选择正确的时间");
        }
    }

    /** The sale time as shown: "2024-03-05 14:05-15:00". */
    static String when(Offer offer) {
        if (offer.begin == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(offer.begin) + "-"
                + new SimpleDateFormat("HH:mm").format(offer.end);
    }

    private int count(Offer offer, String... states) {
        int count = 0;
        for (Order order : orders.values()) {
            if (order.offer == offer && Arrays.asList(states).contains(order.state)) {
                count++;
            }
        }
        return count;
    }

    /** 想见人数: the orders not cancelled. */
    private int wants(Offer offer) {
        return count(offer, PENDING, ACCEPTED, PAID, SEEN, DONE);
    }

    /** A service as the list rows show it (ServiceListBean, BuyWLListBean): its seller and sale. */
    Map<String, Object> row(Offer offer) throws WebService.Refused {
        return row(store.user(offer.userId), offer, when(offer), offer.city);
    }

    private Map<String, Object> row(User user, Offer offer, String when, String city) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("u_id", user.id);
        bean.put("u_head", user.head);
        bean.put("u_name", user.name);
        bean.put("u_fire", String.valueOf(user.fire));
        bean.put("u_gread", String.valueOf(user.grade));
        bean.put("u_attestation", String.valueOf(service.wallet.attestation(user.id)));
        bean.put("s_id", offer.id);
        bean.put("s_tag", offer.tag);
        bean.put("s_scope_detailed", offer.text);
        bean.put("s_city", city);
        bean.put("s_order", String.valueOf(wants(offer)));
        bean.put("s_begin", when);
        return bean;
    }

    /** The tab (Type 1-4) an order is listed under. */
    private static int tab(Order order) {
        switch (order.state) {
            case PENDING:
                return 1;
            case ACCEPTED:
            case PAID:
                return 2;
            case SEEN:
                return 3;
            default:
                return 4;
        }
    }

    /** ReviewAdapter's codes for an order, as its buyer or its seller sees it. */
    private static String codes(Order order, boolean buyer) {
        switch (order.state) {
            case PENDING:
                return buyer ? "0,9" : "0,1,2";
            case ACCEPTED:
                return buyer ? "6,3,9" : "6";
            case PAID:
                return buyer ? "6,4" : "6";
            case SEEN:
                return buyer ? "7,5" : "7";
            case DONE:
                return "8";
            default:
                return "10";
        }
    }

    /** BuyWLList / SaleWLList: the user's orders of one tab, newest first; rows show the other side. */
    private List<Map<String, Object>> orderList(WebService.Form form, boolean buyer) throws WebService.Refused {
        User user = store.user(form.get("UserID"));
        int type = form.number("Type", 1);
        List<Order> found = new ArrayList<>();
        for (Order order : orders.values()) {
            String side = buyer ? order.buyerId : order.offer.userId;
            if (side.equals(user.id) && tab(order) == type) {
                found.add(0, order);
            }
        }
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Order order : Store.page(found, form.number("PageNum", 1), form.number("PageSize", 10))) {
            User other = store.user(buyer ? order.offer.userId : order.buyerId);
            Map<String, Object> bean = row(other, order.offer, order.when, order.city);
            bean.put("s_id", order.id);
            bean.put("state", codes(order, buyer));
            beans.add(bean);
        }
        return beans;
    }

    private static Map<String, Object> bean(Seller seller) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("user_id", seller.userId);
        bean.put("wl_real_name", seller.realName);
        bean.put("wl_org", seller.org);
        bean.put("wl_job", seller.job);
        bean.put("wl_year", seller.year);
        bean.put("wl_phone", seller.phone);
        bean.put("wl_email", seller.email);
        bean.put("wl_province", seller.province);
        bean.put("wl_city", seller.city);
        bean.put("wl_about", seller.about);
        bean.put("wl_card", seller.card);
        bean.put("wl_card_font", seller.cardFront);
        bean.put("wl_card_back", seller.cardBack);
        bean.put("wl_cer_font", seller.cerFront);
        bean.put("wl_cer_back", seller.cerBack);
        return bean;
    }
}
