/*
 * Goods row filled by one constructor: an int image value, with price and count kept as Strings.
 */
package com.raldania.hymerapp.bean;

public class ReceiveGoods {

  public int imgRes;
  public String goodsDesc;
  public String price;
  public String goodsCount;

  public ReceiveGoods(int imgRes, String goodsDesc, String price, String goodsCount) {
    this.imgRes = imgRes;
    this.goodsDesc = goodsDesc;
    this.price = price;
    this.goodsCount = goodsCount;
  }
}
