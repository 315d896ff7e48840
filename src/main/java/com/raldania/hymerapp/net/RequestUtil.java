/*
 * Builds JSON RequestBody objects. Every public overload funnels into one builder that always
 * writes timeStamp and sign, and adds version, token, deviceTokens and data only when they are
 * present. The sign is Md5Encrypt.md5 of USER_ID, the timestamp and APP_KEY. APP_KEY is
 * package-visible so that BaseObserver can check response signs with the same key.
 */
package com.raldania.hymerapp.net;

import android.text.TextUtils;

import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.Md5Encrypt;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.Util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    static final String APP_KEY = "YOUR_APP_KEY";


    private static final String USER_ID = "11111111111";

    /**
     * @return JSONObject 对象生成RequestBody对象供http请求
     */
    public static RequestBody RequestProtocol(JSONObject data) {
        return RequestProtocol(null, null, data);
    }

    /**
     * @return String 对象生成RequestBody对象供http请求
     */
    public static RequestBody RequestProtocol(String version) {
        return RequestProtocol(version, null, null);
    }

    /**
     * @return 生成JSON类型的body
     */
    public static RequestBody RequestProtocol(String version, boolean needUmengToken, JSONObject data) {
        // When needUmengToken is true, the stored device token is read from SPUtils under
        // ArgConstant.UMENG_DEVICE_TOKEN. When it is false, null is passed, which leaves
        // deviceTokens out of the body.
        return RequestProtocol(version, needUmengToken ? SPUtils.getInstance().getString(ArgConstant.UMENG_DEVICE_TOKEN) : null, data);
    }

    /**
     * @return 生成无data参数的json 类型body
     */
    public static RequestBody RequestProtocol() {
        return RequestProtocol(null, null, null);
    }


    /**
     * @return JSONObject 对象生成RequestBody对象供http请求
     */
    public static RequestBody RequestProtocol(String version, JSONObject data) {
        return RequestProtocol(version, null, data);
    }


    /**
     * @param version     Body中版本号
     * @param deviceToken 友盟标识,传递null不产生该属性
     * @param data        Body 中data数据
     */
    private static RequestBody RequestProtocol(String version, String deviceToken, JSONObject data) {
        return RequestProtocolObject(version, deviceToken, data);

    }

    private static RequestBody RequestProtocolObject(String version, String deviceToken, JSONObject data) {
        try {
            JSONObject json = new JSONObject();
            String timeStamp = Util.getTimeStamp();
            // The sign covers only USER_ID, the timestamp and APP_KEY, not version, token or data,
            // so only the timestamp changes it between requests.
            String sign = Md5Encrypt.md5(USER_ID + timeStamp + APP_KEY);
            String token = HyHelper.getToken();

            // TextUtils.isEmpty treats null and "" alike, so either value omits the key.
            if (!TextUtils.isEmpty(version)) {
                json.put("version", version);
            }


            if (!TextUtils.isEmpty(token)) {
                json.put("token", token);
            }

            if (!TextUtils.isEmpty(deviceToken)) {
                json.put("deviceTokens", deviceToken);
            }

            // A null data object is left out entirely, while an empty one is still written as {}.
            if (data != null) {
                json.put("data", data);
            }
            json.put("timeStamp", timeStamp);
            json.put("sign", sign);

            RequestBody body = RequestBody.create(JSON, json.toString());
            return body;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
