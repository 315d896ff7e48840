/*
 * Wraps a list of MallOrderManager records in one public field, which is null until assigned.
 */
package com.raldania.hymerapp.bean;

import java.util.List;

public class MallOrderManagerRec {

    public List<MallOrderManager> orderList;
}
