/*
 * Stand-in for WheelView's BaseWheelAdapter (com.wx.wheelview; not served by any registry):
 * subclasses fill rows from mList in bindView; the row at the wheel's position is shown larger
 * and darker, as the wheel style says.
 */
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {
    protected List<T> mList = new ArrayList<>();
    private WheelView wheel;

    /** Called by WheelView.setWheelAdapter and setWheelData. */
    public void attach(WheelView wheel, List<T> list) {
        this.wheel = wheel;
        this.mList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = bindView(position, convertView, parent);
        if (view instanceof TextView && wheel != null) {
            boolean selected = position == wheel.getCurrentPosition();
            WheelView.WheelViewStyle style = wheel.getStyle();
            ((TextView) view).setTextSize(selected ? style.selectedTextSize : style.textSize);
            ((TextView) view).setTextColor(selected ? style.selectedTextColor : style.textColor);
        }
        return view;
    }

    protected abstract View bindView(int position, View convertView, ViewGroup parent);
}
