/*
 * Stand-in for WheelView (com.wx.wheelview; not served by any registry): a list whose tapped row
 * becomes the selection. Every change of selection or data reports the current row to the
 * listener at once, as the dialogs read the pick from it.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {
    private BaseWheelAdapter<T> wheelAdapter;
    private List<T> data = new ArrayList<>();
    private int position;
    private WheelViewStyle style = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener((parent, view, pos, id) -> setSelection(pos));
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        this.wheelAdapter = adapter;
        adapter.attach(this, data);
        setAdapter(adapter);
    }

    /** May come before the adapter; the data is kept until one is set. */
    public void setWheelData(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        if (position >= data.size()) {
            position = 0;
        }
        if (wheelAdapter != null) {
            wheelAdapter.attach(this, data);
        }
        report();
    }

    /** Holo draws a thin divider between rows. */
    public void setSkin(Skin skin) {
        setDivider(new ColorDrawable(0xffdddddd));
        setDividerHeight(1);
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        if (wheelAdapter != null) {
            wheelAdapter.notifyDataSetChanged();
        }
    }

    public WheelViewStyle getStyle() {
        return style;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int selection) {
        if (data == null) {
            // Called from ListView's own constructor, before this class is set up.
            super.setSelection(selection);
            return;
        }
        if (selection >= 0 && selection < data.size()) {
            position = selection;
            super.setSelection(selection);
        }
        if (wheelAdapter != null) {
            wheelAdapter.notifyDataSetChanged();
        }
        report();
    }

    public int getSelection() {
        return position;
    }

    public int getCurrentPosition() {
        return position;
    }

    private void report() {
        if (listener != null && position < data.size()) {
            listener.onItemSelected(position, data.get(position));
        }
    }

    public enum Skin { Holo }

    public static class WheelViewStyle {
        /** Text sizes in sp of the other rows and of the selected one. */
        public int textSize = 16;
        public int selectedTextSize = 16;
        public int textColor = 0xff999999;
        public int selectedTextColor = 0xff333333;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }
}
