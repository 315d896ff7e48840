package com.raldania.hymerapp.bean;

/**
 * A pay way the cashier accepts: its icon URL and name.
 */
public class CashIerPayWayBean {

    private String pic;
    private String name;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
