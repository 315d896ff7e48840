/*
 * One sub-shop application as six strings, all set together by the constructor but public and
 * non-final, so any caller may overwrite them afterwards.
 */
package com.raldania.hymerapp.bean;

public class SubShopApply {
    public String shopName, account, mobile, location, applyTime, bandingStatus;

    public SubShopApply(String shopName, String account, String mobile, String location, String applyTime, String bandingStatus) {
        this.shopName = shopName;
        this.account = account;
        this.mobile = mobile;
        this.location = location;
        this.applyTime = applyTime;
        this.bandingStatus = bandingStatus;
    }
}
