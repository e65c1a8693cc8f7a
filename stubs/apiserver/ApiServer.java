/*
 * Stand-in for the app's API server (a game's server, which can't be had here). It keeps its data
 * in memory, seeded from stubs/apiserver/seed.json, and answers the paths the app's screens use from
 * that data and the request's parameters; the users' avatars are the plain images in
 * stubs/apiserver/images beside the seed. It listens on 127.0.0.1; the app reaches it through the
 * JVM's http.proxyHost/http.proxyPort settings, so the app's own URLs (any host) stay as written.
 * Run alone: java apiserver.ApiServer [port] [seed file].
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApiServer implements HttpHandler {

    private static final int NOT_LOGGED_IN = 1001;

    private final HttpServer server;
    private final JsonObject seed;
    private final File imageDir;
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<Long, JsonObject> usersById = new HashMap<>();
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    private final Map<String, JsonObject> comments = new LinkedHashMap<>();
    private final Map<String, JsonArray> replies = new HashMap<>();
    private final Set<String> claimed = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> calls = new ArrayList<>();

    private ApiServer(int port, File seedFile) throws IOException {
        imageDir = new File(seedFile.getAbsoluteFile().getParentFile(), "images");
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), "UTF-8")).getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            usersByToken.put(user.getAsJsonObject().get("token").getAsString(), user.getAsJsonObject());
            usersById.put(user.getAsJsonObject().get("id").getAsLong(), user.getAsJsonObject());
        }
        for (JsonElement article : seed.getAsJsonArray("articles")) {
            articles.put(article.getAsJsonObject().get("id").getAsString(), article.getAsJsonObject());
        }
        for (JsonElement comment : seed.getAsJsonArray("comments")) {
            comments.put(comment.getAsJsonObject().get("id").getAsString(), comment.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> shout : seed.getAsJsonObject("shoutReplies").entrySet()) {
            replies.put(shout.getKey(), shout.getValue().getAsJsonArray());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * Starts a server on the port (0: any free port) with the data of the seed file.
     */
    public static ApiServer start(int port, File seedFile) throws IOException {
        return new ApiServer(port, seedFile);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/apiserver/seed.json"));
        System.out.println("API server stand-in on 127.0.0.1:" + server.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The calls received so far, each as "path name=value&..." with the parameters sorted by name.
     */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new TreeMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, "UTF-8"), params);
        }
        byte[] answer;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            StringBuilder call = new StringBuilder(path).append(' ');
            for (Map.Entry<String, String> param : params.entrySet()) {
                call.append(param.getKey()).append('=').append(param.getValue()).append('&');
            }
            calls.add(call.toString());
            if (path.startsWith("/images/")) {
                answer = uploads.containsKey(path) ? uploads.get(path) : image(path.substring("/images/".length()));
                type = "image/jpeg";
            } else if (path.startsWith("/res/")) {
                answer = zip(path.substring("/res/".length()));
                type = "application/zip";
            } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
                answer = json(upload(body, contentType));
            } else {
                JsonObject result = route(path, params);
                answer = result == null ? null : json(result);
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    private JsonObject route(String path, Map<String, String> params) {
        JsonObject user = usersByToken.get(String.valueOf(params.get("token")));
        switch (path) {
            case "/user/myinfo":
                return user == null ? error(NOT_LOGGED_IN, "登录已过期，请重新登录") : ok(publicUser(user));
            case "/group/topics":
                return ok(page(seed.getAsJsonObject("topics").getAsJsonArray(String.valueOf(params.get("groupId"))), params));
            case "/shout/commentShouts": {
                JsonArray all = replies.get(params.get("sid"));
                JsonObject result = ok(page(all, params));
                int size = Integer.parseInt(params.get("size"));
                result.addProperty("totalPage", all == null ? 0 : (all.size() + size - 1) / size);
                return result;
            }
            case "/shout/commentShout":
                return commentShout(user, params);
            case "/task/getTask":
                return user == null ? error(NOT_LOGGED_IN, "登录已过期，请重新登录") : ok(tasks(user, params.get("type")));
            case "/task/receiveReward":
                return receiveReward(user, params);
            case "/user/relationship/recently":
                return user == null ? error(NOT_LOGGED_IN, "登录已过期，请重新登录") : ok(contacts(params.get("ids")));
            case "/sys/shareLink":
                return ok(seed.get("shareBase"));
            case "/group/article/share":
                return articles.containsKey(params.get("id")) ? ok(null) : error(2, "文章不存在");
            case "/group/article/tipoff":
                return tipoff(user, params);
            case "/group/article/del":
                return delete(articles, user, params.get("id"), "只能删除自己的帖子");
            case "/group/comment/del":
                return delete(comments, user, params.get("id"), "只能删除自己的评论");
            default:
                return null;
        }
    }

    private JsonObject commentShout(JsonObject user, Map<String, String> params) {
        if (user == null) {
            return error(NOT_LOGGED_IN, "登录已过期，请重新登录");
        }
        JsonArray list = replies.get(params.get("sid"));
        if (list == null) {
            return error(1, "喊话不存在");
        }
        String content = params.get("content");
        if (content == null || content.isEmpty()) {
            return error(1, "评论内容不能为空");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("uid", user.get("id").getAsLong());
        reply.addProperty("nickname", user.get("nickName").getAsString());
        reply.addProperty("avatar", user.get("headImg").getAsString());
        reply.addProperty("content", content);
        // Newest first, so a new reply is on the first page.
        JsonArray updated = new JsonArray();
        updated.add(reply);
        updated.addAll(list);
        replies.put(params.get("sid"), updated);
        return ok(null);
    }

    /**
     * The VIP levels (type 3) for the user: target money, the user's money, reward and status
     * (2 recharge, 3 claimable, 4 claimed). Other types have no tasks here.
     */
    private JsonArray tasks(JsonObject user, String type) {
        JsonArray list = new JsonArray();
        if (!"3".equals(type)) {
            return list;
        }
        int money = user.get("vip").getAsInt();
        JsonArray levels = seed.getAsJsonArray("vipLevels");
        for (int i = 0; i < levels.size(); i++) {
            JsonObject level = levels.get(i).getAsJsonObject();
            JsonObject task = new JsonObject();
            task.addProperty("id", i + 1);
            task.addProperty("tmType", 3);
            task.addProperty("tmName", level.get("target").getAsString());
            task.addProperty("money", money);
            task.addProperty("tmReward", level.get("reward").getAsString());
            task.addProperty("tmStatus", status(user, i + 1, level.get("target").getAsInt()));
            list.add(task);
        }
        return list;
    }

    private int status(JsonObject user, long tmId, int target) {
        if (claimed.contains(user.get("id").getAsString() + ":" + tmId)) {
            return 4;
        }
        return user.get("vip").getAsInt() >= target ? 3 : 2;
    }

    private JsonObject receiveReward(JsonObject user, Map<String, String> params) {
        if (user == null) {
            return error(NOT_LOGGED_IN, "登录已过期，请重新登录");
        }
        JsonArray levels = seed.getAsJsonArray("vipLevels");
        long tmId = Long.parseLong(params.get("tmId"));
        if (!"3".equals(params.get("taskType")) || tmId < 1 || tmId > levels.size()) {
            return error(1, "任务不存在");
        }
        int state = status(user, tmId, levels.get((int) tmId - 1).getAsJsonObject().get("target").getAsInt());
        if (state != 3) {
            return error(1, state == 4 ? "奖励已领取" : "未达到领取条件");
        }
        claimed.add(user.get("id").getAsString() + ":" + tmId);
        return ok(null);
    }

    /**
     * ids as the app sends them, for example "[3, 7]".
     */
    private JsonArray contacts(String ids) {
        JsonArray list = new JsonArray();
        for (String id : String.valueOf(ids).replaceAll("[\\[\\]\\s]", "").split(",")) {
            JsonObject user = id.matches("\\d+") ? usersById.get(Long.parseLong(id)) : null;
            if (user != null) {
                JsonObject contact = new JsonObject();
                contact.addProperty("id", user.get("id").getAsLong());
                contact.addProperty("nickname", user.get("nickName").getAsString());
                contact.addProperty("avatar", user.get("headImg").getAsString());
                list.add(contact);
            }
        }
        return list;
    }

    /**
     * type 1 reports the article aid, type 2 the user aid.
     */
    private JsonObject tipoff(JsonObject user, Map<String, String> params) {
        if (user == null) {
            return error(NOT_LOGGED_IN, "登录已过期，请重新登录");
        }
        String aid = String.valueOf(params.get("aid"));
        boolean exists = "1".equals(params.get("type")) ? articles.containsKey(aid)
                : aid.matches("\\d+") && usersById.containsKey(Long.parseLong(aid));
        return exists ? ok(null) : error(1, "举报对象不存在");
    }

    private JsonObject delete(Map<String, JsonObject> items, JsonObject user, String id, String notOwner) {
        if (user == null) {
            return error(NOT_LOGGED_IN, "登录已过期，请重新登录");
        }
        JsonObject item = items.get(id);
        if (item == null) {
            return error(2, "内容不存在");
        }
        if (item.get("uid").getAsLong() != user.get("id").getAsLong()) {
            return error(3, notOwner);
        }
        items.remove(id);
        return ok(null);
    }

    /**
     * Keeps the multipart body's file and answers its path, under which it is then served.
     */
    private JsonObject upload(byte[] body, String contentType) throws UnsupportedEncodingException {
        // Other parameters may follow the boundary (httpmime adds "; charset=US-ASCII").
        String boundaryParam = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].trim();
        byte[] boundary = ("--" + boundaryParam).getBytes("UTF-8");
        int part = indexOf(body, "filename=".getBytes("UTF-8"), 0);
        if (part < 0) {
            return error(1, "没有文件");
        }
        int start = indexOf(body, "\r\n\r\n".getBytes("UTF-8"), part) + 4;
        int end = indexOf(body, boundary, start) - 2;
        byte[] file = new byte[end - start];
        System.arraycopy(body, start, file, 0, file.length);
        String path = "/images/" + (uploads.size() + 1) + ".jpg";
        uploads.put(path, file);
        JsonObject result = ok(null);
        result.addProperty("data", path);
        return result;
    }

    /**
     * The bytes of that file in the images folder beside the seed, or null.
     */
    private byte[] image(String name) throws IOException {
        File file = new File(imageDir, name);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    /**
     * A zip of the seed's resource pack of that name (entry name to text), or null.
     */
    private byte[] zip(String name) throws IOException {
        JsonObject pack = seed.getAsJsonObject("resources").getAsJsonObject(name);
        if (pack == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        for (Map.Entry<String, JsonElement> entry : pack.entrySet()) {
            zip.putNextEntry(new ZipEntry(entry.getKey()));
            if (!entry.getKey().endsWith("/")) {
                zip.write(entry.getValue().getAsString().getBytes("UTF-8"));
            }
            zip.closeEntry();
        }
        zip.close();
        return bytes.toByteArray();
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("token");
        return copy;
    }

    private static JsonArray page(JsonArray all, Map<String, String> params) {
        JsonArray page = new JsonArray();
        if (all == null) {
            return page;
        }
        int size = Integer.parseInt(params.get("size"));
        int from = (Integer.parseInt(params.get("page")) - 1) * size;
        for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", "ok");
        if (data != null) {
            result.add("data", data);
        }
        return result;
    }

    private static JsonObject error(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", message);
        return result;
    }

    private static byte[] json(JsonObject result) throws UnsupportedEncodingException {
        return result.toString().getBytes("UTF-8");
    }

    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
