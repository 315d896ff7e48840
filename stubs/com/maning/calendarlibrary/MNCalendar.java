/*
 * Stand-in for MNCalendar (com.maning.calendarlibrary; not served by any registry): a month grid
 * with a "‹ title ›" header and the week names; tapping a day reports it to the listener.
 */
package com.maning.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MNCalendar extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Calendar month = Calendar.getInstance();
    private MNCalendarConfig config = new MNCalendarConfig();
    private OnCalendarItemClickListener listener;

    public MNCalendar(Context context) {
        this(context, null);
    }

    public MNCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        render();
    }

    public void setConfig(MNCalendarConfig config) {
        this.config = config;
        render();
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener listener) {
        this.listener = listener;
    }

    private void render() {
        removeAllViews();
        if (config.showTitle) {
            LinearLayout header = row();
            header.addView(cell("‹", config.colorTitle, v -> move(-1)));
            header.addView(cell(new SimpleDateFormat(config.titleDateFormat, Locale.getDefault())
                    .format(month.getTime()), config.colorTitle, null));
            header.addView(cell("›", config.colorTitle, v -> move(1)));
        }
        if (config.showWeek) {
            LinearLayout week = row();
            for (String w : WEEK) {
                week.addView(cell(w, config.colorWeek, null));
            }
        }
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
        Calendar today = Calendar.getInstance();
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) {
                final Date date = day.getTime();
                boolean isToday = day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                        && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
                boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                TextView t = cell(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), isToday ? config.colorTodayText
                        : inMonth ? config.colorSolar : config.colorOtherMonth, v -> {
                    if (listener != null) {
                        listener.onClick(date);
                    }
                });
                if (isToday) {
                    t.setBackgroundColor(Color.parseColor(config.colorTodayBg));
                }
                t.setOnLongClickListener(v -> {
                    if (listener != null) {
                        listener.onLongClick(date);
                    }
                    return true;
                });
                line.addView(t);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private void move(int months) {
        month.add(Calendar.MONTH, months);
        render();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text, String color, View.OnClickListener click) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextColor(Color.parseColor(color));
        t.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        t.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (click != null) {
            t.setOnClickListener(click);
        }
        return t;
    }
}
