// Backend replacement: stands in for the app's server, which can't be had. The state the areas
// share, in memory: the seed, users and their tokens, SMS codes, stored files, and each merchant's
// record, trades and coupon write-offs.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Shared server state. Handlers run one at a time on the server thread. */
public class Store {

    /** Every field of the app's UserInfoBean, so that no flag reaches the app as null. */
    private static final JsonObject USER_DEFAULTS = JsonParser.parseString("{expire:'', posno:'',"
        + " serialno:'', childSerialno:'', wapPayUrl:'', merName:'', userName:'', selfAuthFlag:'1',"
        + " telePayFlag:'1', adminFlag:'0', entAuthFlag:'1', adminType:'', adminRole:'1',"
        + " loginUserId:'', agreement:'1.0', privacyPolicy:'1.0', childMerName:'', jinjianFlag:'0',"
        + " mobile:'', skipUrl:'', imeiFlag:'1'}").getAsJsonObject();

    public final JsonObject seed;
    /** http://127.0.0.1:port/mer_app, the app's BASE_URL. */
    public final String baseUrl;
    final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> trades = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> writeOffs = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> merchants = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;

    Store(JsonObject seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        if (seed.has("users")) {
            for (JsonElement u : seed.getAsJsonArray("users")) {
                addUser(u.getAsJsonObject());
            }
        }
        seedRecords("trades");
        seedRecords("writeOffs");
    }

    /** Seed records {userName: [{daysAgo, at "HH:mm:ss", ...}]} get a time counted back from today. */
    private void seedRecords(String key) {
        if (!seed.has(key)) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject(key).entrySet()) {
            JsonObject user = findUser("userName", e.getKey());
            List<JsonObject> list = "trades".equals(key) ? trades(user) : writeOffs(user);
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject record = r.getAsJsonObject().deepCopy();
                LocalDate day = LocalDate.now().minusDays(record.remove("daysAgo").getAsLong());
                record.addProperty("time", day + " " + record.remove("at").getAsString());
                list.add(record);
            }
        }
    }

    /** Adds a user from the given fields (password included) over the defaults. */
    public synchronized JsonObject addUser(JsonObject fields) {
        JsonObject u = USER_DEFAULTS.deepCopy();
        u.addProperty("loginUserId", String.valueOf(nextUserId++));
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            u.add(e.getKey(), e.getValue().deepCopy());
        }
        users.add(u);
        return u;
    }

    /** The user whose field equals the value, or null. */
    public synchronized JsonObject findUser(String field, String value) {
        for (JsonObject u : users) {
            if (value != null && value.equals(Json.str(u, field))) {
                return u;
            }
        }
        return null;
    }

    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public JsonObject userFor(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * The merchant's trades, oldest first; areas that take payments add to it. A trade:
     * {orderNo, amt (cents), time "yyyy-MM-dd HH:mm:ss", payer (who paid), serialno (the shop), payType}.
     */
    public List<JsonObject> trades(JsonObject user) {
        return trades.computeIfAbsent(Json.str(user, "loginUserId"), k -> new CopyOnWriteArrayList<>());
    }

    /**
     * The merchant's coupon write-offs, oldest first; areas that check coupons add to it. A write-off:
     * {amt (cents), time "yyyy-MM-dd HH:mm:ss", payer, serialno (the shop), productName}.
     */
    public List<JsonObject> writeOffs(JsonObject user) {
        return writeOffs.computeIfAbsent(Json.str(user, "loginUserId"), k -> new CopyOnWriteArrayList<>());
    }

    /**
     * The user's merchant record, as /merchantNew/detail returns it; areas fill it in. It starts as
     * {statusMap: {checkStatus: "YES" for a verified merchant (entAuthFlag "2"), else "INIT"}, detailMap: {}}.
     */
    public JsonObject merchant(JsonObject user) {
        return merchants.computeIfAbsent(Json.str(user, "loginUserId"), k -> {
            JsonObject status = new JsonObject();
            status.addProperty("checkStatus", "2".equals(Json.str(user, "entAuthFlag")) ? "YES" : "INIT");
            JsonObject m = new JsonObject();
            m.add("statusMap", status);
            m.add("detailMap", new JsonObject());
            return m;
        });
    }

    /** Makes, keeps and returns a new 6-digit code for (mobile, type). */
    public String newSmsCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + type, code);
        return code;
    }

    /** The last code sent to (mobile, type), or null. */
    public String smsCode(String mobile, String type) {
        return smsCodes.get(mobile + "/" + type);
    }

    /** True when the code matches; a used code is dropped when consume is set. */
    public boolean checkSmsCode(String mobile, String type, String code, boolean consume) {
        boolean ok = code != null && code.equals(smsCode(mobile, type));
        if (ok && consume) {
            smsCodes.remove(mobile + "/" + type);
        }
        return ok;
    }

    /** Keeps the bytes under the name and returns the URL that serves them. */
    public String putFile(String name, byte[] bytes, String contentType) {
        files.put(name, bytes);
        fileTypes.put(name, contentType);
        return baseUrl + "/files/" + name;
    }

    byte[] file(String name) {
        return files.get(name);
    }

    String fileType(String name) {
        return fileTypes.get(name);
    }
}
