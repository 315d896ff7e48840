package com.raldania.hymerapp.bean;

/**
 * An entry of the business category dictionary. The id is an int because the picked one
 * travels back in an int extra.
 */
public class BusinessCategoryBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
