// Stand-in for the task SDK's server: DES-encrypted JSON requests, plain JSON replies; ASO, CPA and sign-in tasks.
package com.belraro.jianzhi_1.stub.server;

import static com.belraro.jianzhi_1.stub.server.StubServer.m;
import static com.belraro.jianzhi_1.stub.server.StubServer.now;

import com.belraro.jianzhi_1.stub.server.StubServer.Fail;
import com.belraro.jianzhi_1.stub.server.StubServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yj.mcsdk.util.DesUtils;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SdkApi {
    /** The boost step that completes a task: ASO 8, CPA 7; -1 releases it. */
    private static final int ASO_COMPLETE = 8, CPA_COMPLETE = 7, RELEASE = -1;
    /** How long a task stays held for the user who took it, in seconds. */
    private static final long LOCK_SECONDS = 30 * 60;

    /** One SDK user (DeveloperUserId): the task it holds, its submitted tasks, sign-ins, collected ad prizes. */
    private static final class Member {
        int lockedTask, lockedStep;
        long lockedAt;
        final List<Map<String, Object>> mine = new ArrayList<>();
        final Map<Integer, Integer> signDays = new HashMap<>();
        final Map<Integer, LocalDate> lastSign = new HashMap<>();
        final Set<String> prizes = new HashSet<>();
    }

    /**
     * A task offered through the SDK; ids below 200 are ASO, below 300 CPA, else sign-in. Its app's package size in MB
     * and the setup steps (a CPA task's initial steps) it asks for.
     */
    private static final class Offer {
        final int id;
        final String name;
        final String price;
        int surplus;
        final String size;
        final List<String> steps;

        Offer(int id, String name, String price, int surplus, String size, String... steps) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.surplus = surplus;
            this.size = size;
            this.steps = Arrays.asList(steps);
        }
    }

    private final StubServer s;
    private final Map<String, Member> members = new HashMap<>();
    private final Map<Integer, Offer> offers = new LinkedHashMap<>();

    SdkApi(StubServer s) {
        this.s = s;
        for (Offer o : Arrays.asList(new Offer(101, "速读小说", "1.50", 20, "12.5"), new Offer(102, "天气通", "1.20", 20, "8.3"),
                new Offer(201, "记账本", "2.00", 10, "20", "下载并安装记账本"), new Offer(202, "步步赚", "3.00", 10, "15.6", "下载并安装步步赚"),
                new Offer(301, "每日答题", "0.50", 50, "8"))) {
            offers.put(o.id, o);
        }
        s.route("/api/init", r -> answer(init(request(r))));
        s.route("/api/aso/task/getlist", r -> answer(list(request(r), 100)));
        s.route("/api/cpa/task/getlist", r -> answer(list(request(r), 200)));
        s.route("/api/cpa/task/getsigninlist", r -> answer(signList(request(r))));
        s.route("/api/cpa/task/applysignintask", r -> answer(applySign(request(r))));
        s.route("/api/cpa/task/signin", r -> answer(signIn(request(r))));
        s.route("/api/cpa/task/releasesignintask", r -> answer(releaseSign(request(r))));
        s.route("/api/task/getmylist", r -> answer(mine(request(r))));
        s.route("/api/ad/pull", r -> answer(pull(request(r))));
        s.route("/api/ad/prize", r -> answer(prize(request(r))));
        s.route("/api/aso/task/boost", r -> answer(boost(request(r), 100, ASO_COMPLETE)));
        s.route("/api/cpa/task/boost", r -> answer(boost(request(r), 200, CPA_COMPLETE)));
        s.route("/api/Upload", this::upload);
    }

    void left(int id, int left) {
        offers.get(id).surplus = left;
    }

    private static Map<String, Object> answer(Object busParam) {
        return m("IsSuccess", true, "Msg", "", "Code", "0", "BusParam", busParam);
    }

    /** The decrypted request JSON; its key is the app key's first four characters and the secret's last four. */
    private JsonObject request(Req r) {
        String appKey = r.headers.getOrDefault("appkey", r.param("appKey").isEmpty() ? r.param("AppKey") : r.param("appKey"));
        String known = s.get("sdk.appKey"), secret = s.get("sdk.appSecret");
        if (!known.equals(appKey)) {
            throw new Fail("无效的AppKey");
        }
        String hex = new String(r.body, StandardCharsets.UTF_8).trim();
        String plain = DesUtils.decryptDes(hex, appKey.substring(0, 4) + secret.substring(secret.length() - 4));
        if (plain == null || plain.isEmpty()) {
            throw new Fail("请求解密失败");
        }
        JsonObject json = JsonParser.parseString(plain).getAsJsonObject();
        if (!known.equals(text(json, "DeveloperAppKey")) || text(json, "DeveloperUserId").isEmpty()) {
            throw new Fail("用户未登录");
        }
        return json;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(JsonObject json, String key) {
        JsonObject bus = json.getAsJsonObject("BusParam");
        try {
            return Integer.parseInt(text(bus, key));
        } catch (NumberFormatException e) {
            throw new Fail("参数错误");
        }
    }

    private Member member(JsonObject json) {
        return members.computeIfAbsent(text(json, "DeveloperUserId"), k -> new Member());
    }

    /** Which lists the user has tasks in: ASO, and CPA with the sign-in tasks the CPA list shows. */
    private Object init(JsonObject json) {
        boolean aso = !((List<?>) list(json, 100)).isEmpty();
        boolean cpa = !((List<?>) list(json, 200)).isEmpty() || offers.keySet().stream().anyMatch(id -> id >= 300);
        return m("HasAso", String.valueOf(aso), "HasCpa", String.valueOf(cpa));
    }

    private Map<String, Object> aso(Offer o, Member u) {
        List<String> one = Arrays.asList(s.img("aso-example-" + o.id + ".png"));
        return m("ID", o.id, "PromoticalAppIconUrl", s.img("icon" + o.id + ".png"), "PromoticalAppName", o.name,
                "Keyword", o.name, "AppMarketName", "应用市场", "ShowPrice", o.price, "SurplusCount", o.surplus,
                "IsScreenshot", true, "IsUnderway", u.lockedTask == o.id, "LockedTaskId", u.lockedTask,
                "LockedTaskCurrentStep", u.lockedStep, "PromoticalAppPackageSize", o.size,
                "AppMarkPackageDownloadUrl", s.img("com.example.market.apk"), "PromoticalAppPackageName", "com.example.app" + o.id,
                "AppMarkPackageName", "com.example.market", "TaskLockingTime", lockTime(o, u),
                "TaskDuration", 60, "CommentTitle", "", "IsComment", false,
                "AsoTaskTipTemplete", m("OptimizationSteps", Arrays.asList("打开应用市场", "搜索关键词“" + o.name + "”", "下载并打开应用"),
                        "OptimizationToasts", Arrays.asList("请搜索关键词"), "ScreenshotTips", Arrays.asList("截取应用首页"),
                        "ScreenshotSteps", Arrays.asList("打开应用后截图"), "ScreenshotSimples", one,
                        "ScreenshotToasts", Arrays.asList("请上传截图")),
                "CommentContentArr", new ArrayList<>());
    }

    /** The seconds the task stays held: what is left of the user's hold on it, else a whole hold. */
    private static long lockTime(Offer o, Member u) {
        long held = u.lockedTask == o.id ? (System.currentTimeMillis() - u.lockedAt) / 1000 : 0;
        return Math.max(0, LOCK_SECONDS - held);
    }

    private Map<String, Object> cpa(Offer o, Member u) {
        List<Object> steps = new ArrayList<>();
        for (String step : o.steps) {
            steps.add(m("ConfigureType", 1, "ConfigureValue", step));
        }
        return m("ID", o.id, "TaskIcon", s.img("icon" + o.id + ".png"), "TaskName", o.name, "TaskType", 1,
                "ShowPrice", o.price, "SurplusCount", o.surplus, "IsUnderway", u.lockedTask == o.id,
                "LockedTaskId", u.lockedTask, "TaskIntroduce", "下载注册" + o.name, "IsSignInTask", false,
                "ShowSignInTaskTotalPrice", "0", "IsSubmitIdentity", false, "IsSubmitScreenshot", true,
                "SubmitScreenshotTips", "<p>上传注册成功截图</p>", "PackageName", "com.example.app" + o.id,
                "TaskDuration", 60, "ActivationTimes", 1, "InitialSteps", 1, "IsSupplementStep", false,
                "LockedTaskCurrentStep", u.lockedTask == o.id ? u.lockedStep : 0, "ActivityName", "", "IsActivity", false,
                "CPATaskInitialSteps", Arrays.asList(m("FileUrl", s.img("com.example.app" + o.id + ".apk"),
                        "PackageName", "com.example.app" + o.id, "PackageSize", o.size + "M",
                        "CPATaskInitialStepCPAConfigures", steps)),
                "CPATaskCustomSteps", Arrays.asList(m("StepContent", "打开应用并注册", "Keyword", "", "ImageUrls", new ArrayList<>())),
                "CPATaskSupplementSteps", new ArrayList<>(), "CPATaskSubmitIdentities", new ArrayList<>(),
                "CPATaskSubmitStepsImageUrls", Arrays.asList(s.img("cpa-example-" + o.id + ".png")));
    }

    private Object list(JsonObject json, int family) {
        Member u = member(json);
        List<Object> list = new ArrayList<>();
        for (Offer o : offers.values()) {
            if (o.id / 100 * 100 == family && (o.surplus > 0 || u.lockedTask == o.id)) {
                list.add(family == 100 ? aso(o, u) : cpa(o, u));
            }
        }
        return list;
    }

    private Map<String, Object> sign(Offer o, Member u, int ahead) {
        int day = u.signDays.getOrDefault(o.id, 0) + ahead + 1;
        List<Object> configs = new ArrayList<>();
        for (int d = 1; d <= 7; d++) {
            configs.add(m("SingInDay", d, "ShowReward", o.price));
        }
        return m("ID", o.id, "TaskIcon", s.img("icon" + o.id + ".png"), "TaskName", o.name, "TaskIntroduce", "每天打开" + o.name,
                "PackageSize", "8M", "InitialSteps", 1, "SignInApkUrl", s.img("com.example.app" + o.id + ".apk"),
                "SignInApkPackageName", "com.example.app" + o.id,
                "CurrentSignInConfig", StubServer.GSON.toJson(m("SingInDay", day, "ShowReward", o.price, "TaskTimes", 30,
                        "TaskContent", "打开" + o.name + "体验30秒")),
                "CPATaskSingInConfigs", configs);
    }

    private Object signList(JsonObject json) {
        Member u = member(json);
        List<Object> today = new ArrayList<>(), tomorrow = new ArrayList<>(), after = new ArrayList<>();
        for (Offer o : offers.values()) {
            if (o.id >= 300) {
                boolean done = LocalDate.now().equals(u.lastSign.get(o.id));
                if (!done) {
                    today.add(sign(o, u, 0));
                }
                if (u.signDays.containsKey(o.id)) {
                    tomorrow.add(sign(o, u, done ? 0 : 1));
                    after.add(sign(o, u, done ? 1 : 2));
                }
            }
        }
        return m("SignInTaskList", today, "TomorrowSignInTaskList", tomorrow, "AfterTomorrowSignInTaskList", after);
    }

    private Offer offer(int id, int family) {
        Offer o = offers.get(id);
        if (o == null || o.id / 100 * 100 != family) {
            throw new Fail("任务不存在");
        }
        return o;
    }

    private Object applySign(JsonObject json) {
        Member u = member(json);
        Offer o = offer(number(json, "TaskId"), 300);
        u.signDays.putIfAbsent(o.id, 0);
        return null;
    }

    private Object signIn(JsonObject json) {
        Member u = member(json);
        Offer o = offer(number(json, "TaskId"), 300);
        if (!u.signDays.containsKey(o.id)) {
            throw new Fail("请先领取任务");
        }
        if (LocalDate.now().equals(u.lastSign.get(o.id))) {
            throw new Fail("今日已签到");
        }
        u.lastSign.put(o.id, LocalDate.now());
        u.signDays.merge(o.id, 1, Integer::sum);
        u.mine.add(0, m("PromoticalAppIconUrl", s.img("icon" + o.id + ".png"), "PromoticalAppName", o.name,
                "Remark", "签到第" + u.signDays.get(o.id) + "天，奖励" + o.price + "元", "Timetip", "签到时间：" + now(), "state", "Passed"));
        return null;
    }

    private Object releaseSign(JsonObject json) {
        Member u = member(json);
        Offer o = offer(number(json, "TaskId"), 300);
        if (u.signDays.remove(o.id) == null) {
            throw new Fail("未领取该任务");
        }
        u.lastSign.remove(o.id);
        return null;
    }

    private Object mine(JsonObject json) {
        Member u = member(json);
        Map<String, Object> out = m("Auditing", new ArrayList<>(), "Passed", new ArrayList<>(), "UnPassed", new ArrayList<>());
        for (Map<String, Object> row : u.mine) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            @SuppressWarnings("unchecked")
            List<Object> into = (List<Object>) out.get((String) copy.remove("state"));
            into.add(copy);
        }
        return out;
    }

    private Object pull(JsonObject json) {
        Member u = member(json);
        int position = number(json, "Positon"), count = number(json, "Count");
        List<Object> ads = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            String url = s.img("ad" + position + "-" + i + ".html");
            ads.add(m("ID", position * 100 + i, "AdCompany", "广告主" + i, "AdTitle", "推荐" + i, "ImageUrl",
                    s.img("ad" + position + "-" + i + ".png"), "AdUrl", url, "UrlCategory", 1,
                    "Amount", u.prizes.contains(url) ? 0.0 : 0.1, "ShowAmount", u.prizes.contains(url) ? "" : "0.10"));
        }
        Object aso = null, cpa = null;
        for (Offer o : offers.values()) {
            if (o.surplus > 0 && o.id < 200 && aso == null && position == 1) {
                aso = aso(o, u);
            } else if (o.surplus > 0 && o.id >= 200 && o.id < 300 && cpa == null && position == 2) {
                cpa = cpa(o, u);
            }
        }
        return m("Advertisings", ads, "AsoTask", aso, "CpaTask", cpa);
    }

    private Object prize(JsonObject json) {
        Member u = member(json);
        String url = text(json.getAsJsonObject("BusParam"), "AdUrl");
        if (url.isEmpty() || !u.prizes.add(url)) {
            throw new Fail("奖励已领取");
        }
        return null;
    }

    /** Moves a task of the family forward: lock on the first step, complete with screenshots, -1 lets it go. */
    private Object boost(JsonObject json, int family, int complete) {
        Member u = member(json);
        Offer o = offer(number(json, "TaskId"), family);
        int step = number(json, "BoostStep");
        if (step == RELEASE) {
            if (u.lockedTask == o.id) {
                u.lockedTask = 0;
                u.lockedStep = 0;
                o.surplus++;
            }
            return null;
        }
        if (u.lockedTask != 0 && u.lockedTask != o.id) {
            throw new Fail("您有其他进行中的任务");
        }
        if (u.lockedTask == 0) {
            if (o.surplus <= 0) {
                throw new Fail("任务已抢完");
            }
            u.lockedTask = o.id;
            u.lockedAt = System.currentTimeMillis();
            o.surplus--;
        }
        u.lockedStep = Math.max(u.lockedStep, step);
        if (step >= complete) {
            JsonElement paths = json.getAsJsonObject("BusParam").get("ScreenshotPaths");
            if (paths == null || !paths.isJsonArray() || paths.getAsJsonArray().size() == 0) {
                throw new Fail("请上传截图");
            }
            u.lockedTask = 0;
            u.lockedStep = 0;
            u.mine.add(0, m("PromoticalAppIconUrl", s.img("icon" + o.id + ".png"), "PromoticalAppName", o.name,
                    "Remark", "奖励" + o.price + "元，审核中", "Timetip", "提交时间：" + now(), "state", "Auditing"));
        }
        return null;
    }

    /** Multipart field "file"; the answer is the bare path, which the SDK appends to its file server URL. */
    private Object upload(Req r) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            throw new Fail("文件为空");
        }
        return s.store(file, r.fileNames.get("file"));
    }
}
