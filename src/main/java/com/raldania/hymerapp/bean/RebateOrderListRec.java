/*
 * Pairs a total rebate, kept as a String, with its RebateInfo entries.
 */
package com.raldania.hymerapp.bean;

import java.util.List;

public class RebateOrderListRec {

  public String totalRebate;
  public List<RebateInfo> rebateList;
}
