package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import webservice.Store.User;

/**
 * The web service stand-in's live endpoints: rooms (one per host, keyed by the host's user id, as
 * the app keys them), who is in a room, the mic queue, gifts and the ranks computed from them,
 * the find lists and playbacks (a host's ended lives), and the tag catalogue every area shows
 * (WlTagsList). The stream itself is a device / renderer and is not here; the seed's operator
 * rooms ("rooms") are live from the start, and a home activity without url points at one.
 */
class Live {

    /** A host's room and its current (or last) live. */
    static class Room {
        final String hostId;
        String title = "";
        String pic = "";
        String tags = "";
        String pwd = "";
        boolean live;
        /** When the current (or last) live started, and its place in the order of starts. */
        long startedAt, serial;
        /** Who is in the room now, in the order they came. */
        final Set<String> viewers = new LinkedHashSet<>();
        /** Everyone who came during this live (its 观看人数). */
        final Set<String> seen = new LinkedHashSet<>();
        /** The mic queue: user id → true once the host accepted (on the mic), false while waiting. */
        final Map<String, Boolean> mic = new LinkedHashMap<>();

        Room(String hostId) {
            this.hostId = hostId;
        }
    }

    /** One gift given: the ranks are computed from these. */
    static class Given {
        final String from, to;
        final long coins, time;

        Given(String from, String to, long coins, long time) {
            this.from = from;
            this.to = to;
            this.coins = coins;
            this.time = time;
        }
    }

    /** An ended live, kept as a playback. */
    static class Playback {
        final String id, hostId, path, img, date;
        final long fire;
        final int look;

        Playback(String id, String hostId, String path, String img, String date, long fire, int look) {
            this.id = id;
            this.hostId = hostId;
            this.path = path;
            this.img = img;
            this.date = date;
            this.fire = fire;
            this.look = look;
        }
    }

    static final long WEEK = 7L * 24 * 60 * 60 * 1000;
    /** Guests the host may have on the mic at once. */
    static final int MIC_GUESTS = 2;

    private final Store store;
    /** Every room by host id, in the order they were first opened. */
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final List<Given> given = new ArrayList<>();
    final List<Playback> playbacks = new ArrayList<>();
    private long starts;

    Live(WebService service) {
        store = service.store;
        openOperatorRooms();

        // LiveList Type "1" 关注: lives of the hosts I follow; "2" 传奇: by the host's fire ever
        // earned; "3" 豪杰: newest first. Lives on air come before ended ones.
        service.on("LiveList", form -> {
            User me = store.user(form.get("UserID"));
            String type = form.get("Type");
            List<Room> list = new ArrayList<>();
            for (Room room : rooms.values()) {
                if (!"1".equals(type) || me.follows.contains(room.hostId)) {
                    list.add(room);
                }
            }
            Comparator<Room> order = Comparator.comparing((Room room) -> !room.live);
            if ("2".equals(type)) {
                order = order.thenComparing(room -> -store.users.get(room.hostId).historyFire);
            }
            list.sort(order.thenComparing(room -> -room.serial));
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Room room : Store.page(list, form.number("PageNum", 1), form.number("PageSize", 10))) {
                beans.add(bean(room));
            }
            return beans;
        });

        service.on("GetLiveInfo", form -> bean(room(form.get("LiveID"))));

        service.on("checkLivePwd", form -> {
            Room room = room(form.get("liveId"));
            if (!room.pwd.equals(form.get("pwd"))) {
                throw Store.refuse("直播间密码错误");
            }
            return null;
        });

        // CreateLive: opens (or reopens) the user's room with a title, a cover (base64), a tag
        // name of the live tags (Type "2") and an optional password; a new live starts empty
        service.on("CreateLive", form -> {
            User host = store.user(form.get("UserID"));
            String tag = form.get("LiveTags");
            if (!tagNames("2").contains(tag)) {
                throw Store.refuse("请选择标签");
            }
            String pic = store.saveImage(form.get("LiveImg"));
            Room room = rooms.computeIfAbsent(host.id, Room::new);
            room.title = form.get("LiveTitle").trim().isEmpty() ? host.name + "的直播间" : form.get("LiveTitle").trim();
            room.pic = pic;
            room.tags = tag;
            room.pwd = form.get("LivePwd");
            start(room);
            return bean(room);
        });

        // LiveEnd: the host ends the live; it is kept as a playback of that live
        service.on("LiveEnd", form -> {
            Room room = room(form.get("LiveID"));
            if (!room.live) {
                throw Store.refuse("直播已结束");
            }
            room.live = false;
            playbacks.add(new Playback(store.nextId(), room.hostId, store.saveFile(recording(), ".mp4"),
                    room.pic, Store.now(), fireOf(room), room.seen.size()));
            room.viewers.clear();
            room.mic.clear();
            return null;
        });

        // LiveUser Type "1": the user came into the room, "2": the user left it
        service.on("LiveUser", form -> {
            User user = store.user(form.get("UserID"));
            Room room = room(form.get("LiveID"));
            if ("1".equals(form.get("Type"))) {
                if (!room.live) {
                    throw Store.refuse("直播还未开始");
                }
                if (!user.id.equals(room.hostId)) {
                    room.viewers.add(user.id);
                    room.seen.add(user.id);
                }
            } else if ("2".equals(form.get("Type"))) {
                room.viewers.remove(user.id);
                room.mic.remove(user.id);
            } else {
                throw Store.refuse("参数错误");
            }
            return null;
        });

        // LiveUserList: who is in the room, those the host follows first (status 1)
        service.on("LiveUserList", form -> {
            Room room = room(form.get("LiveID"));
            User host = store.users.get(room.hostId);
            List<Map<String, Object>> followed = new ArrayList<>();
            List<Map<String, Object>> others = new ArrayList<>();
            for (String id : room.viewers) {
                Map<String, Object> bean = store.base(store.users.get(id));
                boolean follows = host.follows.contains(id);
                bean.put("status", follows ? 1 : 0);
                (follows ? followed : others).add(bean);
            }
            followed.addAll(others);
            return followed;
        });

        service.on("GiftList", form -> {
            room(form.get("LiveId"));
            List<Map<String, Object>> beans = new ArrayList<>();
            for (JsonElement gift : store.seed("gifts")) {
                beans.add(strings(gift.getAsJsonObject()));
            }
            return beans;
        });

        // GiftGiving: the sender pays the gift's price in coins (their cost grows), the host gains
        // as much fire
        service.on("GiftGiving", form -> {
            User from = store.user(form.get("UserID"));
            User to = store.user(form.get("ToUserID"));
            JsonObject gift = gift(form.get("GiftID"));
            if (from == to) {
                throw Store.refuse("不能给自己送礼物");
            }
            Room room = rooms.get(to.id);
            if (room == null || !room.live) {
                throw Store.refuse("直播已结束");
            }
            long price = gift.get("gift_money").getAsLong();
            if (from.coins < price) {
                throw Store.refuse("火币余额不足，请先充值");
            }
            from.coins -= price;
            from.cost += price;
            to.fire += price;
            to.historyFire += price;
            given.add(new Given(from.id, to.id, price, System.currentTimeMillis()));
            return null;
        });

        // LiveMcList: the room's mic queue (group_job "0" waiting, "1" on the mic)
        service.on("LiveMcList", form -> micList(room(form.get("LiveID"))));

        // LiveMc Type "0": the host lists the queue; "1": a viewer applies; "2": a viewer leaves
        // the mic or the queue; "3": the host accepts an applicant (at most two on the mic);
        // "4": the host turns one down. Each answers the queue after the change.
        service.on("LiveMc", form -> {
            User user = store.user(form.get("UserID"));
            Room room = room(form.get("LiveID"));
            if (!room.live) {
                throw Store.refuse("直播已结束");
            }
            Boolean onMic = room.mic.get(user.id);
            switch (form.get("Type")) {
                case "0":
                    if (!user.id.equals(room.hostId)) {
                        throw Store.refuse("只有主播可以管理连麦");
                    }
                    break;
                case "1":
                    if (user.id.equals(room.hostId)) {
                        throw Store.refuse("主播不能申请连麦");
                    }
                    if (onMic != null) {
                        throw Store.refuse("已经申请过连麦了");
                    }
                    room.mic.put(user.id, false);
                    break;
                case "2":
                    if (onMic == null) {
                        throw Store.refuse("还没有申请连麦");
                    }
                    room.mic.remove(user.id);
                    break;
                case "3":
                    if (onMic == null || onMic) {
                        throw Store.refuse("该用户没有在等待连麦");
                    }
                    if (guests(room) >= MIC_GUESTS) {
                        throw Store.refuse("最多邀请" + MIC_GUESTS + "人");
                    }
                    room.mic.put(user.id, true);
                    break;
                case "4":
                    if (onMic == null || onMic) {
                        throw Store.refuse("该用户没有在等待连麦");
                    }
                    room.mic.remove(user.id);
                    break;
                default:
                    throw Store.refuse("参数错误");
            }
            return micList(room);
        });

        // LiveWeekly / LiveWhole: who gave the host (LiveID) the most, in the last 7 days / ever;
        // user_cost is what each gave that host
        service.on("LiveWeekly", form -> rank(form.get("LiveID"), System.currentTimeMillis() - WEEK, form.number("Num", 20)));
        service.on("LiveWhole", form -> rank(form.get("LiveID"), Long.MIN_VALUE, form.number("Num", 20)));

        // FindUserList Type "1" 朝廷推荐: hosts on air first, then by fans; "2" 传奇: by fire ever
        // earned. status 1: on air.
        service.on("FindUserList", form -> {
            List<User> users = new ArrayList<>(store.users.values());
            Comparator<User> order;
            if ("2".equals(form.get("Type"))) {
                order = Comparator.comparing((User user) -> -user.historyFire);
            } else {
                order = Comparator.comparing((User user) -> !onAir(user.id))
                        .thenComparing(user -> -store.fans(user))
                        .thenComparing(user -> rooms.containsKey(user.id) ? -rooms.get(user.id).serial : 0);
            }
            users.sort(order);
            List<Map<String, Object>> beans = new ArrayList<>();
            for (User user : Store.page(users, form.number("PageNum", 1), form.number("PageSize", 10))) {
                beans.add(userBean(user));
            }
            return beans;
        });

        // FireList: the Num users with the most fire; WealthList: the Num who spent the most
        service.on("FireList", form -> top(Comparator.comparing((User user) -> -user.fire), form.number("Num", 20)));
        service.on("WealthList", form -> top(Comparator.comparing((User user) -> -user.cost), form.number("Num", 20)));

        // PlaybackList: a host's ended lives, newest first
        service.on("PlaybackList", form -> {
            User host = store.user(form.get("UserID"));
            List<Map<String, Object>> beans = new ArrayList<>();
            for (int i = playbacks.size() - 1; i >= 0; i--) {
                Playback playback = playbacks.get(i);
                if (playback.hostId.equals(host.id)) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("playback_id", playback.id);
                    bean.put("playback_fire", String.valueOf(playback.fire));
                    bean.put("playback_look", String.valueOf(playback.look));
                    bean.put("playback_path", playback.path);
                    bean.put("playback_img", playback.img);
                    bean.put("playback_date", playback.date);
                    beans.add(bean);
                }
            }
            return Store.page(beans, form.number("PageNum", 1), form.number("PageSize", 10));
        });

        // WlTagsList: the seed's tags of one Type ("1" services, "2" lives, "3" videos); ids are
        // Type * 100 + place, unique over all types
        service.on("WlTagsList", form -> {
            JsonArray names = store.seed.getAsJsonObject("tags").getAsJsonArray(form.get("Type"));
            if (names == null) {
                throw Store.refuse("没有这类标签");
            }
            List<Map<String, Object>> beans = new ArrayList<>();
            for (int i = 0; i < names.size(); i++) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("tag_id", tagId(form.get("Type"), i));
                bean.put("tag_value", names.get(i).getAsString());
                beans.add(bean);
            }
            return beans;
        });
    }

    /** The tag names of one Type, in the seed's order. */
    List<String> tagNames(String type) {
        List<String> names = new ArrayList<>();
        JsonArray array = store.seed.getAsJsonObject("tags").getAsJsonArray(type);
        if (array != null) {
            for (JsonElement name : array) {
                names.add(name.getAsString());
            }
        }
        return names;
    }

    /** The name of the tag with this id (as WlTagsList gives it), or null. */
    String tagName(String id) {
        for (String type : store.seed.getAsJsonObject("tags").keySet()) {
            List<String> names = tagNames(type);
            for (int i = 0; i < names.size(); i++) {
                if (tagId(type, i).equals(id)) {
                    return names.get(i);
                }
            }
        }
        return null;
    }

    private static String tagId(String type, int place) {
        return String.valueOf(Integer.parseInt(type) * 100 + place + 1);
    }

    /** Whether this user is on air now. */
    boolean onAir(String userId) {
        Room room = rooms.get(userId);
        return room != null && room.live;
    }

    /** The operators' rooms of the seed: an official host account each, on air from the start. */
    private void openOperatorRooms() {
        JsonArray seeded = store.seed("rooms");
        if (seeded == null) {
            return;
        }
        for (JsonElement element : seeded) {
            JsonObject seed = element.getAsJsonObject();
            User host = new User(seed.get("user_id").getAsString());
            host.phone = "";
            host.password = Long.toHexString(Double.doubleToLongBits(Math.random()));
            host.name = seed.get("user_name").getAsString();
            host.text = seed.get("user_text").getAsString();
            store.users.put(host.id, host);
            Room room = new Room(host.id);
            room.title = seed.get("live_title").getAsString();
            room.tags = seed.get("live_tags").getAsString();
            rooms.put(host.id, room);
            start(room);
        }
    }

    private void start(Room room) {
        room.live = true;
        room.startedAt = System.currentTimeMillis();
        room.serial = ++starts;
        room.viewers.clear();
        room.seen.clear();
        room.mic.clear();
    }

    Room room(String liveId) throws WebService.Refused {
        Room room = rooms.get(liveId);
        if (room == null) {
            throw Store.refuse("直播间不存在");
        }
        return room;
    }

    /** The LiveBaseBean of a room: its host's fields and the live's. */
    Map<String, Object> bean(Room room) {
        User host = store.users.get(room.hostId);
        Map<String, Object> bean = store.base(host);
        bean.put("live_id", room.hostId);
        bean.put("live_title", room.title);
        bean.put("live_pic", room.pic);
        bean.put("live_state", room.live ? "1" : "0");
        bean.put("live_isPwd", room.pwd.isEmpty() ? 0 : 1);
        bean.put("live_see", String.valueOf(room.seen.size()));
        bean.put("user_gread", String.valueOf(host.grade));
        return bean;
    }

    private Map<String, Object> userBean(User user) {
        Map<String, Object> bean = store.base(user);
        bean.put("status", onAir(user.id) ? 1 : 0);
        return bean;
    }

    private List<Map<String, Object>> top(Comparator<User> order, int num) {
        List<User> users = new ArrayList<>(store.users.values());
        users.sort(order);
        List<Map<String, Object>> beans = new ArrayList<>();
        for (User user : Store.page(users, 1, num)) {
            beans.add(userBean(user));
        }
        return beans;
    }

    private int guests(Room room) {
        int guests = 0;
        for (boolean onMic : room.mic.values()) {
            guests += onMic ? 1 : 0;
        }
        return guests;
    }

    private List<Map<String, Object>> micList(Room room) {
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : room.mic.entrySet()) {
            Map<String, Object> bean = store.base(store.users.get(entry.getKey()));
            bean.put("group_job", entry.getValue() ? "1" : "0");
            bean.put("status", entry.getValue() ? 1 : 0);
            beans.add(bean);
        }
        return beans;
    }

    private List<Map<String, Object>> rank(String hostId, long since, int num) throws WebService.Refused {
        store.user(hostId);
        Map<String, Long> sums = new LinkedHashMap<>();
        for (Given gift : given) {
            if (gift.to.equals(hostId) && gift.time >= since) {
                sums.merge(gift.from, gift.coins, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Map.Entry<String, Long> entry : Store.page(entries, 1, num)) {
            Map<String, Object> bean = userBean(store.users.get(entry.getKey()));
            bean.put("user_cost", String.valueOf(entry.getValue()));
            beans.add(bean);
        }
        return beans;
    }

    /** The fire the host earned during the room's current live. */
    private long fireOf(Room room) {
        long fire = 0;
        for (Given gift : given) {
            if (gift.to.equals(room.hostId) && gift.time >= room.startedAt) {
                fire += gift.coins;
            }
        }
        return fire;
    }

    /**
     * What the stream service keeps of a live. The stream is a device / renderer stand-in with no
     * frames, so its recording is an MP4 header (ftyp box) and nothing more.
     */
    private static byte[] recording() {
        byte[] box = new byte[24];
        box[3] = 24;
        System.arraycopy("ftypisom".getBytes(StandardCharsets.US_ASCII), 0, box, 4, 8);
        box[15] = 1;
        System.arraycopy("isommp42".getBytes(StandardCharsets.US_ASCII), 0, box, 16, 8);
        return box;
    }

    private JsonObject gift(String giftId) throws WebService.Refused {
        for (JsonElement gift : store.seed("gifts")) {
            if (gift.getAsJsonObject().get("gift_id").getAsString().equals(giftId)) {
                return gift.getAsJsonObject();
            }
        }
        throw Store.refuse("礼物不存在");
    }

    private static Map<String, Object> strings(JsonObject object) {
        Map<String, Object> bean = new LinkedHashMap<>();
        for (String key : object.keySet()) {
            bean.put(key, object.get(key).getAsString());
        }
        return bean;
    }
}
