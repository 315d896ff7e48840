package com.raldania.hymerapp.utils;

import java.util.Map;

/**
 * The result map of an Alipay auth request: resultStatus ("9000" on success), result
 * ("...&user_id=...&auth_code=...").
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
