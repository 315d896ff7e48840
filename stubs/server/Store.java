// Backend replacement: stands in for the app's server, which can't be had. The state the areas
// share, in memory: the seed, users and their tokens, SMS codes, stored files and each merchant's
// trades.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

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
    private final Map<String, JsonArray> trades = new ConcurrentHashMap<>();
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

    /**
     * The user's trades, in the order they were made: {type "scan" (a payment through the pay
     * gateway) or "coupon" (a coupon or order code written off), amt (fen), time (epoch ms),
     * payType, iconUrl, orderId, name, status, payer (who paid), serialno (the shop)}.
     */
    public JsonArray trades(JsonObject user) {
        return trades.computeIfAbsent(Json.str(user, "loginUserId"), k -> new JsonArray());
    }

    /** Draws a plain picture of one colour, keeps it as a PNG under the name and returns its URL. */
    public String putPicture(String name, Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return putFile(name, png.toByteArray(), "image/png");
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
