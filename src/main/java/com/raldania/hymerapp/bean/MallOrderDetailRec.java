/*
 * Holds one order's detail as public fields plus its list of goods lines, and is Serializable
 * together with its nested Goods class.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;
import java.util.List;

public class MallOrderDetailRec implements Serializable {

    /**
     * status, orderstate and pickuptype are int; every other scalar here, amounts included, is a
     * String.
     */
    public String deliveryaddress;
    public int status;
    public int orderstate;
    public String deliverystate;
    public String amount;
    public String payamount;
    public String orderId;
    public String mobile;
    public String username;
    public String shopname;
    public String addDate;
    public String num;
    public String rebateamount;
    public String shipstate;
    public String orderIds;
    public String pickupqrcode;
    public int pickuptype;
    /**
     * Java serialization also needs the runtime List implementation to be serializable; a null
     * list is written and restored as null.
     */
    public List<Goods> goods;

    /**
     * Serializable, so the outer object can be serialized with goods entries.
     */
    public static class Goods implements Serializable {

        public String goodsName;
        public String goodsPic;
        public String goodsNum;
        public String goodsWeight;
        public String goodsPrice;
        public String rebateAmount;
    }
}
