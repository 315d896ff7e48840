/*
 * Stand-in for MNCalendar's MNCalendarConfig (com.maning.calendarlibrary; not served by any
 * registry): colours as "#RRGGBB" strings, which parts to show and the title's date format.
 */
package com.maning.calendarlibrary.model;

public class MNCalendarConfig {
    public String colorWeek = "#5E5E5E";
    public String colorSolar = "#2F2F2F";
    public String colorTodayBg = "#D81B60";
    public String colorTodayText = "#FFFFFF";
    public String colorOtherMonth = "#CCCCCC";
    public String colorTitle = "#2F2F2F";
    /** Lunar dates are not drawn by this stand-in, so colorLunar and showLunar are only kept. */
    public String colorLunar = "#979797";
    public boolean showLunar = true;
    public boolean showWeek = true;
    public boolean showTitle = true;
    public String titleDateFormat = "yyyy-MM";

    public static class Builder {
        private final MNCalendarConfig c = new MNCalendarConfig();

        public Builder setMnCalendar_colorWeek(String color) {
            c.colorWeek = color;
            return this;
        }

        public Builder setMnCalendar_colorLunar(String color) {
            c.colorLunar = color;
            return this;
        }

        public Builder setMnCalendar_colorSolar(String color) {
            c.colorSolar = color;
            return this;
        }

        public Builder setMnCalendar_colorTodayBg(String color) {
            c.colorTodayBg = color;
            return this;
        }

        public Builder setMnCalendar_colorTodayText(String color) {
            c.colorTodayText = color;
            return this;
        }

        public Builder setMnCalendar_colorOtherMonth(String color) {
            c.colorOtherMonth = color;
            return this;
        }

        public Builder setMnCalendar_colorTitle(String color) {
            c.colorTitle = color;
            return this;
        }

        public Builder setMnCalendar_showLunar(boolean show) {
            c.showLunar = show;
            return this;
        }

        public Builder setMnCalendar_showWeek(boolean show) {
            c.showWeek = show;
            return this;
        }

        public Builder setMnCalendar_showTitle(boolean show) {
            c.showTitle = show;
            return this;
        }

        public Builder setMnCalendar_TitleDateFormat(String format) {
            c.titleDateFormat = format;
            return this;
        }

        public MNCalendarConfig build() {
            return c;
        }
    }
}
