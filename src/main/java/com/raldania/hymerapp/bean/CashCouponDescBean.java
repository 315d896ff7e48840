package com.raldania.hymerapp.bean;

/**
 * A usage description that cash coupons can point to by its id.
 */
public class CashCouponDescBean {

    private String id;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
