/*
 * Holds one page of products. getGoodsList replaces a null list with an empty ArrayList on first
 * read and keeps returning that instance, so callers can count and append without null checks.
 * GoodsList holds each product's id, name, picture, sales count and two amounts as text.
 */
package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the shop's products.
 */
public class ShopProductManagerBean {

    private List<GoodsList> goodsList;

    public List<GoodsList> getGoodsList() {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        return goodsList;
    }

    public void setGoodsList(List<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * A product. amount and commAmount are fen in text.
     */
    public static class GoodsList {

        /**
         * goodsPriceId is kept as text like the rest, so it is compared by string equality, not
         * numerically.
         */
        private String goodsPriceId;
        private String name;
        private String pic;
        private String salenum;
        /**
         * amount and commAmount are separate strings, so any figure built from both, such as
         * "1000" minus "150" giving 850, is computed only after parsing each.
         */
        private String amount;
        private String commAmount;

        public String getGoodsPriceId() {
            return goodsPriceId;
        }

        public void setGoodsPriceId(String goodsPriceId) {
            this.goodsPriceId = goodsPriceId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getSalenum() {
            return salenum;
        }

        public void setSalenum(String salenum) {
            this.salenum = salenum;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCommAmount() {
            return commAmount;
        }

        public void setCommAmount(String commAmount) {
            this.commAmount = commAmount;
        }
    }
}
