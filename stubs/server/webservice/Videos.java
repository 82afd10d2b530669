/*
 * Keeps an in-memory video library of seeded official videos and user-published ones, and answers
 * the list, detail, comment, paid-view and publish requests it registers on the service.
 * Alongside, it runs a small HTTP object store on a loopback port that handles multipart uploads.
 * GetToken issues random credentials that stay valid for an hour. Each object-store request must
 * carry an Authorization header signed with one of those credentials, plus the matching security
 * token. Initiate, part and complete requests then assemble an object in objects, which
 * InsertUserVideo publishes through store.saveFile. Object-store requests run each on their own
 * daemon thread, under the store's lock, and the constructor points the dorveto.oss system
 * property at the listener's port.
 */
package webservice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import webservice.Store.User;

/**
 * The web service stand-in's video library (藏经阁): official videos (seed.json "videos"), users'
 * videos for sale, comments and paid watching; and the upload: GetToken hands out short-lived
 * credentials, a small object store on its own port answers the OSS multipart upload the SDK
 * sends (initiate, parts, complete, abort), checking each request's credential and signature,
 * and InsertUserVideo publishes an uploaded object, served back under /files/. Starting the
 * server points the app's OSS endpoint at it (system property dorveto.oss).
 */
class Videos {
    static final String OSS_SETTING = "dorveto.oss";
    /** The bucket the app uploads to; objects are "source/<Path>.mp4". */
    static final String BUCKET = "xhsource";
    private static final long TOKEN_LIFE = 3600 * 1000L;

    static class Video {
        final String id;
        /** Null for an official video. */
        final User owner;
        JsonObject publisher;
        String title, text, img, path, tags, size, addtime, objectKey;
        long price;
        final Set<String> buyers = new LinkedHashSet<>();
        final Set<String> viewers = new LinkedHashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();

        Video(String id, User owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    private static class Upload {
        final String key;
        final Map<Integer, byte[]> parts = new TreeMap<>();

        Upload(String key) {
            this.key = key;
        }
    }

    private final Store store;
    private final Live live;
    private final List<Video> official = new ArrayList<>();
    /** Users' videos, oldest first. */
    private final List<Video> videos = new ArrayList<>();
    private final Map<String, Video> byId = new HashMap<>();
    /** AccessKeyId → {secret, token, expiry millis}. */
    private final Map<String, String[]> credentials = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();

    Videos(WebService service) throws IOException {
        store = service.store;
        live = service.live;
        for (JsonElement element : store.seed("videos")) {
            JsonObject seed = element.getAsJsonObject();
            Video video = new Video(store.nextId(), null);
            video.publisher = seed;
            video.title = seed.get("video_title").getAsString();
            video.text = seed.get("video_text").getAsString();
            video.img = seed.get("video_img").getAsString();
            video.path = seed.get("video_path").getAsString();
            video.tags = seed.get("video_tag").getAsString();
            video.size = seed.get("video_size").getAsString();
            video.addtime = seed.get("video_addtime").getAsString();
            video.price = Long.parseLong(seed.get("video_price").getAsString());
            official.add(video);
            byId.put(video.id, video);
        }

        service.on("VideoListM", form -> rows(official, form.get("UserID"),
                form.number("PageNum", 1), form.number("PageSize", 10)));

        service.on("VideoList", form -> rows(newestFirst(videos), form.get("UserID"),
                form.number("PageNum", 1), form.number("PageSize", 10)));

        service.on("UserVideo", form -> {
            User target = store.user(form.get("ToUserID"));
            List<Video> own = new ArrayList<>();
            for (Video video : newestFirst(videos)) {
                if (video.owner == target) {
                    own.add(video);
                }
            }
            return rows(own, form.get("FromUserID"), 1, own.size());
        });

        // UserVideoInfo: state "1" once the viewer may watch without paying (bought, or own video)
        service.on("UserVideoInfo", form -> {
            User viewer = store.user(form.get("UserID"));
            Video video = video(form.get("VideoID"));
            video.viewers.add(viewer.id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("state", state(video, viewer.id));
            bean.put("video_price", String.valueOf(video.price));
            bean.put("video_text", video.text);
            bean.put("video_path", video.path);
            return bean;
        });

        service.on("UserVideoComment", form -> {
            List<Map<String, Object>> newest = new ArrayList<>(video(form.get("VideoID")).comments);
            Collections.reverse(newest);
            return Store.page(newest, form.number("PageNum", 1), form.number("PageSize", 10));
        });

        service.on("InsertVideoComments", form -> {
            User user = store.user(form.get("UserID"));
            Video video = video(form.get("VideoID"));
            if (form.get("Text").trim().isEmpty()) {
                throw Store.refuse("评论内容不能为空");
            }
            Map<String, Object> comment = store.base(user);
            comment.put("comment_content", form.get("Text"));
            comment.put("comment_time", Store.now());
            video.comments.add(comment);
            return comment;
        });

        // VideoFeeDeduction: the viewer pays the price in coins once; the owner earns it as fire
        service.on("VideoFeeDeduction", form -> {
            User viewer = store.user(form.get("UserID"));
            Video video = video(form.get("VideoID"));
            if ("0".equals(state(video, viewer.id)) && video.price > 0) {
                if (viewer.coins < video.price) {
                    throw Store.refuse("火币不足，请先充值");
                }
                viewer.coins -= video.price;
                viewer.cost += video.price;
                if (video.owner != null) {
                    video.owner.fire += video.price;
                    video.owner.historyFire += video.price;
                }
                video.buyers.add(viewer.id);
            }
            return store.base(viewer);
        });

        service.on("GetToken", form -> {
            String[] credential = {UUID.randomUUID().toString().replace("-", ""),
                    UUID.randomUUID().toString().replace("-", ""),
                    String.valueOf(System.currentTimeMillis() + TOKEN_LIFE)};
            String keyId = "STS." + Long.toHexString(System.nanoTime());
            credentials.put(keyId, credential);
            SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            gmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("AccessKeyId", keyId);
            bean.put("AccessKeySecret", credential[0]);
            bean.put("SecurityToken", credential[1]);
            bean.put("Expiration", gmt.format(new Date(Long.parseLong(credential[2]))));
            return bean;
        });

        // InsertUserVideo: Path names the uploaded object source/<Path>.mp4
        service.on("InsertUserVideo", form -> {
            User owner = store.user(form.get("UserID"));
            String key = "source/" + form.get("Path") + ".mp4";
            byte[] object = objects.get(key);
            if (object == null) {
                throw Store.refuse("视频未上传");
            }
            for (Video other : videos) {
                if (key.equals(other.objectKey)) {
                    throw Store.refuse("视频已发布");
                }
            }
            if (form.get("Title").trim().isEmpty() || form.get("Tags").isEmpty()) {
                throw Store.refuse("请填写视频标题和标签");
            }
            List<String> tags = Arrays.asList(form.get("Tags").split(","));
            if (tags.size() > 3 || !live.tagNames("3").containsAll(tags)) {
                throw Store.refuse("视频标签不正确");
            }
            Video video = new Video(store.nextId(), owner);
            try {
                video.price = Long.parseLong(form.get("Price").trim());
            } catch (NumberFormatException e) {
                throw Store.refuse("视频价格格式错误");
            }
            if (video.price < 0) {
                throw Store.refuse("视频价格格式错误");
            }
            video.img = store.saveImage(form.get("VideoImg"));
            video.objectKey = key;
            video.path = store.saveFile(object, ".mp4");
            video.title = form.get("Title");
            video.text = form.get("Text");
            video.tags = form.get("Tags");
            video.size = form.get("Size");
            video.addtime = Store.now();
            videos.add(video);
            byId.put(video.id, video);
            return row(video, owner.id);
        });

        // OSS SDK 2.9.5 sends an IP endpoint's requests to "/<key>" with a Host header only when
        // the client is configured with one (the app's is not), so the app is pointed at the name
        // "localhost", which the SDK takes for the bucket's own domain (a CNAME): /<key>.
        ServerSocket listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> serveOss(listener), "oss stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
        System.setProperty(OSS_SETTING, "http://localhost:" + listener.getLocalPort());
    }

    /** Users' videos whose title, text or tags hold the keyword, newest first (for search). */
    List<Map<String, Object>> matching(String keyword, String viewerId) {
        List<Video> found = new ArrayList<>();
        for (Video video : newestFirst(videos)) {
            if ((video.title + video.text + video.tags).contains(keyword)) {
                found.add(video);
            }
        }
        return rows(found, viewerId, 1, found.size());
    }

    private Video video(String id) throws WebService.Refused {
        Video video = byId.get(id);
        if (video == null) {
            throw Store.refuse("视频不存在");
        }
        return video;
    }

    private static String state(Video video, String viewerId) {
        boolean mine = video.owner != null && video.owner.id.equals(viewerId);
        return mine || video.buyers.contains(viewerId) ? "1" : "0";
    }

    private static List<Video> newestFirst(List<Video> list) {
        List<Video> newest = new ArrayList<>(list);
        Collections.reverse(newest);
        return newest;
    }

    private List<Map<String, Object>> rows(List<Video> list, String viewerId, int pageNum, int pageSize) {
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Video video : Store.page(list, pageNum, pageSize)) {
            beans.add(row(video, viewerId));
        }
        return beans;
    }

    /** One list row: the video beans' fields (BooklibsJHListBean, UserVideoBean, UpVideoBean). */
    private Map<String, Object> row(Video video, String viewerId) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("video_id", video.id);
        bean.put("video_title", video.title);
        bean.put("video_text", video.text);
        bean.put("video_img", video.img);
        bean.put("video_path", video.path);
        bean.put("vodeo_path", video.path);
        bean.put("video_tag", video.tags);
        bean.put("video_size", video.size);
        bean.put("video_price", String.valueOf(video.price));
        bean.put("video_addtime", video.addtime);
        bean.put("video_look_nummber", String.valueOf(video.viewers.size()));
        bean.put("comment", String.valueOf(video.comments.size()));
        bean.put("state", state(video, viewerId));
        if (video.owner != null) {
            bean.put("user_id", video.owner.id);
            bean.put("user_name", video.owner.name);
            bean.put("user_head", video.owner.head);
            bean.put("user_about", video.owner.text);
            bean.put("user_gread", String.valueOf(video.owner.grade));
            bean.put("user_fire", String.valueOf(video.owner.fire));
        } else {
            for (String field : new String[]{"user_id", "user_name", "user_head", "user_about", "user_gread", "user_fire"}) {
                bean.put(field, video.publisher.get(field).getAsString());
            }
        }
        return bean;
    }

    // ---- the OSS object store: what the SDK sends for a multipart upload ----
    // Its own small HTTP server: the SDK reads the part's "ETag" header by that exact spelling,
    // which the JDK server would send as "Etag".

    private void serveOss(ServerSocket listener) {
        while (true) {
            try {
                Socket socket = listener.accept();
                Thread connection = new Thread(() -> answer(socket), "oss stand-in");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One request per connection: request line, headers, a Content-Length body. */
    private void answer(Socket socket) {
        // Each connection carries one request, and the reply says Connection: close, whereas the
        // OSS service keeps HTTP/1.1 connections open for reuse.
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] request = line(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                headers.put(header.substring(0, header.indexOf(':')).trim(), header.substring(header.indexOf(':') + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("Content-Length", "0"))];
            new DataInputStream(in).readFully(body);
            URI uri = new URI(request[1]);
            String[] reply;
            synchronized (store) {
                reply = oss(request[0], uri.getPath().substring(1), uri.getRawQuery(), headers, body);
            }
            byte[] content = reply[2].isEmpty() ? new byte[0]
                    : ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + reply[2]).getBytes(StandardCharsets.UTF_8);
            String head = "HTTP/1.1 " + reply[0] + "\r\nContent-Type: application/xml\r\nContent-Length: " + content.length
                    + "\r\nx-oss-request-id: " + Long.toHexString(System.nanoTime()).toUpperCase()
                    + (reply[1].isEmpty() ? "" : "\r\nETag: \"" + reply[1] + "\"") + "\r\nConnection: close\r\n\r\n";
            OutputStream out = s.getOutputStream();
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            out.write(content);
            out.flush();
        } catch (Exception e) {
            // the client went away
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    /** Answers one request: {status line, part ETag or "", XML body or ""}. */
    private String[] oss(String method, String key, String rawQuery, Map<String, String> headers, byte[] body) {
        Map<String, String> query = WebService.parse(rawQuery);
        String denied = checkSignature(method, key, rawQuery, headers);
        if (denied != null) {
            return error("403 Forbidden", denied, "The request is not signed with a valid upload credential.");
        }
        Upload upload = uploads.get(query.get("uploadId"));
        if ("POST".equals(method) && query.containsKey("uploads")) {
            String uploadId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            uploads.put(uploadId, new Upload(key));
            return new String[]{"200 OK", "", "<InitiateMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + key
                    + "</Key><UploadId>" + uploadId + "</UploadId></InitiateMultipartUploadResult>"};
        } else if (upload == null || !upload.key.equals(key)) {
            return error("404 Not Found", "NoSuchUpload", "The specified upload does not exist.");
        } else if ("PUT".equals(method) && query.containsKey("partNumber")) {
            upload.parts.put(Integer.parseInt(query.get("partNumber")), body);
            return new String[]{"200 OK", md5(body), ""};
        } else if ("POST".equals(method)) {
            return complete(query.get("uploadId"), upload, new String(body, StandardCharsets.UTF_8));
        } else if ("DELETE".equals(method)) {
            uploads.remove(query.get("uploadId"));
            return new String[]{"204 No Content", "", ""};
        }
        return error("405 Method Not Allowed", "MethodNotAllowed", "The specified method is not allowed.");
    }

    /** Joins the listed parts, each named by the ETag its upload was answered with. */
    private String[] complete(String uploadId, Upload upload, String body) {
        ByteArrayOutputStream object = new ByteArrayOutputStream();
        Matcher part = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>(.*?)</ETag>").matcher(body);
        int count = 0;
        while (part.find()) {
            byte[] bytes = upload.parts.get(Integer.parseInt(part.group(1)));
            String etag = part.group(2).replace("&quot;", "").replace("\"", "");
            if (bytes == null || !md5(bytes).equalsIgnoreCase(etag)) {
                return error("400 Bad Request", "InvalidPart", "One or more of the specified parts could not be found.");
            }
            object.write(bytes, 0, bytes.length);
            count++;
        }
        if (count == 0 || count != upload.parts.size()) {
            return error("400 Bad Request", "InvalidPart", "One or more of the specified parts could not be found.");
        }
        uploads.remove(uploadId);
        objects.put(upload.key, object.toByteArray());
        return new String[]{"200 OK", "", "<CompleteMultipartUploadResult><Location>/" + upload.key + "</Location><Bucket>"
                + BUCKET + "</Bucket><Key>" + upload.key + "</Key><ETag>\"" + md5(object.toByteArray())
                + "\"</ETag></CompleteMultipartUploadResult>"};
    }

    /**
     * Checks "Authorization: OSS <AccessKeyId>:<signature>" against a credential GetToken gave:
     * known and unexpired, the same security token, and the HMAC-SHA1 signature of the request
     * made with its secret. Returns the error code, or null when the request passes.
     */
    private String checkSignature(String method, String key, String rawQuery, Map<String, String> headers) {
        // Only the header form "OSS <AccessKeyId>:<signature>" is accepted; the OSS service also
        // takes signatures carried in the URL query, and those requests fail here with
        // AccessDenied.
        String authorization = headers.getOrDefault("Authorization", "");
        if (!authorization.startsWith("OSS ") || !authorization.contains(":")) {
            return "AccessDenied";
        }
        String keyId = authorization.substring(4, authorization.lastIndexOf(':'));
        String[] credential = credentials.get(keyId);
        if (credential == null || Long.parseLong(credential[2]) < System.currentTimeMillis()) {
            return "InvalidAccessKeyId";
        }
        if (!credential[1].equals(headers.get("x-oss-security-token"))) {
            return "InvalidSecurityToken";
        }
        StringBuilder toSign = new StringBuilder(method).append('\n')
                .append(headers.getOrDefault("Content-MD5", "")).append('\n')
                .append(headers.getOrDefault("Content-Type", "")).append('\n')
                .append(headers.getOrDefault("Date", "")).append('\n');
        TreeMap<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey().toLowerCase().startsWith("x-oss-")) {
                ossHeaders.put(header.getKey().toLowerCase(), header.getValue());
            }
        }
        for (Map.Entry<String, String> header : ossHeaders.entrySet()) {
            toSign.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        toSign.append('/').append(BUCKET).append('/').append(key);
        if (rawQuery != null && !rawQuery.isEmpty()) {
            TreeMap<String, String> resources = new TreeMap<>();
            for (String pair : rawQuery.split("&")) {
                resources.put(pair.split("=")[0], pair);
            }
            toSign.append('?').append(String.join("&", resources.values()));
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(credential[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(
                    mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
            return authorization.equals("OSS " + keyId + ":" + signature) ? null : "SignatureDoesNotMatch";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String[] error(String status, String code, String message) {
        return new String[]{status, "", "<Error><Code>" + code + "</Code><Message>" + message + "</Message><RequestId>"
                + Long.toHexString(System.nanoTime()).toUpperCase() + "</RequestId><HostId>localhost</HostId></Error>"};
    }
}
