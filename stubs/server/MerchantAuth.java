// Backend replacement: stands in for the app's server, which can't be had. The merchant
// authentication area: the four sections of a merchant's application (business, settlement,
// qualification, contacts), the merchant's detail and personal authentication.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers /merchantNew/* and /admin/auth. Each user's sections are kept by
 * loginUserId as {baseInfoMap?, settleInfoMap?, identifyInfoMap?, contractInfoList}, starting from
 * the seed's "merchantAuth" entry for the user name, if any.
 */
class MerchantAuth {

    private static final String DATE = "\\d{4}-\\d{2}-\\d{2}";

    private final Store store;
    private final Map<String, JsonObject> merchants = new HashMap<>();
    /** Personal authentications by loginUserId, as /admin/auth received them. */
    private final Map<String, JsonObject> auths = new HashMap<>();
    private int nextContactId = 1;

    MerchantAuth(BackendServer server, Store store) {
        this.store = store;
        server.post("/merchantNew/detail", req -> detail(merchant(req.user())));
        server.post("/merchantNew/saveBaseInfo", this::saveBaseInfo);
        server.post("/merchantNew/saveSettleInfo", this::saveSettleInfo);
        server.post("/merchantNew/saveIdentifyInfo", this::saveIdentifyInfo);
        server.post("/merchantNew/saveContractInfo", this::saveContractInfo);
        server.post("/merchantNew/delContractInfo", this::delContractInfo);
        server.post("/admin/auth", this::auth);
    }

    /** The user's sections, created from the seed on first use. */
    JsonObject merchant(JsonObject user) {
        return merchants.computeIfAbsent(Json.str(user, "loginUserId"), id -> {
            JsonObject seeded = store.seed.has("merchantAuth")
                ? store.seed.getAsJsonObject("merchantAuth").getAsJsonObject(Json.str(user, "userName")) : null;
            JsonObject m = seeded == null ? new JsonObject() : seeded.deepCopy();
            if (!m.has("contractInfoList")) {
                m.add("contractInfoList", new JsonArray());
            }
            for (JsonElement c : m.getAsJsonArray("contractInfoList")) {
                c.getAsJsonObject().addProperty("id", String.valueOf(nextContactId++));
            }
            return m;
        });
    }

    /**
     * MerInfoBean {statusMap, detailMap} for the auth screens and, in the same object, the flat
     * UploadMerExpandBean fields that MerInfoActivity reads.
     */
    private JsonObject detail(JsonObject m) {
        JsonObject base = m.getAsJsonObject("baseInfoMap");
        JsonObject settle = m.getAsJsonObject("settleInfoMap");
        JsonObject identify = m.getAsJsonObject("identifyInfoMap");
        JsonArray contacts = m.getAsJsonArray("contractInfoList");
        JsonObject legal = contact(contacts, "LEGAL");
        // A section is done (2) once saved, the contacts once a 法人 is among them; the app sends
        // no request for review, so the merchant counts as approved when all four are done.
        JsonObject status = new JsonObject();
        status.addProperty("baseStatus", base != null ? 2 : 1);
        status.addProperty("settleStatus", settle != null ? 2 : 1);
        status.addProperty("identifyStatus", identify != null ? 2 : 1);
        status.addProperty("contractStatus", legal != null ? 2 : 1);
        boolean done = base != null && settle != null && identify != null && legal != null;
        status.addProperty("checkStatus", done ? "YES" : "INIT");
        status.addProperty("signProtocolStatus", 0);
        JsonObject detailMap = new JsonObject();
        if (base != null) {
            JsonObject b = base.deepCopy();
            b.addProperty("province", region(Json.str(base, "provinceId")));
            b.addProperty("city", region(Json.str(base, "cityId")));
            b.addProperty("district", region(Json.str(base, "districtId")));
            for (String id : new String[]{"provinceId", "cityId", "districtId", "mccCodeId"}) {
                b.addProperty(id, Json.str(base, id) == null ? 0 : Integer.parseInt(Json.str(base, id)));
            }
            b.addProperty("mccCodeName", mccName(base));
            detailMap.add("baseInfoMap", b);
        }
        detailMap.add("settleInfoMap", settle);
        detailMap.add("identifyInfoMap", identify);
        detailMap.add("contractInfoList", contacts);
        JsonObject reply = new JsonObject();
        reply.add("statusMap", status);
        reply.add("detailMap", detailMap);
        if (base != null) {
            for (String k : new String[]{"name", "shortName", "busiScope", "provinceId", "cityId", "districtId", "doorHeaderPic", "doorInsidePic"}) {
                reply.add(k, base.get(k));
            }
            reply.addProperty("industryId", Json.str(base, "mccCodeId"));
            reply.addProperty("industryName", mccName(base));
            reply.addProperty("address", region(Json.str(base, "provinceId")) + region(Json.str(base, "cityId"))
                + region(Json.str(base, "districtId")) + Json.str(base, "address"));
        }
        JsonObject contact = legal != null ? legal : contacts.size() > 0 ? contacts.get(0).getAsJsonObject() : null;
        JsonObject business = contact(contacts, "BUSINESS");
        contact = business != null ? business : contact;
        if (contact != null) {
            reply.add("contract", contact.get("contactName"));
            reply.add("contractTel", contact.get("contactPhone"));
        }
        if (legal != null) {
            reply.add("legalName", legal.get("contactName"));
            reply.add("legalCard", legal.get("certificateNo"));
            reply.add("legalCardPic", legal.get("contactFront"));
            reply.add("othLegalCardPic", legal.get("contactBack"));
        }
        if (identify != null) {
            reply.add("startDate", identify.get("licenseBeginDate"));
            reply.addProperty("endDate", "2199-12-31".equals(Json.str(identify, "licenseEndDate")) ? "长期" : Json.str(identify, "licenseEndDate"));
            reply.add("busiLicenPic", identify.get("paramValue"));
        }
        if (settle != null) {
            // The ids of the ACCOUNT dictionary: 1 对公账户, 2 对私账户.
            reply.addProperty("settleAccountTypeId", "PUBLIC".equals(Json.str(settle, "perEntFlag")) ? "1" : "2");
            reply.add("settleBankAccountName", settle.get("settleBankAccountName"));
            reply.add("settleBankName", settle.get("settleBankName"));
            reply.add("settleBankNo", settle.get("settleBankAccount"));
            reply.add("unionBankNo", settle.get("unionBankNo"));
            reply.add("openPermitPic", settle.get("settlePic"));
        }
        return reply;
    }

    private static JsonObject contact(JsonArray contacts, String type) {
        for (JsonElement c : contacts) {
            if (type.equals(Json.str(c.getAsJsonObject(), "contactType"))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name of a region of the TELECOM_AREA dictionary (the app's region list), or "". */
    private String region(String id) {
        JsonObject r = id == null ? null : find(store.seed.getAsJsonObject("dictionaries").getAsJsonArray("TELECOM_AREA"), id);
        return r == null ? "" : Json.str(r, "name");
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            JsonObject hit = id.equals(Json.str(o, "id")) ? o
                : o.has("childDictList") ? find(o.getAsJsonArray("childDictList"), id) : null;
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Categories: PS11700 for 小微商户 (type 2), PS10418 for the others. */
    private String mccName(JsonObject base) {
        String type = "2".equals(Json.str(base, "enterMerType")) ? "PS11700" : "PS10418";
        JsonObject c = find(likeDictionary(type), Json.str(base, "mccCodeId"));
        return c == null ? "" : Json.str(c, "name");
    }

    private JsonArray likeDictionary(String type) {
        JsonElement list = store.seed.getAsJsonObject("likeDictionaries").get(type);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private Object saveBaseInfo(Request req) {
        JsonObject base = copy(req, "name", "shortName", "enterMerType", "address", "mccCodeId");
        if (!Json.str(base, "enterMerType").matches("[123]")) {
            throw new Json.Fail("商户类型错误");
        }
        if (find(likeDictionary("2".equals(Json.str(base, "enterMerType")) ? "PS11700" : "PS10418"), req.opt("mccCodeId")) == null) {
            throw new Json.Fail("营业类目不存在");
        }
        if (req.opt("provinceId") == null || req.opt("cityId") == null) {
            throw new Json.Fail("请选择省市区");
        }
        copyOpt(req, base, "manageType", "busiScope", "provinceId", "cityId", "districtId", "doorHeaderPic", "doorInsidePic");
        merchant(req.user()).add("baseInfoMap", base);
        return null;
    }

    private Object saveSettleInfo(Request req) {
        JsonObject m = merchant(req.user());
        needBase(m);
        JsonObject settle = copy(req, "perEntFlag", "settleBankAccountName", "settleBankAccount", "settleBankName");
        if (!Json.str(settle, "perEntFlag").matches("PUBLIC|PRIVATE")) {
            throw new Json.Fail("账户性质错误");
        }
        copyOpt(req, settle, "settlePhoneNo", "settlePic");
        for (JsonElement bank : likeDictionary("CNAPS_NO")) {
            if (Json.str(bank.getAsJsonObject(), "name").equals(Json.str(settle, "settleBankName"))) {
                settle.add("unionBankNo", bank.getAsJsonObject().get("code"));
            }
        }
        m.add("settleInfoMap", settle);
        return null;
    }

    private Object saveIdentifyInfo(Request req) {
        JsonObject m = merchant(req.user());
        needBase(m);
        JsonObject identify = copy(req, "businessCertificat", "registrationNumber", "licenseBeginDate", "licenseEndDate", "paramValue");
        if (!Json.str(identify, "licenseBeginDate").matches(DATE) || !Json.str(identify, "licenseEndDate").matches(DATE)) {
            throw new Json.Fail("证件日期格式错误");
        }
        copyOpt(req, identify, "registeredCry", "registeredCapital");
        m.add("identifyInfoMap", identify);
        return null;
    }

    /** Adds a contact, or replaces the one whose id is given. */
    private Object saveContractInfo(Request req) {
        JsonObject m = merchant(req.user());
        needBase(m);
        JsonObject c = copy(req, "contactType", "contactName", "certificateType", "certificateNo", "validDate");
        if (!Json.str(c, "contactType").matches("LEGAL|BUSINESS|PARTNER|BENEFIT")) {
            throw new Json.Fail("联系人类型错误");
        }
        if (!Json.str(c, "validDate").matches(DATE)) {
            throw new Json.Fail("证件有效期格式错误");
        }
        copyOpt(req, c, "contactPhone", "contactFront", "contactBack", "residentCity");
        JsonArray list = m.getAsJsonArray("contractInfoList");
        String id = req.opt("id");
        if (id == null) {
            c.addProperty("id", String.valueOf(nextContactId++));
            list.add(c);
            return null;
        }
        c.addProperty("id", id);
        list.set(indexOf(list, id), c);
        return null;
    }

    private Object delContractInfo(Request req) {
        JsonArray list = merchant(req.user()).getAsJsonArray("contractInfoList");
        list.remove(indexOf(list, req.need("id")));
        return null;
    }

    private static int indexOf(JsonArray contacts, String id) {
        for (int i = 0; i < contacts.size(); i++) {
            if (id.equals(Json.str(contacts.get(i).getAsJsonObject(), "id"))) {
                return i;
            }
        }
        throw new Json.Fail("联系人不存在");
    }

    private static void needBase(JsonObject m) {
        if (!m.has("baseInfoMap")) {
            throw new Json.Fail("请先完成商户经营信息");
        }
    }

    /** The required fields of the request's data, copied. */
    private static JsonObject copy(Request req, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, req.need(k));
        }
        return o;
    }

    private static void copyOpt(Request req, JsonObject o, String... keys) {
        for (String k : keys) {
            if (req.opt(k) != null) {
                o.addProperty(k, req.opt(k));
            }
        }
    }

    /** Personal authentication: the SMS code (type 3) sent to the card's mobile must match. */
    private Object auth(Request req) {
        JsonObject user = req.user();
        JsonObject a = copy(req, "userTrueName", "cardNo", "idCardA", "idCardB", "mobile", "bankName", "bankNo");
        if (!Json.str(a, "cardNo").matches("\\d{17}[\\dX]")) {
            throw new Json.Fail("身份证号格式不正确");
        }
        if (!Json.str(a, "bankNo").matches("\\d{12,19}")) {
            throw new Json.Fail("银行卡号格式不正确");
        }
        if (!store.checkSmsCode(Json.str(a, "mobile"), "3", req.need("smsCode"), true)) {
            throw new Json.Fail("验证码错误");
        }
        auths.put(Json.str(user, "loginUserId"), a);
        user.addProperty("selfAuthFlag", "2");
        return null;
    }
}
