/*
 * Detail form of HeadApply, with an added age field and with sex typed as String instead of
 * Object.
 */
package com.raldania.hymerapp.bean;

public class HeadApplyDetail {

    public int checkId;
    public String applyName;
    public String applyMobile;
    public String applyDate;
    public int checkstatus;
    public String fromCommunityName;
    public String fromShopName;
    public String age;
    public String sex;
    public String profession;
    public String explain;
}
