// Backend replacement: stands in for the app's server and its pay gateway, which can't be had.
// The money area: pay types and the gateway's quickPay.do, coupon and order write-off, the trade
// records and summaries, and the community-mall leader's commission.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Registers /merchant/getPayType, the gateway's quickPay.do (outside /mer_app), /customerWriteOff/
 * verify|list, /order/orderNotify, /trade/trend|summary and /app/sqds_leader/myRebateAmount|
 * applyRebateAmount|rebateAmountList. Seed key "money": payTypes (by gateway MCODE), merchantKeys
 * (merK by childSerialno), writeOffCodes, trades and rebates.
 */
class Money {

    /** The gateway's path; the app's setting hymerapp.payUrl names it on this server. */
    static final String QUICK_PAY = "/union_inter/order/quickPay.do";
    private static final String PAID = "交易成功";
    private static final String WRITTEN_OFF = "核销成功";
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter SEED_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    /** Pay types by MCODE: {name, iconUrl}. */
    private final Map<String, JsonObject> payTypes = new LinkedHashMap<>();
    private final String couponIcon;
    /** merK by childSerialno, the gateway's signing secret of each merchant. */
    private final Map<String, String> merKeys = new HashMap<>();
    private final Set<String> usedPayCodes = new HashSet<>();
    /** Customers' coupon codes (codeType "1") and order codes (others), each with its userName. */
    private final List<JsonObject> codes = new ArrayList<>();
    /** Commission balance (fen) and withdrawal records by userName. */
    private final Map<String, Long> rebates = new HashMap<>();
    private final Map<String, List<JsonObject>> rebateRecords = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextRebateId = 1;

    Money(BackendServer server, Store store) {
        this.store = store;
        JsonObject seed = store.seed.getAsJsonObject("money");
        for (JsonElement e : seed.getAsJsonArray("payTypes")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject type = new JsonObject();
            type.addProperty("name", Json.str(t, "name"));
            type.addProperty("iconUrl", store.putPicture("pay" + Json.str(t, "mcode") + ".png", Color.decode(Json.str(t, "color")), 48, 48));
            payTypes.put(Json.str(t, "mcode"), type);
        }
        couponIcon = store.putPicture("coupon.png", Color.decode("#FF6E23"), 48, 48);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("merchantKeys").entrySet()) {
            merKeys.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("writeOffCodes")) {
            codes.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject user = store.findUser("userName", Json.str(t, "userName"));
            // An absolute time, or daysAgo and at ("HH:mm:ss") counted back from today.
            LocalDateTime at = t.has("time") ? LocalDateTime.parse(Json.str(t, "time"), SEED_TIME)
                : LocalDate.now(ZONE).minusDays(t.get("daysAgo").getAsLong()).atTime(LocalTime.parse(Json.str(t, "at")));
            long time = at.atZone(ZONE).toInstant().toEpochMilli();
            JsonObject pay = payTypes.get(Json.str(t, "mcode"));
            if (!t.has("serialno")) {
                t.addProperty("serialno", Json.str(user, "childSerialno"));
            }
            store.trades(user).add("scan".equals(Json.str(t, "type"))
                ? trade("scan", Json.str(pay, "name"), Json.str(pay, "iconUrl"), t.get("amt").getAsLong(), time,
                    Json.str(t, "orderId"), "", PAID, Json.str(t, "payer"), Json.str(t, "serialno"))
                : trade("coupon", "券码核销", couponIcon, t.get("amt").getAsLong(), time, Json.str(t, "orderId"),
                    Json.str(t, "name"), WRITTEN_OFF, Json.str(t, "payer"), Json.str(t, "serialno")));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("rebates").entrySet()) {
            JsonObject account = e.getValue().getAsJsonObject();
            JsonObject user = store.findUser("userName", e.getKey());
            rebates.put(e.getKey(), account.get("rebateAmount").getAsLong());
            for (JsonElement r : account.getAsJsonArray("records")) {
                JsonObject record = r.getAsJsonObject();
                rebateRecord(user, record.get("applyRebateAmt").getAsLong(), record.get("status").getAsInt(),
                    LocalDateTime.parse(Json.str(record, "applyDate"), SEED_TIME).atZone(ZONE).toInstant().toEpochMilli());
            }
        }
        server.post("/merchant/getPayType", this::payTypes);
        server.context(QUICK_PAY, this::quickPay);
        server.post("/customerWriteOff/verify", this::verify);
        server.post("/order/orderNotify", this::orderNotify);
        server.post("/customerWriteOff/list", this::list);
        server.post("/trade/trend", this::trend);
        server.post("/trade/summary", this::summary);
        server.post("/app/sqds_leader/myRebateAmount", req -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("rebateAmount", String.valueOf(balance(req.user())));
            return reply;
        });
        server.post("/app/sqds_leader/applyRebateAmount", this::applyRebate);
        server.post("/app/sqds_leader/rebateAmountList", this::rebateList);
    }

    /** {merK, payTypeList: [{iconUrl, name}]}: the merchant's signing key and accepted pay types. */
    private Object payTypes(Request req) {
        JsonObject reply = new JsonObject();
        reply.addProperty("merK", merKey(req.user()));
        JsonArray list = new JsonArray();
        payTypes.values().forEach(list::add);
        reply.add("payTypeList", list);
        return reply;
    }

    private String merKey(JsonObject user) {
        String merId = Json.str(user, "childSerialno");
        return merKeys.computeIfAbsent(merId.isEmpty() ? "user " + Json.str(user, "loginUserId") : merId,
            k -> Json.md5(k + random.nextLong()).toUpperCase());
    }

    /**
     * The gateway: an XML MESSAGE signed with the merchant's merK; the reply is XML with RCODE
     * ("000000" paid) and DESC. A payment is recorded as the merchant's "scan" trade.
     */
    private void quickPay(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String rcode = "000000";
        String desc = PAID;
        try {
            DocumentBuilderFactory xml = DocumentBuilderFactory.newInstance();
            xml.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element root = xml.newDocumentBuilder()
                .parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes())).getDocumentElement();
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    m.put(n.getNodeName(), n.getTextContent().trim());
                }
            }
            pay(m);
        } catch (Json.Fail f) {
            rcode = String.valueOf(f.code);
            desc = f.getMessage();
        } catch (Exception e) {
            rcode = "100001";
            desc = "报文格式错误";
        }
        System.out.println("POST " + QUICK_PAY + " -> " + rcode);
        String reply = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><MESSAGE><RCODE>" + rcode + "</RCODE><DESC>" + desc
            + "</DESC><ORDERID>" + m.getOrDefault("ORDERID", "") + "</ORDERID><AMT>" + m.getOrDefault("AMT", "")
            + "</AMT></MESSAGE>";
        BackendServer.send(ex, 200, "text/xml; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private void pay(Map<String, String> m) {
        String merId = m.getOrDefault("MERID", "");
        JsonObject user = merId.isEmpty() ? null : store.findUser("childSerialno", merId);
        if (user == null) {
            throw new Json.Fail(100002, "商户不存在");
        }
        StringBuilder signed = new StringBuilder();
        for (String k : new String[]{"MCODE", "MID", "DATE", "TIME", "MERID", "TERMID", "ORDERID", "ORDERDATE", "AMT", "USERTOKEN"}) {
            signed.append(m.getOrDefault(k, ""));
        }
        if (!Json.md5(signed + merKey(user)).equalsIgnoreCase(m.getOrDefault("SIGN", ""))) {
            throw new Json.Fail(100003, "签名验证失败");
        }
        JsonObject type = payTypes.get(m.get("MCODE"));
        if (type == null) {
            throw new Json.Fail(100004, "不支持的交易类型");
        }
        long amt;
        try {
            BigDecimal a = new BigDecimal(m.getOrDefault("AMT", ""));
            amt = a.signum() > 0 ? a.longValueExact() : 0;
        } catch (ArithmeticException | NumberFormatException e) {
            amt = 0;
        }
        if (amt <= 0) {
            throw new Json.Fail(100005, "交易金额错误");
        }
        String payCode = m.getOrDefault("USERTOKEN", "");
        if (!payCode.matches("\\d{16,24}")) {
            throw new Json.Fail(200001, "付款码无效，请顾客刷新付款码");
        }
        if (usedPayCodes.contains(payCode)) {
            throw new Json.Fail(200002, "付款码已使用，请顾客刷新付款码");
        }
        String orderId = m.getOrDefault("ORDERID", "");
        for (JsonElement t : store.trades(user)) {
            if (orderId.isEmpty() || orderId.equals(Json.str(t.getAsJsonObject(), "orderId"))) {
                throw new Json.Fail(100006, "订单号重复");
            }
        }
        usedPayCodes.add(payCode);
        store.trades(user).add(trade("scan", Json.str(type, "name"), Json.str(type, "iconUrl"), amt,
            System.currentTimeMillis(), orderId, "", PAID, payCode, Json.str(user, "childSerialno")));
    }

    /** A coupon code is written off at once; an order code is answered for payment at the counter. */
    private Object verify(Request req) {
        JsonObject user = req.user();
        JsonObject code = null;
        String given = req.need("couponCode").trim();
        for (JsonObject c : codes) {
            if (given.equals(Json.str(c, "code")) && Json.str(user, "userName").equals(Json.str(c, "userName"))) {
                code = c;
            }
        }
        if (code == null) {
            throw new Json.Fail("券码不存在");
        }
        boolean coupon = "1".equals(Json.str(code, "codeType"));
        if (code.has("used")) {
            throw new Json.Fail(coupon ? "该券码已核销" : "该订单已支付");
        }
        if (coupon) {
            code.addProperty("used", System.currentTimeMillis());
            store.trades(user).add(trade("coupon", "券码核销", couponIcon, code.get("amount").getAsLong(),
                System.currentTimeMillis(), Json.str(code, "code"), Json.str(code, "productName"), WRITTEN_OFF,
                Json.str(code, "code"), Json.str(user, "childSerialno")));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("discountAmount", 0);
        for (String k : new String[]{"codeType", "amount", "discountAmount", "productName", "num", "orderId"}) {
            if (code.has(k)) {
                reply.add(k, code.get(k));
            }
        }
        return reply;
    }

    /**
     * payState 1: the order was paid through the gateway (payOrderId, one of the merchant's
     * trades); the order code is written off. payState 2: it stays open.
     */
    private Object orderNotify(Request req) {
        JsonObject user = req.user();
        JsonObject order = null;
        for (JsonObject c : codes) {
            if (!"1".equals(Json.str(c, "codeType")) && req.need("orderId").equals(Json.str(c, "orderId"))
                && Json.str(user, "userName").equals(Json.str(c, "userName"))) {
                order = c;
            }
        }
        if (order == null) {
            throw new Json.Fail("订单不存在");
        }
        if (!"1".equals(req.need("payState"))) {
            return null;
        }
        if (order.has("used")) {
            throw new Json.Fail("该订单已支付");
        }
        boolean paid = false;
        for (JsonElement t : store.trades(user)) {
            paid |= "scan".equals(Json.str(t.getAsJsonObject(), "type"))
                && req.need("payOrderId").equals(Json.str(t.getAsJsonObject(), "orderId"));
        }
        if (!paid) {
            throw new Json.Fail("支付流水不存在");
        }
        order.addProperty("used", System.currentTimeMillis());
        store.trades(user).add(trade("coupon", "券码核销", couponIcon, order.get("amount").getAsLong(),
            System.currentTimeMillis(), Json.str(order, "orderId"), Json.str(order, "productName"), WRITTEN_OFF,
            Json.str(order, "orderId"), Json.str(user, "childSerialno")));
        return null;
    }

    /** queryType "1" payments, "2" write-offs, newest first, in [startDate, endDate], paged. */
    private Object list(Request req) {
        String type = "2".equals(req.need("queryType")) ? "coupon" : "scan";
        long from = day(req.need("startDate")).atStartOfDay(ZONE).toInstant().toEpochMilli();
        long to = day(req.need("endDate")).plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
        int page = number(req.need("curPage"));
        int size = number(req.need("fetchNum"));
        List<JsonObject> rows = trades(req.user(), type, from, to);
        JsonArray reply = new JsonArray();
        for (int i = rows.size() - 1 - (page - 1) * size; i >= 0 && reply.size() < size; i--) {
            JsonObject t = rows.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("payType", Json.str(t, "iconUrl"));
            row.addProperty("cdate", Json.str(t, "time"));
            row.addProperty("orderId", Json.str(t, "orderId"));
            row.addProperty("name", Json.str(t, "name"));
            row.addProperty("status", Json.str(t, "status"));
            row.addProperty("amt", yuan(t.get("amt").getAsLong()));
            reply.add(row);
        }
        return reply;
    }

    /** Totals of the day or month, and the trend: the 7 days or 6 months up to it. */
    private Object trend(Request req) {
        JsonObject user = req.user();
        String date = req.need("queryDate");
        long[] span = span(date);
        long[] scan = total(trades(user, "scan", span[0], span[1]));
        long[] ticket = total(trades(user, "coupon", span[0], span[1]));
        JsonObject reply = new JsonObject();
        reply.addProperty("tradeSum", yuan(scan[0] + ticket[0]));
        reply.addProperty("codeTradeSum", yuan(scan[0]));
        reply.addProperty("codeTradeNum", String.valueOf(scan[1]));
        reply.addProperty("ticketTradeSum", yuan(ticket[0]));
        reply.addProperty("ticketTradeNum", String.valueOf(ticket[1]));
        JsonArray list = new JsonArray();
        for (int back = date.length() > 7 ? 6 : 5; back >= 0; back--) {
            String point = date.length() > 7 ? day(date).minusDays(back).toString()
                : YearMonth.parse(date).minusMonths(back).toString();
            long[] s = span(point);
            JsonObject p = new JsonObject();
            p.addProperty("cdate", point);
            p.addProperty("amt", yuan(total(trades(user, null, s[0], s[1]))[0]));
            list.add(p);
        }
        reply.add("tradeList", list);
        return reply;
    }

    /** [payments, write-offs] of the day or month: totals and shares by pay type or by product. */
    private Object summary(Request req) {
        JsonObject user = req.user();
        long[] span = span(req.need("queryDate"));
        JsonArray reply = new JsonArray();
        for (String type : new String[]{"scan", "coupon"}) {
            List<JsonObject> rows = trades(user, type, span[0], span[1]);
            long sum = total(rows)[0];
            Map<String, Long> parts = new LinkedHashMap<>();
            for (JsonObject t : rows) {
                parts.merge(Json.str(t, "scan".equals(type) ? "payType" : "name"), t.get("amt").getAsLong(), Long::sum);
            }
            JsonArray details = new JsonArray();
            for (Map.Entry<String, Long> p : parts.entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("payType", p.getKey());
                d.addProperty("payPer", BigDecimal.valueOf(p.getValue() * 100).divide(BigDecimal.valueOf(sum), 2,
                    RoundingMode.HALF_UP).toPlainString());
                d.addProperty("price", yuan(p.getValue()));
                details.add(d);
            }
            JsonObject part = new JsonObject();
            part.addProperty("dataType", "scan".equals(type) ? "1" : "2");
            part.addProperty("tradeSum", yuan(sum));
            part.addProperty("tradeNum", String.valueOf(rows.size()));
            part.add("detailList", details);
            reply.add(part);
        }
        return reply;
    }

    /** Takes the amount (fen) off the balance into a pending withdrawal record (status 1). */
    private Object applyRebate(Request req) {
        JsonObject user = req.user();
        String userName = Json.str(user, "userName");
        long amount;
        try {
            amount = Long.parseLong(req.need("applyRebateAmount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            throw new Json.Fail("提现金额不正确");
        }
        long balance = rebates.getOrDefault(userName, 0L);
        if (amount > balance) {
            throw new Json.Fail("可提现金额不足");
        }
        rebates.put(userName, balance - amount);
        rebateRecord(user, amount, 1, System.currentTimeMillis());
        return null;
    }

    private void rebateRecord(JsonObject user, long amount, int status, long time) {
        int id = nextRebateId++;
        JsonObject r = new JsonObject();
        r.addProperty("applyDate", time);
        r.addProperty("applyRebateAmt", String.valueOf(amount));
        r.addProperty("code", "TX" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
            .format(LocalDateTime.now(ZONE)) + String.format("%04d", id));
        r.addProperty("id", id);
        r.addProperty("mercId", Json.str(user, "serialno"));
        r.addProperty("shopId", Integer.parseInt(Json.str(user, "loginUserId")));
        r.addProperty("shopName", Json.str(user, "merName"));
        r.addProperty("status", status);
        r.addProperty("teamLeaderId", Integer.parseInt(Json.str(user, "loginUserId")));
        rebateRecords.computeIfAbsent(Json.str(user, "userName"), k -> new ArrayList<>()).add(r);
    }

    /** {rebateList}: the records of queryStatus, newest first, paged. */
    private Object rebateList(Request req) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : rebateRecords.getOrDefault(Json.str(req.user(), "userName"), new ArrayList<>())) {
            if (req.need("queryStatus").equals(Json.str(r, "status"))) {
                mine.add(0, r);
            }
        }
        int size = number(req.need("fetchNum"));
        int first = (number(req.need("curPage")) - 1) * size;
        JsonArray list = new JsonArray();
        mine.subList(Math.min(first, mine.size()), Math.min(first + size, mine.size())).forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("rebateList", list);
        return reply;
    }

    private static JsonObject trade(String type, String payType, String iconUrl, long amt, long time, String orderId,
                                    String name, String status, String payer, String serialno) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("amt", amt);
        t.addProperty("time", time);
        t.addProperty("payType", payType);
        t.addProperty("iconUrl", iconUrl);
        t.addProperty("orderId", orderId);
        t.addProperty("name", name);
        t.addProperty("status", status);
        t.addProperty("payer", payer);
        t.addProperty("serialno", serialno);
        return t;
    }

    /** The user's trades of the type (null: all) with from <= time < to, oldest first. */
    private List<JsonObject> trades(JsonObject user, String type, long from, long to) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.trades(user)) {
            JsonObject t = e.getAsJsonObject();
            long time = t.get("time").getAsLong();
            if ((type == null || type.equals(Json.str(t, "type"))) && time >= from && time < to) {
                rows.add(t);
            }
        }
        rows.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
        return rows;
    }

    /** The leader's commission that can still be withdrawn (fen). */
    long balance(JsonObject user) {
        return rebates.getOrDefault(Json.str(user, "userName"), 0L);
    }

    /** {sum of amt, count}. */
    private static long[] total(List<JsonObject> rows) {
        long sum = 0;
        for (JsonObject t : rows) {
            sum += t.get("amt").getAsLong();
        }
        return new long[]{sum, rows.size()};
    }

    /** [start, end) in epoch ms of a "yyyy-MM-dd" day or a "yyyy-MM" month. */
    private static long[] span(String date) {
        LocalDate start;
        LocalDate end;
        if (date.length() > 7) {
            start = day(date);
            end = start.plusDays(1);
        } else {
            try {
                start = YearMonth.parse(date).atDay(1);
            } catch (DateTimeParseException e) {
                throw new Json.Fail("日期格式错误");
            }
            end = start.plusMonths(1);
        }
        return new long[]{start.atStartOfDay(ZONE).toInstant().toEpochMilli(), end.atStartOfDay(ZONE).toInstant().toEpochMilli()};
    }

    private static LocalDate day(String date) {
        try {
            return LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            throw new Json.Fail("日期格式错误");
        }
    }

    private static int number(String s) {
        try {
            int n = Integer.parseInt(s);
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Json.Fail("参数错误");
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
