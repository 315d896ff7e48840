/*
 * Flat per-order record that combines order fields with one product's name, picture and count, all
 * in public fields.
 */
package com.raldania.hymerapp.bean;

public class MallOrderManager  {

    public int status;
    public int orderstate;
    /**
     * deliverystate and shipstate are int here but String in MallOrderDetailRec, so values moved
     * between the two need conversion.
     */
    public int deliverystate;
    public String amount;
    public String orderId;
    public String mobile;
    public String username;
    public String shopname;
    public String addDate;
    public String goodsName;//商品名称
    public String goodsPic;//商品图片
    public String goodscount;//购买数量
    public String num;
    public String rebateamount;
    public int shipstate;
    public String pickupCode;
    public int pickuptype;
    public String pickupTime;
}
