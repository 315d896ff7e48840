// Backend replacement: stands in for the app's server, which can't be had. The marketing area:
// channel activities and sign-ups, the merchant's cash coupons and their usage texts, marketing
// statistics, the goods market, invite codes and teams, and the keyword dictionary.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers /xhqudao/*, /app/voucherCouponProductInfo/*, /app/voucherCouponDescriptionRel/*,
 * /app/voucherActivityRel/save|update, /app/qyOrder/list, /goods/hyAdd, /admin/myInviteCode,
 * /admin/inviteCode, /admin/inviteCodeSet, /admin/myTeam and /dictionary/likeList. Activities,
 * their orders, market goods, other merchants and the keyword dictionary come from the seed; the
 * merchant's coupons, usage texts, sign-ups and codes are made through the app.
 */
class Marketing {

    /** Code the app answers with the merchant-auth prompt. */
    static final int NOT_CERTIFIED = -3000;

    private final Store store;
    private final JsonObject seed;
    /** The shop area, whose shops hold the brand fields and the goods. */
    private final Shop shop;
    private int nextId = 1;
    /** Per merchant (loginUserId): coupons, usage texts, referrer code. */
    private final Map<String, List<JsonObject>> coupons = new HashMap<>();
    private final Map<String, List<JsonObject>> descriptions = new HashMap<>();
    private final Map<String, String> referrers = new HashMap<>();
    private final Map<String, String> referrerDates = new HashMap<>();
    /** Sign-ups: {adminid, voucherId, activityId, discount (折 x100), stock, status 0 pending}. */
    private final List<JsonObject> rels = new ArrayList<>();

    Marketing(BackendServer server, Store store, Shop shop) {
        this.store = store;
        this.seed = store.seed;
        this.shop = shop;
        server.post("/xhqudao/index", this::index);
        server.post("/xhqudao/detail", this::detail);
        server.post("/xhqudao/joined", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : joinedActivities(req.user())) {
                list.add(activityRow(req.user(), a));
            }
            return page(list, req, "fetchNum");
        });
        String coupon = "/app/voucherCouponProductInfo";
        server.post(coupon + "/voucherCouponProductList", this::couponList);
        server.post(coupon + "/save", req -> saveCoupon(req, null));
        server.post(coupon + "/update", req -> saveCoupon(req, coupon(req.user(), req.need("id"))));
        server.post(coupon + "/edit", req -> couponRow(req.user(), coupon(req.user(), req.need("id")), null));
        server.post(coupon + "/remove", req -> {
            JsonObject c = coupon(req.user(), req.need("Id"));
            coupons.get(id(req.user())).remove(c);
            rels.removeIf(r -> Json.str(r, "voucherId").equals(Json.str(c, "id")));
            return null;
        });
        String desc = "/app/voucherCouponDescriptionRel";
        server.post(desc + "/voucherCouponDescriptionRelList", req -> {
            JsonArray rows = new JsonArray();
            descriptions(req.user()).forEach(rows::add);
            return responseBean(rows, req);
        });
        server.post(desc + "/save", req -> {
            JsonObject d = new JsonObject();
            d.addProperty("id", String.valueOf(nextId++));
            d.addProperty("description", req.need("description"));
            descriptions(req.user()).add(d);
            return d;
        });
        server.post(desc + "/edit", req -> description(req.user(), req.need("id")));
        server.post(desc + "/update", req -> {
            description(req.user(), req.need("id")).addProperty("description", req.need("description"));
            return null;
        });
        server.post(desc + "/remove", req -> {
            descriptions(req.user()).remove(description(req.user(), req.need("Id")));
            return null;
        });
        server.post("/app/voucherActivityRel/save", req -> saveRels(req, false));
        server.post("/app/voucherActivityRel/update", req -> saveRels(req, true));
        server.post("/app/qyOrder/list", this::statistics);
        server.post("/goods/hyAdd", req -> {
            JsonObject goods = find(seed.getAsJsonArray("marketGoods"), "id", req.need("id"));
            if (goods == null) {
                throw new Json.Fail("商品不存在");
            }
            shop.addMarketGoods(id(req.user()), goods);
            return null;
        });
        server.post("/admin/myInviteCode", req -> inviteCode(inviteCodeOf(req.user())));
        server.post("/admin/inviteCode", req -> inviteCode(referrers.getOrDefault(id(req.user()), "")));
        server.post("/admin/inviteCodeSet", this::setReferrer);
        server.post("/admin/myTeam", this::team);
        server.post("/dictionary/likeList", req -> {
            JsonElement entries = seed.getAsJsonObject("likeDictionaries").get(req.need("type"));
            String keyword = req.opt("name") == null ? "" : req.opt("name").trim();
            JsonArray list = new JsonArray();
            if (entries != null) {
                for (JsonElement e : entries.getAsJsonArray()) {
                    if (Json.str(e.getAsJsonObject(), "name").contains(keyword)) {
                        list.add(e);
                    }
                }
            }
            return page(list, req, "pageSize");
        });
    }

    private static String id(JsonObject user) {
        return Json.str(user, "loginUserId");
    }

    private static int num(Request req, String key, int fallback) {
        String v = req.opt(key);
        try {
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Json.Fail("参数错误：" + key);
        }
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(Json.str(o, key));
        } catch (NullPointerException | NumberFormatException e) {
            throw new Json.Fail("参数错误：" + key);
        }
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(Json.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The page curPage (from 1) of fetchNum rows; sizeKey names the page-size field. */
    private static JsonArray page(JsonArray all, Request req, String sizeKey) {
        int size = Math.max(1, num(req, sizeKey, 10));
        int from = (Math.max(1, num(req, "curPage", 1)) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    /** ResponseBean {total, rows}: rows is never null. */
    private static JsonObject responseBean(JsonArray all, Request req) {
        JsonObject bean = new JsonObject();
        bean.addProperty("total", all.size());
        bean.add("rows", page(all, req, "fetchNum"));
        return bean;
    }

    // Channel activities

    private JsonObject activity(int activityId) {
        JsonObject a = find(seed.getAsJsonArray("channelActivities"), "activityId", String.valueOf(activityId));
        if (a == null) {
            throw new Json.Fail("活动不存在");
        }
        return a;
    }

    private List<JsonObject> relsOf(JsonObject user, String activityId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rels) {
            if (Json.str(r, "adminid").equals(id(user)) && (activityId == null || Json.str(r, "activityId").equals(activityId))) {
                list.add(r);
            }
        }
        return list;
    }

    /** 3 not joined, 0 pending, 1 approved, 2 refused (by the activity's owner). */
    private int approveStatus(JsonObject user, String activityId) {
        List<JsonObject> mine = relsOf(user, activityId);
        int status = mine.isEmpty() ? 3 : 2;
        for (JsonObject r : mine) {
            status = Math.min(status, r.get("status").getAsInt());
        }
        return status;
    }

    /** The activities the merchant has signed up for, the latest sign-up first. */
    private List<JsonObject> joinedActivities(JsonObject user) {
        Set<String> ids = new LinkedHashSet<>();
        List<JsonObject> mine = relsOf(user, null);
        for (int i = mine.size() - 1; i >= 0; i--) {
            ids.add(Json.str(mine.get(i), "activityId"));
        }
        List<JsonObject> list = new ArrayList<>();
        ids.forEach(activityId -> list.add(activity(Integer.parseInt(activityId))));
        return list;
    }

    /** HotActivitysBean {activityId, title, companyName, companyPic, tagsName, joinStatus}. */
    private JsonObject activityRow(JsonObject user, JsonObject a) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"activityId", "title", "companyName", "companyPic", "tagsName"}) {
            row.add(key, a.get(key));
        }
        row.addProperty("joinStatus", relsOf(user, Json.str(a, "activityId")).isEmpty() ? 0 : 1);
        return row;
    }

    private Object index(Request req) {
        JsonObject reply = seed.getAsJsonObject("channelTotals").deepCopy();
        JsonArray all = seed.getAsJsonArray("channelActivities");
        reply.addProperty("allActivitysNum", all.size());
        JsonArray hot = new JsonArray();
        List<JsonObject> newest = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("hot").getAsBoolean()) {
                hot.add(activityRow(req.user(), a));
            }
            newest.add(a);
        }
        newest.sort((x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
        JsonArray fresh = new JsonArray();
        newest.forEach(a -> fresh.add(activityRow(req.user(), a)));
        reply.add("hotActivitys", hot);
        reply.add("newActivitys", fresh);
        return reply;
    }

    private void checkCertified(JsonObject user) {
        if (!"2".equals(Json.str(user, "jinjianFlag"))) {
            throw new Json.Fail(NOT_CERTIFIED, "商户未认证");
        }
    }

    private Object detail(Request req) {
        checkCertified(req.user());
        JsonObject a = activity(num(req, "activityId", 0));
        JsonObject reply = a.deepCopy();
        reply.remove("hot");
        reply.addProperty("approveStatus", approveStatus(req.user(), Json.str(a, "activityId")));
        return reply;
    }

    /** Creates the sign-ups (pending review) or changes their discount and stock. */
    private Object saveRels(Request req, boolean update) {
        JsonObject user = req.user();
        checkCertified(user);
        if (!req.data.has("dataList") || !req.data.get("dataList").isJsonArray() || req.data.getAsJsonArray("dataList").isEmpty()) {
            throw new Json.Fail("请选择券品");
        }
        List<JsonObject> changed = new ArrayList<>();
        for (JsonElement e : req.data.getAsJsonArray("dataList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject c = coupon(user, Json.str(item, "voucherId"));
            String activityId = Json.str(activity(intOf(item, "activityId")), "activityId");
            int discount = intOf(item, "discount");
            int stock = intOf(item, "stock");
            if (discount <= 0 || discount > 10000) {
                throw new Json.Fail("折扣错误");
            }
            if (stock <= 0 || stock > c.get("producSurplusStock").getAsInt()) {
                throw new Json.Fail("库存超出券品剩余数量");
            }
            JsonObject rel = null;
            for (JsonObject r : relsOf(user, activityId)) {
                if (Json.str(r, "voucherId").equals(Json.str(c, "id"))) {
                    rel = r;
                }
            }
            if (update && rel == null) {
                throw new Json.Fail("券品未参与该活动");
            }
            if (rel == null) {
                rel = new JsonObject();
                rel.addProperty("adminid", id(user));
                rel.addProperty("voucherId", Json.str(c, "id"));
                rel.addProperty("activityId", activityId);
                changed.add(rel);
            }
            if (!update) {
                rel.addProperty("status", 0);
            }
            rel.addProperty("discount", discount);
            rel.addProperty("stock", stock);
        }
        rels.addAll(changed);
        return null;
    }

    /** Totals of the orders in joined activities (or in one of them, by activityid). */
    private Object statistics(Request req) {
        JsonObject user = req.user();
        Set<String> joined = new HashSet<>();
        joinedActivities(user).forEach(a -> joined.add(Json.str(a, "activityId")));
        String only = req.opt("activityid");
        long amt = 0;
        long todayAmt = 0;
        int count = 0;
        int todayCount = 0;
        Set<String> people = new HashSet<>();
        Set<String> todayPeople = new HashSet<>();
        for (JsonElement e : seed.getAsJsonArray("activityOrders")) {
            JsonObject o = e.getAsJsonObject();
            String activityId = Json.str(o, "activityId");
            if (!Json.str(o, "userName").equals(Json.str(user, "userName")) || !joined.contains(activityId)
                    || (only != null && !only.equals(activityId))) {
                continue;
            }
            amt += o.get("amt").getAsLong();
            count++;
            people.add(Json.str(o, "customer"));
            if (o.get("daysAgo").getAsInt() == 0) {
                todayAmt += o.get("amt").getAsLong();
                todayCount++;
                todayPeople.add(Json.str(o, "customer"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("joinedActivityNum", joined.size());
        reply.addProperty("totalAmt", amt);
        reply.addProperty("totalNum", count);
        reply.addProperty("totalPeople", people.size());
        reply.addProperty("todaytotalAmt", todayAmt);
        reply.addProperty("todaytotalNum", todayCount);
        reply.addProperty("todaytotalPeople", todayPeople.size());
        return reply;
    }

    // Cash coupons and their usage texts

    private List<JsonObject> descriptions(JsonObject user) {
        return descriptions.computeIfAbsent(id(user), k -> new ArrayList<>());
    }

    private JsonObject description(JsonObject user, String descId) {
        for (JsonObject d : descriptions(user)) {
            if (Json.str(d, "id").equals(descId)) {
                return d;
            }
        }
        throw new Json.Fail("使用说明不存在");
    }

    private JsonObject coupon(JsonObject user, String couponId) {
        for (JsonObject c : coupons.computeIfAbsent(id(user), k -> new ArrayList<>())) {
            if (Json.str(c, "id").equals(couponId)) {
                return c;
            }
        }
        throw new Json.Fail("券品不存在");
    }

    /** 0 not started, 1 running, 2 ended; a coupon valid for some days from issue is running. */
    private static int state(JsonObject c) {
        if (c.get("productDateType").getAsInt() != 1) {
            return 1;
        }
        LocalDate today = LocalDate.now();
        if (LocalDate.parse(Json.str(c, "productBeginDate")).isAfter(today)) {
            return 0;
        }
        return LocalDate.parse(Json.str(c, "productEndDate")).isBefore(today) ? 2 : 1;
    }

    /** The stored coupon as CashCouponBean, with the sign-up's discount and stock when given. */
    private JsonObject couponRow(JsonObject user, JsonObject c, JsonObject rel) {
        JsonObject row = c.deepCopy();
        row.addProperty("state", state(c));
        row.addProperty("brandPic", Json.str(shop.shop(user), "brandPic"));
        if (rel != null) {
            row.add("discount", rel.get("discount"));
            row.add("stock", rel.get("stock"));
        }
        return row;
    }

    /** Without activityid: the merchant's coupons in productState; with it: those signed up. Newest first. */
    private Object couponList(Request req) {
        JsonObject user = req.user();
        String activityId = req.opt("activityid");
        JsonArray all = new JsonArray();
        if (activityId != null) {
            for (JsonObject r : relsOf(user, activityId)) {
                all.add(couponRow(user, coupon(user, Json.str(r, "voucherId")), r));
            }
        } else {
            int productState = num(req, "productState", 1);
            for (JsonObject c : coupons.computeIfAbsent(id(user), k -> new ArrayList<>())) {
                if (state(c) == productState) {
                    all.add(couponRow(user, c, null));
                }
            }
        }
        for (int i = 0, j = all.size() - 1; i < j; i++, j--) {
            JsonElement first = all.get(i);
            all.set(i, all.get(j));
            all.set(j, first);
        }
        return responseBean(all, req);
    }

    /** Stores a new coupon (old null) or changes one; returns it. */
    private Object saveCoupon(Request req, JsonObject old) {
        JsonObject user = req.user();
        String name = req.need("productName");
        double faceValue = Double.parseDouble(req.need("productFaceValue"));
        int stock = num(req, "producStartStock", 0);
        int dateType = num(req, "productDateType", 1);
        int customerLimit = num(req, "customerLimit", 0);
        if (faceValue <= 0) {
            throw new Json.Fail("券面值金额必须大于0");
        }
        if (stock <= 0) {
            throw new Json.Fail("卡券数量必须大于0");
        }
        if (customerLimit < 1 || customerLimit > 5) {
            throw new Json.Fail("每人限领1至5张");
        }
        String descId = req.need("productDescriptionId");
        description(user, descId);
        JsonObject c = old == null ? new JsonObject() : old;
        if (old != null) {
            if (!old.get("version").getAsString().equals(req.opt("version"))) {
                throw new Json.Fail("券品已被修改，请刷新后重试");
            }
            if (stock < old.get("receivedNum").getAsInt()) {
                throw new Json.Fail("卡券数量不能少于已领取数量");
            }
        }
        if (dateType == 1) {
            try {
                LocalDate begin = LocalDate.parse(req.need("productBeginDate"));
                LocalDate end = LocalDate.parse(req.need("productEndDate"));
                if (!end.isAfter(begin)) {
                    throw new Json.Fail("结束时间须晚于开始时间");
                }
            } catch (DateTimeParseException e) {
                throw new Json.Fail("日期格式错误");
            }
            c.addProperty("productBeginDate", req.opt("productBeginDate"));
            c.addProperty("productEndDate", req.opt("productEndDate"));
            c.addProperty("productCouponExpireDay", 0);
        } else {
            int days = num(req, "productCouponExpireDay", 0);
            if (days <= 0) {
                throw new Json.Fail("有效期天数必须大于0");
            }
            c.addProperty("productBeginDate", "");
            c.addProperty("productEndDate", "");
            c.addProperty("productCouponExpireDay", days);
        }
        if (old == null) {
            int n = nextId++;
            c.addProperty("id", String.valueOf(n));
            c.addProperty("adminid", id(user));
            c.addProperty("productNo", String.format("VC%08d", n));
            c.addProperty("version", "1");
            c.addProperty("receivedNum", 0);
            c.addProperty("usedNum", 0);
            coupons.computeIfAbsent(id(user), k -> new ArrayList<>()).add(c);
        } else {
            c.addProperty("version", String.valueOf(old.get("version").getAsInt() + 1));
        }
        c.addProperty("productName", name);
        c.addProperty("productFaceValue", faceValue);
        c.addProperty("producStartStock", stock);
        c.addProperty("producSurplusStock", stock - c.get("receivedNum").getAsInt());
        c.addProperty("productDateType", dateType);
        c.addProperty("productMerchantRange", num(req, "productMerchantRange", 0));
        c.addProperty("productDescriptionId", descId);
        c.addProperty("couponLimit", num(req, "couponLimit", 1));
        c.addProperty("customerLimit", customerLimit);
        return couponRow(user, c, null);
    }

    // Invite codes and teams

    private static JsonObject inviteCode(String code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("inviteCode", code);
        return reply;
    }

    /** The seed's code for the user name, else one made from the user's id. */
    private String inviteCodeOf(JsonObject user) {
        JsonElement code = seed.getAsJsonObject("inviteCodes").get(Json.str(user, "userName"));
        return code == null ? "HY" + id(user) : code.getAsString();
    }

    /** The referrer's code is set once, and must be another merchant's code. */
    private Object setReferrer(Request req) {
        JsonObject user = req.user();
        String code = req.need("inviteCode").trim();
        if (referrers.containsKey(id(user))) {
            throw new Json.Fail("推荐码已设置，不能修改");
        }
        if (code.equals(inviteCodeOf(user))) {
            throw new Json.Fail("不能填写自己的推荐码");
        }
        boolean known = find(seed.getAsJsonArray("teamMerchants"), "inviteCode", code) != null;
        for (JsonObject u : store.users) {
            known |= code.equals(inviteCodeOf(u));
        }
        if (!known) {
            throw new Json.Fail("推荐码不存在");
        }
        referrers.put(id(user), code);
        referrerDates.put(id(user), LocalDate.now().toString());
        return null;
    }

    /** The merchants whose referrer code is this merchant's code, paged. */
    private Object team(Request req) {
        String code = inviteCodeOf(req.user());
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("teamMerchants")) {
            if (code.equals(Json.str(e.getAsJsonObject(), "referrerCode"))) {
                JsonObject m = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("name", m.get("name"));
                row.add("mobile", m.get("mobile"));
                row.add("regDate", m.get("regDate"));
                all.add(row);
            }
        }
        for (JsonObject u : store.users) {
            if (code.equals(referrers.get(id(u)))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", Json.str(u, "merName"));
                row.addProperty("mobile", Json.str(u, "mobile"));
                row.addProperty("regDate", referrerDates.get(id(u)));
                all.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("teamList", page(all, req, "fetchNum"));
        return reply;
    }
}
