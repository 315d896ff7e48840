/*
 * Stand-in for the Baidu OCR SDK's OCR (an online recognition service that can't be reached
 * here; not served by any registry): reports on the main looper that the card can't be read, so
 * the user types it.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    public void recognizeBankCard(BankCardParams params, final OnResultListener<BankCardResult> listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new OCRError("无法识别银行卡，请手动输入银行卡号")));
    }
}
