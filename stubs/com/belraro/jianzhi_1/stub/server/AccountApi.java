// Stand-in for the app backend's account side: login, profile, sign-in, invites, ledger, withdrawals, welfare.
package com.belraro.jianzhi_1.stub.server;

import static com.belraro.jianzhi_1.stub.server.StubServer.fen;
import static com.belraro.jianzhi_1.stub.server.StubServer.m;
import static com.belraro.jianzhi_1.stub.server.StubServer.now;
import static com.belraro.jianzhi_1.stub.server.StubServer.ok;
import static com.belraro.jianzhi_1.stub.server.StubServer.yuan;

import com.belraro.jianzhi_1.stub.server.StubServer.Fail;
import com.belraro.jianzhi_1.stub.server.StubServer.Req;
import com.belraro.jianzhi_1.stub.server.StubServer.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {
    /** Rewards in fen. */
    static final long SIGN_REWARD = 10, INVITE_REWARD = 100, BIND_REWARD = 50, MIN_WITHDRAWAL = 30;
    /** Reward videos / browsed goods a day for the newbie rows. */
    static final int DAILY_VIDEOS = 5, DAILY_BROWSE = 5;
    static final long PAYOUT_MILLIS = 5000;
    /** takefuli types: 1 firstred, 2 firsttask, 3 firstgame, 4 firstinvite, 5 fisrt10, 6 fisrt100; reward in fen (1 and 4 are never claimed: see welfareState). */
    static final long[] WELFARE = {0, 20, 50, 50, 100, 100, 500};

    private final StubServer s;
    private final Map<String, Integer> wxUsers = new HashMap<>();
    private final Map<String, Integer> mobiles = new HashMap<>();
    private int nextWithdrawal = 1;

    AccountApi(StubServer s) {
        this.s = s;
        s.route("/user/login", this::wxLogin);
        s.route("/account/loginMsg", this::sendSms);
        s.route("/account/sendMsg", this::sendSms);
        s.route("/account/loginphone", this::phoneLogin);
        s.route("/account/bindphone", this::bindPhone);
        s.route("/account/userInfo", r -> ok(userInfo(s.user(r))));
        s.route("/account/signIn", this::signIn);
        s.route("/account/addNum", this::addNum);
        s.route("/account/noobTask", this::noobTask);
        s.route("/account/inviteRewards", this::invite);
        s.route("/account/inviteRewardsLog", this::inviteLog);
        s.route("/account/incomelog1", this::incomeLog);
        s.route("/account/tudilog1", this::tudiLog);
        s.route("/account/WithdrawalLog", this::withdrawals);
        s.route("/pay/withdrawalPage", this::withdrawalPage);
        s.route("/pay/withdrawal", this::withdraw);
        s.route("/account/newfuli", r -> ok(welfare(s.user(r))));
        s.route("/account/takefuli", this::takeWelfare);
        s.route("/account/getredpacketinfo", this::redPacketInfo);
        s.route("/account/getredpacketlog", this::redPacketLog);
        s.route("/user/checknew", this::checkNew);
        s.route("/user/gettoplist", this::topList);
    }

    static Map<String, Object> earn(User u) {
        return m("money", yuan(u.balance), "todayearned", yuan(u.today()), "totalearned", yuan(u.totalEarned));
    }

    private Object wxLogin(Req r) {
        String code = r.param("code");
        if (code.isEmpty()) {
            throw new Fail("授权失败");
        }
        User u = s.users.get(wxUsers.computeIfAbsent(code, c -> s.newUser().uid));
        return ok(m("is_mobile", u.mobile.isEmpty() ? 0 : 1, "token", s.issueToken(u)));
    }

    private static String mobile(Req r) {
        String mobile = r.param("mobile").isEmpty() ? r.param("phone") : r.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return mobile;
    }

    private Object sendSms(Req r) {
        String mobile = mobile(r);
        String code = String.valueOf(100000 + s.random.nextInt(900000));
        s.smsCodes.put(mobile, code);
        return ok("", "验证码已发送");
    }

    private void checkCode(Req r, String mobile) {
        String code = r.param("code").isEmpty() ? r.param("msg") : r.param("code");
        if (code.isEmpty() || !code.equals(s.smsCodes.get(mobile))) {
            throw new Fail("验证码错误");
        }
        s.smsCodes.remove(mobile);
    }

    private Object phoneLogin(Req r) {
        String mobile = mobile(r);
        checkCode(r, mobile);
        Integer uid = mobiles.get(mobile);
        User u = uid == null ? s.newUser() : s.users.get(uid);
        u.mobile = mobile;
        mobiles.put(mobile, u.uid);
        return ok(m("is_mobile", 1, "token", s.issueToken(u)));
    }

    private Object bindPhone(Req r) {
        User u = s.user(r);
        String mobile = mobile(r);
        checkCode(r, mobile);
        Integer owner = mobiles.get(mobile);
        if (owner != null && owner != u.uid) {
            throw new Fail("该手机号已被绑定");
        }
        if (u.mobile.isEmpty()) {
            s.book(u, BIND_REWARD, "绑定手机奖励", 0);
        }
        mobiles.remove(u.mobile);
        u.mobile = mobile;
        mobiles.put(mobile, u.uid);
        return ok("", "绑定成功");
    }

    static Map<String, Object> userInfo(User u) {
        String level = u.totalEarned >= 10000 ? "3" : u.totalEarned >= 1000 ? "2" : "1";
        return m("level", level, "userEarn", earn(u), "user_info",
                m("head_img_url", u.headImg, "mobile", u.mobile, "nickname", u.nickname, "uid", u.uid));
    }

    private Object signIn(Req r) {
        User u = s.user(r);
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSign)) {
            throw new Fail("今日已签到");
        }
        u.streak = today.minusDays(1).equals(u.lastSign) ? u.streak + 1 : 1;
        u.lastSign = today;
        long reward = SIGN_REWARD * Math.min(u.streak, 7);
        s.book(u, reward, "签到奖励", 0);
        redPacket(u, 1 + (u.streak - 1) % 3, reward);
        u.welfareTaken.put(1, true);  // firstred: the first red packet is this sign-in's, booked above
        return ok(m("content", "签到成功，获得" + yuan(reward) + "元", "extraContents",
                u.streak >= 7 ? "已连续签到" + u.streak + "天" : "", "dayNum", u.streak));
    }

    private Object addNum(Req r) {
        User u = s.user(r);
        int type = r.intParam("type", 0);
        if (type != 1 && type != 2) {
            throw new Fail("参数错误");
        }
        u.bump(type == 1 ? "video" : "browse");
        return ok(String.valueOf(u.count(type == 1 ? "video" : "browse")));
    }

    private Object noobTask(Req r) {
        User u = s.user(r);
        return ok(m("iferan", u.totalEarned > 0 ? 1 : 0, "ifgame", 0, "iftixian", u.withdrew ? 1 : 0,
                "inviteCode", String.valueOf(u.uid), "is_bind_mobile", u.mobile.isEmpty() ? 0 : 1,
                "is_fill_invitecode", u.master == null ? 0 : 1,
                "is_jd_goods", u.count("browse") >= DAILY_BROWSE ? 1 : 0,
                "is_pangolin_ads", u.count("video") >= DAILY_VIDEOS ? 1 : 0,
                "is_task_achieve", u.achieved ? 1 : 0, "is_task_release", u.released ? 1 : 0,
                "is_withdrawal", u.withdrew ? 1 : 0, "eran_money", yuan(u.totalEarned),
                "jd_goods_num", u.count("browse") + "/" + DAILY_BROWSE,
                "pangolin_ads_num", u.count("video") + "/" + DAILY_VIDEOS,
                "account", m("invite_money", yuan(INVITE_REWARD), "bind_mobile_money", yuan(BIND_REWARD),
                        "withdrawal_money", yuan(WELFARE[1]), "task_release_money", yuan(WELFARE[2]),
                        "task_achieve_money", yuan(WELFARE[2]), "pangolin_ads_money", yuan(WELFARE[1]),
                        "jd_goods_money", yuan(WELFARE[1]), "ifgame_money", yuan(WELFARE[3]),
                        "iftixian_money", yuan(WELFARE[1]), "iferan_money", yuan(WELFARE[1]))));
    }

    private Object invite(Req r) {
        User u = s.user(r);
        String code = r.param("inviteCode");
        if (code.isEmpty()) {
            throw new Fail("请输入邀请码");
        }
        if (u.master != null) {
            throw new Fail("已填写过邀请码");
        }
        User master;
        try {
            master = s.users.get(Integer.parseInt(code));
        } catch (NumberFormatException e) {
            master = null;
        }
        if (master == null) {
            throw new Fail("邀请码不存在");
        }
        if (master == u) {
            throw new Fail("不能填写自己的邀请码");
        }
        u.master = master.uid;
        s.book(u, INVITE_REWARD, "填写邀请码奖励", 0);
        s.book(master, INVITE_REWARD, "邀请好友奖励", 0);
        master.welfareTaken.put(4, true);  // firstinvite: its reward is the one booked above
        return ok("", "填写成功");
    }

    private Object inviteLog(Req r) {
        User u = s.user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User d : s.users.values()) {
            if (d.master != null && d.master == u.uid) {
                list.add(m("add_time", StubServer.time(d.created), "disciple_id", d.uid, "goggles", d.nickname,
                        "id", d.uid, "invite_rewards", yuan(INVITE_REWARD), "master_id", u.uid));
            }
        }
        return ok(m("code", u.uid, "codeimg", s.img("invite" + u.uid + ".png"), "list", list));
    }

    private Object incomeLog(Req r) {
        User u = s.user(r);
        int book = r.intParam("rtype", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : u.ledger) {
            if (((Integer) row.get("book")) == book) {
                list.add(row);
            }
        }
        return ok(m("list", list));
    }

    private Object tudiLog(Req r) {
        User u = s.user(r);
        User d = s.users.get(r.intParam("disciple_id", -1));
        if (d == null || d.master == null || d.master != u.uid) {
            throw new Fail("该用户不是你的徒弟");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> w : d.withdrawals) {
            list.add(m("inserttime", w.get("inserttime"), "integral", w.get("integral"), "sremark", "徒弟提现"));
        }
        return ok(m("list", list));
    }

    private Object withdrawalPage(Req r) {
        User u = s.user(r);
        return ok(m("aliConfig", m("aliid", u.aliid, "aliname", u.aliname), "money", yuan(u.balance)));
    }

    private Object withdraw(Req r) {
        User u = s.user(r);
        long amount = fen(r.param("account"));
        if (u.mobile.isEmpty()) {
            throw new Fail("请先绑定手机号");
        }
        if (r.param("aliid").isEmpty() || r.param("aliname").isEmpty()) {
            throw new Fail("请输入支付宝账号和认证姓名");
        }
        if (amount <= 0) {
            throw new Fail("请输入正确的金额");
        }
        if (amount < MIN_WITHDRAWAL) {
            throw new Fail("最低提现" + yuan(MIN_WITHDRAWAL) + "元");
        }
        if (amount > u.balance) {
            throw new Fail("余额不足");
        }
        u.aliid = r.param("aliid");
        u.aliname = r.param("aliname");
        s.book(u, -amount, "提现", 0);
        u.withdrew = true;
        u.withdrawals.add(0, m("id", nextWithdrawal++, "inserttime", now(), "integral", yuan(amount),
                "integralaft", (int) (u.balance / 100), "payid", u.aliid, "payname", u.aliname, "rtype", "waiting",
                "sremark", "支付宝提现", "userid", String.valueOf(u.uid)));
        return ok("", "提现成功");
    }

    /** A withdrawal is paid out a few seconds after it was asked for: 到帐中, then 成功. */
    private Object withdrawals(Req r) {
        User u = s.user(r);
        String paid = StubServer.time(System.currentTimeMillis() - PAYOUT_MILLIS);
        for (Map<String, Object> w : u.withdrawals) {
            if ("waiting".equals(w.get("rtype")) && ((String) w.get("inserttime")).compareTo(paid) <= 0) {
                w.put("rtype", "success");
            }
        }
        return ok(m("list", u.withdrawals));
    }

    /** Per welfare row: 0 not reached, 1 claimable, 2 claimed (firstred and firstinvite, which the app does not claim, are credited when reached). */
    private int welfareState(User u, int type) {
        if (u.welfareTaken.getOrDefault(type, false)) {
            return 2;
        }
        boolean reached;
        switch (type) {
            case 2: reached = u.achieved; break;
            case 5: reached = u.totalEarned >= 1000; break;
            case 6: reached = u.totalEarned >= 10000; break;
            default: reached = false;
        }
        return reached ? 1 : 0;
    }

    private Map<String, Object> welfare(User u) {
        return m("firstgame", welfareState(u, 3), "firstinvite", welfareState(u, 4), "firstred", welfareState(u, 1),
                "firsttask", welfareState(u, 2), "fisrt10", welfareState(u, 5), "fisrt100", welfareState(u, 6),
                "id", u.uid, "money", (int) u.balance, "todaybt", 0, "todayearned", (int) u.today(),
                "totalearned", (int) u.totalEarned, "uid", String.valueOf(u.uid), "uttime", now());
    }

    private Object takeWelfare(Req r) {
        User u = s.user(r);
        int type = r.intParam("type", 0);
        if (type < 1 || type > 6 || welfareState(u, type) != 1) {
            throw new Fail(type >= 1 && type <= 6 && welfareState(u, type) == 2 ? "已领取" : "未达成领取条件");
        }
        u.welfareTaken.put(type, true);
        s.book(u, WELFARE[type], "新人福利", 0);
        return ok("", "领取成功");
    }

    private User byUid(Req r) {
        User u = s.users.get(r.intParam("uid", -1));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    private Object redPacketInfo(Req r) {
        User u = byUid(r);
        int[] n = new int[4];
        for (Map<String, Object> p : u.redPackets) {
            n[(Integer) p.get("rptype")]++;
        }
        return ok(m("xin", String.valueOf(n[1]), "nian", String.valueOf(n[2]), "hao", String.valueOf(n[3])));
    }

    private Object redPacketLog(Req r) {
        User u = byUid(r);
        int type = r.intParam("rptype", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : u.redPackets) {
            if ((Integer) p.get("rptype") == type || type == 0) {
                list.add(p);
            }
        }
        return ok(list);
    }

    /** A red packet a user collected: each sign-in gives one, 新/年/好 in turn along the streak. */
    static void redPacket(User u, int type, long amount) {
        u.redPackets.add(0, m("amount", (double) amount, "createtime", now(), "id", u.redPackets.size() + 1,
                "rptype", type, "uid", String.valueOf(u.uid)));
    }

    private Object checkNew(Req r) {
        User u = s.user(r);
        boolean newToday = StubServer.time(u.created).startsWith(LocalDate.now().toString());
        return ok(m("status", newToday && u.count("gift") == 0 ? 0 : 1, "daily", u.count("gift")));
    }

    private Object topList(Req r) {
        List<User> all = new ArrayList<>(s.users.values());
        all.sort((a, b) -> Long.compare(b.totalEarned, a.totalEarned));
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : all.subList(0, Math.min(100, all.size()))) {
            list.add(m("headImgUrl", u.headImg, "id", u.uid, "nickname", u.nickname, "totalearned", (int) u.totalEarned));
        }
        return ok(list);
    }
}
