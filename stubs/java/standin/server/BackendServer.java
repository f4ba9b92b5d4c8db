/*
 * Stand-in for the app's backend servers (the hosts the models name, which can't be reached from
 * here). It serves every path that com.obvevo.vpn.api.CheeseVPNApiService and
 * CheeseVPNOldApiService declare, on 127.0.0.1, and keeps all its state in memory: users and
 * their device sessions, mailed codes, points and their flow, check-in, invites, line
 * connections, message read state, feedback and logs. Catalogue data (lines, packages, point
 * tasks, notices, messages, help, feedback options, version) comes from seed.json beside it.
 * Answers are HTTP 200 with {code, message, data} (code 200 = success); codes 302 (signed in on too
 * many devices) and 5006 (too few points) come from the state. Mail is printed on standard output.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class BackendServer {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    // ---- seed shapes (catalogue data; JSON keys are the field names) ----
    static final class Settings { int maxDevices; int codeMinutes; long firstLoginReward; long userIdStart; }
    static final class Pkg { String id, name, pointPrice, maxUseTime, description, totalFlow, introduction, icon; int level, days, trialTimes; boolean isDef; }
    static final class Line { String id, pointLinePackageId, country, name, address, password, port, icon; int capacity; }
    static final class Task { String id, name, description, icon; int type, multiple; long minRange, maxRange, number; }
    static final class Day { String id, name, description; int dayNum, multiple; long pointNumber; }
    static final class Info { String rewardPointNumber, content; }
    static final class Notice { String id, title, noticeText; }
    static final class Msg { String id, title, content; long createTime; }
    static final class Option { String id, typeName; int type; }
    static final class Help { String question, answer; }
    static final class Version { String editionNum, detail; boolean force; }
    static final class Seed {
        Settings settings; List<Pkg> packages; List<Line> lines; List<Task> tasks; List<Day> checkIn;
        Map<String, Info> rewardInfo; List<Notice> notices; List<Msg> messages;
        Map<String, List<Option>> feedback; List<Help> help; Version version; List<String> blockedIps;
    }

    // ---- state ----
    static final class User {
        String id, email = "", pwdHash, driveCode, userCode, superiorId;
        long points, effectiveTime, lastSeen, lastCheckInDay = Long.MIN_VALUE;
        int level, streak;
        boolean firstLogin = true, renew;
        final Map<String, Integer> trialsUsed = new HashMap<>();
        final Set<String> readMessages = new HashSet<>();
        final List<Map<String, Object>> flows = new ArrayList<>();
    }
    static final class Session { String userId, driveCode; long seq; boolean revoked; }
    static final class MailCode { String code; long expires; }
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }
    /** One request: query, form and JSON fields merged; the identity headers; the caller's address. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        String token, userId, driveCode, ip;
        String get(String key) { String v = params.get(key); return v == null ? "" : v.trim(); }
    }
    interface Route { Map<String, Object> handle(Req r); }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, MailCode> codes = new HashMap<>();
    private final Map<String, String> mailed = new HashMap<>();
    private final Map<String, Set<String>> connections = new HashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final List<Map<String, Object>> errorLogs = new ArrayList<>();
    private final List<Map<String, Object>> actions = new ArrayList<>();
    private long nextUserId;
    private long nextFlowNo = 1;
    private long sessionSeq;
    private int hits;
    private HttpServer http;

    private BackendServer() {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        nextUserId = seed.settings.userIdStart;
        registerRoutes();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        server.http.createContext("/", server::exchange);
        server.http.createContext("/app/download/", server::download);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code mailed to this address, or null. */
    public synchronized String mailedCode(String email) {
        return mailed.get(email);
    }

    /** The feedback received so far, each as the fields sent. */
    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** How many heartbeats (user/hits) it has answered. */
    public synchronized int hits() {
        return hits;
    }

    /** Makes the published version a required update or an optional one, as its operators would. */
    public synchronized void forceUpdate(boolean force) {
        seed.version.force = force;
    }

    /** Runs the server on the port given as the first argument (default: a free one). */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in backend listening on " + server.baseUrl());
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Route route = routes.get(path);
        int status = 200;
        Map<String, Object> body;
        if (route == null) {
            status = 404;
            body = result(404, "No such path: " + path);
        } else {
            try {
                Req req = read(ex);
                synchronized (this) {
                    body = route.handle(req);
                }
            } catch (Fail f) {
                body = result(f.code, f.getMessage());
            } catch (RuntimeException e) {
                body = result(500, "Server error: " + e);
            }
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The update package that version() points at: a zip named after the current version. */
    private void download(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/app/download/".length());
        if (!name.equals(seed.version.editionNum + ".apk")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        // The body is a zip with a single text entry, so Android's package installer cannot
        // install it, though it is sent with the APK content type.
        java.io.ByteArrayOutputStream apk = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write((seed.version.editionNum + "\n" + seed.version.detail).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, apk.size());
        try (OutputStream out = ex.getResponseBody()) {
            apk.writeTo(out);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) {
                    r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseForm(text, r.params);
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        r.userId = ex.getRequestHeaders().getFirst("userId");
        r.driveCode = ex.getRequestHeaders().getFirst("driveCode");
        r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        return r;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, Object> result(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = result(200, "success");
        m.put("data", data);
        return m;
    }

    /** A success whose values sit next to code and message (the older API's results). */
    private static Map<String, Object> okFlat(Object... keyValues) {
        Map<String, Object> m = result(200, "success");
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    // ---- identity ----

    /** The caller from the token header; the userId header, when sent, must name the same user. */
    private User who(Req r) {
        if (r.token == null || r.token.isEmpty()) {
            throw fail(401, "Please sign in first");
        }
        Session s = sessions.get(r.token);
        if (s == null) {
            throw fail(401, "Your sign-in has expired, please sign in again");
        }
        if (s.revoked) {
            throw fail(302, "Your account is signed in on too many devices");
        }
        User u = users.get(s.userId);
        if (r.userId != null && !r.userId.isEmpty() && !r.userId.equals(u.id)) {
            throw fail(401, "The user does not match the sign-in");
        }
        return u;
    }

    /** The caller if the request carries a valid sign-in, else null. */
    private User whoIfAny(Req r) {
        try {
            return who(r);
        } catch (Fail f) {
            return null;
        }
    }

    private String deviceOf(Req r) {
        String d = r.get("driveCode");
        return d.isEmpty() && r.driveCode != null ? r.driveCode : d;
    }

    private User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    private User byCode(String userCode) {
        for (User u : users.values()) {
            if (u.userCode.equalsIgnoreCase(userCode)) {
                return u;
            }
        }
        return null;
    }

    /** The account this device belongs to (its guest, or the account the guest became), or a new guest. */
    private User deviceUser(String device) {
        if (device.isEmpty()) {
            throw fail(400, "The device code is missing");
        }
        for (User u : users.values()) {
            if (device.equals(u.driveCode)) {
                return u;
            }
        }
        return newUser(device);
    }

    private User newUser(String driveCode) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.driveCode = driveCode;
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            u.userCode = sb.toString();
        } while (byCode(u.userCode) != null);
        users.put(u.id, u);
        return u;
    }

    /**
     * Issues a token for this user on this device. A device's earlier token is dropped; past the
     * device limit the oldest device's token is revoked, and that device then gets code 302.
     */
    private String signIn(User u, String driveCode) {
        sessions.values().removeIf(s -> s.userId.equals(u.id) && s.driveCode.equals(driveCode));
        List<Session> live = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.userId.equals(u.id) && !s.revoked) {
                live.add(s);
            }
        }
        live.sort((a, b) -> Long.compare(a.seq, b.seq));
        while (live.size() >= seed.settings.maxDevices) {
            live.remove(0).revoked = true;
        }
        Session s = new Session();
        s.userId = u.id;
        s.driveCode = driveCode;
        s.seq = ++sessionSeq;
        String token = hex(digest("SHA-256", u.id + ":" + random.nextLong())).substring(0, 32);
        sessions.put(token, s);
        return token;
    }

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("email", u.email);
        m.put("userCode", u.userCode);
        m.put("driveCode", u.driveCode);
        m.put("pointNumber", String.valueOf(u.points));
        m.put("effectiveTime", u.effectiveTime > System.currentTimeMillis() ? u.effectiveTime : 0L);
        m.put("level", u.level);
        return m;
    }

    /** Adds (or, when negative, takes) points and writes the flow record. */
    private void addPoints(User u, long amount, int type) {
        u.points += amount;
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", String.valueOf(nextFlowNo));
        f.put("flowNo", String.format(Locale.ROOT, "PF%08d", nextFlowNo++));
        f.put("pointNumber", String.valueOf(amount));
        f.put("flowTime", System.currentTimeMillis());
        f.put("type", type);
        u.flows.add(0, f);
    }

    // ---- mail codes ----

    private void mail(String email, String type) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        MailCode c = new MailCode();
        c.code = code;
        c.expires = System.currentTimeMillis() + seed.settings.codeMinutes * 60_000L;
        codes.put(type + "|" + email.toLowerCase(Locale.ROOT), c);
        mailed.put(email, code);
        System.out.println("[stand-in mail] to " + email + ": your verification code is " + code
                + " (type " + type + ", valid " + seed.settings.codeMinutes + " min)");
    }

    private void checkMailCode(String email, String type, String code, boolean consume) {
        String key = type + "|" + email.toLowerCase(Locale.ROOT);
        MailCode c = codes.get(key);
        if (c == null || c.expires < System.currentTimeMillis()) {
            throw fail(400, "The verification code has expired, please get a new one");
        }
        if (!c.code.equals(code)) {
            throw fail(400, "The verification code is wrong");
        }
        if (consume) {
            codes.remove(key);
        }
    }

    private static String pwdHash(String password) {
        return hex(digest("SHA-256", "standin:" + password));
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String need(Req r, String key, String what) {
        String v = r.get(key);
        if (v.isEmpty()) {
            throw fail(400, what + " is required");
        }
        return v;
    }

    // ---- routes ----

    private void registerRoutes() {
        // account
        routes.put("user/sendEmailCode", this::sendEmailCode);
        routes.put("user/checkCode", r -> {
            checkMailCode(need(r, "email", "Email"), r.get("type"), need(r, "checkCode", "The code"), false);
            return ok("success");
        });
        routes.put("user/login", this::login);
        routes.put("user/logout", r -> {
            if (r.token != null) {
                sessions.remove(r.token);
            }
            return ok("success");
        });
        routes.put("user/register", r -> bindEmail(r, who(r)));
        routes.put("user/bindEmail", r -> bindEmail(r, who(r)));
        routes.put("old/user/registerEmail", this::registerEmail);
        routes.put("user/forgetPassword", r -> {
            String email = need(r, "email", "Email");
            User u = byEmail(email);
            if (u == null) {
                throw fail(400, "This email is not registered");
            }
            String password = need(r, "newPassword", "The new password");
            checkMailCode(email, "2", r.get("code"), true);
            u.pwdHash = pwdHash(password);
            return ok("success");
        });
        routes.put("old/user/tourist", this::tourist);
        routes.put("user/info", r -> ok(userJson(who(r))));
        routes.put("user/hits", r -> {
            who(r).lastSeen = System.currentTimeMillis();
            hits++;
            return ok("success");
        });
        routes.put("user/modifyRenew", r -> {
            User u = who(r);
            u.renew = !u.renew;
            return ok(String.valueOf(u.renew));
        });
        routes.put("user/inviteInfo", this::inviteInfo);
        routes.put("user/bindSuperior", r -> {
            User u = who(r);
            return ok(String.valueOf(bindSuperior(u, need(r, "askCode", "The invitation code"))));
        });
        routes.put("user/actionRecord", r -> log(actions, r, "operate"));
        routes.put("app/errorLog", r -> log(errorLogs, r, "errorInfo"));
        // lines
        routes.put("line/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Line l : seed.lines) {
                list.add(lineJson(l));
            }
            return ok(list);
        });
        routes.put("line/packageList", this::packageList);
        routes.put("line/canConnect", this::canConnect);
        routes.put("line/connect", r -> connect(r, true));
        routes.put("line/disconnect", r -> connect(r, false));
        // points
        routes.put("point/flow", this::pointFlow);
        routes.put("point/rewardList", this::rewardList);
        routes.put("point/random", r -> {
            Task t = taskOfType(r.get("type"));
            return ok(String.valueOf(randomIn(t)));
        });
        routes.put("point/checkInConfig", r -> ok(checkInJson(who(r))));
        routes.put("point/giveAway", this::giveAway);
        routes.put("point/rewardGiveAway", r -> {
            User u = who(r);
            Task t = task(r.get("configId"));
            if (t.type != 1 && t.type != 3) {
                throw fail(400, "This task has no random reward");
            }
            return ok(grant(u, t, randomIn(t), Boolean.parseBoolean(r.get("isDouble"))));
        });
        routes.put("point/rewardInfo", r -> {
            Info info = seed.rewardInfo.get(r.get("pointRewardTypeEnum"));
            if (info == null) {
                throw fail(404, "No such reward");
            }
            return ok(info);
        });
        // notices and messages
        routes.put("notice/page", r -> ok(seed.notices));
        routes.put("notice/detail", r -> {
            for (Notice n : seed.notices) {
                if (n.id.equals(r.get("id"))) {
                    return ok(n);
                }
            }
            throw fail(404, "This notice no longer exists");
        });
        routes.put("old/message/list", this::messageList);
        routes.put("old/message/read", r -> {
            User u = who(r);
            String id = r.get("messageId");
            if (seed.messages.stream().noneMatch(m -> m.id.equals(id))) {
                throw fail(404, "This message no longer exists");
            }
            u.readMessages.add(id);
            return okFlat("noReadNum", unread(u));
        });
        routes.put("old/message/unread", r -> okFlat("noReadNum", unread(who(r))));
        // feedback, help, app
        routes.put("old/feedback/config", r -> feedbackConfig(r, "0"));
        routes.put("old/feedback/lineConfig", r -> feedbackConfig(r, "1"));
        routes.put("old/feedback/save", this::saveFeedback);
        routes.put("old/help/list", r -> okFlat("helpInfo", seed.help));
        routes.put("old/app/version", this::version);
        // Bound to loopback, the server sees every caller at a loopback address, so intercept
        // gives all clients the same answer; a public backend sees each client's own address.
        routes.put("old/app/intercept", r -> okFlat("intercept", seed.blockedIps.contains(r.ip), "ip", r.ip));
    }

    // ---- account ----

    private Map<String, Object> sendEmailCode(Req r) {
        String email = need(r, "email", "Email");
        String type = r.get("type");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail(400, "Please enter a valid email");
        }
        boolean known = byEmail(email) != null;
        if ("1".equals(type) && known) {
            throw fail(400, "This email is already registered");
        }
        if ("2".equals(type) && !known) {
            throw fail(400, "This email is not registered");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            throw fail(400, "Unknown code type");
        }
        mail(email, type);
        return ok("success");
    }

    private Map<String, Object> login(Req r) {
        String device = deviceOf(r);
        User u;
        if ("1".equals(r.get("loginType"))) {
            u = deviceUser(device);
        } else if ("2".equals(r.get("loginType"))) {
            u = byEmail(need(r, "email", "Email"));
            if (u == null || u.pwdHash == null || !u.pwdHash.equals(pwdHash(r.get("password")))) {
                throw fail(400, "The email or password is wrong");
            }
        } else {
            throw fail(400, "Unknown login type");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        boolean first = u.firstLogin;
        if (first) {
            u.firstLogin = false;
            addPoints(u, seed.settings.firstLoginReward, 7);
        }
        data.put("token", signIn(u, device));
        data.put("isFirstLogin", first);
        data.put("firstLoginReward", first ? (int) seed.settings.firstLoginReward : 0);
        data.put("pointRewardInfo", first ? seed.rewardInfo.get("FIRST_LOGIN") : null);
        data.put("userInfo", userJson(u));
        return ok(data);
    }

    /** Gives the signed-in account an email and password (register and bindEmail). */
    private Map<String, Object> bindEmail(Req r, User u) {
        String email = need(r, "email", "Email");
        String password = need(r, "password", "The password");
        if (!password.equals(r.get("confirmPassword"))) {
            throw fail(400, "The two passwords differ");
        }
        if (!u.email.isEmpty()) {
            throw fail(400, "This account already has an email");
        }
        if (byEmail(email) != null) {
            throw fail(400, "This email is already registered");
        }
        checkMailCode(email, "1", r.get("code"), true);
        u.email = email;
        u.pwdHash = pwdHash(password);
        return ok("success");
    }

    private Map<String, Object> registerEmail(Req r) {
        String email = need(r, "email", "Email");
        String password = need(r, "password", "The password");
        if (byEmail(email) != null) {
            throw fail(400, "This email is already registered");
        }
        User inviter = r.get("askCode").isEmpty() ? null : byCode(r.get("askCode"));
        if (!r.get("askCode").isEmpty() && inviter == null) {
            throw fail(400, "The invitation code is wrong");
        }
        checkMailCode(email, "1", r.get("checkCode"), true);
        User u = newUser("");
        u.email = email;
        u.pwdHash = pwdHash(password);
        if (inviter != null) {
            bindSuperior(u, inviter.userCode);
        }
        return ok("success");
    }

    private Map<String, Object> tourist(Req r) {
        User u = deviceUser(deviceOf(r));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        long now = System.currentTimeMillis();
        return okFlat("userId", u.id, "userCode", u.userCode, "isVip", u.effectiveTime > now ? 1 : 0,
                "nowTime", f.format(new Date(now)), "payExpiredTime", u.effectiveTime > now ? f.format(new Date(u.effectiveTime)) : "",
                "shareExpiredTime", "", "firstLoginReward", 0, "userInfo", userJson(u));
    }

    private Map<String, Object> inviteInfo(Req r) {
        User u = who(r);
        int invited = 0;
        for (User each : users.values()) {
            if (u.id.equals(each.superiorId)) {
                invited++;
            }
        }
        long reward = 0;
        for (Map<String, Object> f : u.flows) {
            if (Integer.valueOf(5).equals(f.get("type"))) {
                reward += Long.parseLong((String) f.get("pointNumber"));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("askCode", u.userCode);
        m.put("totalInvitedNum", String.valueOf(invited));
        m.put("totalInvitedReward", String.valueOf(reward));
        return ok(m);
    }

    /** Binds the inviter; both get the points of their task (types 5 and 6). Returns the invitee's. */
    private long bindSuperior(User u, String askCode) {
        User inviter = byCode(askCode);
        if (inviter == null) {
            throw fail(400, "The invitation code is wrong");
        }
        if (inviter == u) {
            throw fail(400, "You cannot enter your own code");
        }
        if (u.superiorId != null) {
            throw fail(400, "You have already entered an invitation code");
        }
        u.superiorId = inviter.id;
        long mine = taskOfType("6").number;
        addPoints(u, mine, 6);
        addPoints(inviter, taskOfType("5").number, 5);
        return mine;
    }

    private Map<String, Object> log(List<Map<String, Object>> into, Req r, String key) {
        User u = whoIfAny(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u == null ? null : u.id);
        m.put("driveCode", deviceOf(r));
        m.put(key, r.get(key));
        m.put("time", System.currentTimeMillis());
        into.add(m);
        return ok("success");
    }

    // ---- lines ----

    private Map<String, Object> lineJson(Line l) {
        int n = connections.getOrDefault(l.id, Set.of()).size();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("pointLinePackageId", l.pointLinePackageId);
        m.put("country", l.country);
        m.put("name", l.name);
        m.put("icon", l.icon);
        m.put("address", l.address);
        m.put("password", l.password);
        m.put("port", l.port);
        m.put("connectionNum", n);
        // 3 = lightly loaded ... 0 = full
        m.put("signalStrengthType", String.valueOf(Math.max(0, 3 - n * 4 / Math.max(1, l.capacity))));
        return m;
    }

    private Pkg pkg(String id) {
        for (Pkg p : seed.packages) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw fail(404, "This line package does not exist");
    }

    private int remainTrials(User u, Pkg p) {
        return u == null ? p.trialTimes : Math.max(0, p.trialTimes - u.trialsUsed.getOrDefault(p.id, 0));
    }

    private Map<String, Object> packageList(Req r) {
        User u = whoIfAny(r);
        List<Object> list = new ArrayList<>();
        for (Pkg p : seed.packages) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("name", p.name);
            m.put("level", p.level);
            m.put("pointPrice", p.pointPrice);
            m.put("description", p.description);
            m.put("icon", p.icon);
            m.put("maxUseTime", p.maxUseTime);
            m.put("totalFlow", p.totalFlow);
            m.put("introduction", p.introduction);
            m.put("isDef", p.isDef);
            m.put("trialTimes", p.trialTimes);
            m.put("remainTrialTimes", remainTrials(u, p));
            List<Object> lines = new ArrayList<>();
            for (Line l : seed.lines) {
                if (l.pointLinePackageId.equals(p.id)) {
                    lines.add(lineJson(l));
                }
            }
            m.put("lines", lines);
            list.add(m);
        }
        return ok(list);
    }

    /**
     * Lets the user use a package's lines: free within a valid period of the same or a higher
     * level; the price difference to move up within the period; else the price for a new period,
     * or a trial of maxUseTime minutes while trials remain; else 5006.
     */
    private Map<String, Object> canConnect(Req r) {
        User u = who(r);
        Pkg p = pkg(r.get("packageId"));
        long now = System.currentTimeMillis();
        long price = Long.parseLong(p.pointPrice);
        boolean valid = u.effectiveTime > now;
        if (valid && u.level >= p.level) {
            return ok(userJson(u));
        }
        if (valid) {
            long paid = 0;
            for (Pkg other : seed.packages) {
                if (other.level == u.level) {
                    paid = Long.parseLong(other.pointPrice);
                }
            }
            long cost = Math.max(0, price - paid);
            if (u.points < cost) {
                throw fail(5006, "Insufficient points");
            }
            addPoints(u, -cost, 0);
        } else if (u.points >= price) {
            addPoints(u, -price, 0);
            u.effectiveTime = now + p.days * DAY_MS;
        } else if (remainTrials(u, p) > 0) {
            u.trialsUsed.merge(p.id, 1, Integer::sum);
            u.effectiveTime = now + Long.parseLong(p.maxUseTime) * 60_000L;
        } else {
            throw fail(5006, "Insufficient points");
        }
        u.level = p.level;
        return ok(userJson(u));
    }

    /** A user is connected to at most one line; the data is that line's connection count. */
    private Map<String, Object> connect(Req r, boolean up) {
        User u = who(r);
        String lineId = r.get("lineId");
        if (seed.lines.stream().noneMatch(l -> l.id.equals(lineId))) {
            throw fail(404, "This line does not exist");
        }
        if (up) {
            connections.values().forEach(set -> set.remove(u.id));
            connections.computeIfAbsent(lineId, k -> new HashSet<>()).add(u.id);
        } else if (!connections.getOrDefault(lineId, new HashSet<>()).remove(u.id)) {
            throw fail(400, "Not connected to this line");
        }
        return ok(String.valueOf(connections.get(lineId).size()));
    }

    // ---- points ----

    private Map<String, Object> pointFlow(Req r) {
        User u = who(r);
        int pageNo = Math.max(1, r.get("pageNo").isEmpty() ? 1 : Integer.parseInt(r.get("pageNo")));
        int pageSize = Math.max(1, r.get("pageSize").isEmpty() ? 20 : Integer.parseInt(r.get("pageSize")));
        int type = r.get("type").isEmpty() ? -1 : Integer.parseInt(r.get("type"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> f : u.flows) {
            if (type < 0 || Integer.valueOf(type).equals(f.get("type"))) {
                all.add(f);
            }
        }
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", pageNo);
        m.put("total", (long) all.size());
        m.put("count", (long) (all.size() + pageSize - 1) / pageSize);
        m.put("items", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        return ok(m);
    }

    private Task task(String id) {
        for (Task t : seed.tasks) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw fail(404, "This task does not exist");
    }

    private Task taskOfType(String type) {
        for (Task t : seed.tasks) {
            if (String.valueOf(t.type).equals(type)) {
                return t;
            }
        }
        throw fail(404, "This task does not exist");
    }

    private long randomIn(Task t) {
        return t.minRange + (long) random.nextInt((int) (t.maxRange - t.minRange + 1));
    }

    private Map<String, Object> rewardList(Req r) {
        User u = who(r);
        boolean checkedIn = u.lastCheckInDay == LocalDate.now().toEpochDay();
        List<Object> list = new ArrayList<>();
        for (Task t : seed.tasks) {
            JsonObject o = gson.toJsonTree(t).getAsJsonObject();
            o.addProperty("completed", (t.type == 6 && u.superiorId != null) || (t.type == 4 && checkedIn));
            list.add(o);
        }
        return ok(list);
    }

    /** Days checked in within the current 7-day cycle: a missed day or a full cycle starts anew. */
    private int streak(User u) {
        long today = LocalDate.now().toEpochDay();
        if (u.lastCheckInDay == today) {
            return u.streak;
        }
        return u.lastCheckInDay == today - 1 && u.streak < seed.checkIn.size() ? u.streak : 0;
    }

    private Map<String, Object> checkInJson(User u) {
        int streak = streak(u);
        List<Object> days = new ArrayList<>();
        for (Day d : seed.checkIn) {
            JsonObject o = gson.toJsonTree(d).getAsJsonObject();
            o.addProperty("checkIn", d.dayNum <= streak);
            days.add(o);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("checkInConfigs", days);
        m.put("isCheckIn", u.lastCheckInDay == LocalDate.now().toEpochDay());
        return m;
    }

    /**
     * The client's grant: sign = md5(sha256("configId=..&isDouble=..&pointNumber=..&userId=..")),
     * both in hex, as PointVm signs it. Ad tasks take a number in their range; the check-in task
     * takes today's number once a day. isDouble multiplies by the task's (or day's) multiple.
     */
    private Map<String, Object> giveAway(Req r) {
        User u = who(r);
        String configId = r.get("configId");
        String isDouble = r.get("isDouble");
        String pointNumber = r.get("pointNumber");
        String signed = "configId=" + configId + "&isDouble=" + isDouble + "&pointNumber=" + pointNumber
                + "&userId=" + u.id;
        String expected = hex(digest("MD5", hex(digest("SHA-256", signed))));
        if (!expected.equalsIgnoreCase(r.get("sign"))) {
            throw fail(403, "The reward could not be verified");
        }
        Task t = task(configId);
        long n = Long.parseLong(pointNumber);
        boolean twice = Boolean.parseBoolean(isDouble);
        if (t.type == 4) {
            long today = LocalDate.now().toEpochDay();
            if (u.lastCheckInDay == today) {
                throw fail(400, "You have already checked in today");
            }
            int streak = streak(u);
            Day day = seed.checkIn.get(streak);
            if (n != day.pointNumber) {
                throw fail(400, "The check-in points do not match today's");
            }
            u.streak = streak + 1;
            u.lastCheckInDay = today;
            return ok(grantRaw(u, n * (twice ? Math.max(1, day.multiple) : 1), 4));
        }
        if (t.type != 1 && t.type != 3) {
            throw fail(400, "This task is not rewarded here");
        }
        if (n < t.minRange || n > t.maxRange) {
            throw fail(400, "The points are out of range");
        }
        return ok(grant(u, t, n, twice));
    }

    private Map<String, Object> grant(User u, Task t, long n, boolean twice) {
        return grantRaw(u, n * (twice ? Math.max(1, t.multiple) : 1), t.type);
    }

    private Map<String, Object> grantRaw(User u, long reward, int flowType) {
        addPoints(u, reward, flowType);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rewardPoint", String.valueOf(reward));
        m.put("userInfo", userJson(u));
        return m;
    }

    // ---- messages, feedback, app ----

    private int unread(User u) {
        int n = 0;
        for (Msg m : seed.messages) {
            if (!u.readMessages.contains(m.id)) {
                n++;
            }
        }
        return n;
    }

    private Map<String, Object> messageList(Req r) {
        User u = who(r);
        int page = Math.max(1, r.get("indexPage").isEmpty() ? 1 : Integer.parseInt(r.get("indexPage")));
        int size = Math.max(1, r.get("pageSize").isEmpty() ? 20 : Integer.parseInt(r.get("pageSize")));
        List<Msg> sorted = new ArrayList<>(seed.messages);
        sorted.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(sorted.size(), page * size); i++) {
            Msg msg = sorted.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", msg.id);
            m.put("title", msg.title);
            m.put("content", msg.content);
            m.put("createTime", msg.createTime);
            m.put("createTimeStr", f.format(new Date(msg.createTime)));
            m.put("isRead", u.readMessages.contains(msg.id) ? 1 : 0);
            list.add(m);
        }
        return okFlat("list", list);
    }

    private Map<String, Object> feedbackConfig(Req r, String category) {
        String c = r.get("category").isEmpty() ? category : r.get("category");
        List<Option> list = seed.feedback.get(c);
        if (list == null) {
            throw fail(404, "Unknown feedback category");
        }
        return okFlat("list", list);
    }

    private Map<String, Object> saveFeedback(Req r) {
        // The app sends category "0" for every form, so the option is found by its id alone.
        if (seed.feedback.values().stream().flatMap(List::stream).noneMatch(o -> o.id.equals(r.get("id")))) {
            throw fail(400, "Please choose a feedback option");
        }
        User u = whoIfAny(r);
        Map<String, Object> m = new LinkedHashMap<>(r.params);
        m.put("userId", u == null ? r.get("userId") : u.id);
        m.put("time", System.currentTimeMillis());
        feedbacks.add(m);
        return ok(null);
    }

    private Map<String, Object> version(Req r) {
        Version v = seed.version;
        boolean newer = compareVersions(v.editionNum, r.get("edition")) > 0;
        Map<String, Object> info = null;
        if (newer) {
            info = new LinkedHashMap<>();
            info.put("editionNum", v.editionNum);
            info.put("detail", v.detail);
            info.put("url", baseUrl() + "app/download/" + v.editionNum + ".apk");
            info.put("checkType", v.force ? 1 : 0);
            info.put("show", 1);
            info.put("status", 1);
        }
        // editionFlag is whether the update dialog may be closed: false only for a forced newer version.
        return okFlat("checkType", v.force ? 1 : 0, "payType", false, "editionFlag", !(newer && v.force),
                "nodeVersion", v.editionNum, "messageFlag", newer, "messageInfo", info);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }
}
