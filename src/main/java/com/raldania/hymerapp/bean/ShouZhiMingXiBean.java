/*
 * Wraps a list of wallet records for display. Each record keeps its type, amount, date and running
 * balance as strings, so callers parse and compare them themselves.
 */
package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's income and expense records.
 */
public class ShouZhiMingXiBean {

    private List<ShouZhiMingXiChildBean> dataList;

    /**
     * Never returns null: an unset list becomes a new ArrayList stored in the field, so an empty
     * reply still gives callers an empty list to iterate.
     */
    public List<ShouZhiMingXiChildBean> getDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public void setDataList(List<ShouZhiMingXiChildBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * A record. tradeType "1" is a top-up, "2" a withdrawal; the amounts are fen in text.
     */
    public static class ShouZhiMingXiChildBean {

        /**
         * Compared as text, so "1" and " 1" are different values; this class checks no codes at
         * all.
         */
        private String tradeType;
        private String amount;
        private String accDate;
        /**
         * Kept as text like amount; neither value is validated or converted here.
         */
        private String curAmount;

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAccDate() {
            return accDate;
        }

        public void setAccDate(String accDate) {
            this.accDate = accDate;
        }

        public String getCurAmount() {
            return curAmount;
        }

        public void setCurAmount(String curAmount) {
            this.curAmount = curAmount;
        }
    }
}
