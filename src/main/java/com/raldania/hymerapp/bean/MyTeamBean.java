/*
 * Wraps the list of team members; getTeamList never returns null, since it creates and keeps an
 * empty ArrayList when none was set. MyTeamChildBean only carries each member's name, mobile and
 * registration date as text.
 */
package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The members the merchant invited.
 */
public class MyTeamBean {

    /**
     * setTeamList keeps the caller's list object itself, so later changes to that list show up
     * here too.
     */
    private List<MyTeamChildBean> teamList;

    public List<MyTeamChildBean> getTeamList() {
        if (teamList == null) {
            teamList = new ArrayList<>();
        }
        return teamList;
    }

    public void setTeamList(List<MyTeamChildBean> teamList) {
        this.teamList = teamList;
    }

    /**
     * A team member.
     */
    public static class MyTeamChildBean {

        private String name;
        private String mobile;
        private String regDate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }
    }
}
