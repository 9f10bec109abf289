// Stand-in for the app backend's content side: config texts and switches, jobs, games, goods, rebate orders, task wall.
package com.belraro.jianzhi_1.stub.server;

import static com.belraro.jianzhi_1.stub.server.StubServer.GSON;
import static com.belraro.jianzhi_1.stub.server.StubServer.m;
import static com.belraro.jianzhi_1.stub.server.StubServer.now;
import static com.belraro.jianzhi_1.stub.server.StubServer.ok;

import com.belraro.jianzhi_1.stub.server.StubServer.Fail;
import com.belraro.jianzhi_1.stub.server.StubServer.Req;
import com.belraro.jianzhi_1.stub.server.StubServer.User;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContentApi {
    private static final String[] PAYWAYS = {"日结", "周结", "月结", "完工结算"};
    /** The cities the job catalogue spans (those the app's city pickers offer). */
    private static final String[] CITIES = {"成都", "上海", "北京", "广州", "深圳", "重庆", "西安", "长沙", "南京", "杭州", "武汉"};
    private static final String[] GAMES = {"捕鱼达人", "欢乐麻将", "斗地主", "消消乐"};
    /** Each game's adtype: 0 the card and fishing games the game page's category tabs list; -99 asks for all. */
    private static final int[] GAME_TYPES = {0, 0, 0, 1};

    private final StubServer s;
    /** The goods catalogue by goods_sign; orders not yet claimed by anyone, by order id. */
    private final Map<String, Map<String, Object>> goods = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();

    ContentApi(StubServer s) {
        this.s = s;
        s.set("config.18", GSON.toJson(m("list", "/files/homedialog.png")));
        s.set("config.19", GSON.toJson(m("list", "/files/activity.png|6")));
        List<Object> faq = new ArrayList<>();
        for (String[] qa : new String[][]{{"新手问题", "如何赚钱？", "领取任务，按要求完成并提交截图，审核通过后奖励到账。"},
                {"任务问题", "任务超时怎么办？", "超时的任务会自动取消，可重新领取。"}, {"游戏问题", "试玩奖励何时到账？", "达到试玩要求后到账。"},
                {"金币问题", "收益如何计算？", "以任务单价计算，审核通过即到账。"}, {"提现问题", "多久到账？", "提交提现后一般1个工作日内到账。"},
                {"账号问题", "如何绑定手机？", "在我的页面绑定手机号。"}}) {
            faq.add(m("title", qa[0], "content", Arrays.asList(m("title", qa[1], "content", qa[2]))));
        }
        s.set("config.204", GSON.toJson(m("list", faq)));
        s.set("config.205", GSON.toJson(m("list", Arrays.asList(m("title", "发布说明", "content", Arrays.asList(
                m("title", "如何发布任务", "content", Arrays.asList("选择任务类型", "填写任务信息并上传示例图", "充值后发布"))))))));
        s.set("config.206", GSON.toJson(m("list", Arrays.asList(Arrays.asList("邀请好友填写你的邀请码", "好友填写后双方各得奖励")))));
        s.set("config.207", GSON.toJson(m("list", "兼职：做任务、赚零钱。")));
        s.set("config.208", GSON.toJson(m("list", Arrays.asList(Arrays.asList("任务内容须真实合法", "示例图须清晰", "审核超时将自动通过")))));
        s.set("config.209", GSON.toJson(m("list", Arrays.asList("/files/taskbanner1.png", "/files/taskbanner2.png"))));
        s.set("config.210", GSON.toJson(m("list", Arrays.asList("截图不符合要求", "未按要求完成", "截图不清晰"))));
        s.set("config.211", GSON.toJson(m("list", Arrays.asList("申诉理由不成立", "截图不符合要求"))));
        s.set("config.212", GSON.toJson(m("list", "<h3>隐私政策</h3><p>我们只收集完成任务所需的信息。</p>")));
        s.set("config.213", GSON.toJson(m("list", "<p>累计收益越高，等级越高。</p>")));
        s.set("config.214", GSON.toJson(m("list", "/files/service.png")));
        s.set("config.215", GSON.toJson(m("list", "复制商品链接，粘贴后查询返利。")));
        s.set("service", GSON.toJson(m("content", "扫码添加客服充值", "texts", "/files/recharge.png")));
        s.set("config.221", GSON.toJson(m("list", "<h3>服务协议</h3><p>使用本应用即表示同意本协议。</p>")));
        for (int i = 1; i <= 30; i++) {
            long id = 100000L + i;
            String sign = "G" + id;
            goods.put(sign, m("cat_ids", Arrays.asList(i % 5), "coupon_discount", (double) (i % 3) * 100,
                    "coupon_end_time", 0, "coupon_min_order_amount", 0, "coupon_remain_quantity", 100,
                    "coupon_start_time", 0, "coupon_total_quantity", 100, "desc_txt", "高", "goods_desc", "好物" + i,
                    "goods_id", id, "goods_image_url", "/files/goods" + i + ".png", "goods_name", "好物" + i + (i % 2 == 0 ? "纸巾" : "零食"),
                    "goods_thumbnail_url", "/files/goods" + i + ".png", "has_coupon", i % 3 != 0, "lgst_txt", "高",
                    "mall_id", i, "mall_name", "店铺" + i, "merchant_type", "1", "min_group_price", 990 + i * 100,
                    "min_normal_price", 1290 + i * 100, "opt_id", String.valueOf(i % 5), "opt_ids", Arrays.asList(i % 5),
                    "opt_name", "日用", "promotion_rate", 50 + i, "sales_tip", i * 10 + "+", "search_id", "",
                    "serv_txt", "高", "goods_sign", sign, "goods_gallery_urls", Arrays.asList("/files/goods" + i + ".png")));
        }
        for (int i = 1; i <= 3; i++) {
            orders.put("P2024000" + i, m("goodsname", "好物" + i, "orderid", "P2024000" + i, "ordertime", now(),
                    "skuid", "G10000" + i, "state", "已付款", "yongjin", "0.5" + i, "imgurl", "/files/goods" + i + ".png"));
            orders.put("J2024000" + i, m("goodsname", "京东好物" + i, "orderid", "J2024000" + i, "ordertime", now(),
                    "skuid", "J10000" + i, "state", "已付款", "yongjin", "1.0" + i, "imgurl", "/files/jd" + i + ".png"));
        }
        s.route("/config/getSystemConfig", this::config);
        s.route("/config/senddevinfo", this::device);
        s.route("/config/getVersion", this::version);
        s.route("/user/ipswitch", r -> ok(s.get("ipswitch." + r.param("type")) != null ? s.get("ipswitch." + r.param("type")) : s.get("ipswitch")));
        s.route("/user/readswitch", r -> ok(Integer.parseInt(s.get("readswitch"))));
        s.route("/user/loginswitch", r -> ok(s.get("loginswitch")));
        s.route("/dog/config/getConfig", r -> ok(s.get("project")));
        s.route("/home/login/getSearvice", r -> ok(JsonParser.parseString(local(s.get("service")))));
        s.route("/job/getlist", this::jobs);
        s.route("/home/task/getXwhHotGameList", this::games);
        s.route("/v2/cpa-advert-list/index", this::wall);
        s.route("/pdd/goodslist", this::goodsList);
        s.route("/pdd/ddksearch", this::search);
        s.route("/pdd/goodsdetail", this::goodsDetail);
        s.route("/pdd/memberquery", r -> m("authority_query_response", m("bind", pddUser(r) != null && pddUser(r).pddBound ? 1 : 0)));
        s.route("/pdd/promurlgen", this::authorise);
        s.route("/pdd/urlgenerate", this::promote);
        s.route("/home/rebate/checkCommission", this::commission);
        s.route("/home/rebate/randomjd", this::randomJd);
        s.route("/user/getpddorder", r -> ok(m("list", s.user(r).pddOrders)));
        s.route("/home/rebate/getjdorder", r -> ok(m("list", s.user(r).jdOrders)));
        s.route("/home/rebate/matchorder", this::match);
    }

    /** Relative picture paths in the texts and catalogue point at this server. */
    private String local(String json) {
        return json.replace("\"/files/", "\"" + s.base() + "/files/");
    }

    private Object config(Req r) {
        String data = s.get("config." + r.param("type"));
        if (data == null) {
            throw new Fail("未知配置");
        }
        return ok(JsonParser.parseString(local(data)));
    }

    private Object device(Req r) {
        if (!r.param("token").isEmpty()) {
            User u = s.user(r);
            u.device = new LinkedHashMap<>(r.params);
        }
        return ok(s.get("senddevinfo"));
    }

    private Object version(Req r) {
        int code = Integer.parseInt(s.get("versionCode"));
        return m("code", 0, "message", "", "data",
                m("url", s.img("jianzhi-" + code + ".apk"), "version", "1." + code, "versionCode", code));
    }

    private Object jobs(Req r) {
        String city = r.param("city"), payway = r.param("payway");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 2 * CITIES.length; i++) {
            String way = PAYWAYS[i % PAYWAYS.length];
            String jobCity = CITIES[i % CITIES.length];
            if ((city.isEmpty() || city.contains(jobCity) || jobCity.contains(city))
                    && (payway.isEmpty() || "all".equals(payway) || payway.equals(way))) {
                list.add(m("addtime", now(), "area", jobCity + "市区", "city", jobCity, "company", "公司" + i, "id", i,
                        "link", s.img("job" + i + ".html"), "p1", i + 2 + "人", "p2", "09:00-18:00", "p3", "不限",
                        "p4", jobCity + "某路" + i + "号", "p5", i % 2 == 0 ? "兼职" : "临时工", "p6", "公司" + i + "简介",
                        "paymoney", 100 + i * 10 + "元/天", "payway", way, "title", "兼职岗位" + i));
            }
        }
        return ok(list);
    }

    private Object games(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        int adtype = r.intParam("adtype", -99);
        for (int i = 0; i < GAMES.length; i++) {
            if (adtype != -99 && GAME_TYPES[i] != adtype) {
                continue;
            }
            list.add(m("adid", String.valueOf(i + 1), "adnamecut", GAMES[i], "first_des", "试玩领奖励",
                    "imgurl", s.img("game" + i + ".png"), "issue", "1", "showmoney", (i + 1) * 5 + "元",
                    "trialinfo", "<p>下载并试玩" + GAMES[i] + "</p>"));
        }
        return ok(m("list", list));
    }

    private User byUid(Req r) {
        User u = s.users.get(r.intParam("uid", r.intParam("mediaUserId", -1)));
        if (u == null) {
            throw new Fail("请登录");
        }
        return u;
    }

    /** The partner task wall: offers for a known user. */
    private Object wall(Req r) {
        User u = byUid(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < GAMES.length; i++) {
            list.add(m("adName", GAMES[i], "appIcon", s.img("game" + i + ".png"), "appId", r.param("appId"),
                    "currencyName", "元", "dailyPackageNum", 100, "detailType", 1, "isPlaying", 0, "remainDay", 7,
                    "subtitle", "试玩得奖励", "taskDescription", "下载试玩" + GAMES[i], "taskId", "yw" + i,
                    "totalReward", String.valueOf((i + 1) * 2), "userCurrency", String.valueOf(u.uid)));
        }
        return m("code", 200, "msg", "ok", "data", list);
    }

    private List<Object> page(List<Map<String, Object>> all, int page, int size) {
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            out.add(JsonParser.parseString(local(GSON.toJson(all.get(i)))));
        }
        return out;
    }

    private Object goodsList(Req r) {
        List<Map<String, Object>> all = new ArrayList<>(goods.values());
        int gtype = r.intParam("gtype", 0);
        if (gtype == 0) {
            all.sort((a, b) -> Integer.compare((Integer) a.get("min_group_price"), (Integer) b.get("min_group_price")));
        } else if (gtype == 6 || gtype == 8) {
            all.sort((a, b) -> Integer.compare((Integer) b.get("promotion_rate"), (Integer) a.get("promotion_rate")));
        }
        List<Object> list = page(all, r.intParam("pgid", 1), r.intParam("pgno", 20));
        return m("goods_basic_detail_response", m("list", list, "list_id", "l" + gtype, "search_id", "", "total", all.size()));
    }

    private Object search(Req r) {
        String keyword = r.param("keyword");
        User u = s.users.get(r.intParam("uid", -1));
        if (keyword.isEmpty() && u != null && r.intParam("pageno", 1) == 1) {
            u.bump("gift");
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> g : goods.values()) {
            if (((String) g.get("goods_name")).contains(keyword)) {
                all.add(g);
            }
        }
        return m("goods_search_response", m("goods_list", page(all, r.intParam("pageno", 1), r.intParam("pagesize", 20))));
    }

    private Map<String, Object> find(String id) {
        Map<String, Object> g = goods.get(id);
        return g != null ? g : goods.get("G" + id);
    }

    private Object goodsDetail(Req r) {
        Map<String, Object> g = find(r.param("goodsid"));
        List<Map<String, Object>> one = g == null ? new ArrayList<>() : Arrays.asList(g);
        return m("goods_detail_response", m("goods_details", page(one, 1, 1)));
    }

    /** The shopping calls name the user by uid, which is 1 when the app has none. */
    private User pddUser(Req r) {
        return s.users.get(r.intParam("uid", -1));
    }

    /** The authorisation page; the stand-in counts asking for it as authorising. */
    private Object authorise(Req r) {
        User u = pddUser(r);
        if (u != null) {
            u.pddBound = true;
        }
        String url = s.img("pdd-auth-" + r.param("uid") + ".html");
        return m("rp_promotion_url_generate_response", m("url_list", Arrays.asList(m("mobile_url", url, "url", url))));
    }

    private Object promote(Req r) {
        if (find(r.param("goodsid")) == null) {
            throw new Fail("商品不存在");
        }
        String url = s.img("goods-" + r.param("goodsid") + "-" + r.param("uid") + ".html");
        return m("goods_promotion_url_generate_response",
                m("goods_promotion_url_list", Arrays.asList(m("mobile_url", url, "url", url))));
    }

    private Object commission(Req r) {
        String link = r.param("urls");
        for (Map<String, Object> g : goods.values()) {
            if (link.contains((String) g.get("goods_sign")) || link.contains(String.valueOf(g.get("goods_id")))) {
                return ok(m("list", m("gid", g.get("goods_sign"), "gname", g.get("goods_name"),
                        "imgurl", s.base() + g.get("goods_image_url"), "price", String.valueOf((Integer) g.get("min_group_price") / 100.0),
                        "yongjin", String.valueOf(g.get("promotion_rate"))), "urls", s.img("goods-" + g.get("goods_sign") + ".html")));
            }
        }
        return ok(m("list", null, "urls", ""));
    }

    private Object randomJd(Req r) {
        int i = 1 + s.random.nextInt(goods.size());
        Map<String, Object> g = goods.get("G" + (100000L + i));
        return ok(m("list", m("clickurl", s.img("jd" + i + ".html"), "commissionshare", "10", "coupondiscount", "5",
                "couponlink", s.img("jdcoupon" + i + ".html"), "createTime", now(), "id", i, "imgurl", s.base() + g.get("goods_image_url"),
                "lowestcouponprice", "9.9", "price", "14.9", "skuid", 200000L + i, "skuname", "京东" + g.get("goods_name"),
                "skutype", "1")));
    }

    private Object match(Req r) {
        User u = s.user(r);
        String oid = r.param("oid");
        Map<String, Object> order = orders.get(oid);
        if (order == null) {
            boolean claimed = s.users.values().stream().anyMatch(x -> x.pddOrders.stream().anyMatch(o -> oid.equals(o.get("orderid")))
                    || x.jdOrders.stream().anyMatch(o -> oid.equals(o.get("orderid"))));
            throw new Fail(claimed ? "订单已被绑定" : "未找到该订单");
        }
        orders.remove(oid);
        order.put("imgurl", s.base() + order.get("imgurl"));
        (oid.startsWith("J") ? u.jdOrders : u.pddOrders).add(0, order);
        return ok(Arrays.asList(order));
    }
}
