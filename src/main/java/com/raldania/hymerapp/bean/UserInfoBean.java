/*
 * Session and account data for a logged-in user: token and expiry, serial numbers, merchant names,
 * role fields, URLs and a set of string flags. Implementing Serializable lets a whole instance be
 * written and restored by Java serialization. Each getter and setter touches only its own field.
 * Nothing here interprets the flags, checks expiry or ties fields to one another, so any such
 * rules live with the callers.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String posno;
    /**
     * Token and expire are plain strings; this class neither parses the expiry nor compares it
     * with the clock.
     */
    private String token;
    private String expire;
    private String serialno;
    /**
     * Held separately from serialno, as childMerName is from merName; each of these is set on its
     * own and neither is derived from the other.
     */
    private String childSerialno;
    private String wapPayUrl;
    private String merName;
    private String userName;
    /**
     * All flags are strings rather than booleans, so callers must compare against exact text
     * values.
     */
    private String selfAuthFlag;
    private String telePayFlag;
    /**
     * The only field with an initial value, so a freshly constructed instance returns "0" here
     * while every other getter returns null until set.
     */
    private String adminFlag = "0";
    private String entAuthFlag;
    private String adminType;  //账号类型
    private String adminRole;
    private String loginUserId; // 当前登入账号id
    private String agreement;
    private String privacyPolicy;
    private String childMerName;
    private String jinjianFlag;
    private String mobile;
    private String skipUrl;
    private String imeiFlag;

    public String getAdminType() {
        return adminType;
    }

    public void setChildMerName(String childMerName) {
        this.childMerName = childMerName;
    }

    public void setAdminType(String adminType) {
        this.adminType = adminType;
    }

    public String getChildMerName() {
        return childMerName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJinjianFlag() {
        return jinjianFlag;
    }

    public void setJinjianFlag(String jinjianFlag) {
        this.jinjianFlag = jinjianFlag;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getImeiFlag() {
        return imeiFlag;
    }

    public void setImeiFlag(String imeiFlag) {
        this.imeiFlag = imeiFlag;
    }

    public String getAdminFlag() {
        return adminFlag;
    }

    /**
     * Accepts null, which replaces the "0" default and makes getAdminFlag return null.
     */
    public void setAdminFlag(String adminFlag) {
        this.adminFlag = adminFlag;
    }

    public String getTelePayFlag() {
        return telePayFlag;
    }

    public void setTelePayFlag(String telePayFlag) {
        this.telePayFlag = telePayFlag;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public String getAdminRole() {
        return adminRole;
    }

    public void setAdminRole(String adminRole) {
        this.adminRole = adminRole;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }


    public String getSelfAuthFlag() {
        return selfAuthFlag;
    }

    public void setSelfAuthFlag(String selfAuthFlag) {
        this.selfAuthFlag = selfAuthFlag;
    }

    public String getEntAuthFlag() {
        return entAuthFlag;
    }

    public void setEntAuthFlag(String entAuthFlag) {
        this.entAuthFlag = entAuthFlag;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getChildSerialno() {
        return childSerialno;
    }

    public void setChildSerialno(String childSerialno) {
        this.childSerialno = childSerialno;
    }

    public String getPosno() {
        return posno;
    }

    public void setPosno(String posno) {
        this.posno = posno;
    }

    public String getWapPayUrl() {
        return wapPayUrl;
    }

    public void setWapPayUrl(String wapPayUrl) {
        this.wapPayUrl = wapPayUrl;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }
}
