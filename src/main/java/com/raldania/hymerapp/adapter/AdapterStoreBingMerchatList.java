/*
 * Lists merchants by name and business address, with a bottom view on every row except the last.
 */
package com.raldania.hymerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MerchantBean;

import java.util.List;

public class AdapterStoreBingMerchatList extends BaseQuickAdapter<MerchantBean, BaseViewHolder> {
	public AdapterStoreBingMerchatList(List<MerchantBean> data) {
		super(R.layout.item_merchant_details, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, MerchantBean bean) {
		// setGone hides view_bottom only when the position equals size minus one. With three
		// items, rows 0 and 1 keep the view and row 2 drops it.
		helper.setText(R.id.tv_name, bean.name)
				.setText(R.id.tv_location_address, bean.busiaddr)
				.setGone(R.id.view_bottom, helper.getAdapterPosition() != getData().size() - 1);
	}
}
