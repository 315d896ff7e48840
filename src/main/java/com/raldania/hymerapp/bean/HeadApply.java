/*
 * Public-field record of one application in a list; sex is typed Object, so read it with a type
 * check.
 */
package com.raldania.hymerapp.bean;

public class HeadApply {

    public int checkId;
    public String applyName;
    public String applyMobile;
    public String applyDate;
    public int checkstatus;
    public String fromShopName;
    public String fromCommunityName;
    public Object sex;
    public String profession;
    public String explain;

}
