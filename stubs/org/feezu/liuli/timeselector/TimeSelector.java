/*
 * Stand-in for liuli's TimeSelector (org.feezu.liuli.timeselector; not served by any registry):
 * a dialog with a DatePicker (and a TimePicker in MODE.YMDHM) bounded by the start and end
 * times; 确定 hands the pick to the handler as "yyyy-MM-dd HH:mm".
 */
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {
    public enum MODE { YMD, YMDHM }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;
    private MODE mode = MODE.YMDHM;

    /** start and end are "yyyy-MM-dd HH:mm" (single-digit fields allowed, e.g. "2017-5-30 0:0"). */
    public TimeSelector(Context context, ResultHandler handler, String start, String end) {
        this.context = context;
        this.handler = handler;
        this.start = parse(start, new Date(0));
        this.end = parse(end, new Date());
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    /** The pickers here do not wrap around, so looping has no effect. */
    public void setIsLoop(boolean loop) {
    }

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker date = new DatePicker(context);
        date.setMinDate(start.getTime());
        date.setMaxDate(end.getTime());
        Calendar c = Calendar.getInstance();
        c.setTime(end);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        root.addView(date);
        final TimePicker time = new TimePicker(context);
        time.setIs24HourView(true);
        if (mode == MODE.YMDHM) {
            root.addView(time);
        }
        new AlertDialog.Builder(context)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
                    if (mode == MODE.YMDHM) {
                        picked.set(Calendar.HOUR_OF_DAY, time.getHour());
                        picked.set(Calendar.MINUTE, time.getMinute());
                    }
                    handler.handle(new SimpleDateFormat(FORMAT, Locale.getDefault()).format(picked.getTime()));
                })
                .show();
    }

    private static Date parse(String s, Date fallback) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(s);
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
