/*
 * Stand-in for the Baidu OCR SDK's BankCardParams (an online recognition service; not served by
 * any registry).
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
