/*
 * Binds sub-shop applications, reading the item's public fields for name, account, mobile,
 * location and apply time. bandingStatus decides whether the refuse and confirm actions or the
 * bound label are shown.
 */
package com.raldania.hymerapp.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.base.BaseAdapter;
import com.raldania.hymerapp.bean.SubShopApply;

import java.util.List;

public class SubShopApplyAdapter extends BaseAdapter<SubShopApply> {

    public SubShopApplyAdapter(List<SubShopApply> data) {
        super(R.layout.item_sub_shop_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubShopApply item) {
        // Since a status other than "1" or "2" changes nothing, a recycled holder keeps the button
        // state left by the item it showed before.
        helper.setText(R.id.tv_shop_name, item.shopName)
                .setText(R.id.tv_account, item.account)
                .setText(R.id.tv_mobile, item.mobile)
                .setText(R.id.tv_location, item.location)
                .setText(R.id.tv_apply_time, item.applyTime);
        // "1" restores the layout's default buttons. "2" removes refuse/confirm and shows the bound
        // label. Other values change nothing. A null status throws on equals.
        if (item.bandingStatus.equals("1")) {
            // 待处理
            helper.setGone(R.id.tv_refuse, true)
                    .setGone(R.id.line_refuse, true)
                    .setGone(R.id.tv_confirm, true)
                    .setVisible(R.id.tv_banded, false);
        } else if (item.bandingStatus.equals("2")) {
            // 已绑定
            helper.setGone(R.id.tv_refuse, false)
                    .setGone(R.id.line_refuse, false)
                    .setGone(R.id.tv_confirm, false)
                    .setVisible(R.id.tv_banded, true);
        }
    }
}
