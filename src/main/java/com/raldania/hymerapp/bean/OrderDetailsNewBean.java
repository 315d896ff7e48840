/*
 * Holds a mall order's receiver, address, numbers, prices and goods lines. It implements
 * Serializable together with its nested GoodsBean, so the whole graph can be written out in one
 * go. Unlike the list getters in the other beans, getGoods returns the field unchanged: it yields
 * null until setGoods is called, and callers need their own null check. orderTotalId is a
 * primitive long and reads 0 when never set.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a mall order. Serializable: it is handed to the shipping screen in an Intent.
 * The prices are in yuan.
 */
public class OrderDetailsNewBean implements Serializable {

    private String receiveName;
    private String receiveMobile;
    private String address;
    private String orderNo;
    private String memberMobile;
    private String addDate;
    /**
     * Prices stay as text, so a value such as "12.50" is stored and returned exactly as given,
     * with no rounding.
     */
    private String payPrice;
    private String postPrice;
    private long orderTotalId;
    /**
     * Serializing this bean also writes this list, which works only if the list object's own class
     * is Serializable, as ArrayList is; the GoodsBean elements already are.
     */
    private List<GoodsBean> goods;

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPostPrice() {
        return postPrice;
    }

    public void setPostPrice(String postPrice) {
        this.postPrice = postPrice;
    }

    public long getOrderTotalId() {
        return orderTotalId;
    }

    public void setOrderTotalId(long orderTotalId) {
        this.orderTotalId = orderTotalId;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * A line of the order.
     */
    public static class GoodsBean implements Serializable {

        /**
         * A line's quantity and price are text as well, so a line total such as 2 × "9.90" = 19.80
         * has to be computed by parsing both.
         */
        private String goodsName;
        private String goodsNum;
        private String goodsPrice;
        private String goodsPic;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }
    }
}
