/*
 * Pairs one customer's name, icon and order count with a list of their orders. getOrderLIst
 * replaces a null list with an empty ArrayList and returns that same list object, so items added
 * through it stay in the bean. setOrderLIst stores the given reference as is, without copying.
 * CustomerOrderChild holds an order's number, amount and date, all kept as text and never parsed
 * here.
 */
package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A customer and the orders they placed.
 */
public class CustomerOrderBean {

    private List<CustomerOrderChild> orderLIst;
    private String orderNum;
    private String userName;
    private String iconUrl;

    /**
     * Worked case: on a fresh bean the first call returns an empty list of size 0; after one child
     * is added, a second call returns that same list, now of size 1.
     */
    public List<CustomerOrderChild> getOrderLIst() {
        if (orderLIst == null) {
            orderLIst = new ArrayList<>();
        }
        return orderLIst;
    }

    public void setOrderLIst(List<CustomerOrderChild> orderLIst) {
        this.orderLIst = orderLIst;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * One order of the customer; amount is a number in text.
     */
    public static class CustomerOrderChild {

        private String orderNo;
        private String amount;
        private String tradeDate;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTradeDate() {
            return tradeDate;
        }

        public void setTradeDate(String tradeDate) {
            this.tradeDate = tradeDate;
        }
    }
}
