/*
 * Holds a list of MainFragmentBean.MainActive entries behind a plain getter and setter; the list
 * is null until it is set.
 */
package com.raldania.hymerapp.bean;

import java.util.List;

public class ActiveMoreBean {

    private List<MainFragmentBean.MainActive> activityList;

    public List<MainFragmentBean.MainActive> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<MainFragmentBean.MainActive> activityList) {
        this.activityList = activityList;
    }
}
