/*
 * Serializable shop dashboard data: today's visitors and turnover, counts of orders by state, and
 * a list of ad entries reused from MainFragmentBean. All figures are kept as Strings, so math
 * needs parsing first, and each one is null until its setter runs.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;
import java.util.List;

public class ShopBean implements Serializable {

    private String visitNum;//今日访客
    private String dayTradeAmt; //今日营业额
    /**
     * Serializing a ShopBean also serializes every AdBean in this list, which works only if AdBean
     * is Serializable too; otherwise Java throws NotSerializableException.
     */
    private List<MainFragmentBean.AdBean> adList;

    /**
     * Order counts are Strings, as the server sends them; show them as they are or parse them
     * before comparing.
     */
    private String sucOrderNum;//成功订单
    private String waitOrderNum;//待付款订单
    private String paidOrders;//已付款订单
    private String toSendOrders;//待发货订单


    public String getPaidOrders() {
        return paidOrders;
    }

    public void setPaidOrders(String paidOrders) {
        this.paidOrders = paidOrders;
    }

    public String getToSendOrders() {
        return toSendOrders;
    }

    public void setToSendOrders(String toSendOrders) {
        this.toSendOrders = toSendOrders;
    }

    public List<MainFragmentBean.AdBean> getAdList() {
        return adList;
    }

    public void setAdList(List<MainFragmentBean.AdBean> adList) {
        this.adList = adList;
    }

    public String getDayTradeAmt() {
        return dayTradeAmt;
    }

    public void setDayTradeAmt(String dayTradeAmt) {
        this.dayTradeAmt = dayTradeAmt;
    }

    public String getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(String visitNum) {
        this.visitNum = visitNum;
    }

    public String getSucOrderNum() {
        return sucOrderNum;
    }

    public void setSucOrderNum(String sucOrderNum) {
        this.sucOrderNum = sucOrderNum;
    }

    public String getWaitOrderNum() {
        return waitOrderNum;
    }

    public void setWaitOrderNum(String waitOrderNum) {
        this.waitOrderNum = waitOrderNum;
    }


}
