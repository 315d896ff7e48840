/*
 * Holds cumulative and same-day activity statistics as private fields behind plain getters and
 * setters that do no checks. Counts of people and transactions are int, while the two amount
 * fields are float.
 */
package com.raldania.hymerapp.bean;

public class MarketingStatisticsBean {

    /**
     * joinedActivityNum and totalPeople are separate counters; nothing here derives one from the
     * other or keeps them consistent.
     */
    private int joinedActivityNum; // 	累计参加卡友数数
    /**
     * The today fields are independent of the cumulative ones. This class never adds one into the
     * other, so each holds only what was last set.
     */
    private int todaytotalPeople; //参加人数
    private float totalAmt;//累计消费金额
    private int totalNum;//累计消费笔数
    private int totalPeople;//累计参加人数
    private float todaytotalAmt;//当日消费金额
    private int todaytotalNum;//当日消费笔数

    public int getJoinedActivityNum() {
        return joinedActivityNum;
    }

    public void setJoinedActivityNum(int joinedActivityNum) {
        this.joinedActivityNum = joinedActivityNum;
    }

    public int getTodaytotalPeople() {
        return todaytotalPeople;
    }

    public void setTodaytotalPeople(int todaytotalPeople) {
        this.todaytotalPeople = todaytotalPeople;
    }

    public float getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(int totalAmt) {
        this.totalAmt = totalAmt;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(int totalPeople) {
        this.totalPeople = totalPeople;
    }

    public float getTodaytotalAmt() {
        return todaytotalAmt;
    }

    public void setTodaytotalAmt(int todaytotalAmt) {
        this.todaytotalAmt = todaytotalAmt;
    }

    public int getTodaytotalNum() {
        return todaytotalNum;
    }

    public void setTodaytotalNum(int todaytotalNum) {
        this.todaytotalNum = todaytotalNum;
    }
}
