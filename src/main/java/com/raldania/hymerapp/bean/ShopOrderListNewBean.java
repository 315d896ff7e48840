/*
 * Carries one mall order for list display: the id and status as primitives and the rest as
 * strings, with plain accessors and no checks.
 */
package com.raldania.hymerapp.bean;

/**
 * A mall order in the order lists. orderId is a long: the detail screen reads it with
 * getLongExtra. status: 1 to pay, 2 to ship, 3 to receive, 4 done, 5 closed. An empty channel marks
 * the shop's own goods.
 */
public class ShopOrderListNewBean {

    /**
     * A primitive long defaults to 0, so a bean whose orderId was never set carries 0 rather than
     * null to whoever reads it.
     */
    private long orderId;
    /**
     * status is an int, so an unset value reads 0, which matches none of the five codes.
     */
    private int status;
    private String memberName;
    private String orderNo;
    private String goodsName;
    private String addDate;
    private String goodsPic;
    /**
     * Being a String, channel can be null as well as empty when never set, so a check for the
     * shop's own goods has to handle both.
     */
    private String channel;
    /**
     * The count and the total price stay text, so no arithmetic happens here.
     */
    private String goodsCount;
    private String totalPrice;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
