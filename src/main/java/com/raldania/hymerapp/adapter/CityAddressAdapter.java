/*
 * Supplies wheel-picker rows that show each CityAddressBean's name.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.hymerapp.bean.CityAddressBean;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelItem;

public class CityAddressAdapter extends BaseWheelAdapter<CityAddressBean> {
    private Context mContext;
    public CityAddressAdapter(Context context){
        this.mContext = context ;
    }
    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // A WheelItem is created only when the wheel has no view to reuse. Its text is then
        // replaced with the name at this position.
        if (convertView == null){
            convertView = new WheelItem(mContext);
        }
        ((WheelItem)convertView).setText(mList.get(position).getName());
        return convertView;
    }
}
