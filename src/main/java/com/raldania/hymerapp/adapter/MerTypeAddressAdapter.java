/*
 * Supplies MerTypeBean names to a wheel picker, one WheelItem per position.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.hymerapp.bean.MerTypeBean;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelItem;

public class MerTypeAddressAdapter extends BaseWheelAdapter<MerTypeBean> {

    private Context mContext;

    public MerTypeAddressAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // A view handed back by the wheel is reused with only its text changed, and a new
        // WheelItem is created only when none is given. mList is the list held by
        // BaseWheelAdapter.
        if (convertView == null) {
            convertView = new WheelItem(mContext);
        }
        ((WheelItem) convertView).setText(mList.get(position).getName());
        return convertView;
    }
}
