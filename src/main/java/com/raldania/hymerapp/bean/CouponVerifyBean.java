package com.raldania.hymerapp.bean;

/**
 * Result of checking a customer's code. codeType "1" is a voucher that is written off at once;
 * any other code is an order to pay. The amounts are in fen.
 */
public class CouponVerifyBean {

    private String codeType;
    private int amount;
    private int discountAmount;
    private String productName;
    private int num;
    private String orderId;

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
