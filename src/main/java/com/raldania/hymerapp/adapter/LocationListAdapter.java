/*
 * Lists map search POIs with their title and full address, and marks one chosen row with a check
 * icon whose position is held in checkedNum.
 */
package com.raldania.hymerapp.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;

public class LocationListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private int checkedNum = 0;

    public LocationListAdapter() {
        super(R.layout.item_location_list);
    }

    /**
     * Rebinds every row so the old and the new chosen row both update; number is an adapter
     * position.
     */
    public void setCheckList(int number) {
        checkedNum = number;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_location_name, item.getTitle());
        // The address joins province, city, ad name and snippet with no separator. setGone shows
        // iv_choose only on the row whose position equals checkedNum, which starts at 0, so the
        // first row stays marked until setCheckList is called.
        helper.setText(R.id.tv_location_address, item.getProvinceName() + item.getCityName()+ item.getAdName() + item.getSnippet())
        .setGone(R.id.iv_choose, checkedNum == helper.getAdapterPosition());
    }

}
