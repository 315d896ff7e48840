/*
 * Supplies wheel-picker rows that show each MerTypeBean's name.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.hymerapp.bean.MerTypeBean;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelItem;

public class CatagoryAdapter extends BaseWheelAdapter<MerTypeBean> {
    private Context mContext ;
    public CatagoryAdapter(Context context) {
        this.mContext = context ;
    }
    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // Creates a WheelItem only when the wheel passes no view to reuse. mList is the list held
        // by BaseWheelAdapter.
        if (convertView==null){
            convertView = new WheelItem(mContext) ;
        }
        ((WheelItem)convertView).setText(mList.get(position).getName());
        return convertView;
    }
}
