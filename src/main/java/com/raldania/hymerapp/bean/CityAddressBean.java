package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the region tree (province, city, district). The child list is never null,
 * since the pickers add to it and count it.
 */
public class CityAddressBean {

    private String id;
    private String name;
    private List<CityAddressBean> childDictList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityAddressBean> getChildDictList() {
        if (childDictList == null) {
            childDictList = new ArrayList<>();
        }
        return childDictList;
    }

    public void setChildDictList(List<CityAddressBean> childDictList) {
        this.childDictList = childDictList;
    }
}
