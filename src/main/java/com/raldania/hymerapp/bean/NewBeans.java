/*
 * Holds the news items. getNewsList turns a null list into an empty ArrayList and returns that
 * same instance on every later call; each NewsBean carries a title and a date string.
 */
package com.raldania.hymerapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest news for the home screen.
 */
public class NewBeans {

    private List<NewsBean> newsList;

    public List<NewsBean> getNewsList() {
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        return newsList;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    /**
     * A news item; infoDate is "yyyy-MM-dd HH:mm:ss".
     */
    public static class NewsBean {

        private String title;
        /**
         * Kept as text; nothing here parses it, so a value in another format is stored unchanged.
         */
        private String infoDate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfoDate() {
            return infoDate;
        }

        public void setInfoDate(String infoDate) {
            this.infoDate = infoDate;
        }
    }
}
