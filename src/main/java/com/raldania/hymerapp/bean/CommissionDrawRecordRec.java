/*
 * Wraps a list of RebateList entries made of public fields; the entries implement Serializable so
 * they can be passed on alone, while the outer holder does not.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;
import java.util.List;

public class CommissionDrawRecordRec {

    public List<RebateList> rebateList;

    public static class RebateList implements Serializable{

        public long applyDate;
        public String applyRebateAmt;
        public String code;
        public int id;
        public String mercId;
        public int shopId;
        public String shopName;
        public int status;
        public int teamLeaderId;
    }
}
