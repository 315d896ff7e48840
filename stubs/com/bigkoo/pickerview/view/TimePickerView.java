/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview; not served by any
 * registry): a dialog whose container holds a DatePicker (plus a TimePicker when hours or
 * minutes are picked) and 取消/确定; 确定 hands the date and the view given to show(View) to the
 * listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;
    private final LinearLayout container;
    private View shownFor;

    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type) {
        dialog = new Dialog(context);
        FrameLayout root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xffffffff);
        final DatePicker date = new DatePicker(context);
        final TimePicker time = new TimePicker(context);
        time.setIs24HourView(true);
        final boolean withTime = type.length > 4 && (type[3] || type[4]);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
            if (withTime) {
                c.set(Calendar.HOUR_OF_DAY, time.getHour());
                c.set(Calendar.MINUTE, time.getMinute());
            }
            dialog.dismiss();
            listener.onTimeSelect(c.getTime(), shownFor);
        });
        buttons.addView(cancel);
        buttons.addView(sure);
        container.addView(buttons);
        container.addView(date);
        if (withTime) {
            container.addView(time);
        }
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's own layout; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /** Shows the picker; v is handed back with the picked date. */
    public void show(View v) {
        shownFor = v;
        dialog.show();
    }
}
