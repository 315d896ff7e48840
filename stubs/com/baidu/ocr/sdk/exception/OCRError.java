/*
 * Stand-in for the Baidu OCR SDK's OCRError (an online recognition service; not served by any
 * registry).
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
