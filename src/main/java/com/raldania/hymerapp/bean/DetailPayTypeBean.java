/*
 * Holds one payment-type row with its share and total, all as strings, so formatting and parsing
 * happen in the caller.
 */
package com.raldania.hymerapp.bean;

public class DetailPayTypeBean {
    //占比方式
    private String payType;
    //占比百分比
    private String payPer;
    //总额
    private String price;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayPer() {
        return payPer;
    }

    public void setPayPer(String payPer) {
        this.payPer = payPer;
    }

    /**
     * Nothing here checks that price and payPer agree with each other.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
