/*
 * Gathers the home screen's data in one object: seven text figures for the merchant and the day,
 * plus lists of finance products, activities and ads. All three list getters share one rule: a
 * null field is replaced by a new empty ArrayList on first read, and that live list is returned,
 * so later reads see any additions. The setters store whatever list or string they get, null
 * included. The outer class is not Serializable while AdBean and MainActive are, so either nested
 * object can be serialized on its own without the outer bean.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen data: today's figures, finance products, activities and ads.
 */
public class MainFragmentBean {

    private String merName;
    /**
     * The day figures and their percentages are kept as raw strings; nothing here parses them, so
     * any format or empty value passes through unchanged to whoever reads them.
     */
    private String dayTrade;
    private String dayTicket;
    private String dayTradePer;
    private String dayTicketPer;
    private String tradeSum;
    private String tradeNum;
    /**
     * The element type is a nested class of MainFragmentBeanNew, so this bean depends on that
     * class for its finance product entries.
     */
    private List<MainFragmentBeanNew.FinanListBean> finanList;
    private List<MainActive> activityList;
    private List<AdBean> adList;

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getDayTrade() {
        return dayTrade;
    }

    public void setDayTrade(String dayTrade) {
        this.dayTrade = dayTrade;
    }

    public String getDayTicket() {
        return dayTicket;
    }

    public void setDayTicket(String dayTicket) {
        this.dayTicket = dayTicket;
    }

    public String getDayTradePer() {
        return dayTradePer;
    }

    public void setDayTradePer(String dayTradePer) {
        this.dayTradePer = dayTradePer;
    }

    public String getDayTicketPer() {
        return dayTicketPer;
    }

    public void setDayTicketPer(String dayTicketPer) {
        this.dayTicketPer = dayTicketPer;
    }

    public String getTradeSum() {
        return tradeSum;
    }

    public void setTradeSum(String tradeSum) {
        this.tradeSum = tradeSum;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    /**
     * Worked case: with finanList unset, the first call creates an empty list and returns it; a
     * second call returns the same instance, not a new one.
     */
    public List<MainFragmentBeanNew.FinanListBean> getFinanList() {
        if (finanList == null) {
            finanList = new ArrayList<>();
        }
        return finanList;
    }

    public void setFinanList(List<MainFragmentBeanNew.FinanListBean> finanList) {
        this.finanList = finanList;
    }

    public List<MainActive> getActivityList() {
        if (activityList == null) {
            activityList = new ArrayList<>();
        }
        return activityList;
    }

    /**
     * Passing null here does not leave reads null: the next getActivityList call swaps in a new
     * empty list.
     */
    public void setActivityList(List<MainActive> activityList) {
        this.activityList = activityList;
    }

    public List<AdBean> getAdList() {
        if (adList == null) {
            adList = new ArrayList<>();
        }
        return adList;
    }

    public void setAdList(List<AdBean> adList) {
        this.adList = adList;
    }

    /**
     * An ad picture and the page it opens. Serializable: ShopBean carries it in an Intent.
     */
    public static class AdBean implements Serializable {

        /**
         * Both fields are Strings, so the object serializes with no further requirement on what
         * they hold.
         */
        private String picUrl;
        private String skipUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }
    }

    /**
     * A marketing activity. signStatus "1" means the protocol is not signed yet, "2" signed;
     * isJoin "1" means the merchant joined, "2" not.
     */
    public static class MainActive implements Serializable {

        /**
         * Every field, the status codes included, is a String, so a check for the unsigned state
         * compares against the text "1" by equals, not as a number.
         */
        private String id;
        private String url;
        private String title;
        private String name;
        private String area;
        private String store;
        /**
         * Start and end times are unparsed text; this class neither checks that startTime comes
         * before endTime nor reads them as dates.
         */
        private String startTime;
        private String endTime;
        private String rule;
        private String signStatus;
        private String isJoin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        public String getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }
    }
}
