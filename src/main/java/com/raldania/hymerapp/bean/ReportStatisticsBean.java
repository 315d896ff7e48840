/*
 * Trade statistics report: overall, scan-code and voucher-code totals and order counts, plus a
 * list of per-date TradeBean entries. Amounts and counts are all kept as Strings, so any sums or
 * comparisons need parsing first.
 */
package com.raldania.hymerapp.bean;

import java.util.List;

public class ReportStatisticsBean {

    private String tradeSum;//交易总金额
    private String codeTradeSum;//扫码交易总金额
    private String codeTradeNum;//扫码交易订单总数
    private String ticketTradeSum;//券码交易总金额
    private String ticketTradeNum;//券码交易订单总数
    /**
     * Null until set. The setter keeps the caller's list reference, so changes made to that list
     * afterwards are seen through getTradeList.
     */
    private List<TradeBean> tradeList;//交易日期列表

    public String getTradeSum() {
        return tradeSum;
    }

    public void setTradeSum(String tradeSum) {
        this.tradeSum = tradeSum;
    }

    public String getCodeTradeSum() {
        return codeTradeSum;
    }

    public void setCodeTradeSum(String codeTradeSum) {
        this.codeTradeSum = codeTradeSum;
    }

    public String getCodeTradeNum() {
        return codeTradeNum;
    }

    public void setCodeTradeNum(String codeTradeNum) {
        this.codeTradeNum = codeTradeNum;
    }

    public String getTicketTradeSum() {
        return ticketTradeSum;
    }

    public void setTicketTradeSum(String ticketTradeSum) {
        this.ticketTradeSum = ticketTradeSum;
    }

    public String getTicketTradeNum() {
        return ticketTradeNum;
    }

    public void setTicketTradeNum(String ticketTradeNum) {
        this.ticketTradeNum = ticketTradeNum;
    }

    public List<TradeBean> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<TradeBean> tradeList) {
        this.tradeList = tradeList;
    }


}
