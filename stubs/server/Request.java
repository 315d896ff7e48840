// Backend replacement: stands in for the app's server, which can't be had. One JSON call as the
// app sends it (net/RequestUtil): {version?, token?, deviceTokens?, data?, timeStamp, sign}.
package server;

import com.google.gson.JsonObject;

/** The body of a call, with its data object (empty when absent) and the caller's token. */
public class Request {

    public final JsonObject body;
    public final JsonObject data;
    private final Store store;

    Request(JsonObject body, Store store) {
        this.body = body;
        this.data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        this.store = store;
    }

    public String token() {
        return Json.str(body, "token");
    }

    /** A data field, or null. */
    public String opt(String key) {
        return Json.str(data, key);
    }

    /** A data field that must be present and not empty. */
    public String need(String key) {
        String v = opt(key);
        if (v == null || v.isEmpty()) {
            throw new Json.Fail("参数错误：" + key);
        }
        return v;
    }

    /** The user the token belongs to; code -100 (the app logs out) for an unknown token. */
    public JsonObject user() {
        JsonObject u = store.userFor(token());
        if (u == null) {
            throw new Json.Fail(-100, "登录已失效，请重新登录");
        }
        return u;
    }
}
