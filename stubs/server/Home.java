// Backend replacement: stands in for the app's server, which can't be had. The home area: the
// merchant record, the home dashboard, shop statistics, marketing activities, and the pictures and
// pages the home screen links to.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers /app/index, /app/shopManageDataList, /activity/query and /activity/joinActivity, plus
 * the seed's pictures and H5 pages. Totals are computed from Store.trades: payments ("scan") and
 * coupon write-offs ("coupon").
 */
class Home {

    private final Store store;
    private final JsonObject home;
    /** Activity ids each user (by loginUserId) has joined. */
    private final Map<String, Set<String>> joined = new ConcurrentHashMap<>();

    Home(BackendServer server, Store store) {
        this.store = store;
        this.home = store.seed.getAsJsonObject("home");
        server.post("/app/index", this::index);
        server.post("/app/shopManageDataList", this::shopData);
        server.post("/activity/query", req -> {
            JsonArray list = activities(req.user(), req.need("type"));
            int size = Integer.parseInt(req.opt("fetchNum") == null ? "20" : req.opt("fetchNum"));
            int from = (Integer.parseInt(req.opt("curPage") == null ? "1" : req.opt("curPage")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, list.size()); i++) {
                page.add(list.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("activityList", page);
            return reply;
        });
        server.post("/activity/joinActivity", this::join);
        for (Map.Entry<String, JsonElement> p : home.getAsJsonObject("pictures").entrySet()) {
            store.putPicture(p.getKey() + ".png", Color.decode(p.getValue().getAsString()), 750, 300);
        }
        for (JsonElement p : home.getAsJsonArray("h5Pages")) {
            JsonObject page = p.getAsJsonObject();
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.str(page, "title")
                + "</title></head><body>" + Json.str(page, "content") + "</body></html>";
            server.get(Json.str(page, "path"), ex -> BackendServer.send(ex, 200, "text/html; charset=utf-8",
                html.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** MainFragmentBeanNew: trades and coupon write-offs of today, the last 7 days and this month (cents). */
    private Object index(Request req) {
        JsonObject user = req.user();
        LocalDate today = LocalDate.now();
        JsonObject reply = new JsonObject();
        totals(reply, "day", user, today, today);
        totals(reply, "day7", user, today.minusDays(6), today);
        totals(reply, "month", user, today.withDayOfMonth(1), today);
        List<JsonObject> all = records(user, "scan");
        reply.addProperty("tradeNum", all.size());
        reply.addProperty("tradeSum", cents(all));
        reply.addProperty("merName", Json.str(user, "merName"));
        reply.add("adList", withUrls(home.getAsJsonArray("adList")));
        reply.add("finanList", withUrls(home.getAsJsonArray("finanList")));
        reply.add("activityList", activities(user, "2"));
        return reply;
    }

    private void totals(JsonObject reply, String prefix, JsonObject user, LocalDate from, LocalDate to) {
        List<JsonObject> trades = within(records(user, "scan"), from, to, null);
        List<JsonObject> tickets = within(records(user, "coupon"), from, to, null);
        reply.addProperty(prefix + "Trade", cents(trades));
        reply.addProperty(prefix + "TradeNum", trades.size());
        reply.addProperty(prefix + "TradePeopleNum", payers(trades));
        reply.addProperty(prefix + "Ticket", cents(tickets));
        reply.addProperty(prefix + "TicketNum", tickets.size());
    }

    /**
     * IndexShopDataBean for orderType 1 (trade amounts), 2 (coupon write-offs) or 3 (orders) over
     * queryDate "yyyy-MM-dd - yyyy-MM-dd", of one shop (serialno) or all; amounts in yuan.
     */
    private Object shopData(Request req) {
        JsonObject user = req.user();
        String type = req.need("orderType");
        String[] range = req.need("queryDate").split(" - ");
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(range[0].trim());
            to = LocalDate.parse(range[range.length - 1].trim());
        } catch (DateTimeParseException e) {
            throw new Json.Fail("日期格式错误");
        }
        if (to.isBefore(from)) {
            throw new Json.Fail("日期格式错误");
        }
        List<JsonObject> records = within(records(user, "2".equals(type) ? "coupon" : "scan"), from, to,
            req.opt("serialno"));
        JsonArray dataList = new JsonArray();
        BigDecimal max = BigDecimal.ZERO;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            List<JsonObject> day = within(records, d, d, null);
            JsonObject row = new JsonObject();
            row.addProperty("createTime", d.toString());
            row.addProperty("amt", yuan(cents(day)));
            row.addProperty("dayPayNum", day.size());
            row.addProperty("allNum", day.size());
            dataList.add(row);
            max = max.max(yuan(cents(day)));
        }
        BigDecimal sum = yuan(cents(records));
        JsonObject reply = new JsonObject();
        reply.addProperty("sum", sum);
        reply.addProperty("maxNum", max);
        reply.addProperty("average", sum.divide(BigDecimal.valueOf(dataList.size()), 2, RoundingMode.HALF_UP));
        reply.addProperty("countNum", records.size());
        reply.addProperty("allOrderNum", records.size());
        reply.addProperty("peoplePayNum", payers(records));
        reply.addProperty("customerAverage", records.isEmpty() ? BigDecimal.ZERO
            : sum.divide(BigDecimal.valueOf(records.size()), 2, RoundingMode.HALF_UP));
        reply.addProperty("maxProductName", topProduct(records));
        JsonElement shops = home.getAsJsonObject("shops").get(Json.str(user, "userName"));
        reply.add("newMerchantList", shops == null ? new JsonArray() : shops.deepCopy());
        reply.add("dataList", dataList);
        return reply;
    }

    /**
     * The seed's activities of a type, "1" not started yet or "2" going on, with the user's
     * signStatus ("2" once aggregated payment is signed, i.e. the user has a childSerialno) and
     * isJoin ("1" joined, "2" not).
     */
    private JsonArray activities(JsonObject user, String type) {
        String today = LocalDate.now().toString();
        String signStatus = Json.str(user, "childSerialno") == null || Json.str(user, "childSerialno").isEmpty() ? "1" : "2";
        Set<String> mine = joined.getOrDefault(Json.str(user, "loginUserId"), Set.of());
        JsonArray list = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("activities")) {
            JsonObject a = withUrls(e.getAsJsonObject());
            boolean started = Json.str(a, "startTime").compareTo(today) <= 0;
            if (Json.str(a, "endTime").compareTo(today) < 0 || !type.equals(started ? "2" : "1")) {
                continue;
            }
            a.addProperty("signStatus", signStatus);
            a.addProperty("isJoin", mine.contains(Json.str(a, "id")) ? "1" : "2");
            list.add(a);
        }
        return list;
    }

    private Object join(Request req) {
        JsonObject user = req.user();
        String id = req.need("activityId");
        boolean open = false;
        for (String type : new String[]{"1", "2"}) {
            for (JsonElement a : activities(user, type)) {
                if (id.equals(Json.str(a.getAsJsonObject(), "id"))) {
                    open = true;
                    if (!"2".equals(Json.str(a.getAsJsonObject(), "signStatus"))) {
                        throw new Json.Fail("请先完成签约");
                    }
                }
            }
        }
        if (!open) {
            throw new Json.Fail("活动不存在或已结束");
        }
        joined.computeIfAbsent(Json.str(user, "loginUserId"), k -> ConcurrentHashMap.newKeySet()).add(id);
        return null;
    }

    /** The user's trades of one type. */
    private List<JsonObject> records(JsonObject user, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.trades(user)) {
            if (type.equals(Json.str(e.getAsJsonObject(), "type"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The records whose day lies in [from, to], of the shop when serialno is given. */
    private static List<JsonObject> within(List<JsonObject> records, LocalDate from, LocalDate to, String serialno) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records) {
            LocalDate day = Instant.ofEpochMilli(r.get("time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!day.isBefore(from) && !day.isAfter(to)
                && (serialno == null || serialno.isEmpty() || serialno.equals(Json.str(r, "serialno")))) {
                list.add(r);
            }
        }
        return list;
    }

    private static long cents(List<JsonObject> records) {
        long sum = 0;
        for (JsonObject r : records) {
            sum += r.get("amt").getAsLong();
        }
        return sum;
    }

    private static BigDecimal yuan(long cents) {
        return BigDecimal.valueOf(cents, 2);
    }

    private static int payers(List<JsonObject> records) {
        Set<String> payers = new HashSet<>();
        for (JsonObject r : records) {
            payers.add(Json.str(r, "payer"));
        }
        return payers.size();
    }

    private static String topProduct(List<JsonObject> records) {
        Map<String, Integer> counts = new HashMap<>();
        String top = "暂无";
        for (JsonObject r : records) {
            String name = Json.str(r, "name");
            if (name != null && counts.merge(name, 1, Integer::sum) > counts.getOrDefault(top, 0)) {
                top = name;
            }
        }
        return top;
    }

    /** A copy in which the values that are paths on this server ("/...") are full URLs. */
    @SuppressWarnings("unchecked")
    private <T extends JsonElement> T withUrls(T element) {
        JsonElement copy = element.deepCopy();
        if (copy.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement e : copy.getAsJsonArray()) {
                array.add(withUrls(e));
            }
            return (T) array;
        }
        if (copy.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : copy.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("/")) {
                    e.setValue(new JsonPrimitive(store.baseUrl + e.getValue().getAsString()));
                }
            }
        }
        return (T) copy;
    }
}
