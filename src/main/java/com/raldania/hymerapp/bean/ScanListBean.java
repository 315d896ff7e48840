/*
 * Holds one record's pay type, time, order id, name, status and amount, all as unparsed strings
 * with plain getters and setters.
 */
package com.raldania.hymerapp.bean;

/**
 * A payment or write-off record. cdate is epoch milliseconds in text.
 */
public class ScanListBean {

    private String payType;
    /**
     * Kept as a String; using it as a time means parsing it to a long first, and Long.parseLong
     * throws NumberFormatException for null or any non-digit text.
     */
    private String cdate;
    private String orderId;
    private String name;
    private String status;
    private String amt;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }
}
