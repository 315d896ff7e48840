// Backend replacement: stands in for the app's server, which can't be had. The reply envelope
// (net/BaseObserver) and the JSON helpers the areas share.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Envelope {code, msg, timeStamp, sign, data}, signed as the app checks it. */
public final class Json {

    public static final Gson GSON = new Gson();
    static final String APP_KEY = "YOUR_APP_KEY";

    private Json() {
    }

    /** An error reply: a handler throws it and the caller gets {code, msg, data:null}. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        /** The usual error, code 1. */
        public Fail(String msg) {
            this(1, msg);
        }
    }

    /** sign = md5(code + msg + timeStamp + APP_KEY), lower-case hex of the UTF-8 bytes. */
    public static String envelope(int code, String msg, Object data) {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("timeStamp", timeStamp);
        o.addProperty("sign", md5(code + msg + timeStamp + APP_KEY));
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o.toString();
    }

    public static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The string value of a field, or null when it is absent or JSON null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
