package webservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's web service (service.asmx), which cannot be had here. A plain JDK HTTP
 * server on 127.0.0.1 answers ApiService's form POSTs with Repo JSON: {"status":0,"message":"",
 * "data":...} on success, another status with a message on refusal. All state is in memory
 * (Store); each area class registers the endpoints it answers and computes every reply from that
 * state and the request. Uploaded images are kept and served back under /files/.
 * start() runs one server per JVM and points the app at it through the system property that
 * ApiClientFactory reads (dorveto.service).
 */
public class WebService {
    public static final String SETTING = "dorveto.service";

    /** One endpoint of service.asmx: the form fields in, the reply's data out. */
    public interface Endpoint {
        Object answer(Form form) throws Refused;
    }

    /** A refusal: the reply carries this status and message and no data. */
    public static class Refused extends Exception {
        final int status;

        public Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The fields of one request (form body or query); a missing field reads as "". */
    public static class Form {
        final Map<String, String> fields;

        Form(Map<String, String> fields) {
            this.fields = fields;
        }

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public int number(String name, int otherwise) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    private static WebService running;

    public final Store store;
    final Live live;
    final Social social;
    final Wallet wallet;
    final Groups groups;
    final Market market;
    final Videos videos;
    final Search search;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    public static synchronized WebService start() throws IOException {
        if (running == null) {
            running = new WebService();
            System.setProperty(SETTING, running.url());
        }
        return running;
    }

    private WebService() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(8));
        store = new Store(this);
        http.createContext("/service.asmx/", this::serve);
        http.createContext("/files/", this::serveFile);
        Accounts.register(this);
        live = new Live(this);
        social = new Social(this);
        wallet = new Wallet(this);
        groups = new Groups(this);
        market = new Market(this);
        videos = new Videos(this);
        search = new Search(this);
        http.start();
    }

    public String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String url() {
        return host() + "/service.asmx/";
    }

    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** For answers outside service.asmx (e.g. an object store). */
    public void handle(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** Calls an endpoint the way the app does, for a test's or another device's part. */
    public Object call(String name, String... pairs) throws Refused {
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            fields.put(pairs[i], pairs[i + 1]);
        }
        synchronized (store) {
            return endpoints.get(name).answer(new Form(fields));
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path.substring(path.lastIndexOf('/') + 1));
        if (endpoint == null) {
            reply(exchange, 404, "text/plain", "no such method".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> fields = parse(exchange.getRequestURI().getRawQuery());
        fields.putAll(parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        Map<String, Object> repo = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (store) {
                data = endpoint.answer(new Form(fields));
            }
            repo.put("status", 0);
            repo.put("message", "");
            repo.put("data", data);
        } catch (Refused refused) {
            repo.put("status", refused.status);
            repo.put("message", refused.getMessage());
        }
        reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(repo).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = store.file(path.substring(path.lastIndexOf('/') + 1));
        if (bytes == null) {
            reply(exchange, 404, "text/plain", new byte[0]);
        } else {
            reply(exchange, 200, path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", bytes);
        }
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
