/*
 * Describes one slice of a summary chart with three strings. The only constructor takes all three
 * at once, and the setters can change each one afterward.
 */
package com.raldania.hymerapp.bean;

/**
 * A slice of the trade summary: its percentage, pay type and colour ("r,g,b").
 */
public class ScanTradeDetailListBean {

    private String percent;
    private String name;
    /**
     * The colour is one string of three parts joined by commas, so a reader splits it on "," to
     * get the red, green and blue values.
     */
    private String color;

    public ScanTradeDetailListBean(String percent, String name, String color) {
        this.percent = percent;
        this.name = name;
        this.color = color;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
