package com.raldania.hymerapp.bean;

/**
 * A tile of the shop tab: its label and drawable resource.
 */
public class ShopManagerBean {

    private String name;
    private int pic;

    public ShopManagerBean(String name, int pic) {
        this.name = name;
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
