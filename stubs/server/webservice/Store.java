package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The web service stand-in's shared state: accounts, uploaded files, SMS codes and the seed
 * catalogue (seed.json: what only an operator would enter). Area classes keep their own state
 * beside it, keyed by user id.
 */
public class Store {

    /** One account, with the balances the wallet, gifts and orders move. */
    public static class User {
        public final String id;
        public String phone;
        public String password;
        public String sex = "0";
        public String province = "";
        public String city = "";
        public String name;
        public String head = "";
        public String text = "";
        public String constellation = "";
        public String position = "";
        public int grade = 1;
        /** 火值: what a user earns from gifts; exchanged into coins or cash. */
        public long fire;
        public long historyFire;
        /** 火币: what a user pays with. */
        public long coins;
        /** 累计消费 (coins spent), behind the wealth rank. */
        public long cost;
        public final Set<String> follows = new LinkedHashSet<>();

        User(String id) {
            this.id = id;
        }
    }

    final WebService service;
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int lastId = 10000;
    public final JsonObject seed;

    Store(WebService service) {
        this.service = service;
        seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public String nextId() {
        return String.valueOf(++lastId);
    }

    public User user(String id) throws WebService.Refused {
        User user = users.get(id);
        if (user == null) {
            throw refuse("用户不存在");
        }
        return user;
    }

    public User byPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    User newUser(String phone, String password) {
        User user = new User(nextId());
        user.phone = phone;
        user.password = password;
        user.name = "用户" + user.id;
        users.put(user.id, user);
        return user;
    }

    public int fans(User user) {
        int fans = 0;
        for (User other : users.values()) {
            if (other.follows.contains(user.id)) {
                fans++;
            }
        }
        return fans;
    }

    /** The fields every user bean shares (BaseUserBean). */
    public Map<String, Object> base(User user) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("user_id", user.id);
        bean.put("user_name", user.name);
        bean.put("user_head", user.head);
        bean.put("user_text", user.text);
        bean.put("user_grade", String.valueOf(user.grade));
        bean.put("user_fans", String.valueOf(fans(user)));
        bean.put("user_fire", String.valueOf(user.fire));
        bean.put("user_cost", String.valueOf(user.cost));
        return bean;
    }

    /** Makes the code an SMS would carry for this phone and use. */
    public String newCode(String phone, String use) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        codes.put(phone + "/" + use, code);
        return code;
    }

    /** A code is good once. */
    public void checkCode(String phone, String use, String code) throws WebService.Refused {
        if (code.isEmpty() || !code.equals(codes.get(phone + "/" + use))) {
            throw refuse("验证码错误");
        }
        codes.remove(phone + "/" + use);
    }

    /** Keeps an uploaded base64 image and gives the URL it is served at. */
    public String saveImage(String base64) throws WebService.Refused {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw refuse("图片格式错误");
        }
        if (bytes.length == 0) {
            throw refuse("请选择图片");
        }
        return saveFile(bytes, ".jpg");
    }

    public String saveFile(byte[] bytes, String suffix) {
        String name = nextId() + suffix;
        files.put(name, bytes);
        return service.host() + "/files/" + name;
    }

    byte[] file(String name) {
        synchronized (this) {
            return files.get(name);
        }
    }

    public JsonArray seed(String part) {
        return seed.getAsJsonArray(part);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page of a list, PageNum counting from 1. */
    public static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    public static WebService.Refused refuse(String message) {
        return new WebService.Refused(1, message);
    }
}
