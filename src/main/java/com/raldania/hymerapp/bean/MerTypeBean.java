package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a dictionary tree (merchant type, category, account type). The child list is
 * never null, since the pickers add to it and count it.
 */
public class MerTypeBean {

    private String id;
    private String name;
    private List<MerTypeBean> childList;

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

    public List<MerTypeBean> getChildList() {
        if (childList == null) {
            childList = new ArrayList<>();
        }
        return childList;
    }

    public void setChildList(List<MerTypeBean> childList) {
        this.childList = childList;
    }
}
