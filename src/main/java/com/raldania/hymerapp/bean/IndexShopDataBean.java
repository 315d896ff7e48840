/*
 * Getter and setter record of shop summary figures plus two nested lists. NewMerchantListBean
 * pairs a name with a serial number, and DataListBean holds one row of figures tagged by a
 * createTime string. Counts are ints and amounts are doubles, and no value is derived here.
 */
package com.raldania.hymerapp.bean;

import java.util.List;

public class IndexShopDataBean {

    private int allOrderNum;
    private String maxProductName;
    /**
     * maxNum, average, customerAverage and sum are doubles; the order and payer counts are ints.
     */
    private double maxNum;
    private double average;
    private double customerAverage;
    private int countNum;
    private double sum;
    private int peoplePayNum;
    /**
     * Both lists are null until set; nothing here substitutes an empty list.
     */
    private List<NewMerchantListBean> newMerchantList;
    private List<DataListBean> dataList;

    public int getAllOrderNum() {
        return allOrderNum;
    }

    public void setAllOrderNum(int allOrderNum) {
        this.allOrderNum = allOrderNum;
    }

    public String getMaxProductName() {
        return maxProductName;
    }

    public void setMaxProductName(String maxProductName) {
        this.maxProductName = maxProductName;
    }

    public double getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(double maxNum) {
        this.maxNum = maxNum;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public double getCustomerAverage() {
        return customerAverage;
    }

    public void setCustomerAverage(double customerAverage) {
        this.customerAverage = customerAverage;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public int getPeoplePayNum() {
        return peoplePayNum;
    }

    public void setPeoplePayNum(int peoplePayNum) {
        this.peoplePayNum = peoplePayNum;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<NewMerchantListBean> getNewMerchantList() {
        return newMerchantList;
    }

    public void setNewMerchantList(List<NewMerchantListBean> newMerchantList) {
        this.newMerchantList = newMerchantList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Its only constructor takes both name and serial number, so instances built in code always
     * start with both values set.
     */
    public static class NewMerchantListBean {

        private String name;
        private String serialno;

        public NewMerchantListBean(String name, String serialno) {
            this.name = name;
            this.serialno = serialno;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerialno() {
            return serialno;
        }

        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }
    }

    /**
     * One row of the dataList series; it has only the implicit no-arg constructor.
     */
    public static class DataListBean {
        /**
         * dayPayNum and amt are doubles while allNum is an int count.
         */
        private double dayPayNum;
        private int allNum;
        /**
         * createTime is not parsed here, so any ordering or date handling is left to the caller.
         */
        private String createTime;
        private double amt;

        public double getDayPayNum() {
            return dayPayNum;
        }

        public void setDayPayNum(double dayPayNum) {
            this.dayPayNum = dayPayNum;
        }

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getAmt() {
            return amt;
        }

        public void setAmt(double amt) {
            this.amt = amt;
        }
    }
}
