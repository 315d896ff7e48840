/*
 * Stand-in for the Baidu OCR SDK's OnResultListener (an online recognition service; not served by
 * any registry).
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
