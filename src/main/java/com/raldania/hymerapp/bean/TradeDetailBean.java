/*
 * Trade summary for one data type: the sum and count are kept as strings, and detailList holds
 * per-pay-type entries. Accessors store and return references directly, with no parsing, copying
 * or null handling.
 */
package com.raldania.hymerapp.bean;

import java.util.List;

public class TradeDetailBean {

    private String dataType;
    private String tradeSum;
    private String tradeNum;
    /**
     * Null until set; the getter does not substitute an empty list.
     */
    private List<DetailPayTypeBean> detailList;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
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

    public List<DetailPayTypeBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailPayTypeBean> detailList) {
        this.detailList = detailList;
    }
}
