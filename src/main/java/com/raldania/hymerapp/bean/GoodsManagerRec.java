/*
 * Wraps a list of ListProduct entries, each a set of public product fields with no behaviour;
 * unlike several sibling records, the entries are not Serializable.
 */
package com.raldania.hymerapp.bean;

import java.util.List;

public class GoodsManagerRec {

    public List<ListProduct> listProduct;

    public static class ListProduct {

        public String abstractcontent;
        public String auditstate;
        public int brandid;
        /**
         * Prices, rebate and weight are strings, while the stock counts are ints.
         */
        public String currentprice;
        public String details;
        public long gmtCreate;
        //状态
        public int isshelf;
        public String keywords;
        public String originprice;
        public String pictureurl;
        public String productid;
        public String productname;
        public String producttype;
        public String rebateamount;
        public int remainstock;
        public int totalstock;
        public String weight;
        public String saledNum;
    }
}
