package com.raldania.hymerapp.bean;

import java.util.List;

public class ReceiveGoodsRec {

  /**
   * orderId : string 订单id
   * amount : 10.00 string 总金额
   * status : 0  int 是否返利 0:待返利 1：已返利 2:取消返利
   * num :  string 商家内部订单编号
   * addDate : string 下单时间
   * shopname : string 店铺名称
   * orderstate : 1  int 订单状态  0待付款 1已付款 2已取消 3已退款
   * deliverystate : 1  int 收货状态  0待收货 1已收货
   * goodscount : 1
   */
  public List<OrderList> orderList;

  /**
   * States and counts are ints here, while ids and amounts stay Strings.
   */
  public static class OrderList {

    public String orderId;
    public String num;
    public int status;
    public String amount;
    public String addDate;
    public String shopname;
    public int orderstate;
    public int deliverystate;
    public int goodscount;

    /**
     * shipstate : 1 // int 配送状态 0 待配送 1 配送中 2配送成功
     * username : string 用户名称
     * mobile : string 手机号
     * pickuptype: // int 是否选择堂提码 1是 0否
     * goodsName : string 商品名称 多个用,分隔
     * goodsPic : 商品图片 多个用,分隔
     */
    public int shipstate;
    public String username;
    public String mobile;
    public int pickuptype;
    /**
     * Entries are separated by commas here, while RebateInfo uses a backtick. Split each source
     * with its own separator.
     */
    public String goodsName;
    public String goodsPic;
  }
}
