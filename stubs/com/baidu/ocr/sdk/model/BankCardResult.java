/*
 * Stand-in for the Baidu OCR SDK's BankCardResult (an online recognition service; not served by
 * any registry). No card is ever recognised here, so none is made.
 */
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private String bankName;
    private String bankCardNumber;

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
