// Stand-in for the app backend's task market: publishing, receiving, submitting, auditing tasks, and the home page.
package com.belraro.jianzhi_1.stub.server;

import static com.belraro.jianzhi_1.stub.server.StubServer.fen;
import static com.belraro.jianzhi_1.stub.server.StubServer.m;
import static com.belraro.jianzhi_1.stub.server.StubServer.ok;
import static com.belraro.jianzhi_1.stub.server.StubServer.time;
import static com.belraro.jianzhi_1.stub.server.StubServer.yuan;

import com.belraro.jianzhi_1.stub.server.StubServer.Fail;
import com.belraro.jianzhi_1.stub.server.StubServer.Req;
import com.belraro.jianzhi_1.stub.server.StubServer.User;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TaskApi {
    /** Released task: 1 审核中, 2 上线中, 3 已完成, 4 已暂停, 5 已下线. */
    static final class Released {
        int id, owner, firstId, secendId, num, remaining, type, status;
        long price, endTime, added = System.currentTimeMillis();
        String title, summary, link, pkg, note, reason = "";
        List<String> caseImg, qrImg;
    }

    /** A worker's receipt: 1 进行中, 2 待审核, 3 已通过, 4 未通过, 5 申诉中, 6 已取消, 7 申诉失败. */
    static final class Receipt {
        int id, task, worker, status = 1, started;
        long added = System.currentTimeMillis(), deadline = added + 30 * 60_000L, auditTime, refuseTime, appealTime,
                appealRefuseTime;
        List<String> img = new ArrayList<>();
        String refuseReason = "", appealReason = "", appealRefuseReason = "";
    }

    /** Review types 1 免审, 2 发布者审核, 3 平台审核, with their cost factor in percent. */
    static final int[] FACTOR = {0, 80, 100, 120};
    /** First-level categories: id, title, least copies, least unit price (fen), screenshots. */
    static final Object[][] CATEGORIES = {
            {1, "下载APP", 5, 50, 2}, {2, "关注点赞", 10, 20, 1}, {3, "注册账号", 5, 100, 2}, {9, "脚本APP", 5, 80, 1}};
    /** Second-level configs: id, title, type (1 browser, 2 app), package to open. */
    static final Object[][] CONFIGS = {
            {1, "浏览器", 1, "com.android.browser"}, {2, "微信", 2, "com.tencent.mm"}, {3, "抖音", 2, "com.ss.android.ugc.aweme"}};

    private final StubServer s;
    final Map<Integer, Released> tasks = new LinkedHashMap<>();
    final Map<Integer, Receipt> receipts = new LinkedHashMap<>();

    TaskApi(StubServer s) {
        this.s = s;
        s.route("/account/index", this::home);
        s.route("/home/index/ongoingTasks", r -> receive(r, true));
        s.route("/home/task/taskReceive", r -> receive(r, false));
        s.route("/home/task/giveUpTask", r -> cancel(r, false));
        s.route("/home/task/cancelTask", r -> cancel(r, false));
        s.route("/home/task/shieldTask", r -> cancel(r, true));
        s.route("/home/task/taskDetail", this::detail);
        s.route("/home/task/startTask", this::start);
        s.route("/home/task/timeoutTask", this::timeout);
        s.route("/home/task/complateTask", this::complete);
        s.route("/home/task/unlodeImg", this::upload);
        s.route("/home/task/selFirstClassfy", this::categories);
        s.route("/home/task/selSecendClassfy", this::configs);
        s.route("/home/task/releaseTask", this::release);
        s.route("/home/task/releasesTask", this::released);
        s.route("/home/task/taskAddNum", this::addNum);
        s.route("/home/task/suspendedTask", r -> move(r, 2, 4));
        s.route("/home/task/restoreTask", r -> move(r, 4, 2));
        s.route("/home/task/offlineTask", this::offline);
        s.route("/home/user/queryRewardLog", this::myReceipts);
        s.route("/home/user/taskAudit", this::auditList);
        s.route("/home/user/subTaskAudit", r -> audit(r, 2, 4, "audit_refuse_reason", "请选择原因"));
        s.route("/home/user/subTaskApple", r -> audit(r, 5, 7, "appeal_refuse_reason", "请选择原因"));
        s.route("/home/user/subTaskAppleReason", this::appeal);
    }

    private static Object[] category(int id) {
        for (Object[] c : CATEGORIES) {
            if ((Integer) c[0] == id) {
                return c;
            }
        }
        return null;
    }

    private static Object[] config(int id) {
        for (Object[] c : CONFIGS) {
            if ((Integer) c[0] == id) {
                return c;
            }
        }
        return CONFIGS[0];
    }

    private boolean receivable(Released t, User u) {
        if (t.status != 2 || t.remaining <= 0 || t.endTime < System.currentTimeMillis() || u.shielded.contains(t.id)) {
            return false;
        }
        for (Receipt c : receipts.values()) {
            if (c.task == t.id && c.worker == u.uid && c.status != 6) {
                return false;
            }
        }
        return true;
    }

    private Object home(Req r) {
        User u = s.user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] c : CATEGORIES) {
            int left = 0;
            long best = 0;
            for (Released t : tasks.values()) {
                if (t.firstId == (Integer) c[0] && receivable(t, u)) {
                    left += t.remaining;
                    best = Math.max(best, t.price);
                }
            }
            if (left > 0) {
                list.add(m("id", c[0], "img", s.img("category" + c[0] + ".png"), "subtitle", "剩余" + left + "单",
                        "title", c[1], "unit_price", yuan(best)));
            }
        }
        List<String> banners = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            banners.add(s.img("banner" + i + ".png"));
        }
        List<Map<String, Object>> broadcast = new ArrayList<>();
        for (User w : s.users.values()) {
            for (Map<String, Object> row : w.withdrawals) {
                String who = w.nickname.length() > 1 ? w.nickname.charAt(0) + "**" : w.nickname;
                broadcast.add(m("id", row.get("id"), "payid", who, "integral", row.get("integral")));
            }
        }
        return ok(m("isSignIn", java.time.LocalDate.now().equals(u.lastSign) ? 1 : 0, "taskList", list,
                "userEarn", AccountApi.earn(u), "bannerList", banners, "broadcastlist", broadcast));
    }

    private Receipt running(User u) {
        for (Receipt c : receipts.values()) {
            if (c.worker == u.uid && c.status == 1) {
                if (c.deadline < System.currentTimeMillis()) {
                    drop(c, 6);
                } else {
                    return c;
                }
            }
        }
        return null;
    }

    private Object receive(Req r, boolean checkRunning) {
        User u = s.user(r);
        int firstId = r.intParam("first_id", -1);
        Receipt run = running(u);
        if (checkRunning && run != null) {
            return ok(m("code", "101", "id", String.valueOf(run.id)), "您有进行中的任务，是否放弃？");
        }
        Released best = null;
        for (Released t : tasks.values()) {
            if (t.firstId == firstId && receivable(t, u) && (best == null || t.price > best.price)) {
                best = t;
            }
        }
        if (best == null) {
            throw new Fail("暂无可领取任务");
        }
        best.remaining--;
        Receipt c = new Receipt();
        c.id = receipts.size() + 1;
        c.task = best.id;
        c.worker = u.uid;
        receipts.put(c.id, c);
        return ok(m("code", "0", "id", String.valueOf(c.id)));
    }

    /** A receipt the caller works on (or, for the publisher, one on the caller's task). */
    private Receipt receipt(Req r, User u, boolean asOwner) {
        Receipt c = receipts.get(r.intParam("id", -1));
        if (c == null || (asOwner ? tasks.get(c.task).owner : c.worker) != u.uid) {
            throw new Fail("任务不存在");
        }
        return c;
    }

    /** Ends a receipt without pay and frees its copy. */
    private void drop(Receipt c, int status) {
        c.status = status;
        Released t = tasks.get(c.task);
        t.remaining++;
        if (t.status == 3) {
            t.status = 2;
        }
    }

    private Object cancel(Req r, boolean shield) {
        User u = s.user(r);
        Receipt c = receipt(r, u, false);
        if (c.status == 1) {
            drop(c, 6);
        } else if (!shield) {
            throw new Fail("任务已结束");
        }
        if (shield) {
            u.shielded.add(c.task);
        }
        return ok(null);
    }

    private Map<String, Object> detail(Receipt c, Released t) {
        long left = c == null || c.status != 1 ? 0 : Math.max(0, (c.deadline - System.currentTimeMillis()) / 1000);
        Object[] cfg = config(t.secendId);
        return m("id", c == null ? t.id : c.id, "status", c == null ? t.status : c.status, "count_down", left,
                "first_id", t.firstId, "type", t.type, "title", t.title, "abstract", t.summary,
                "add_time", time(c == null ? t.added : c.added), "unit_price", yuan(t.price), "link", t.link,
                "content", t.pkg.isEmpty() ? cfg[3] : t.pkg, "sectitle", cfg[1], "installPkename", t.pkg,
                "if_start_task", c == null ? 0 : c.started, "case_img", t.caseImg,
                "img", c == null ? Collections.emptyList() : c.img, "qrcode_img", t.qrImg,
                "audit_time", c == null ? "" : time(c.auditTime), "audit_refuse_time", c == null ? "" : time(c.refuseTime),
                "audit_refuse_reason", c == null ? "" : c.refuseReason,
                "appeal_reason_time", c == null ? "" : time(c.appealTime), "appeal_reason", c == null ? "" : c.appealReason,
                "appeal_refuse_time", c == null ? "" : time(c.appealRefuseTime),
                "appeal_refuse_reason", c == null ? "" : c.appealRefuseReason);
    }

    /** type 1: the publisher looks at a receipt on the own task; otherwise the worker at the own receipt. */
    private Object detail(Req r) {
        User u = s.user(r);
        Receipt c = receipt(r, u, r.intParam("type", 2) == 1);
        return ok(detail(c, tasks.get(c.task)));
    }

    private Object start(Req r) {
        Receipt c = receipt(r, s.user(r), false);
        if (c.status != 1) {
            throw new Fail("任务已结束");
        }
        c.started = 1;
        return ok("");
    }

    /**
     * Asked when the app's countdown (count_down, whole seconds, rounded down) has run out, so the last second counts:
     * a running receipt within it times out and its detail is the answer (the app then leaves the page); one that has
     * more time left or has ended already is refused.
     */
    private Object timeout(Req r) {
        Receipt c = receipt(r, s.user(r), false);
        if (c.status != 1) {
            throw new Fail("任务已结束");
        }
        if (c.deadline - System.currentTimeMillis() >= 1000) {
            throw new Fail("任务未超时");
        }
        drop(c, 6);
        return ok(detail(c, tasks.get(c.task)));
    }

    private static List<String> urls(String json) {
        try {
            List<String> list = StubServer.GSON.fromJson(json, new TypeToken<List<String>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            throw new Fail("图片格式错误");
        }
    }

    private Object complete(Req r) {
        User u = s.user(r);
        Receipt c = receipt(r, u, false);
        Released t = tasks.get(c.task);
        if (c.status != 1) {
            throw new Fail("任务已结束");
        }
        if (c.started != 1) {
            throw new Fail("请先开始任务");
        }
        List<String> img = urls(r.param("img"));
        if (img.size() != t.caseImg.size()) {
            throw new Fail("截图数量需与示例图数量一致");
        }
        c.img = img;
        c.status = 2;
        if (t.type != 2) {
            pass(c);
        }
        return ok("", t.type == 2 ? "已提交，等待审核" : "审核通过");
    }

    /** Approves a receipt: the worker is paid the unit price. */
    private void pass(Receipt c) {
        Released t = tasks.get(c.task);
        User w = s.users.get(c.worker);
        c.status = 3;
        c.auditTime = System.currentTimeMillis();
        s.book(w, t.price, "完成任务：" + t.title, 0);
        w.achieved = true;
        if (t.remaining == 0 && receipts.values().stream()
                .noneMatch(o -> o.task == t.id && (o.status == 1 || o.status == 2 || o.status == 5))) {
            t.status = 3;
        }
    }

    private Object upload(Req r) {
        s.user(r);
        byte[] file = r.files.get("img");
        if (file == null || file.length == 0) {
            throw new Fail("请选择图片");
        }
        return ok(m("urls", s.base() + s.store(file, r.fileNames.get("img"))));
    }

    private Object categories(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] c : CATEGORIES) {
            list.add(m("id", c[0], "img", s.img("category" + c[0] + ".png"), "num", c[2], "price", yuan((Integer) c[3]),
                    "screenshots_num", c[4], "title", c[1]));
        }
        return ok(m("list", list));
    }

    private Object configs(Req r) {
        List<Map<String, Object>> app = new ArrayList<>(), browser = new ArrayList<>();
        for (Object[] c : CONFIGS) {
            ((Integer) c[2] == 1 ? browser : app).add(m("id", c[0], "img", s.img("config" + c[0] + ".png"),
                    "title", c[1], "type", c[2]));
        }
        return ok(m("app", app, "browser", browser));
    }

    private static long cost(long price, int num, int type) {
        return price * num * FACTOR[type] / 100;
    }

    private Object release(Req r) throws ParseException {
        User u = s.user(r);
        Object[] c = category(r.intParam("first_id", -1));
        int num = r.intParam("num", 0), type = r.intParam("type", 0);
        long price = fen(r.param("unit_price"));
        if (c == null) {
            throw new Fail("请选择任务类型");
        }
        if (r.param("title").isEmpty()) {
            throw new Fail("请输入任务标题");
        }
        if (type < 1 || type > 3) {
            throw new Fail("请选择审核方式");
        }
        if (price < (Integer) c[3]) {
            throw new Fail("单价不能低于" + yuan((Integer) c[3]) + "元");
        }
        if (num < (Integer) c[2]) {
            throw new Fail("任务数量不能低于" + c[2] + "份");
        }
        if ((Integer) c[0] == 9 && r.param("install_pkename").isEmpty()) {
            throw new Fail("请输入应用包名");
        }
        List<String> caseImg = urls(r.param("case_img"));
        if (caseImg.isEmpty()) {
            throw new Fail("请上传示例图片");
        }
        long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.param("end_time")).getTime();
        if (end <= System.currentTimeMillis()) {
            throw new Fail("下线时间需晚于当前时间");
        }
        long total = cost(price, num, type);
        if (total > u.balance) {
            throw new Fail("余额不足");
        }
        Released t = new Released();
        t.id = tasks.size() + 1;
        t.owner = u.uid;
        t.firstId = (Integer) c[0];
        t.secendId = r.intParam("secend_id", 1);
        t.title = r.param("title");
        t.summary = r.param("abstract");
        t.link = r.param("link");
        t.pkg = r.param("install_pkename");
        t.note = r.param("note");
        t.num = t.remaining = num;
        t.type = type;
        t.price = price;
        t.endTime = end;
        t.caseImg = caseImg;
        t.qrImg = r.param("qrcode_img").isEmpty() ? new ArrayList<>() : urls(r.param("qrcode_img"));
        t.status = 2;
        tasks.put(t.id, t);
        s.book(u, -total, "发布任务：" + t.title, 1000);
        u.released = true;
        return ok("", "发布成功");
    }

    private Object released(Req r) {
        User u = s.user(r);
        int status = r.intParam("status", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Released t : tasks.values()) {
            if (t.owner == u.uid && t.status == status) {
                int[] n = new int[8];
                receipts.values().stream().filter(c -> c.task == t.id).forEach(c -> n[c.status]++);
                list.add(m("end_time", time(t.endTime), "id", t.id, "num", t.num, "screenshots_num", t.caseImg.size(),
                        "start_time", time(t.added), "add_time", time(t.added), "title", t.title,
                        "unit_price", yuan(t.price), "status", t.status, "taskOngoing", String.valueOf(n[1]),
                        "taskAudit", String.valueOf(n[2]), "taskAuditSuc", String.valueOf(n[3]),
                        "taskAuditFail", String.valueOf(n[4] + n[7]), "taskAuditApl", String.valueOf(n[5]),
                        "reason", t.reason, "balance", yuan(cost(t.price, t.remaining, t.type))));
            }
        }
        return ok(list);
    }

    private Released own(Req r, User u) {
        Released t = tasks.get(r.intParam("id", -1));
        if (t == null || t.owner != u.uid) {
            throw new Fail("任务不存在");
        }
        return t;
    }

    private Object addNum(Req r) {
        User u = s.user(r);
        Released t = own(r, u);
        int n = r.intParam("num", 0);
        if (t.status != 2 && t.status != 4 && t.status != 3) {
            throw new Fail("该任务不能加份数");
        }
        if (n <= 0) {
            throw new Fail("请输入正确的份数");
        }
        long total = cost(t.price, n, t.type);
        if (total > u.balance) {
            throw new Fail("余额不足");
        }
        s.book(u, -total, "任务加份数：" + t.title, 1000);
        t.num += n;
        t.remaining += n;
        if (t.status == 3) {
            t.status = 2;
        }
        return ok("", "添加成功");
    }

    private Object move(Req r, int from, int to) {
        Released t = own(r, s.user(r));
        if (t.status != from) {
            throw new Fail("任务状态已改变");
        }
        t.status = to;
        return ok("");
    }

    private Object offline(Req r) {
        User u = s.user(r);
        Released t = own(r, u);
        if (t.status == 5) {
            throw new Fail("任务已下线");
        }
        t.status = 5;
        long refund = cost(t.price, t.remaining, t.type);
        t.remaining = 0;
        if (refund > 0) {
            s.book(u, refund, "任务下线退款：" + t.title, 1000);
        }
        return ok("");
    }

    private Object myReceipts(Req r) {
        User u = s.user(r);
        int status = r.intParam("status", 0);
        running(u);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Receipt c : receipts.values()) {
            if (c.worker == u.uid && c.status == status) {
                Released t = tasks.get(c.task);
                list.add(m("add_time", time(c.added), "id", c.id, "title", t.title, "unit_price", yuan(t.price)));
            }
        }
        return ok(list);
    }

    private Object auditList(Req r) {
        User u = s.user(r);
        int status = r.intParam("status", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Receipt c : receipts.values()) {
            Released t = tasks.get(c.task);
            if (t.owner == u.uid && c.status == status) {
                list.add(m("add_time", time(c.added), "id", c.id, "status", c.status, "title", t.title,
                        "nickname", s.users.get(c.worker).nickname, "unit_price", yuan(t.price)));
            }
        }
        return ok(m("list", list));
    }

    /** The publisher's verdict on a submitted (from 2) or appealed (from 5) receipt; type 1 pass, 2 fail. */
    private Object audit(Req r, int from, int failTo, String reasonParam, String noReason) {
        Receipt c = receipt(r, s.user(r), true);
        if (c.status != from) {
            throw new Fail("该任务已审核");
        }
        int type = r.intParam("type", 0);
        if (type == 1) {
            if (from == 5) {
                tasks.get(c.task).remaining = Math.max(0, tasks.get(c.task).remaining - 1);
            }
            pass(c);
        } else if (type == 2) {
            String reason = r.param(reasonParam);
            if (reason.isEmpty()) {
                throw new Fail(noReason);
            }
            if (from == 2) {
                c.refuseReason = reason;
                c.refuseTime = System.currentTimeMillis();
                drop(c, failTo);
            } else {
                c.appealRefuseReason = reason;
                c.appealRefuseTime = System.currentTimeMillis();
                c.status = failTo;
            }
        } else {
            throw new Fail("参数错误");
        }
        return ok("", "审核成功");
    }

    private Object appeal(Req r) {
        Receipt c = receipt(r, s.user(r), false);
        if (c.status != 4) {
            throw new Fail("该任务不能申诉");
        }
        if (r.param("appeal_reason").isEmpty()) {
            throw new Fail("请输入申诉原因");
        }
        c.appealReason = r.param("appeal_reason");
        c.appealTime = System.currentTimeMillis();
        c.status = 5;
        return ok("", "申诉已提交");
    }
}
