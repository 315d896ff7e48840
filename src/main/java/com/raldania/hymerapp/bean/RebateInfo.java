package com.raldania.hymerapp.bean;

public class RebateInfo {

  public String orderId;
  public String num;
  public String rebateamount; //返利金额
  public String amount;
  public int status;
  public int orderstate;//订单状态 0待付款 1已付款 2已取消 3已退款

  public int deliverystate; //0待收货 1已收货
  public String pickupTime;
  public String shopname;
  public String addDate;
  public String username;//用户名称
  public String mobile;//手机号
  public int shipstate;//配送状态 0 待配送 1 配送中 2配送成功
  public int goodscount;//商品数量
  /**
   * goodsPic and goodsName both pack several entries separated by a backtick. Split both the same
   * way to keep them paired.
   */
  public String goodsPic;//商品图片 多个用`分隔
  public String goodsName;//商品名称 多个用`分隔
  public int pickuptype;
}
