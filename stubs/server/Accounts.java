// Backend replacement: stands in for the app's server, which can't be had. The account area:
// SMS codes, register, login, password reset, dictionaries, app version and legal pages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Registers the account paths: /smsCode/*, /admin/register|login|resetPswd, /dictionary/list, /app/newVersion, /page. */
class Accounts {

    private final Store store;
    private final JsonObject version;
    private final String releaseUrl;

    Accounts(BackendServer server, Store store) {
        this.store = store;
        this.version = store.seed.getAsJsonObject("appVersion");
        this.releaseUrl = store.putFile("hymerapp-" + Json.str(version, "version") + ".apk", releasePackage(),
            "application/vnd.android.package-archive");
        server.post("/smsCode/fetch", this::fetchSmsCode);
        server.post("/smsCode/check", req -> {
            if (!store.checkSmsCode(req.need("mobile"), req.need("smsType"), req.need("code"), false)) {
                throw new Json.Fail("验证码错误");
            }
            return null;
        });
        server.post("/admin/register", this::register);
        server.post("/admin/login", this::login);
        server.post("/admin/resetPswd", this::resetPassword);
        server.post("/dictionary/list", req -> {
            JsonElement list = store.seed.getAsJsonObject("dictionaries").get(req.need("type"));
            return list == null ? new JsonArray() : list;
        });
        server.post("/app/newVersion", this::newVersion);
        server.post("/page", req -> pageInfo(page("pageAlias", req.need("pageAlias"))));
        for (JsonElement p : store.seed.getAsJsonArray("pages")) {
            JsonObject page = p.getAsJsonObject();
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.str(page, "pageName")
                + "</title></head><body>" + Json.str(page, "content") + "</body></html>";
            server.get(Json.str(page, "path"), ex -> BackendServer.send(ex, 200, "text/html; charset=utf-8",
                html.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** Types "1" (reset) and "4" (login) need a registered mobile, "2" (register) a new one. */
    private Object fetchSmsCode(Request req) {
        String mobile = req.need("mobile");
        String type = req.need("smsType");
        if (!mobile.matches("1\\d{10}")) {
            throw new Json.Fail("手机号格式不正确");
        }
        boolean known = store.findUser("mobile", mobile) != null;
        if ("2".equals(type) && known) {
            throw new Json.Fail("该手机号已注册");
        }
        if (("1".equals(type) || "4".equals(type)) && !known) {
            throw new Json.Fail("该手机号未注册");
        }
        // No SMS goes out here: the new code is only printed to standard output with the mobile
        // and type, where the app's server would deliver it to the phone.
        System.out.println("SMS code for " + mobile + " (type " + type + "): " + store.newSmsCode(mobile, type));
        return null;
    }

    private Object register(Request req) {
        String userName = req.need("userName");
        String mobile = req.need("mobile");
        String password = req.need("password");
        if (store.findUser("userName", userName) != null) {
            throw new Json.Fail("用户名已存在");
        }
        if (store.findUser("mobile", mobile) != null) {
            throw new Json.Fail("该手机号已注册");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("userName", userName);
        fields.addProperty("password", password);
        fields.addProperty("mobile", mobile);
        // The new user has agreed to the current agreement and privacy policy.
        fields.addProperty("agreement", Json.str(page("pageAlias", "agreement"), "version"));
        fields.addProperty("privacyPolicy", Json.str(page("pageAlias", "privacyPolicy"), "version"));
        JsonObject reply = new JsonObject();
        reply.addProperty("token", store.issueToken(store.addUser(fields)));
        return reply;
    }

    /** (a) userName + password, (b) mobile + loginSmsCode (type "4"), (c) no data: the token's user. */
    private Object login(Request req) {
        JsonObject user;
        String token;
        if (req.opt("userName") != null) {
            user = store.findUser("userName", req.opt("userName"));
            if (user == null || !Json.str(user, "password").equals(req.opt("password"))) {
                throw new Json.Fail("用户名或密码错误");
            }
            token = store.issueToken(user);
        } else if (req.opt("mobile") != null) {
            user = store.findUser("mobile", req.opt("mobile"));
            if (user == null) {
                throw new Json.Fail("该手机号未注册");
            }
            if (!store.checkSmsCode(req.opt("mobile"), "4", req.need("loginSmsCode"), true)) {
                throw new Json.Fail("验证码错误");
            }
            token = store.issueToken(user);
        } else {
            user = req.user();
            token = req.token();
        }
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.addProperty("token", token);
        return info;
    }

    private Object resetPassword(Request req) {
        String mobile = req.need("mobile");
        String password = req.need("newPswd");
        JsonObject user = store.findUser("mobile", mobile);
        if (user == null) {
            throw new Json.Fail("该手机号未注册");
        }
        if (!store.checkSmsCode(mobile, "1", req.need("smsCode"), true)) {
            throw new Json.Fail("验证码错误");
        }
        user.addProperty("password", password);
        return null;
    }

    /** newFlag "1" with the release when the seed's version is newer than the app's, else "2". */
    private Object newVersion(Request req) {
        String latest = Json.str(version, "version");
        boolean newer = compareVersions(latest, req.need("version")) > 0;
        JsonObject reply = new JsonObject();
        reply.addProperty("newFlag", newer ? "1" : "2");
        reply.addProperty("forceUpdate", Json.str(version, "forceUpdate"));
        reply.addProperty("content", Json.str(version, "content"));
        reply.addProperty("version", latest);
        reply.addProperty("url", releaseUrl);
        return reply;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The seed page whose field has the value; an error for an unknown page. */
    private JsonObject page(String field, String value) {
        for (JsonElement p : store.seed.getAsJsonArray("pages")) {
            if (value.equals(Json.str(p.getAsJsonObject(), field))) {
                return p.getAsJsonObject();
            }
        }
        throw new Json.Fail("页面不存在");
    }

    /** H5Config {id, pageName, pageAlias, path, createTime, version, remark}, path a full URL. */
    private JsonObject pageInfo(JsonObject page) {
        JsonObject info = page.deepCopy();
        info.remove("content");
        info.addProperty("path", store.baseUrl + Json.str(page, "path"));
        return info;
    }

    /** No build of the release is at hand: the package served is an archive of its notes. */
    private byte[] releasePackage() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release-notes.html"));
            zip.write(Json.str(version, "content").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
