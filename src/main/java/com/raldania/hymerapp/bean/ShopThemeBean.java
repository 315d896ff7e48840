/*
 * Holds a list of templates, each with two picture strings and an id, as plain data whose only
 * logic is a list created on demand.
 */
package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop templates to choose from.
 */
public class ShopThemeBean {

    /**
     * Null until it is set or first read; the getter fills it in.
     */
    private List<ShopThemeChildBean> tempList;

    /**
     * Never returns null: on the first read with no list set, it creates an empty ArrayList and
     * keeps it, so items added to the returned list stay in the bean.
     */
    public List<ShopThemeChildBean> getTempList() {
        if (tempList == null) {
            tempList = new ArrayList<>();
        }
        return tempList;
    }

    /**
     * Null is accepted; the next getTempList call replaces it with a new empty list.
     */
    public void setTempList(List<ShopThemeChildBean> tempList) {
        this.tempList = tempList;
    }

    /**
     * A template: its preview, its detail picture and its id.
     */
    public static class ShopThemeChildBean {

        private String pic;
        private String descPic;
        private String id;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDescPic() {
            return descPic;
        }

        public void setDescPic(String descPic) {
            this.descPic = descPic;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
