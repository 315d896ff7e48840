/*
 * Holds a list of customer records. getCustList creates an empty ArrayList on its first call when
 * nothing was set, so callers can loop over it or add to it without a null check. It hands back
 * the live list, so additions change this bean. Cust is a plain holder of five text fields with
 * getters and setters and no checks.
 */
package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the merchant's customers.
 */
public class CustomerManagerBean {

    /**
     * Stays null until setCustList or getCustList is called; setCustList(null) clears it, and the
     * next get creates a fresh empty list.
     */
    private List<Cust> custList;

    public List<Cust> getCustList() {
        if (custList == null) {
            custList = new ArrayList<>();
        }
        return custList;
    }

    public void setCustList(List<Cust> custList) {
        this.custList = custList;
    }

    /**
     * A customer. id holds digits.
     */
    public static class Cust {

        private String id;
        private String userName;
        private String mobile;
        private String iconUrl;
        private String orderNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }
}
