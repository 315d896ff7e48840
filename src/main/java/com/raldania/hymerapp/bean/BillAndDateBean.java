package com.raldania.hymerapp.bean;

import java.util.List;

/**
 * One year of the bill picker with the month labels shown under it.
 */
public class BillAndDateBean {

    private String year;
    private List<String> months;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<String> getMonths() {
        return months;
    }

    public void setMonths(List<String> months) {
        this.months = months;
    }
}
