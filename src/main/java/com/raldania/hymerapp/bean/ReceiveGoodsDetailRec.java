package com.raldania.hymerapp.bean;

import java.util.List;

public class ReceiveGoodsDetailRec {

  /**
   * goods : [{"goodsName":"测试商品","goodsPic":"","goodsNum":1,"goodsPrice":"10.00","goodsWeight": ""
   * }]
   * amount : 10.00
   * rebateamount : 0.00
   * num : 8081
   * deliveryaddress : 测试地址
   */

  public String amount;// 实付金额
  public String rebateamount; //返利金额
  public String num;
  public String mobile;
  public String username;
  public String deliveryaddress;
  public String addDate;
  public String orderIds;
  public List<Goods> goods;

  /**
   * shipstate : 0
   * orderstate : 1
   * deliverystate : 1
   * shopname : 商家测试门店
   * payamount : 10.00
   */
  public int orderId;
  /**
   * shipstate and deliverystate are Strings here but ints in the other order beans, so compare
   * them with "0", not 0.
   */
  public String shipstate;// 配送状态 0 待配送 1 配送中 2配送成功
  public int orderstate;// 订单状态 0待付款 1已付款 2已取消 3已退款
  public String deliverystate;// 收货状态 0待收货 1已收货
  public String shopname; // 店铺名称
  public String payamount;// 支付金额
  public String pickupqrcode; // 提货码
  public int pickuptype;
  public int status;

  public static class Goods {

    /**
     * goodsName : 测试商品
     * goodsPic :
     * goodsNum : 1
     * goodsPrice : 10.00
     * goodsWeight : 10g
     */

    public String goodsName; // 商品名称
    public String goodsPic; // 商品图片
    /**
     * The count is held as a String even though the sample shows 1.
     */
    public String goodsNum; // 商品数量
    public String goodsPrice; // 商品价格
    public String goodsWeight; // 商品规格
  }
}
