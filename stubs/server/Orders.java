// Backend replacement: stands in for the app's server, which can't be had. The orders area: the
// shop's mall orders and customers, and the community mall (社区电商): its orders, group-buy goods,
// leaders' deliveries, pickup points, leader applications and rebates.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Registers /mall_order/*, /customer/list, /mall_customer/*, /sqds/index, /app/sqds_order/*,
 * /app/sqds_product/* and the leader paths /app/sqds_leader/* of this area. Orders, customers,
 * goods, applications and pickup points come from the seed; a seed date is given as daysAgo (plus
 * a time of day), so that the figures of the last 7/30/90 days stay filled.
 */
class Orders {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Mall order states: 1 to pay, 2 to ship, 3 to receive, 4 done, 5 closed; 2..4 are paid. */
    private static final Predicate<JsonObject> PAID = o -> status(o) >= 2 && status(o) <= 4;

    private final Store store;
    /** The money area, which keeps the leaders' withdrawable commission. */
    private final Money money;
    private final List<JsonObject> mallOrders = new ArrayList<>();
    private final List<JsonObject> customers = new ArrayList<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final List<JsonObject> sqdsOrders = new ArrayList<>();
    private final List<JsonObject> applications = new ArrayList<>();
    private final List<JsonObject> spots = new ArrayList<>();
    private final JsonObject mall;
    private int nextSpotId = 1;

    Orders(BackendServer server, Store store, Money money) {
        this.store = store;
        this.money = money;
        this.mall = store.seed.getAsJsonObject("sqdsMall");
        load("customers", customers);
        load("mallOrders", mallOrders);
        load("sqdsProducts", products);
        load("sqdsOrders", sqdsOrders);
        load("leaderApplications", applications);
        load("takeSpots", spots);
        for (JsonObject s : spots) {
            nextSpotId = Math.max(nextSpotId, s.get("id").getAsInt() + 1);
        }
        server.post("/mall_order/getStatOrders", req -> stats(mallOrders, req, false));
        server.post("/mall_order/queryOrders", this::queryMallOrders);
        server.post("/mall_order/detail", this::mallOrderDetail);
        server.post("/mall_order/postList", req -> store.seed.getAsJsonArray("couriers"));
        server.post("/mall_order/sendGoods", this::sendGoods);
        server.post("/customer/list", this::customerList);
        server.post("/mall_customer/getStatCustomers", req -> stats(mallOrders, req, true));
        server.post("/mall_customer/detail", this::customerDetail);
        server.post("/sqds/index", this::mallIndex);
        server.post("/app/sqds_order/getStatOrders", req -> stats(scope(req.user()), req, false));
        server.post("/app/sqds_order/queryOrders", this::querySqdsOrders);
        server.post("/app/sqds_order/detail", req -> sqdsOrderDetail(sqdsOrder(req)));
        server.post("/app/sqds_product/list", this::productList);
        server.post("/app/sqds_product/onOffOper", this::shelf);
        server.post("/app/sqds_leader/scanConfirm", this::scanConfirm);
        server.post("/app/sqds_leader/queryOrders", this::leaderOrders);
        server.post("/app/sqds_leader/deliveryOper", this::deliveryOper);
        server.post("/app/sqds_leader/deliverydetail", this::deliveryDetail);
        server.post("/app/sqds_leader/takeSpotList", this::takeSpotList);
        server.post("/app/sqds_leader/updateTakeSpot", this::updateTakeSpot);
        server.post("/app/sqds_leader/delTakeSpot", this::delTakeSpot);
        server.post("/app/sqds_leader/queryCheckList", this::checkList);
        server.post("/app/sqds_leader/checkdetail", req -> application(req).deepCopy());
        server.post("/app/sqds_leader/check", this::check);
        server.post("/app/sqds_leader/rebateOrdersList", this::rebateList);
    }

    /** Copies a seed list, turning daysAgo into addDate and "#rrggbb" pictures into served images. */
    private void load(String key, List<JsonObject> into) {
        JsonArray list = store.seed.getAsJsonArray(key);
        for (JsonElement e : list == null ? new JsonArray() : list) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (o.has("daysAgo")) {
                LocalDate day = LocalDate.now().minusDays(o.remove("daysAgo").getAsLong());
                String time = o.has("time") ? Json.str(o, "time") : "10:00:00";
                o.remove("time");
                o.addProperty("addDate", day.format(DAY) + " " + time);
            }
            pictures(o);
            into.add(o);
        }
    }

    private void pictures(JsonObject o) {
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            JsonElement v = f.getValue();
            if (v.isJsonPrimitive() && v.getAsString().matches("#[0-9A-Fa-f]{6}")) {
                f.setValue(new JsonPrimitive(picture(v.getAsString())));
            } else if (v.isJsonArray()) {
                for (JsonElement item : v.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        pictures(item.getAsJsonObject());
                    }
                }
            }
        }
    }

    /** A plain picture of one colour, served by the replacement (goods pictures come from outside). */
    private String picture(String colour) {
        return store.putPicture("goods-" + colour.substring(1).toLowerCase() + ".png", Color.decode(colour), 120, 120);
    }

    // ---- helpers ----

    private static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    private static int num(Request req, String key, int fallback) {
        String v = req.opt(key);
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Json.Fail("参数错误：" + key);
        }
    }

    /** One page of the rows, each shown through view; curPage counts from 1, fetchNum rows a page. */
    private static JsonArray page(List<JsonObject> rows, Request req, Function<JsonObject, JsonObject> view) {
        int cur = Math.max(1, num(req, "curPage", 1));
        int size = Math.max(1, num(req, "fetchNum", 8));
        JsonArray out = new JsonArray();
        for (int i = (cur - 1) * size; i < Math.min(rows.size(), cur * size); i++) {
            out.add(view.apply(rows.get(i)));
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (filter.test(o)) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "addDate")).reversed());
        return out;
    }

    private static LocalDate day(JsonObject o) {
        return LocalDate.parse(Json.str(o, "addDate").substring(0, 10));
    }

    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    private static long sum(JsonObject order, String field, boolean timesNum) {
        long total = 0;
        for (JsonElement g : order.getAsJsonArray("goods")) {
            JsonObject goods = g.getAsJsonObject();
            long n = goods.get("goodsNum").getAsLong();
            total += timesNum ? goods.get(field).getAsLong() * n : n;
        }
        return total;
    }

    /**
     * {allNum, successNum, waitPayNum, allNums, successNums, waitPayNums, dates} over the last 7,
     * 30 or 90 days (type 1/2/3), by day: all orders, paid ones, ones waiting for payment. With
     * customers set, the figures count customers (memberId) rather than orders.
     */
    private static JsonObject stats(List<JsonObject> orders, Request req, boolean customers) {
        int type = num(req, "type", 1);
        int days = type == 3 ? 90 : type == 2 ? 30 : 7;
        LocalDate first = LocalDate.now().minusDays(days - 1);
        JsonArray dates = new JsonArray();
        JsonArray allNums = new JsonArray();
        JsonArray successNums = new JsonArray();
        JsonArray waitPayNums = new JsonArray();
        List<Set<String>> totals = List.of(new HashSet<>(), new HashSet<>(), new HashSet<>());
        for (int i = 0; i < days; i++) {
            LocalDate d = first.plusDays(i);
            List<Set<String>> day = List.of(new HashSet<>(), new HashSet<>(), new HashSet<>());
            for (JsonObject o : orders) {
                if (!day(o).equals(d)) {
                    continue;
                }
                String who = customers ? Json.str(o, "memberId") : Json.str(o, "orderId");
                day.get(0).add(who);
                if (PAID.test(o)) {
                    day.get(1).add(who);
                }
                if (status(o) == 1) {
                    day.get(2).add(who);
                }
            }
            dates.add(d.format(DAY));
            allNums.add(day.get(0).size());
            successNums.add(day.get(1).size());
            waitPayNums.add(day.get(2).size());
            for (int k = 0; k < 3; k++) {
                totals.get(k).addAll(day.get(k));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("allNum", totals.get(0).size());
        reply.addProperty("successNum", totals.get(1).size());
        reply.addProperty("waitPayNum", totals.get(2).size());
        reply.add("allNums", allNums);
        reply.add("successNums", successNums);
        reply.add("waitPayNums", waitPayNums);
        reply.add("dates", dates);
        return reply;
    }

    // ---- the shop's mall orders and customers ----

    private JsonObject customer(String id) {
        for (JsonObject c : customers) {
            if (Json.str(c, "id").equals(id)) {
                return c;
            }
        }
        throw new Json.Fail("客户不存在");
    }

    private JsonObject mallOrder(String field, String value) {
        for (JsonObject o : mallOrders) {
            if (Json.str(o, field).equals(value)) {
                return o;
            }
        }
        throw new Json.Fail("订单不存在");
    }

    /** Goods total plus postage, in fen. */
    private static long mallPay(JsonObject o) {
        return sum(o, "goodsPrice", true) + o.get("postPrice").getAsLong();
    }

    private Object queryMallOrders(Request req) {
        req.user();
        int status = num(req, "queryStatus", 1);
        String channel = req.opt("channelNo");
        List<JsonObject> rows = newestFirst(mallOrders, o -> status(o) == status
            && (channel == null || channel.isEmpty() || channel.equals(Json.str(o, "channel"))));
        JsonObject reply = new JsonObject();
        reply.add("orderList", page(rows, req, o -> {
            JsonObject first = o.getAsJsonArray("goods").get(0).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("orderId", o.get("orderId"));
            row.add("status", o.get("status"));
            row.addProperty("memberName", Json.str(customer(Json.str(o, "memberId")), "userName"));
            row.add("orderNo", o.get("orderNo"));
            row.add("goodsName", first.get("goodsName"));
            row.add("goodsPic", first.get("goodsPic"));
            row.add("addDate", o.get("addDate"));
            row.add("channel", o.get("channel"));
            row.addProperty("goodsCount", String.valueOf(sum(o, "goodsNum", false)));
            row.addProperty("totalPrice", yuan(mallPay(o)));
            return row;
        }));
        reply.add("channelList", store.seed.getAsJsonArray("mallChannels"));
        return reply;
    }

    /** Own goods ("SW"): the order with its address and goods; a channel's ("QY"): one flat line. */
    private Object mallOrderDetail(Request req) {
        req.user();
        JsonObject o = mallOrder("orderId", req.need("orderId"));
        JsonObject member = customer(Json.str(o, "memberId"));
        JsonObject reply = new JsonObject();
        if ("QY".equals(req.opt("channel"))) {
            JsonObject g = o.getAsJsonArray("goods").get(0).getAsJsonObject();
            reply.add("brandPic", g.get("goodsPic"));
            reply.add("memberMobile", member.get("mobile"));
            reply.add("goodsName", g.get("goodsName"));
            reply.add("goodsNum", g.get("goodsNum"));
            reply.add("addDate", o.get("addDate"));
            reply.add("orderStatus", o.get("status"));
            reply.add("orderTotalId", o.get("orderTotalId"));
            reply.addProperty("goodsPrice", g.get("goodsPrice").getAsLong() / 100.0);
            reply.addProperty("postPrice", o.get("postPrice").getAsLong() / 100);
            reply.addProperty("payPrice", mallPay(o) / 100.0);
            return reply;
        }
        // The goods go to the customer's own address.
        reply.add("receiveName", member.get("userName"));
        reply.add("receiveMobile", member.get("mobile"));
        reply.add("address", member.get("address"));
        for (String f : new String[]{"orderNo", "addDate", "orderTotalId"}) {
            reply.add(f, o.get(f));
        }
        reply.add("memberMobile", member.get("mobile"));
        reply.addProperty("payPrice", yuan(mallPay(o)));
        reply.addProperty("postPrice", yuan(o.get("postPrice").getAsLong()));
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("goodsName", g.get("goodsName"));
            item.addProperty("goodsNum", Json.str(g, "goodsNum"));
            item.addProperty("goodsPrice", yuan(g.get("goodsPrice").getAsLong()));
            item.add("goodsPic", g.get("goodsPic"));
            goods.add(item);
        }
        reply.add("goods", goods);
        return reply;
    }

    /** A paid order (2) is shipped: courier and tracking number kept, the order waits for receipt (3). */
    private Object sendGoods(Request req) {
        req.user();
        JsonObject o = mallOrder("orderTotalId", req.need("orderTotalId"));
        String postNo = req.need("postNo");
        String postId = req.need("postId");
        boolean known = false;
        for (JsonElement c : store.seed.getAsJsonArray("couriers")) {
            known |= postId.equals(Json.str(c.getAsJsonObject(), "postId"));
        }
        if (!known) {
            throw new Json.Fail("物流公司不存在");
        }
        if (status(o) != 2) {
            throw new Json.Fail("订单当前状态不能发货");
        }
        o.addProperty("status", 3);
        o.addProperty("postId", Integer.parseInt(postId));
        o.addProperty("postNo", postNo);
        o.addProperty("postRemark", req.opt("remark") == null ? "" : req.opt("remark"));
        o.addProperty("sendDate", LocalDateTime.now().format(TIME));
        return null;
    }

    private List<JsonObject> ordersOf(String memberId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mallOrders) {
            if (memberId.equals(Json.str(o, "memberId"))) {
                out.add(o);
            }
        }
        return out;
    }

    private Object customerList(Request req) {
        req.user();
        JsonArray list = new JsonArray();
        for (JsonObject c : customers) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "userName", "mobile", "iconUrl"}) {
                row.add(f, c.get(f));
            }
            row.addProperty("orderNum", String.valueOf(ordersOf(Json.str(c, "id")).size()));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("custList", list);
        return reply;
    }

    /** Orders of own goods and of channels, paid total and average, all orders and closed ones. */
    private Object customerDetail(Request req) {
        req.user();
        JsonObject c = customer(req.need("customerId"));
        int entity = 0;
        int virtual = 0;
        int paid = 0;
        int closed = 0;
        long paidFen = 0;
        List<JsonObject> orders = ordersOf(Json.str(c, "id"));
        for (JsonObject o : orders) {
            if (Json.str(o, "channel").isEmpty()) {
                entity++;
            } else {
                virtual++;
            }
            if (PAID.test(o)) {
                paid++;
                paidFen += mallPay(o);
            }
            if (status(o) == 5) {
                closed++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("memberName", c.get("userName"));
        reply.add("memberMobile", c.get("mobile"));
        reply.add("picUrl", c.get("iconUrl"));
        reply.addProperty("entityNum", entity);
        reply.addProperty("virtualNum", virtual);
        reply.addProperty("payPrices", yuan(paidFen));
        reply.addProperty("perSale", yuan(paid == 0 ? 0 : paidFen / paid));
        reply.addProperty("allOrderNums", orders.size());
        reply.addProperty("refundOrderNums", closed);
        return reply;
    }

    // ---- the community mall ----

    private static boolean leader(JsonObject user) {
        return "3".equals(Json.str(user, "adminType"));
    }

    /** A leader sees the orders of his community; the merchant sees all. */
    private List<JsonObject> scope(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : sqdsOrders) {
            if (!leader(user) || Json.str(user, "userName").equals(Json.str(o, "leader"))) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject sqdsOrder(Request req) {
        String id = req.need("orderId");
        for (JsonObject o : scope(req.user())) {
            if (id.equals(Json.str(o, "orderId"))) {
                return o;
            }
        }
        throw new Json.Fail("订单不存在");
    }

    private static long amount(JsonObject o) {
        return sum(o, "goodsPrice", true);
    }

    /** The rebate an order brings; an unpaid or closed one brings none. */
    private static long rebate(JsonObject o) {
        return PAID.test(o) ? sum(o, "rebateAmount", true) : 0;
    }

    private Object mallIndex(Request req) {
        JsonObject user = req.user();
        LocalDate today = LocalDate.now();
        int payNum = 0;
        int unDelivered = 0;
        long todayPaid = 0;
        long todayRebate = 0;
        long totalRebate = 0;
        for (JsonObject o : scope(user)) {
            if (PAID.test(o)) {
                payNum++;
            }
            if (status(o) == 2) {
                unDelivered++;
            }
            if (PAID.test(o) && day(o).equals(today)) {
                todayPaid += amount(o);
                todayRebate += rebate(o);
            }
            totalRebate += rebate(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("title", mall.get("title"));
        reply.addProperty("payNum", payNum);
        reply.addProperty("unDelivered", unDelivered);
        // The merchant's headline is today's turnover; a leader's is his rebates so far.
        reply.addProperty("totalAmount", String.valueOf(leader(user) ? totalRebate : todayPaid));
        reply.addProperty("rebateAmount", String.valueOf(todayRebate));
        reply.addProperty("totalRebateAmount", String.valueOf(totalRebate));
        reply.addProperty("cashAmount", String.valueOf(money.balance(user)));
        return reply;
    }

    /** The community order row; amount in yuan as the list shows it. */
    private static JsonObject sqdsRow(JsonObject o) {
        JsonObject first = o.getAsJsonArray("goods").get(0).getAsJsonObject();
        JsonObject row = new JsonObject();
        for (String f : new String[]{"orderId", "status", "shopname", "username", "mobile", "addDate", "pickuptype",
            "shipstate", "pickupCode"}) {
            row.add(f, o.get(f));
        }
        row.add("orderstate", o.get("status"));
        row.addProperty("goodscount", String.valueOf(sum(o, "goodsNum", false)));
        row.addProperty("num", String.valueOf(sum(o, "goodsNum", false)));
        row.addProperty("amount", yuan(amount(o)));
        row.addProperty("rebateamount", String.valueOf(rebate(o)));
        row.add("goodsName", first.get("goodsName"));
        row.add("goodsPic", first.get("goodsPic"));
        return row;
    }

    /** Tabs 1..4 by state; tab 5 (交易关闭) also holds refunded (6) and failed (7) orders. */
    private Object querySqdsOrders(Request req) {
        int status = num(req, "queryStatus", 1);
        List<JsonObject> rows = newestFirst(scope(req.user()), o -> status == 5 ? status(o) >= 5 : status(o) == status);
        JsonObject reply = new JsonObject();
        reply.add("orderList", page(rows, req, Orders::sqdsRow));
        return reply;
    }

    /** MallOrderDetailRec: amounts in fen, goods prices in yuan and their rebates in fen. */
    private static JsonObject sqdsOrderDetail(JsonObject o) {
        JsonObject reply = sqdsRow(o);
        reply.add("deliveryaddress", o.get("deliveryaddress"));
        reply.addProperty("amount", String.valueOf(amount(o)));
        reply.addProperty("payamount", String.valueOf(status(o) == 1 ? 0 : amount(o)));
        reply.addProperty("pickupqrcode", Json.str(o, "pickupCode"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("goodsName", g.get("goodsName"));
            item.add("goodsPic", g.get("goodsPic"));
            item.addProperty("goodsNum", Json.str(g, "goodsNum"));
            item.addProperty("goodsPrice", yuan(g.get("goodsPrice").getAsLong()));
            long rebate = g.get("rebateAmount").getAsLong() * g.get("goodsNum").getAsLong();
            item.addProperty("rebateAmount", String.valueOf(rebate));
            goods.add(item);
        }
        reply.add("goods", goods);
        return reply;
    }

    private JsonObject product(String id) {
        for (JsonObject p : products) {
            if (id.equals(Json.str(p, "productid"))) {
                return p;
            }
        }
        throw new Json.Fail("商品不存在");
    }

    /** Goods on the shelf (isshelf 2) or in the warehouse (3). */
    private Object productList(Request req) {
        req.user();
        int shelf = num(req, "queryStatus", 2);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : products) {
            if (p.get("isshelf").getAsInt() == shelf) {
                rows.add(p);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("listProduct", page(rows, req, JsonObject::deepCopy));
        return reply;
    }

    /** The app names the shelf field "issheif": "2" puts the goods on the shelf, "3" takes them off. */
    private Object shelf(Request req) {
        if (leader(req.user())) {
            throw new Json.Fail("团长不能上下架商品");
        }
        JsonObject p = product(req.need("productid"));
        String to = req.need("issheif");
        if (!to.equals("2") && !to.equals("3")) {
            throw new Json.Fail("参数错误：issheif");
        }
        p.addProperty("isshelf", Integer.parseInt(to));
        return null;
    }

    /** A pickup code of an order waiting for its buyer: the goods are handed over, the order is done. */
    private Object scanConfirm(Request req) {
        String code = req.need("code");
        for (JsonObject o : scope(req.user())) {
            if (code.equals(Json.str(o, "pickupCode"))) {
                if (status(o) == 4) {
                    throw new Json.Fail("该提货码已核销");
                }
                if (status(o) != 3 || o.get("shipstate").getAsInt() != 3) {
                    throw new Json.Fail("商品尚未到达提货点");
                }
                o.addProperty("status", 4);
                o.addProperty("pickupTime", LocalDateTime.now().format(TIME));
                return null;
            }
        }
        throw new Json.Fail("提货码无效");
    }

    /**
     * A leader's delivery rows. status: 1 the shop has not shipped yet, 2 shipped to the leader
     * (he confirms receipt), 3 received. Tabs: 1 done orders, 2 those the leader delivers
     * (pickuptype 1), 3 those picked up at his point (pickuptype 2).
     */
    private Object leaderOrders(Request req) {
        int tab = num(req, "queryStatus", 1);
        List<JsonObject> rows = newestFirst(scope(req.user()), o -> Json.str(o, "leader") != null && (tab == 1
            ? status(o) == 4
            : (status(o) == 2 || status(o) == 3) && o.get("pickuptype").getAsInt() == tab - 1));
        JsonObject reply = new JsonObject();
        reply.add("orderList", page(rows, req, o -> {
            JsonObject row = sqdsRow(o);
            row.add("status", o.get("shipstate"));
            return row;
        }));
        return reply;
    }

    /** The leader confirms the goods arrived; one he delivers himself is then done. */
    private Object deliveryOper(Request req) {
        JsonObject o = sqdsOrder(req);
        if (!"1".equals(req.opt("operstatus")) || o.get("shipstate").getAsInt() != 2) {
            throw new Json.Fail("订单当前状态不能确认收货");
        }
        o.addProperty("shipstate", 3);
        if (o.get("pickuptype").getAsInt() == 1) {
            o.addProperty("status", 4);
        }
        return null;
    }

    /** ReceiveGoodsDetailRec: amount and goods prices in yuan. */
    private Object deliveryDetail(Request req) {
        JsonObject o = sqdsOrder(req);
        JsonObject reply = sqdsOrderDetail(o);
        reply.remove("orderId");
        reply.addProperty("amount", yuan(amount(o)));
        reply.addProperty("payamount", yuan(status(o) == 1 ? 0 : amount(o)));
        return reply;
    }

    // ---- pickup points of a leader ----

    private List<JsonObject> spotsOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : spots) {
            if (Json.str(user, "userName").equals(Json.str(s, "leader"))) {
                out.add(s);
            }
        }
        return out;
    }

    private JsonObject spot(Request req, JsonObject user) {
        int id = num(req, "id", 0);
        for (JsonObject s : spotsOf(user)) {
            if (s.get("id").getAsInt() == id) {
                return s;
            }
        }
        throw new Json.Fail("提货点不存在");
    }

    private Object takeSpotList(Request req) {
        JsonObject user = req.user();
        JsonObject reply = new JsonObject();
        reply.add("listTakeSpot", page(spotsOf(user), req, s -> {
            JsonObject row = s.deepCopy();
            row.remove("leader");
            row.addProperty("teamLeaderId", Integer.parseInt(Json.str(user, "loginUserId")));
            return row;
        }));
        return reply;
    }

    /** With an id, edits that point of the leader's; without, adds one. */
    private Object updateTakeSpot(Request req) {
        JsonObject user = req.user();
        String now = LocalDateTime.now().format(TIME);
        JsonObject s;
        if (req.opt("id") != null) {
            s = spot(req, user);
        } else {
            s = new JsonObject();
            s.addProperty("id", nextSpotId++);
            s.addProperty("leader", Json.str(user, "userName"));
            s.addProperty("state", 1);
            s.addProperty("gmtCreate", now);
            spots.add(s);
        }
        for (String f : new String[]{"contactPerson", "telephone", "spotName", "spotAddress"}) {
            s.addProperty(f, req.need(f));
        }
        s.addProperty("longitude", req.opt("longitude") == null ? "" : req.opt("longitude"));
        s.addProperty("latitude", req.opt("latitude") == null ? "" : req.opt("latitude"));
        s.addProperty("gmtUpdate", now);
        return null;
    }

    private Object delTakeSpot(Request req) {
        spots.remove(spot(req, req.user()));
        return null;
    }

    // ---- leader applications ----

    private JsonObject application(Request req) {
        req.user();
        int id = num(req, "checkId", 0);
        for (JsonObject a : applications) {
            if (a.get("checkId").getAsInt() == id) {
                return a;
            }
        }
        throw new Json.Fail("申请不存在");
    }

    /** 1 pending (checkstatus 1), 2 decided (2 审核通过, 3 审核驳回). */
    private Object checkList(Request req) {
        req.user();
        int tab = num(req, "queryStatus", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : applications) {
            int s = a.get("checkstatus").getAsInt();
            if (tab == 1 ? s == 1 : s != 1) {
                rows.add(a);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("leaderList", page(rows, req, JsonObject::deepCopy));
        return reply;
    }

    /** The app sends "1" to agree and "2" to refuse; the lists read 2 as 审核通过 and 3 as 审核驳回. */
    private Object check(Request req) {
        JsonObject a = application(req);
        String decision = req.need("checkstatus");
        if (!decision.equals("1") && !decision.equals("2")) {
            throw new Json.Fail("参数错误：checkstatus");
        }
        if (a.get("checkstatus").getAsInt() != 1) {
            throw new Json.Fail("该申请已审批");
        }
        a.addProperty("checkstatus", decision.equals("1") ? 2 : 3);
        return null;
    }

    // ---- rebates ----

    /** Paid orders with a rebate placed from startTm to endTm (yyyyMMdd, both included). */
    private Object rebateList(Request req) {
        DateTimeFormatter f = DateTimeFormatter.BASIC_ISO_DATE;
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(req.need("startTm"), f);
            to = LocalDate.parse(req.need("endTm"), f);
        } catch (DateTimeParseException e) {
            throw new Json.Fail("日期格式错误");
        }
        List<JsonObject> rows = newestFirst(scope(req.user()),
            o -> rebate(o) > 0 && !day(o).isBefore(from) && !day(o).isAfter(to));
        long total = 0;
        for (JsonObject o : rows) {
            total += rebate(o);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("totalRebate", String.valueOf(total));
        reply.add("rebateList", page(rows, req, Orders::sqdsRow));
        return reply;
    }
}
