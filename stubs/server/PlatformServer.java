/*
 * Stand-in for the platform's game server (auth, order, role report, real name) and for the host
 * that serves the split package to LebianSdk; neither is rebuilt. It listens on 127.0.0.1 at the
 * port of the settings' auth_url, checks each request's sign with the settings' app_key, answers in
 * the JSON that order.PayRequests parses, and serves the files of one folder under /split/.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xxx.sdk.utils.EncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each form endpoint goes through reply, which decodes the URL-encoded body, takes out the sign
 * field and signs the remaining fields again with the app key. A missing or different sign gives
 * code 0 "bad sign" with HTTP 200, as every refusal does. auth turns a token into an open_id
 * through a name-based UUID, so the same token always gets the same open_id, and remembers it.
 * order and realname refuse any open_id that auth has not seen since this server started. A
 * register action marks the open_id as real-named for later queries. The public lists record
 * orders, role reports and real-name actions for a test to read.
 */
public class PlatformServer {
    public static final String SHIPPED_SETTINGS = "src/main/assets/xxx_sdk_config.properties";

    private interface Answer {
        JSONObject answer(Map<String, String> form) throws JSONException;
    }

    private final HttpServer http;
    private final String appKey;
    private final Set<String> openIds = new HashSet<>();
    private final Map<String, Boolean> realNames = new HashMap<>();
    public final List<String> orderIds = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> roleReports = new CopyOnWriteArrayList<>();
    public final List<String> realNameRequests = new CopyOnWriteArrayList<>();

    public static Properties shippedSettings() throws IOException {
        Properties settings = new Properties();
        try (Reader in = Files.newBufferedReader(new File(SHIPPED_SETTINGS).toPath(), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        return settings;
    }

    public PlatformServer(Properties settings, File splitDir) throws IOException {
        appKey = settings.getProperty("app_key");
        int port = URI.create(settings.getProperty("auth_url")).getPort();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/auth", exchange -> reply(exchange, this::auth));
        http.createContext("/order", exchange -> reply(exchange, this::order));
        http.createContext("/role", exchange -> reply(exchange, this::role));
        http.createContext("/realname", exchange -> reply(exchange, this::realName));
        http.createContext("/split/", exchange -> serveFile(exchange, splitDir));
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized JSONObject auth(Map<String, String> form) throws JSONException {
        String token = form.get("token");
        if (token == null || token.isEmpty()) {
            return refuse("no token");
        }
        String openId = UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        openIds.add(openId);
        return new JSONObject().put("code", 1).put("data", new JSONObject()
                .put("open_id", openId)
                .put("token", UUID.randomUUID().toString().replace("-", ""))
                .put("channel_user_id", openId)
                .put("channel_user_name", "guest_" + openId.substring(0, 6))
                .put("expired_time", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 24 * 3600)));
    }

    private synchronized JSONObject order(Map<String, String> form) throws JSONException {
        if (!openIds.contains(form.get("open_id"))) {
            return refuse("unknown open_id");
        }
        String orderId = "O" + System.currentTimeMillis() + orderIds.size();
        orderIds.add(orderId);
        return new JSONObject().put("code", 1).put("data", new JSONObject()
                .put("order_id", orderId)
                .put("amount", form.get("amount"))
                .put("product_id", form.get("product_id"))
                .put("cp_order_id", form.get("cp_order_id")));
    }

    private JSONObject role(Map<String, String> form) throws JSONException {
        roleReports.add(form);
        System.out.println("[server] role report " + form);
        return new JSONObject().put("code", 1);
    }

    private synchronized JSONObject realName(Map<String, String> form) throws JSONException {
        String openId = form.get("open_id");
        if (!openIds.contains(openId)) {
            return refuse("unknown open_id");
        }
        realNameRequests.add(form.get("action"));
        if ("register".equals(form.get("action"))) {
            realNames.put(openId, true);
        }
        boolean registered = realNames.getOrDefault(openId, false);
        return new JSONObject().put("code", 1).put("data", new JSONObject()
                .put("open_id", openId)
                .put("real_name", registered ? 1 : 0));
    }

    private static JSONObject refuse(String why) throws JSONException {
        return new JSONObject().put("code", 0).put("msg", why);
    }

    private void reply(HttpExchange exchange, Answer answer) throws IOException {
        String body;
        try {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String sign = form.remove("sign");
            body = (sign != null && sign.equals(EncryptUtils.generateSign(form, appKey)) ? answer.answer(form) : refuse("bad sign")).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void serveFile(HttpExchange exchange, File dir) throws IOException {
        File file = new File(dir, exchange.getRequestURI().getPath().substring("/split/".length()));
        if (!file.isFile()) {
            send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (InputStream in = new FileInputStream(file); OutputStream out = exchange.getResponseBody()) {
            in.transferTo(out);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
