package com.raldania.hymerapp.bean;

/**
 * A day of the trade chart: its date and the amount as a number in text.
 */
public class TradeBean {

    private String cdate;
    private String amt;

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }
}
