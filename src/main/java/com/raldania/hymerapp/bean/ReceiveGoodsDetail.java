/*
 * Delivery details for one received order, with all six values set through the constructor.
 */
package com.raldania.hymerapp.bean;

public class ReceiveGoodsDetail {

  public String receiveName; //收货人
  public String phoneNum; //收货手机号
  public String addressDetail;
  public String goodsCount;
  public String orderNo;
  public String orderStatus;

  /**
   * Arguments follow field order. All six are Strings, so swapping two of them still compiles and
   * only shows up as wrong values.
   */
  public ReceiveGoodsDetail(String receiveName, String phoneNum, String addressDetail,
      String goodsCount, String orderNo, String orderStatus) {
    this.receiveName = receiveName;
    this.phoneNum = phoneNum;
    this.addressDetail = addressDetail;
    this.goodsCount = goodsCount;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
  }
}
