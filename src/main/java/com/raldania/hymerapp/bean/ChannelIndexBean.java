/*
 * Holds the channel dashboard as plain getter and setter fields: six totals as text plus two
 * activity lists that share the nested HotActivitysBean type. The two list getters are the only
 * ones with logic; they replace a null list with an empty one and store it, so callers can iterate
 * or add without a null check. The nested type has no such default.
 */
package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel dashboard: the totals and the hot and new activities.
 */
public class ChannelIndexBean {

    /**
     * Totals are kept as strings and passed out unchanged, so nothing here does arithmetic or
     * formats numbers.
     */
    private String allAmt;
    private String allMerchantsNum;
    private String allActivitysNum;
    private String allOrdersNum;
    private String allCustomersNum;
    private String allVisitNum;
    /**
     * The hot and new lists hold the same entry type, so one adapter or binding can serve both.
     */
    private List<HotActivitysBean> hotActivitys;
    private List<HotActivitysBean> newActivitys;

    public String getAllAmt() {
        return allAmt;
    }

    public void setAllAmt(String allAmt) {
        this.allAmt = allAmt;
    }

    public String getAllMerchantsNum() {
        return allMerchantsNum;
    }

    public void setAllMerchantsNum(String allMerchantsNum) {
        this.allMerchantsNum = allMerchantsNum;
    }

    public String getAllActivitysNum() {
        return allActivitysNum;
    }

    public void setAllActivitysNum(String allActivitysNum) {
        this.allActivitysNum = allActivitysNum;
    }

    public String getAllOrdersNum() {
        return allOrdersNum;
    }

    public void setAllOrdersNum(String allOrdersNum) {
        this.allOrdersNum = allOrdersNum;
    }

    public String getAllCustomersNum() {
        return allCustomersNum;
    }

    public void setAllCustomersNum(String allCustomersNum) {
        this.allCustomersNum = allCustomersNum;
    }

    public String getAllVisitNum() {
        return allVisitNum;
    }

    public void setAllVisitNum(String allVisitNum) {
        this.allVisitNum = allVisitNum;
    }

    /**
     * Creates the empty list once and keeps it, so items added through the returned list stay in
     * the bean. After setHotActivitys(null), the next call creates a fresh empty list.
     */
    public List<HotActivitysBean> getHotActivitys() {
        if (hotActivitys == null) {
            hotActivitys = new ArrayList<>();
        }
        return hotActivitys;
    }

    public void setHotActivitys(List<HotActivitysBean> hotActivitys) {
        this.hotActivitys = hotActivitys;
    }

    /**
     * Same lazy default as getHotActivitys, for the new activities.
     */
    public List<HotActivitysBean> getNewActivitys() {
        if (newActivitys == null) {
            newActivitys = new ArrayList<>();
        }
        return newActivitys;
    }

    public void setNewActivitys(List<HotActivitysBean> newActivitys) {
        this.newActivitys = newActivitys;
    }

    /**
     * An activity in the channel lists. joinStatus 1 means the merchant has joined it.
     */
    public static class HotActivitysBean {

        /**
         * Kept as an int, so an entry without an id reads as 0.
         */
        private int activityId;
        /**
         * An unset value reads as 0, which is not 1, so such an entry counts as not joined.
         */
        private int joinStatus;
        private String title;
        private String companyName;
        /**
         * No empty-list default here, unlike the outer lists, so this can be null.
         */
        private List<String> tagsName;
        private String companyPic;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getJoinStatus() {
            return joinStatus;
        }

        public void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public List<String> getTagsName() {
            return tagsName;
        }

        public void setTagsName(List<String> tagsName) {
            this.tagsName = tagsName;
        }

        public String getCompanyPic() {
            return companyPic;
        }

        public void setCompanyPic(String companyPic) {
            this.companyPic = companyPic;
        }
    }
}
