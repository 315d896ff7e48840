package com.raldania.hymerapp.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay authorization. The Alipay SDK is not part of this build, so the request cannot be made:
 * the handler gets the usual result message (what 4) whose status says the auth was not done.
 */
public class ALPlayTool {

    private static final int SDK_AUTH_FLAG = 4;

    /**
     * @param targetId the caller's request id; unused while Alipay is unavailable
     */
    public static void getAuth(Activity activity, Handler handler, String targetId) {
        Map<String, String> result = new HashMap<>();
        // 4000: the order or auth failed
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝授权不可用");
        Message msg = Message.obtain(handler, SDK_AUTH_FLAG, result);
        handler.sendMessage(msg);
    }
}
