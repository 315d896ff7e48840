/*
 * Binds store rows with name, address and coordinates, and routes taps on the menu icon to the
 * adapter's child click listener.
 */
package com.raldania.hymerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.StoreInfoBean;

public class StoreInfoListAdapter extends BaseQuickAdapter<StoreInfoBean, BaseViewHolder> {

    public StoreInfoListAdapter() {
        super(R.layout.item_store_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoBean item) {
        // Coordinates are shown longitude first as 经纬度(lng，lat). iv_menu is registered with
        // addOnClickListener so its taps reach the owner's child click handler.
        helper.setText(R.id.tv_store_name, item.getShopName())
                .setText(R.id.tv_address, item.getShopAddress())
                .setText(R.id.tv_latlng, "经纬度(" + item.getLongitude() + "，" +
                        item.getLatitude() + ")")
                .addOnClickListener(R.id.iv_menu);
    }
}
