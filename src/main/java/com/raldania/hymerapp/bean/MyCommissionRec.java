/*
 * Holds a single commission amount, kept as text rather than a number.
 */
package com.raldania.hymerapp.bean;

public class MyCommissionRec {

  public String rebateAmount; //返佣金额

}
