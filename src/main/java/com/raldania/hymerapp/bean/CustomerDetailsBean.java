/*
 * Getter and setter record of one customer's profile, product counts, amounts and order counts,
 * with no logic beyond field access.
 */
package com.raldania.hymerapp.bean;

/**
 * 类描述：顾客详情的实体
 */
public class CustomerDetailsBean {
    private String memberName;
    private String memberMobile;
    private String picUrl;
    /**
     * Unset int counts read as 0, while unset string fields read as null.
     */
    private int entityNum;
    private int virtualNum;
    /**
     * Amounts are kept as strings, so any arithmetic or formatting needs parsing outside this
     * class.
     */
    private String payPrices;
    private String perSale;
    private int allOrderNums;  //订单数
    private int refundOrderNums;  //退款订单数

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getEntityNum() {
        return entityNum;
    }

    public void setEntityNum(int entityNum) {
        this.entityNum = entityNum;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    public String getPayPrices() {
        return payPrices;
    }

    public void setPayPrices(String payPrices) {
        this.payPrices = payPrices;
    }

    public String getPerSale() {
        return perSale;
    }

    public void setPerSale(String perSale) {
        this.perSale = perSale;
    }

    public int getAllOrderNums() {
        return allOrderNums;
    }

    public void setAllOrderNums(int allOrderNums) {
        this.allOrderNums = allOrderNums;
    }

    /**
     * Refund orders are stored apart from allOrderNums; nothing here ties the two counts together
     * or checks one against the other.
     */
    public int getRefundOrderNums() {
        return refundOrderNums;
    }

    public void setRefundOrderNums(int refundOrderNums) {
        this.refundOrderNums = refundOrderNums;
    }
}
