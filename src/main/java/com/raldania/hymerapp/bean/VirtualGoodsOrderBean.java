/*
 * One virtual-goods order row: buyer mobile, goods name, picture, quantity, order date string,
 * status code, order id and prices. It has plain field accessors only, and nothing here computes
 * payPrice from goodsPrice, goodsNum or postPrice.
 */
package com.raldania.hymerapp.bean;

public class VirtualGoodsOrderBean {
    private String brandPic;
    private String memberMobile;
    private String goodsName;
    private int goodsNum;
    private String addDate;
    /**
     * Primitive ints and doubles default to 0, so an unset status or price looks the same as a
     * real zero.
     */
    private int orderStatus;
    /**
     * A long keeps order ids that exceed the int range.
     */
    private long orderTotalId;
    /**
     * Prices are binary doubles, so values such as 0.1 are not exact and sums can carry rounding
     * error; postPrice alone is a whole int.
     */
    private double goodsPrice;
    private int postPrice;
    private double payPrice;

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public int getPostPrice() {
        return postPrice;
    }

    public void setPostPrice(int postPrice) {
        this.postPrice = postPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getOrderTotalId() {
        return orderTotalId;
    }

    public void setOrderTotalId(long orderTotalId) {
        this.orderTotalId = orderTotalId;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }
}
