package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a list reply: the rows of this page and the total number of rows. The rows are never
 * null.
 */
public class ResponseBean<T> {

    private int total;
    private List<T> rows = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getRows() {
        if (rows == null) {
            rows = new ArrayList<>();
        }
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
