// Stand-in for the app's backend and the task SDK's server: a loopback HTTP server answering by path, state in memory.
package com.belraro.jianzhi_1.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Answers every path the app and the SDK call, whatever the host, with HTTP 200 and the envelope the caller checks.
 * Start it, then point the app at it: {@code System.setProperty("jianzhi.server", new StubServer().start())}.
 * Feature switches and config texts are settings ({@link #set}); everything else follows from earlier requests.
 */
public final class StubServer {

    /** A handler answers one path; it returns the whole JSON answer or throws {@link Fail}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: the server answers with the caller's failure envelope and this message. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** One request: query, form and multipart fields in one map, files apart, the raw body for the SDK. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A user of the app: account, money (in fen), ledger and daily counters. */
    static final class User {
        final int uid;
        String mobile = "";
        String nickname;
        String headImg;
        final long created = System.currentTimeMillis();
        long balance;
        long todayEarned;
        long totalEarned;
        LocalDate earnedDay = LocalDate.now();
        LocalDate lastSign;
        int streak;
        String aliid = "";
        String aliname = "";
        Integer master;
        final Map<String, Integer> counters = new HashMap<>();
        LocalDate counterDay = LocalDate.now();
        final Set<Integer> shielded = new HashSet<>();
        boolean pddBound;
        final Map<Integer, Boolean> welfareTaken = new HashMap<>();
        final List<Map<String, Object>> ledger = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        final List<Map<String, Object>> pddOrders = new ArrayList<>();
        final List<Map<String, Object>> jdOrders = new ArrayList<>();
        final List<Map<String, Object>> redPackets = new ArrayList<>();
        Map<String, Object> device;
        boolean withdrew;
        boolean released;
        boolean achieved;

        User(int uid) {
            this.uid = uid;
            this.nickname = "用户" + uid;
        }

        /** Today's counter of the given kind; counters start over each day. */
        int count(String kind) {
            if (!LocalDate.now().equals(counterDay)) {
                counters.clear();
                counterDay = LocalDate.now();
            }
            return counters.getOrDefault(kind, 0);
        }

        void bump(String kind) {
            counters.put(kind, count(kind) + 1);
        }

        long today() {
            if (!LocalDate.now().equals(earnedDay)) {
                todayEarned = 0;
                earnedDay = LocalDate.now();
            }
            return todayEarned;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> settings = new HashMap<>();
    private final Map<String, byte[]> stored = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Random random = new Random();
    private HttpServer http;
    private String base = "";
    private int nextUid = 10001;
    private final SdkApi sdk;

    public StubServer() {
        settings.put("senddevinfo", "0");
        settings.put("project", "1");
        settings.put("ipswitch", "1");
        settings.put("readswitch", "1");
        settings.put("loginswitch", "1");
        settings.put("versionCode", "0");
        settings.put("sdk.appKey", "YOUR_SDK_APP_KEY");
        settings.put("sdk.appSecret", "YOUR_SDK_APP_SECRET");
        new AccountApi(this);
        new TaskApi(this);
        new ContentApi(this);
        sdk = new SdkApi(this);
    }

    /** Binds 127.0.0.1 on a free port and returns the base URL, e.g. "http://127.0.0.1:34567". */
    public synchronized String start() throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", this::exchange);
            http.start();
            base = "http://127.0.0.1:" + http.getAddress().getPort();
        }
        return base;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /**
     * Changes a server setting: "senddevinfo" (the home-action flag, "200" shows the gated home part), "project" (the remote switch: "1" keeps the app open), "ipswitch" ("ipswitch.&lt;type&gt;" for one type),
     * "readswitch", "loginswitch", "versionCode" (latest app version), "sdk.appKey" / "sdk.appSecret" (the SDK
     * developer account), "config.&lt;type&gt;" (the JSON of config/getSystemConfig's data for that type), "service" (the JSON of
     * home/login/getSearvice's data: the customer service's text and picture).
     */
    public synchronized void set(String key, String value) {
        settings.put(key, value);
    }

    public synchronized String get(String key) {
        return settings.get(key);
    }

    /** The last SMS code sent to a mobile number (what the user would read on the phone). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** What the phone of the user with this mobile number said of itself at its last start (config/senddevinfo). */
    public synchronized Map<String, Object> device(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u.device;
            }
        }
        return null;
    }

    /** The operator's top-up after a payment through the customer service (home/login/getSearvice): a finance row. */
    public synchronized void recharge(String mobile, String yuan) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                book(u, fen(yuan), "充值", 1000);
                return;
            }
        }
        throw new IllegalArgumentException("no user with mobile " + mobile);
    }

    /** The operator sets how many of an SDK task (ids of SdkApi's offers) are left to take; 0 takes it off the lists. */
    public synchronized void sdkTasksLeft(int id, int left) {
        sdk.left(id, left);
    }

    String base() {
        return base;
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---- answers -----------------------------------------------------------------------------------------------

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** BaseResponse: code 0 is success. */
    static Map<String, Object> ok(Object data) {
        return ok(data, "");
    }

    static Map<String, Object> ok(Object data, String message) {
        return m("code", 0, "message", message, "data", data);
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /** A yuan amount typed by the user, in fen; -1 when it is not a number. */
    static long fen(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** A URL of a picture this server serves (a solid placeholder unless it was uploaded). */
    String img(String name) {
        return base + "/files/" + name;
    }

    // ---- users -------------------------------------------------------------------------------------------------

    User newUser() {
        User u = new User(nextUid++);
        u.headImg = img("head" + u.uid + ".png");
        users.put(u.uid, u);
        return u;
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        return token;
    }

    /** The caller, by its token; an absent or unknown token gets the two messages that send the app to login. */
    User user(Req r) {
        String token = r.param("token");
        if (token.isEmpty()) {
            throw new Fail("token不能为空");
        }
        Integer uid = tokens.get(token);
        if (uid == null) {
            throw new Fail("无效token");
        }
        return users.get(uid);
    }

    /** Credits (amount &gt; 0) or debits a user and writes the ledger row; book 0 = earnings, 1000 = finance. */
    void book(User u, long amount, String remark, int book) {
        u.balance += amount;
        if (amount > 0 && book == 0) {
            u.today();
            u.todayEarned += amount;
            u.totalEarned += amount;
        }
        u.ledger.add(0, m("inserttime", now(), "integral", yuan(Math.abs(amount)), "sremark", remark,
                "status", amount >= 0 ? 1 : 0, "book", book));
    }

    // ---- HTTP --------------------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(ex, path);
            Object answer;
            synchronized (this) {
                if (path.startsWith("/files/")) {
                    out = file(path.substring(7));
                    type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                            : path.endsWith(".html") ? "text/html; charset=utf-8" : "image/png";
                    answer = null;
                } else {
                    Handler h = routes.get(path);
                    if (h == null) {
                        ex.sendResponseHeaders(404, -1);
                        ex.close();
                        return;
                    }
                    try {
                        answer = h.handle(r);
                    } catch (Fail f) {
                        answer = failure(path, f.getMessage());
                    }
                    out = null;
                }
            }
            if (out == null) {
                out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                if (answer instanceof String) {
                    type = "text/plain; charset=utf-8";
                }
            }
        } catch (Exception e) {
            out = GSON.toJson(failure(path, "服务器异常: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The failure envelope each family checks: the SDK's, the task wall's, or BaseResponse. */
    private static Object failure(String path, String message) {
        if (path.startsWith("/api/")) {
            return m("IsSuccess", false, "Msg", message, "Code", "10001", "BusParam", null);
        }
        if (path.startsWith("/v2/")) {
            return m("code", 100, "msg", message, "data", null);
        }
        return m("code", 1, "message", message, "data", null);
    }

    private static Req read(HttpExchange ex, String path) throws IOException {
        Req r = new Req(ex.getRequestMethod(), path);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        form(ex.getRequestURI().getRawQuery(), r.params);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            r.body = bytes.toByteArray();
        }
        String ct = r.headers.getOrDefault("content-type", "");
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            form(new String(r.body, StandardCharsets.UTF_8), r.params);
        } else if (ct.startsWith("multipart/")) {
            multipart(r, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
        }
        return r;
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(Req r, String boundary) {
        byte[] b = r.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(b, delim, start);
            if (next < 0 || start >= b.length) {
                break;
            }
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(b, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.files.put(name, content);
                r.fileNames.put(name, fileName);
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return mt.find() ? mt.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- files -------------------------------------------------------------------------------------------------

    /** Keeps an uploaded file and returns the path it is served under. */
    String store(byte[] content, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = "up" + (stored.size() + 1) + ext;
        stored.put(name, content);
        return "/files/" + name;
    }

    /**
     * A stored upload, else a plain stand-in page, an app package named by the file ("com.example.app.apk"), or a solid
     * placeholder picture whose colour follows the name.
     */
    private byte[] file(String name) throws IOException {
        byte[] content = stored.get(name);
        if (content != null) {
            return content;
        }
        if (name.endsWith(".html")) {
            return ("<html><body><p>" + name + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (name.endsWith(".apk")) {
            return apk(name.substring(0, name.length() - 4));
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    /** A package with no code: a zip holding only the compiled manifest {@code <manifest package="...">}. */
    private static byte[] apk(String packageName) throws IOException {
        ByteArrayOutputStream pool = new ByteArrayOutputStream();
        String[] strings = {"manifest", "package", packageName};
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            byte[] utf8 = strings[i].getBytes(StandardCharsets.UTF_8);
            offsets[i] = pool.size();
            pool.write(strings[i].length());
            pool.write(utf8.length);
            pool.write(utf8);
            pool.write(0);
        }
        while (pool.size() % 4 != 0) {
            pool.write(0);
        }
        int poolSize = 28 + 4 * strings.length + pool.size();
        ByteBuffer xml = ByteBuffer.allocate(8 + poolSize + 56 + 24).order(ByteOrder.LITTLE_ENDIAN);
        xml.putShort((short) 0x0003).putShort((short) 8).putInt(xml.capacity());
        // string pool (UTF-8)
        xml.putShort((short) 0x0001).putShort((short) 28).putInt(poolSize).putInt(strings.length).putInt(0)
                .putInt(0x100).putInt(28 + 4 * strings.length).putInt(0);
        for (int offset : offsets) {
            xml.putInt(offset);
        }
        xml.put(pool.toByteArray());
        // <manifest package="..."> with one string attribute, then </manifest>
        xml.putShort((short) 0x0102).putShort((short) 16).putInt(56).putInt(1).putInt(-1)
                .putInt(-1).putInt(0).putShort((short) 20).putShort((short) 20).putShort((short) 1)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(-1).putInt(1).putInt(2).putShort((short) 8).put((byte) 0).put((byte) 0x03).putInt(2);
        xml.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(xml.array());
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
