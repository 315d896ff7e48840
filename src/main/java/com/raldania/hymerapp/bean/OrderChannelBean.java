package com.raldania.hymerapp.bean;

/**
 * A sales channel to filter orders by. An empty channelNo stands for all orders.
 */
public class OrderChannelBean {

    private String channelName;
    private String channelNo;

    public OrderChannelBean() {
    }

    public OrderChannelBean(String channelName, String channelNo) {
        this.channelName = channelName;
        this.channelNo = channelNo;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }
}
