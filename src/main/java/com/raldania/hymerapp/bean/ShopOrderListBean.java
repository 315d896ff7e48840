/*
 * Holds a page of shop orders, each order with its own list of goods lines. Both list getters, for
 * the orders and for an order's lines, turn a null field into a new empty ArrayList on first read
 * and return that same list afterwards, so callers can count and index them without null checks.
 * GoodListBean is also the line type of OrderDetailBean, so the order list and the order detail
 * share one shape for a goods line. All values, counts and amounts included, are kept as strings.
 */
package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of shop orders.
 */
public class ShopOrderListBean {

    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * An order. status runs "1".."5"; totalAmt is whole fen in text.
     */
    public static class OrderListBean {

        private String id;
        private String status;
        private String orderDateStr;
        /**
         * goodsNum is stored apart from goodsList, and nothing makes it match goodsList.size();
         * the two can differ unless the caller keeps them in step.
         */
        private String goodsNum;
        private String totalAmt;
        private List<GoodListBean> goodsList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrderDateStr() {
            return orderDateStr;
        }

        public void setOrderDateStr(String orderDateStr) {
            this.orderDateStr = orderDateStr;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        /**
         * Worked case: for an order set with no goods, the first call returns an empty list of
         * size 0 instead of null, and every later call returns that same instance.
         */
        public List<GoodListBean> getGoodsList() {
            if (goodsList == null) {
                goodsList = new ArrayList<>();
            }
            return goodsList;
        }

        public void setGoodsList(List<GoodListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * A line of the order; amount is whole fen in text, "-1" hides the price.
         */
        public static class GoodListBean {

            private String name;
            private String remark;
            /**
             * amount and num are separate strings; a line total, such as num "3" with amount
             * "150", comes only from parsing both and multiplying: 3 × 150 = 450.
             */
            private String amount;
            private String num;
            private String listPic;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getListPic() {
                return listPic;
            }

            public void setListPic(String listPic) {
                this.listPic = listPic;
            }
        }
    }
}
