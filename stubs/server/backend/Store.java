// Stand-in for the app's backend (not reachable here): accounts, image and SMS codes, daily sign-ins,
// the talk and news feeds and uploaded files, kept in memory; accounts and sign-ins persist in a JSON file.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** The backend's state and business rules; every failure the app should show is a {@link Fail}. */
final class Store {
    static final String FILES_URL = "http://files.example/files/";
    private static final long CODE_TTL = 5 * 60_000L;
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    /** Seven-segment digits (segments a..g) so the image code needs no installed font. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};

    /** A business failure: HTTP 200 with success false and this Chinese message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg, null, false, false);
        }
    }

    /** An account as kept in the state file; replies leave the password out. */
    static final class Account {
        String id, phone, password, nickName, head, signature;
    }

    /** The seed data file {@code backend/data.json}. */
    private static final class Data {
        JsonObject baseUrl, version;
        List<Account> accounts;
        List<JsonObject> talks, news;
    }

    /** What the state file holds. */
    private static final class State {
        int nextId;
        List<Account> accounts = new ArrayList<>();
        Map<String, Set<String>> signs = new HashMap<>();
    }

    private static final class Sms {
        final String code;
        final long at;

        Sms(String code, long at) {
            this.code = code;
            this.at = at;
        }
    }

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final Random random = new Random();
    private final File stateFile;
    private final File uploadDir;
    private final Data data;
    private final State state;
    private final Map<String, Long> imageCodes = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private String lastImageCode;
    volatile int versionStatus;

    Store(File stateFile) throws IOException {
        this.stateFile = stateFile.getAbsoluteFile();
        this.uploadDir = new File(this.stateFile.getParentFile(), "backend-uploads");
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, Data.class);
        }
        long now = System.currentTimeMillis();
        for (List<JsonObject> feed : Arrays.asList(data.talks, data.news)) {
            for (JsonObject item : feed) {
                item.addProperty("publishTime", now - item.remove("minutesAgo").getAsLong() * 60_000L);
            }
            feed.sort(Comparator.comparingLong((JsonObject o) -> o.get("publishTime").getAsLong()).reversed());
        }
        versionStatus = data.version.get("status").getAsInt();
        if (this.stateFile.length() > 0) {
            state = gson.fromJson(new String(Files.readAllBytes(this.stateFile.toPath()), StandardCharsets.UTF_8), State.class);
        } else {
            state = new State();
            state.accounts.addAll(data.accounts);
            for (Account a : state.accounts) state.nextId = Math.max(state.nextId, Integer.parseInt(a.id) + 1);
            save();
        }
    }

    private void save() {
        try {
            stateFile.getParentFile().mkdirs();
            Files.write(stateFile.toPath(), gson.toJson(state).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // region codes

    /** Issues a random 4-digit image code and returns it drawn into a PNG, Base64 without prefix. */
    synchronized String newImageCode() {
        String code = String.format("%04d", random.nextInt(10000));
        imageCodes.put(code, System.currentTimeMillis());
        lastImageCode = code;
        System.out.println("captcha code=" + code);
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(236, 240, 245));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            int x = 12 + i * 26, y = 6 + random.nextInt(5), w = 16, h = 28, t = 4;
            for (char s : SEGMENTS[code.charAt(i) - '0'].toCharArray()) {
                switch (s) {
                    case 'a': g.fillRect(x, y, w, t); break;
                    case 'b': g.fillRect(x + w - t, y, t, h / 2); break;
                    case 'c': g.fillRect(x + w - t, y + h / 2, t, h / 2); break;
                    case 'd': g.fillRect(x, y + h - t, w, t); break;
                    case 'e': g.fillRect(x, y + h / 2, t, h / 2); break;
                    case 'f': g.fillRect(x, y, t, h / 2); break;
                    default: g.fillRect(x, y + h / 2 - t / 2, w, t); break;
                }
            }
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(png(img));
    }

    synchronized String lastImageCode() {
        return lastImageCode;
    }

    synchronized String lastSmsCode(String phone, int type) {
        Sms s = smsCodes.get(phone + "/" + type);
        return s == null || System.currentTimeMillis() - s.at > CODE_TTL ? null : s.code;
    }

    /** Checks the image code (any unused one of the last 5 minutes) and issues an SMS code for (phone, type). */
    synchronized void sendSms(String phone, String type, String imageCode) {
        checkPhone(phone);
        if ("1".equals(type)) {
            if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        } else if ("3".equals(type)) {
            if (byPhone(phone) == null) throw new Fail("该手机号未注册");
        } else {
            throw new Fail("参数错误");
        }
        long now = System.currentTimeMillis();
        imageCodes.values().removeIf(at -> now - at > CODE_TTL);
        if (imageCode == null || imageCodes.remove(imageCode.trim().toUpperCase()) == null) {
            throw new Fail("图形验证码错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + type, new Sms(code, now));
        System.out.println("sms phone=" + phone + " type=" + type + " code=" + code);
    }

    /** Uses up the SMS code of (phone, type), or fails. */
    private void useSms(String phone, int type, String code) {
        String key = phone + "/" + type;
        Sms s = smsCodes.get(key);
        if (s == null || code == null || System.currentTimeMillis() - s.at > CODE_TTL || !s.code.equals(code.trim())) {
            throw new Fail("验证码错误或已过期");
        }
        smsCodes.remove(key);
    }

    // endregion

    // region accounts

    private static void checkPhone(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) throw new Fail("手机号格式不正确");
    }

    private Account byPhone(String phone) {
        for (Account a : state.accounts) if (a.phone.equals(phone)) return a;
        return null;
    }

    private Account byId(String id) {
        for (Account a : state.accounts) if (a.id.equals(id)) return a;
        throw new Fail("用户不存在");
    }

    private JsonObject reply(Account a) {
        JsonObject o = gson.toJsonTree(a).getAsJsonObject();
        o.remove("password");
        return o;
    }

    synchronized JsonObject login(String phone, String password) {
        Account a = byPhone(phone);
        if (a == null) throw new Fail("该手机号未注册");
        if (!a.password.equals(password)) throw new Fail("手机号或密码错误");
        return reply(a);
    }

    synchronized JsonObject register(String phone, String password, String confirm, String code) {
        checkPhone(phone);
        checkPasswords(password, confirm);
        if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        useSms(phone, 1, code);
        Account a = new Account();
        a.id = String.valueOf(state.nextId++);
        a.phone = phone;
        a.password = password;
        a.nickName = "用户" + phone.substring(phone.length() - 4);
        a.head = "";
        a.signature = "";
        state.accounts.add(a);
        save();
        return reply(a);
    }

    synchronized void resetPassword(String phone, String password, String confirm, String code) {
        checkPhone(phone);
        checkPasswords(password, confirm);
        Account a = byPhone(phone);
        if (a == null) throw new Fail("该手机号未注册");
        useSms(phone, 3, code);
        a.password = password;
        save();
    }

    private static void checkPasswords(String password, String confirm) {
        if (password == null || password.isEmpty()) throw new Fail("密码不能为空");
        if (!password.equals(confirm)) throw new Fail("两次输入的密码不一致");
    }

    synchronized JsonObject queryUser(String id) {
        return reply(byId(id));
    }

    /** Sets the one field named in the body ({@code nickName}, {@code signature}, {@code head} or {@code password}) on user {@code id}. */
    synchronized JsonObject updateUser(JsonObject body) {
        JsonElement id = body == null ? null : body.get("id");
        Account a = byId(id == null || id.isJsonNull() ? null : id.getAsString());
        boolean changed = false;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String v = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
            switch (e.getKey()) {
                case "nickName": a.nickName = v; changed = true; break;
                case "signature": a.signature = v; changed = true; break;
                case "head": a.head = v; changed = true; break;
                case "password":
                    if (v.isEmpty()) throw new Fail("密码不能为空");
                    a.password = v;
                    changed = true;
                    break;
                default: break;
            }
        }
        if (!changed) throw new Fail("参数错误");
        save();
        return reply(a);
    }

    synchronized void deleteUser(String id) {
        state.accounts.remove(byId(id));
        state.signs.remove(id);
        save();
    }

    synchronized boolean hasSign(String id) {
        byId(id);
        Set<String> days = state.signs.get(id);
        return days != null && days.contains(LocalDate.now().toString());
    }

    synchronized boolean signNow(String id) {
        byId(id);
        boolean added = state.signs.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(LocalDate.now().toString());
        if (added) save();
        return added;
    }

    // endregion

    // region feeds, version and files

    JsonObject baseUrl() {
        return data.baseUrl.deepCopy();
    }

    JsonObject version() {
        JsonObject o = data.version.deepCopy();
        o.addProperty("status", versionStatus);
        return o;
    }

    List<JsonObject> talks() {
        return data.talks;
    }

    List<JsonObject> news() {
        return data.news;
    }

    /** One page (1-based) of a newest-first feed; another project than {@code futures} has no items. */
    static JsonObject page(List<JsonObject> items, String project, int pageNum, int pageSize) {
        if (!"futures".equals(project)) items = new ArrayList<>();
        pageNum = Math.max(pageNum, 1);
        pageSize = pageSize > 0 ? pageSize : 10;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(items.size(), pageNum * pageSize); i++) list.add(items.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("currentPage", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("total", items.size());
        o.addProperty("hasMore", (long) pageNum * pageSize < items.size());
        return o;
    }

    /** Stores an upload under a unique name keeping its extension and returns the URL it is served at. */
    String saveUpload(String fileName, byte[] bytes) throws IOException {
        String ext = fileName == null ? "" : fileName.toLowerCase();
        ext = ext.lastIndexOf('.') >= 0 ? ext.substring(ext.lastIndexOf('.')).replaceAll("[^a-z0-9.]", "") : "";
        if (ext.length() < 2) ext = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? ".jpg" : ".png";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        uploadDir.mkdirs();
        Files.write(new File(uploadDir, name).toPath(), bytes);
        return FILES_URL + "upload/" + name;
    }

    /** Bytes of an uploaded file, or null. */
    byte[] upload(String name) throws IOException {
        File f = new File(uploadDir, name);
        return name.matches("[A-Za-z0-9_-]+\\.[a-z0-9]+") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    /** A plain PNG in a colour taken from the path, standing for a seeded picture. */
    static byte[] solidPng(String path) throws IOException {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.35f, 0.85f));
        g.fillRect(0, 0, 240, 160);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // endregion
}
