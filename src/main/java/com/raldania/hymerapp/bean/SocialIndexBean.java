/*
 * Public, mutable fields, with money values held as strings; the int counts read 0 until set.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;

public class SocialIndexBean implements Serializable {

    public int payNum;
    public String cashAmount;
    public String totalRebateAmount;
    public String rebateAmount;
    public int unDelivered;
    public String totalAmount;
    public String title;

}
