/*
 * Holds a summary data set in one mutable object: three parallel groups of trade and ticket
 * figures keyed by day7, month and day, a merchant name and flag, single ad and link strings, and
 * three lists of nested items. It has no logic beyond plain accessors. Each getter returns the
 * field as stored and each setter overwrites it with no validation, so values stay null or zero
 * until something sets them. The two nested static classes describe list elements and keep no
 * reference to an outer instance.
 */
package com.raldania.hymerapp.bean;

import java.util.List;

public class MainFragmentBeanNew {

    /**
     * The day7, month and day groups repeat the same shape: a double Trade amount, then int counts
     * for people, trade number, ticket and ticket number. A field added to one group therefore
     * usually needs a matching field, getter and setter in the other two.
     */
    private double day7Trade;
    private int day7TradeNum;
    private int day7TradePeopleNum;
    private int day7Ticket;
    private int day7TicketNum;
    private double monthTrade;
    private int monthTradePeopleNum;
    private int monthTradeNum;
    private int monthTicket;
    private int monthTicketNum;
    private double dayTrade;
    private int dayTradePeopleNum;
    private int dayTradeNum;
    private int dayTicket;
    private int dayTicketNum;
    private int merCrtFlag;
    /**
     * Declared as Object so any value type can be stored; callers must check or cast the runtime
     * type before use, and get null when nothing was set.
     */
    private Object dayTradePer;
    private Object dayTicketPer;
    /**
     * The top-level adPic and skipUrl are single strings, separate from the per-item skipUrl
     * fields in both nested classes.
     */
    private String adPic;
    private String skipUrl;
    /**
     * Element types are the nested AdListBean and FinanListBean classes below. activityList uses a
     * wildcard, so its items can only be read as Object and its setter accepts a list of any
     * element type.
     */
    private List<AdListBean> adList;
    private List<?> activityList;
    private List<FinanListBean> finanList;

    private String merName;

    /**
     * tradeNum and tradeSum stand outside the three period groups, and both are int, unlike the
     * double Trade amounts above.
     */
    private int tradeNum;
    private int tradeSum;



    public int getTradeSum() {
        return tradeSum;
    }

    public void setTradeSum(int tradeSum) {
        this.tradeSum = tradeSum;
    }

    public Object getDayTicketPer() {
        return dayTicketPer;
    }

    public void setDayTicketPer(Object dayTicketPer) {
        this.dayTicketPer = dayTicketPer;
    }

    public int getMonthTradePeopleNum() {
        return monthTradePeopleNum;
    }

    public void setMonthTradePeopleNum(int monthTradePeopleNum) {
        this.monthTradePeopleNum = monthTradePeopleNum;
    }

    public int getMonthTicketNum() {
        return monthTicketNum;
    }

    public void setMonthTicketNum(int monthTicketNum) {
        this.monthTicketNum = monthTicketNum;
    }

    public int getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(int tradeNum) {
        this.tradeNum = tradeNum;
    }

    public double getDay7Trade() {
        return day7Trade;
    }

    public void setDay7Trade(int day7Trade) {
        this.day7Trade = day7Trade;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public int getDayTradePeopleNum() {
        return dayTradePeopleNum;
    }

    public void setDayTradePeopleNum(int dayTradePeopleNum) {
        this.dayTradePeopleNum = dayTradePeopleNum;
    }

    public int getMonthTicket() {
        return monthTicket;
    }

    public void setMonthTicket(int monthTicket) {
        this.monthTicket = monthTicket;
    }

    public int getDay7TradePeopleNum() {
        return day7TradePeopleNum;
    }

    public void setDay7TradePeopleNum(int day7TradePeopleNum) {
        this.day7TradePeopleNum = day7TradePeopleNum;
    }

    public double getMonthTrade() {
        return monthTrade;
    }

    public void setMonthTrade(int monthTrade) {
        this.monthTrade = monthTrade;
    }

    public int getDay7Ticket() {
        return day7Ticket;
    }

    public void setDay7Ticket(int day7Ticket) {
        this.day7Ticket = day7Ticket;
    }

    public int getDayTradeNum() {
        return dayTradeNum;
    }

    public void setDayTradeNum(int dayTradeNum) {
        this.dayTradeNum = dayTradeNum;
    }

    public String getAdPic() {
        return adPic;
    }

    public void setAdPic(String adPic) {
        this.adPic = adPic;
    }

    public int getDayTicket() {
        return dayTicket;
    }

    public void setDayTicket(int dayTicket) {
        this.dayTicket = dayTicket;
    }

    public double getDayTrade() {
        return dayTrade;
    }

    public void setDayTrade(double dayTrade) {
        this.dayTrade = dayTrade;
    }

    public int getDayTicketNum() {
        return dayTicketNum;
    }

    public void setDayTicketNum(int dayTicketNum) {
        this.dayTicketNum = dayTicketNum;
    }

    public int getDay7TradeNum() {
        return day7TradeNum;
    }

    public void setDay7TradeNum(int day7TradeNum) {
        this.day7TradeNum = day7TradeNum;
    }

    public int getMonthTradeNum() {
        return monthTradeNum;
    }

    public void setMonthTradeNum(int monthTradeNum) {
        this.monthTradeNum = monthTradeNum;
    }

    public int getDay7TicketNum() {
        return day7TicketNum;
    }

    public void setDay7TicketNum(int day7TicketNum) {
        this.day7TicketNum = day7TicketNum;
    }

    /**
     * The int default means an unset flag reads as 0, the same as an explicit 0, so the two cases
     * cannot be told apart.
     */
    public int getMerCrtFlag() {
        return merCrtFlag;
    }

    public void setMerCrtFlag(int merCrtFlag) {
        this.merCrtFlag = merCrtFlag;
    }

    public Object getDayTradePer() {
        return dayTradePer;
    }

    public void setDayTradePer(Object dayTradePer) {
        this.dayTradePer = dayTradePer;
    }

    /**
     * Returns the stored list reference itself, not a copy, so a caller that edits it changes this
     * object's contents; returns null when setAdList was never called.
     */
    public List<AdListBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    public List<?> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<?> activityList) {
        this.activityList = activityList;
    }

    public List<FinanListBean> getFinanList() {
        return finanList;
    }

    public void setFinanList(List<FinanListBean> finanList) {
        this.finanList = finanList;
    }

    /**
     * One adList element holding two strings, picUrl and skipUrl; being static, it can be created
     * without a MainFragmentBeanNew instance.
     */
    public static class AdListBean {

        private String picUrl;

        private String skipUrl;

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * One finanList element. Every field, price included, is a String, so any numeric use needs
     * parsing by the caller, and null or unparsable values must be handled there.
     */
    public static class FinanListBean {

        private String name;
        private String fullName;
        private String tipInfo;

        private String price;
        private String iconUrl;

        private String skipUrl;
        private String skipType;
        private String reserve1;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getTipInfo() {
            return tipInfo;
        }

        public void setTipInfo(String tipInfo) {
            this.tipInfo = tipInfo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public String getSkipType() {
            return skipType;
        }

        public void setSkipType(String skipType) {
            this.skipType = skipType;
        }

        public String getReserve1() {
            return reserve1;
        }

        public void setReserve1(String reserve1) {
            this.reserve1 = reserve1;
        }
    }

}
