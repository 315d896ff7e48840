/*
 * Lists merchant names in item_shop_layout rows and marks as selected the row whose serialno
 * equals the adapter's serialno. The layout's selected state drawable then shows the highlight.
 */
package com.raldania.hymerapp.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.IndexShopDataBean;

public class ShopListAdapter extends BaseQuickAdapter<IndexShopDataBean.NewMerchantListBean, BaseViewHolder> {
    public ShopListAdapter() {
        super(R.layout.item_shop_layout);
    }

    /**
     * Starts empty, so no row is selected until a value is set. setSerialno does not rebind rows,
     * so rows already on screen change only after they are bound again.
     */
    private String  serialno="";

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexShopDataBean.NewMerchantListBean item) {
        helper.setText(R.id.tv_shop_name, item.getName());
        LinearLayout llShopName=helper.getView(R.id.ll_shop_name);
        // item.getSerialno() must be non-null, or equals throws.
        llShopName.setSelected(item.getSerialno().equals(serialno));

    }
}
