/*
 * Pairs a list of shop orders with a list of order channels and starts both out empty.
 */
package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerBean {
    private List<ShopOrderListNewBean> orderList;
    private List<OrderChannelBean> channelList;

    /**
     * Both lists start empty, not null, so callers can loop over them right after construction.
     * The setters can still replace them with null.
     */
    public OrderManagerBean() {
        orderList = new ArrayList<>();
        channelList = new ArrayList<>();
    }

    public List<ShopOrderListNewBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<ShopOrderListNewBean> orderList) {
        this.orderList = orderList;
    }

    public List<OrderChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<OrderChannelBean> channelList) {
        this.channelList = channelList;
    }
}
