// Backend replacement: stands in for the app's server, which can't be had. The shop area: the shop
// summary and profile, themes, the pay setting, goods, offline stores, branch stores and their
// approval, and the merchant's service protocols.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Registers /mall_shop/*, /merchant/setInfo|templateList|setTemplate|protocolList|signProtocol, the
 * WeChat pay-setting paths, /goods/*, /app/shopInfo/*, /bind/* and /childMerchant/*. The seed gives
 * each merchant's shop ("shops", by user name), the templates, goods, branch stores and protocols.
 */
class Shop {

    /** Profile fields of ShopInfoNew, all strings; never null, as the edit screens measure them. */
    private static final String[] PROFILE = {"merPic", "merName", "content", "serviceQQ", "wxqrcode", "bkpic",
        "previewPic", "brandPic", "brandName", "brandDiscount", "merchantCoding"};
    /** /merchant/setInfo type → field. */
    private static final Map<String, String> INFO_TYPES = new HashMap<>();

    static {
        String[] fields = {"merPic", "merName", "content", "serviceQQ", "wxqrcode", null, "brandPic", "brandName",
            "brandDiscount", "merchantCoding"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null) {
                INFO_TYPES.put(String.valueOf(i + 1), fields[i]);
            }
        }
    }

    private final Store store;
    /** By loginUserId: {profile fields, setPay, mchId, mchKey, today:{...}, busiaddr}. */
    private final Map<String, JsonObject> shops = new HashMap<>();
    private final JsonArray templates = new JsonArray();
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<JsonObject> offlineStores = new ArrayList<>();
    private final List<JsonObject> branches = new ArrayList<>();
    private final List<JsonObject> applies = new ArrayList<>();
    /** Each merchant's copy of the seed's protocols, with its own sign states. */
    private final Map<String, JsonArray> protocols = new HashMap<>();
    private int nextId = 1;

    Shop(BackendServer server, Store store) {
        this.store = store;
        for (JsonElement t : store.seed.getAsJsonArray("shopTemplates")) {
            String id = Json.str(t.getAsJsonObject(), "id");
            JsonObject template = new JsonObject();
            template.addProperty("id", id);
            template.addProperty("pic", picture("theme" + id + ".png"));
            template.addProperty("descPic", picture("theme" + id + "-detail.png"));
            templates.add(template);
        }
        for (JsonElement g : store.seed.getAsJsonArray("goods")) {
            JsonObject item = g.getAsJsonObject().deepCopy();
            item.addProperty("owner", userId(Json.str(item, "owner")));
            item.addProperty("goodsPriceId", "G" + nextId++);
            item.addProperty("pic", picture(Json.str(item, "pic")));
            goods.add(item);
        }
        for (JsonElement b : store.seed.getAsJsonArray("branchStores")) {
            JsonObject branch = b.getAsJsonObject().deepCopy();
            branch.addProperty("parent", userId(Json.str(branch, "parent")));
            branch.addProperty("id", "B" + nextId++);
            branches.add(branch);
        }

        server.post("/mall_shop/button", req -> shop(req.user()).getAsJsonObject("today"));
        server.post("/mall_shop/getShopManageInfo", this::manageInfo);
        server.post("/merchant/setInfo", this::setInfo);
        server.post("/merchant/templateList", req -> {
            req.user();
            JsonObject reply = new JsonObject();
            reply.add("tempList", templates);
            return reply;
        });
        server.post("/merchant/setTemplate", this::setTemplate);
        server.post("/merchant/getMerchantWeixinSecretByShopId", req -> {
            JsonObject shop = ownShop(req);
            JsonObject reply = new JsonObject();
            reply.addProperty("mchId", shop.has("mchId") ? Json.str(shop, "mchId") : "");
            return reply;
        });
        server.post("/merchant/saveMerchantWeixinSecret", req -> {
            JsonObject shop = ownShop(req);
            shop.addProperty("mchId", req.need("mchId"));
            shop.addProperty("mchKey", req.need("mchKey"));
            shop.addProperty("setPay", 1);
            return null;
        });

        server.post("/goods/my", this::myGoods);
        server.post("/goods/change", req -> eachGoods(req, g -> {
            int status = g.get("status").getAsInt();
            if (status != 1 && status != 2) {
                throw new Json.Fail("该商品不能上下架");
            }
            g.addProperty("status", status == 1 ? 2 : 1);
        }));
        server.post("/goods/remove", req -> eachGoods(req, goods::remove));
        server.post("/goods/recommend", req -> eachGoods(req, g -> g.addProperty("recommend", "1")));
        server.post("/goods/check", req -> {
            req.user();
            return "1";
        });
        server.post("/goods/add", this::addGoods);

        server.post("/app/shopInfo/list", this::storeList);
        server.post("/app/shopInfo/save", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(nextId++));
            row.addProperty("owner", Json.str(req.user(), "loginUserId"));
            fillStore(row, req);
            offlineStores.add(0, row);
            return null;
        });
        server.post("/app/shopInfo/update", req -> {
            fillStore(ownStore(req), req);
            return null;
        });
        server.post("/app/shopInfo/remove", req -> {
            offlineStores.remove(ownStore(req));
            return null;
        });

        server.post("/bind/listMerchant", this::listMerchant);
        server.post("/bind/apply", this::bindApply);
        server.post("/childMerchant/apply", this::childApply);
        server.post("/bind/listApply", req -> listApply(req, "bind"));
        server.post("/childMerchant/listApply", req -> listApply(req, "add"));
        server.post("/bind/check", req -> check(req, "bind"));
        server.post("/childMerchant/check", req -> check(req, "add"));

        server.post("/merchant/protocolList", req -> {
            JsonObject reply = new JsonObject();
            reply.add("protocolList", protocols(req.user()));
            return reply;
        });
        server.post("/merchant/signProtocol", this::signProtocol);
    }

    // ---- shop profile, theme, pay setting

    /**
     * The user's shop, made on first use from the defaults and the seed's "shops" entry (whose
     * merPic names a picture to serve, and whose "today" holds the day's figures).
     */
    JsonObject shop(JsonObject user) {
        return shops.computeIfAbsent(Json.str(user, "loginUserId"), id -> {
            JsonObject shop = new JsonObject();
            for (String field : PROFILE) {
                shop.addProperty(field, "");
            }
            shop.addProperty("merName", Json.str(user, "merName"));
            shop.addProperty("setPay", 0);
            shop.addProperty("busiaddr", "");
            JsonObject today = JsonParser.parseString("{dayTradeAmt:'0', visitNum:'0', paidOrders:'0',"
                + " toSendOrders:'0'}").getAsJsonObject();
            shop.add("today", today);
            JsonElement seeded = store.seed.getAsJsonObject("shops").get(Json.str(user, "userName"));
            if (seeded != null) {
                for (Map.Entry<String, JsonElement> e : seeded.getAsJsonObject().entrySet()) {
                    shop.add(e.getKey(), e.getValue().deepCopy());
                }
                for (String pic : new String[]{"merPic", "brandPic"}) {
                    if (!Json.str(shop, pic).isEmpty()) {
                        shop.addProperty(pic, picture(Json.str(shop, pic)));
                    }
                }
                if (shop.get("today") != today) {
                    for (Map.Entry<String, JsonElement> e : shop.getAsJsonObject("today").entrySet()) {
                        today.add(e.getKey(), e.getValue());
                    }
                    shop.add("today", today);
                }
            }
            return shop;
        });
    }

    private Object manageInfo(Request req) {
        JsonObject shop = shop(req.user());
        JsonObject info = new JsonObject();
        for (String field : PROFILE) {
            info.add(field, shop.get(field));
        }
        info.add("setPay", shop.get("setPay"));
        return info;
    }

    private Object setInfo(Request req) {
        String field = INFO_TYPES.get(req.need("type"));
        if (field == null) {
            throw new Json.Fail("参数错误：type");
        }
        shop(req.user()).addProperty(field, req.need("content"));
        return null;
    }

    /** The chosen template's picture becomes the shop's preview on the management page. */
    private Object setTemplate(Request req) {
        String id = req.need("templateId");
        for (JsonElement t : templates) {
            if (id.equals(Json.str(t.getAsJsonObject(), "id"))) {
                JsonObject shop = shop(req.user());
                shop.addProperty("templateId", id);
                shop.addProperty("previewPic", Json.str(t.getAsJsonObject(), "pic"));
                return null;
            }
        }
        throw new Json.Fail("模板不存在");
    }

    /** The pay setting is addressed by shopId, which must be the caller's own. */
    private JsonObject ownShop(Request req) {
        JsonObject user = req.user();
        if (!req.need("shopId").equals(Json.str(user, "loginUserId"))) {
            throw new Json.Fail("无权操作该店铺");
        }
        return shop(user);
    }

    // ---- goods

    private Object myGoods(Request req) {
        String owner = Json.str(req.user(), "loginUserId");
        int status = Integer.parseInt(req.need("status"));
        int page = Math.max(1, Integer.parseInt(req.need("curPage")));
        int size = Math.max(1, Integer.parseInt(req.need("fetchNum")));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject g : goods) {
            if (owner.equals(Json.str(g, "owner")) && g.get("status").getAsInt() == status) {
                mine.add(g);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"goodsPriceId", "name", "pic", "amount", "commAmount", "salenum"}) {
                row.add(field, mine.get(i).get(field));
            }
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("goodsList", list);
        return reply;
    }

    /** Applies the action to each {goodsId} of goodsList, all of which must be the caller's. */
    private Object eachGoods(Request req, Consumer<JsonObject> action) {
        String owner = Json.str(req.user(), "loginUserId");
        List<JsonObject> chosen = new ArrayList<>();
        JsonElement list = req.data.get("goodsList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Json.Fail("请选择商品");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject found = null;
            for (JsonObject g : goods) {
                if (owner.equals(Json.str(g, "owner")) && Json.str(g, "goodsPriceId").equals(Json.str(e.getAsJsonObject(), "goodsId"))) {
                    found = g;
                }
            }
            if (found == null) {
                throw new Json.Fail("商品不存在");
            }
            chosen.add(found);
        }
        chosen.forEach(action);
        return null;
    }

    /** A new product waits in review (status 3); amount is the sale price in fen. */
    private Object addGoods(Request req) {
        JsonArray pics = req.data.has("picList") ? req.data.getAsJsonArray("picList") : new JsonArray();
        if (pics.size() == 0 || pics.size() > 5) {
            throw new Json.Fail("请上传1至5张商品图片");
        }
        JsonObject item = new JsonObject();
        for (String field : new String[]{"name", "brandId", "categoryAId", "categoryBId", "keyword", "paopagate",
            "marketAmt", "saleAmt", "stock", "goodsDesc"}) {
            item.addProperty(field, req.need(field));
        }
        for (String amount : new String[]{"marketAmt", "saleAmt", "stock"}) {
            if (!Json.str(item, amount).matches("\\d+")) {
                throw new Json.Fail("参数错误：" + amount);
            }
        }
        item.add("picList", pics);
        item.add("labelList", req.data.get("labelList"));
        putGoods(item, Json.str(req.user(), "loginUserId"), Json.str(pics.get(0).getAsJsonObject(), "picUrl"),
                Json.str(item, "saleAmt"), 3);
        return null;
    }

    /**
     * Makes a goods of the market one of the merchant's own, on sale, as the market page shares it
     * at once; goods the shop already holds stay as they are.
     */
    void addMarketGoods(String owner, JsonObject market) {
        String marketId = Json.str(market, "id");
        for (JsonObject g : goods) {
            if (owner.equals(Json.str(g, "owner")) && marketId.equals(Json.str(g, "marketId"))) {
                return;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("marketId", marketId);
        item.addProperty("name", Json.str(market, "name"));
        putGoods(item, owner, picture("market-" + marketId + ".png"), Json.str(market, "price"), 1);
    }

    /** Puts the goods first among the owner's, under a new id, with no sales and no commission. */
    private void putGoods(JsonObject item, String owner, String pic, String amount, int status) {
        item.addProperty("goodsPriceId", "G" + nextId++);
        item.addProperty("owner", owner);
        item.addProperty("pic", pic);
        item.addProperty("amount", amount);
        item.addProperty("commAmount", "0");
        item.addProperty("salenum", "0");
        item.addProperty("status", status);
        goods.add(0, item);
    }

    // ---- offline stores

    private Object storeList(Request req) {
        String owner = Json.str(req.user(), "loginUserId");
        int page = Math.max(1, Integer.parseInt(req.need("curPage")));
        int size = Math.max(1, Integer.parseInt(req.need("fetchNum")));
        JsonArray mine = new JsonArray();
        for (JsonObject s : offlineStores) {
            if (owner.equals(Json.str(s, "owner"))) {
                JsonObject row = s.deepCopy();
                row.remove("owner");
                mine.add(row);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            rows.add(mine.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("rows", rows);
        reply.addProperty("total", mine.size());
        return reply;
    }

    private void fillStore(JsonObject row, Request req) {
        for (String field : new String[]{"shopName", "shopAddress", "shopProvince", "shopCity"}) {
            row.addProperty(field, req.need(field));
        }
        for (String field : new String[]{"latitude", "longitude", "shopLabel"}) {
            row.addProperty(field, req.opt(field) == null ? "" : req.opt(field));
        }
    }

    private JsonObject ownStore(Request req) {
        String owner = Json.str(req.user(), "loginUserId");
        String id = req.need("id");
        for (JsonObject s : offlineStores) {
            if (id.equals(Json.str(s, "id")) && owner.equals(Json.str(s, "owner"))) {
                return s;
            }
        }
        throw new Json.Fail("门店不存在");
    }

    // ---- branch stores

    /** 总店: head stores (jinjianFlag "2") by name; 分店: the parent's branches not yet bound. */
    private Object listMerchant(Request req) {
        req.user();
        String name = req.need("name");
        JsonArray list = new JsonArray();
        if ("分店".equals(req.opt("merrela"))) {
            for (JsonObject b : branches) {
                if (Json.str(b, "parent").equals(req.opt("parentId")) && !b.has("boundUser") && Json.str(b, "name").contains(name)) {
                    list.add(merchant(Json.str(b, "id"), Json.str(b, "name"), Json.str(b, "busiaddr")));
                }
            }
        } else {
            for (JsonObject u : new ArrayList<>(store.users)) {
                if ("2".equals(Json.str(u, "jinjianFlag")) && Json.str(u, "merName").contains(name)) {
                    list.add(merchant(Json.str(u, "loginUserId"), Json.str(u, "merName"), Json.str(shop(u), "busiaddr")));
                }
            }
        }
        return list;
    }

    private static JsonObject merchant(String id, String name, String busiaddr) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("name", name);
        m.addProperty("busiaddr", busiaddr);
        return m;
    }

    /** A merchant asks to be bound to a branch of a head store; it waits for the head store. */
    private Object bindApply(Request req) {
        JsonObject user = req.user();
        String parent = headStore(req.need("parentId"));
        JsonObject branch = null;
        for (JsonObject b : branches) {
            if (Json.str(b, "id").equals(req.need("childId")) && Json.str(b, "parent").equals(parent)) {
                branch = b;
            }
        }
        if (branch == null || branch.has("boundUser")) {
            throw new Json.Fail("分店不存在或已绑定");
        }
        if (!"0".equals(Json.str(user, "jinjianFlag"))) {
            throw new Json.Fail("该账号已认证或正在审核");
        }
        JsonObject apply = newApply("bind", parent, user, Json.str(branch, "name"), req.need("addr"));
        apply.addProperty("childId", Json.str(branch, "id"));
        user.addProperty("jinjianFlag", "3");
        return null;
    }

    /** Type "1": the caller (a head store) adds a branch; type "0": a branch is proposed for parentMerchantId. */
    private Object childApply(Request req) {
        JsonObject user = req.user();
        String type = req.need("type");
        String parent = "1".equals(type) ? headStore(Json.str(user, "loginUserId")) : headStore(req.need("parentMerchantId"));
        JsonObject apply = newApply("add", parent, user, req.need("merchantName").trim(), req.need("addr"));
        apply.addProperty("latitude", req.opt("latitude") == null ? "" : req.opt("latitude"));
        apply.addProperty("longitude", req.opt("longitude") == null ? "" : req.opt("longitude"));
        return null;
    }

    private String headStore(String id) {
        JsonObject head = store.findUser("loginUserId", id);
        if (head == null || !"2".equals(Json.str(head, "jinjianFlag"))) {
            throw new Json.Fail("总店不存在");
        }
        return id;
    }

    private JsonObject newApply(String kind, String parent, JsonObject applicant, String name, String addr) {
        JsonObject apply = new JsonObject();
        apply.addProperty("id", String.valueOf(nextId++));
        apply.addProperty("kind", kind);
        apply.addProperty("parent", parent);
        apply.addProperty("applicant", Json.str(applicant, "loginUserId"));
        apply.addProperty("name", name);
        apply.addProperty("addr", addr);
        apply.addProperty("date", String.valueOf(System.currentTimeMillis() / 1000));
        apply.addProperty("status", "0");
        applies.add(apply);
        return apply;
    }

    /** The pending requests addressed to the caller, with the applicant's account and phone (and an added branch's place). */
    private Object listApply(Request req, String kind) {
        String me = Json.str(req.user(), "loginUserId");
        JsonArray list = new JsonArray();
        for (JsonObject a : applies) {
            if (kind.equals(Json.str(a, "kind")) && me.equals(Json.str(a, "parent")) && "0".equals(Json.str(a, "status"))) {
                JsonObject applicant = store.findUser("loginUserId", Json.str(a, "applicant"));
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "name", "date", "addr", "status", "latitude", "longitude"}) {
                    if (a.has(field)) {
                        row.add(field, a.get(field));
                    }
                }
                row.addProperty("username", Json.str(applicant, "userName"));
                row.addProperty("mobile", Json.str(applicant, "mobile"));
                list.add(row);
            }
        }
        return list;
    }

    /** "1" approves: a bind makes the applicant that branch, an add makes a new branch; "2" refuses. */
    private Object check(Request req, String kind) {
        String me = Json.str(req.user(), "loginUserId");
        String status = req.need("status");
        if (!status.equals("1") && !status.equals("2")) {
            throw new Json.Fail("参数错误：status");
        }
        JsonObject apply = null;
        for (JsonObject a : applies) {
            if (Json.str(a, "id").equals(req.need("id")) && kind.equals(Json.str(a, "kind")) && me.equals(Json.str(a, "parent"))) {
                apply = a;
            }
        }
        if (apply == null || !"0".equals(Json.str(apply, "status"))) {
            throw new Json.Fail("申请不存在或已处理");
        }
        apply.addProperty("status", status);
        JsonObject applicant = store.findUser("loginUserId", Json.str(apply, "applicant"));
        if (kind.equals("bind")) {
            if (status.equals("1")) {
                for (JsonObject b : branches) {
                    if (Json.str(b, "id").equals(Json.str(apply, "childId"))) {
                        b.addProperty("boundUser", Json.str(applicant, "loginUserId"));
                    }
                }
                applicant.addProperty("childMerName", Json.str(apply, "name"));
            }
            applicant.addProperty("jinjianFlag", status.equals("1") ? "1" : "0");
        } else if (status.equals("1")) {
            JsonObject branch = new JsonObject();
            branch.addProperty("id", "B" + nextId++);
            branch.addProperty("parent", me);
            branch.addProperty("name", Json.str(apply, "name"));
            branch.addProperty("busiaddr", Json.str(apply, "addr"));
            branch.add("latitude", apply.get("latitude"));
            branch.add("longitude", apply.get("longitude"));
            branches.add(branch);
        }
        return null;
    }

    // ---- protocols

    /**
     * The seed's protocols with this merchant's states: unsigned ("1") until signed, unless the
     * seed's "protocolReviews" holds a reviewer's decision for the merchant and that protocol.
     */
    private JsonArray protocols(JsonObject user) {
        return protocols.computeIfAbsent(Json.str(user, "loginUserId"), id -> {
            JsonArray list = new JsonArray();
            for (JsonElement p : store.seed.getAsJsonArray("protocols")) {
                JsonObject protocol = p.getAsJsonObject().deepCopy();
                protocol.addProperty("signStatus", "1");
                protocol.addProperty("reason", "");
                for (JsonElement r : store.seed.getAsJsonArray("protocolReviews")) {
                    JsonObject review = r.getAsJsonObject();
                    if (Json.str(user, "userName").equals(Json.str(review, "userName"))
                            && Json.str(protocol, "name").equals(Json.str(review, "protocol"))) {
                        protocol.add("signStatus", review.get("signStatus"));
                        protocol.add("reason", review.get("reason"));
                    }
                }
                for (JsonElement d : protocol.getAsJsonArray("detailList")) {
                    JsonObject detail = d.getAsJsonObject();
                    detail.addProperty("iconUrl", picture("protocol" + Json.str(detail, "id") + ".png"));
                    detail.addProperty("isCheck", "0");
                    detail.addProperty("chkStatus", "0");
                    detail.addProperty("reason", "");
                }
                list.add(protocol);
            }
            return list;
        });
    }

    /** protocolId "id1,id2": each protocol holding one of these services is submitted ("2", under review). */
    private Object signProtocol(Request req) {
        Set<String> ids = new HashSet<>(List.of(req.need("protocolId").split(",")));
        Set<String> known = new HashSet<>();
        List<JsonObject> signed = new ArrayList<>();
        for (JsonElement p : protocols(req.user())) {
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("detailList")) {
                if (ids.contains(Json.str(d.getAsJsonObject(), "id"))) {
                    known.add(Json.str(d.getAsJsonObject(), "id"));
                    signed.add(p.getAsJsonObject());
                }
            }
        }
        if (!known.equals(ids)) {
            throw new Json.Fail("协议不存在");
        }
        for (JsonObject p : signed) {
            p.addProperty("signStatus", "2");
            for (JsonElement d : p.getAsJsonArray("detailList")) {
                if (ids.contains(Json.str(d.getAsJsonObject(), "id"))) {
                    d.getAsJsonObject().addProperty("chkStatus", "1");
                }
            }
        }
        return null;
    }

    // ---- helpers

    private String userId(String userName) {
        JsonObject user = store.findUser("userName", userName);
        if (user == null) {
            throw new IllegalStateException("seed: unknown user " + userName);
        }
        return Json.str(user, "loginUserId");
    }

    /** The URL of a picture served under this name: a plain tile whose colour follows the name. */
    private String picture(String name) {
        if (store.file(name) == null) {
            return store.putPicture(name, new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f)), 64, 64);
        }
        return store.baseUrl + "/files/" + name;
    }
}
