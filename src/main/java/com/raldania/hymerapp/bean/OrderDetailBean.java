/*
 * Carries one shop order's contact, address, number, status, amounts and date as strings, with its
 * lines in goodsList. The lines reuse ShopOrderListBean.OrderListBean.GoodListBean, so a change to
 * that nested class also changes what the detail holds. getGoodsList creates an empty ArrayList on
 * the first read when the list is null and keeps it, so the list can be walked or filled without a
 * null check.
 */
package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a shop order. The amounts are whole fen in text; orderDate is epoch milliseconds.
 */
public class OrderDetailBean {

    private String contract;
    private String contractTel;
    private String address;
    private String orderNo;
    private String statusDesc;
    /**
     * status and statusDesc are separate fields and nothing keeps them in step, so a caller that
     * sets one must set the other itself.
     */
    private String status;
    private String sendStatus;
    /**
     * All four amounts are Strings with no conversion here, so comparing payAmt plus postAmt or
     * commAmt against totalAmt means parsing each of them first.
     */
    private String payAmt;
    private String commAmt;
    private String totalAmt;
    private String postAmt;
    /**
     * Stored as text; turning it into a date is left to whoever reads the field.
     */
    private String orderDate;
    private List<ShopOrderListBean.OrderListBean.GoodListBean> goodsList;

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getContractTel() {
        return contractTel;
    }

    public void setContractTel(String contractTel) {
        this.contractTel = contractTel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getCommAmt() {
        return commAmt;
    }

    public void setCommAmt(String commAmt) {
        this.commAmt = commAmt;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getPostAmt() {
        return postAmt;
    }

    public void setPostAmt(String postAmt) {
        this.postAmt = postAmt;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public List<ShopOrderListBean.OrderListBean.GoodListBean> getGoodsList() {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        return goodsList;
    }

    public void setGoodsList(List<ShopOrderListBean.OrderListBean.GoodListBean> goodsList) {
        this.goodsList = goodsList;
    }
}
