// Stand-in for the app's backend (not reachable here): a loopback HTTP server the app reaches through the
// JVM proxy setting (http.proxyHost/http.proxyPort); it routes every request by its path, whatever host it names.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The backend of {@code request/base/Api.java}, the base-URL and version-check services, the upload host and
 * the file host, in one server. Replies use the envelope {@code {success, code, msg, data}} except the upload
 * (bare URL text) and the files.
 */
public final class BackendServer {
    /** Path of the version check; the manifest meta-data CHANNEL_VALUE names it with any host. */
    static final String VERSION_PATH = "/app/checkVersion";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    /** Per path, the method and query of the latest request ("POST", "GET ?a=1"). */
    private final Map<String, String> lastRequests = new ConcurrentHashMap<>();

    private BackendServer(HttpServer server, ExecutorService pool, Store store) {
        this.server = server;
        this.pool = pool;
        this.store = store;
    }

    /** Starts the server on 127.0.0.1 ({@code port} 0 = a free port), keeping accounts and sign-ins in {@code stateFile}. */
    public static BackendServer start(int port, File stateFile) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            });
            BackendServer b = new BackendServer(http, pool, new Store(stateFile));
            http.createContext("/", b::handle);
            http.setExecutor(pool);
            http.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The image code issued last, or null. */
    public String lastImageCode() {
        return store.lastImageCode();
    }

    /** The unused SMS code of (phone, type), or null. */
    public String lastSmsCode(String phone, int type) {
        return store.lastSmsCode(phone, type);
    }

    /** Method and query of the latest request to the path, or null; for example "GET ?userId=1". */
    public String lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** Status of the version-check reply: 1 sends the app to the web page, anything else to its home. */
    public void setVersionStatus(int status) {
        store.versionStatus = status;
    }

    /** Options: {@code --port N} (8089), {@code --state FILE} (target/backend-state.json), {@code --web}. */
    public static void main(String[] args) {
        int port = 8089;
        File state = new File("target/backend-state.json");
        boolean web = false;
        for (int i = 0; i < args.length; i++) {
            if ("--port".equals(args[i])) port = Integer.parseInt(args[++i]);
            else if ("--state".equals(args[i])) state = new File(args[++i]);
            else if ("--web".equals(args[i])) web = true;
            else throw new IllegalArgumentException("unknown option " + args[i]);
        }
        BackendServer b = start(port, state);
        if (web) b.setVersionStatus(1);
        System.out.println("backend listening on 127.0.0.1:" + b.getPort() + " state=" + state.getAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            // Absolute-form targets (proxy requests) carry the host in the URI: only the path counts.
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            Map<String, String> p = params(query);
            lastRequests.put(path, ex.getRequestMethod() + (query == null ? "" : " ?" + query));
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.startsWith("application/x-www-form-urlencoded")) p.putAll(params(new String(body, StandardCharsets.UTF_8)));
            try {
                route(ex, path, p, body);
            } catch (Store.Fail f) {
                json(ex, envelope(false, 400, f.getMessage(), null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", bytes(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String path, Map<String, String> p, byte[] body) throws IOException {
        switch (path) {
            case "/app/mock/270165/qhqqt":
                json(ex, ok(store.baseUrl()));
                return;
            case VERSION_PATH:
                json(ex, ok(store.version()));
                return;
            case "/system/sendVerify":
                json(ex, ok(gson.toJsonTree(store.newImageCode())));
                return;
            case "/system/sendCode":
                store.sendSms(p.get("phone"), p.get("type"), p.get("code"));
                json(ex, ok(null));
                return;
            case "/system/login":
                json(ex, ok(store.login(p.get("phone"), p.get("password"))));
                return;
            case "/system/register":
                json(ex, ok(store.register(p.get("phone"), p.get("password"), p.get("confirmPassword"), p.get("code"))));
                return;
            case "/system/resetPassword":
                store.resetPassword(p.get("phone"), p.get("newPassword"), p.get("confirmPassword"), p.get("code"));
                json(ex, ok(null));
                return;
            case "/user/personal/queryUser":
                json(ex, ok(store.queryUser(p.get("userId"))));
                return;
            case "/user/personal/updateUser":
                json(ex, ok(store.updateUser(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class))));
                return;
            case "/user/personal/deleteByUserId":
                store.deleteUser(p.get("userId"));
                json(ex, ok(null));
                return;
            case "/user/sign/hasSign":
                json(ex, ok(gson.toJsonTree(store.hasSign(p.get("userId")))));
                return;
            case "/user/sign/signNow":
                json(ex, ok(gson.toJsonTree(store.signNow(p.get("userId")))));
                return;
            case "/user/talk/getRecommandTalk":
                json(ex, ok(Store.page(store.talks(), p.get("project"), num(p.get("pageNum")), num(p.get("pageSize")))));
                return;
            case "/news/getNewListByProject.do":
                json(ex, ok(Store.page(store.news(), p.get("project"), num(p.get("pageNum")), num(p.get("pageSize")))));
                return;
            case "/upload":
                byte[][] part = picturePart(ex, body);
                if (part == null) {
                    send(ex, 400, "text/plain; charset=utf-8", bytes("no picture part"));
                } else {
                    send(ex, 200, "text/plain; charset=utf-8", bytes(store.saveUpload(new String(part[0], StandardCharsets.UTF_8), part[1])));
                }
                return;
            case "/web/index.html":
                try (InputStream in = BackendServer.class.getResourceAsStream("index.html")) {
                    send(ex, 200, "text/html; charset=utf-8", readAll(in));
                }
                return;
            default:
                break;
        }
        byte[] upload = path.startsWith("/files/upload/") ? store.upload(path.substring("/files/upload/".length())) : null;
        if (path.matches("/files/(covers|talk|news)/[^/]+")) {
            send(ex, 200, "image/png", Store.solidPng(path));
        } else if (path.matches("/files/apk/[^/]+\\.apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apk(path));
        } else if (upload != null) {
            send(ex, 200, contentType(path), upload);
        } else {
            send(ex, 404, "text/plain; charset=utf-8", bytes("not found: " + path));
        }
    }

    // region replies

    private static JsonObject envelope(boolean success, int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(true, 200, "操作成功", data);
    }

    private void json(HttpExchange ex, JsonObject reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", bytes(gson.toJson(reply)));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            default: return "application/octet-stream";
        }
    }

    /** A small package file for the web page's download link (a zip, as an APK is). */
    private static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(bytes("Stand-in download for " + path + "\n"));
        }
        return out.toByteArray();
    }

    // endregion

    // region requests

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int num(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Decodes {@code a=1&b=2} (query or form body, UTF-8). */
    private static Map<String, String> params(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** The multipart part named {@code picture}: {file name bytes, content}, or null. */
    private static byte[][] picturePart(HttpExchange ex, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!m.find()) return null;
        byte[] delim = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) return null;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(data, delim, headersEnd + 4);
            if (next < 0) return null;
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.matches("(?is).*content-disposition:[^\r\n]*\\bname=\"picture\".*")) {
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                String fileName = f.find() ? f.group(1) : "";
                return new byte[][] {bytes(fileName), Arrays.copyOfRange(data, headersEnd + 4, next)};
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // endregion
}
