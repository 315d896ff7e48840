/*
 * Renders store-binding approval requests. convert fills the name, date, address, account and
 * phone from each bean. It also labels the confirm button according to type. Taps on the reject
 * and confirm buttons go to the adapter's child-click listener.
 */
package com.raldania.hymerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.BranchBingApprovalBean;
import com.raldania.hymerapp.utils.DateUtils;

import java.util.List;

public class AdapterStoreBingApplyList extends BaseQuickAdapter<BranchBingApprovalBean, BaseViewHolder> {
	public int type; //1 绑定界面，2添加审批界面

	public AdapterStoreBingApplyList(List<BranchBingApprovalBean> data) {
		super(R.layout.item_branch_approval, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, BranchBingApprovalBean bean) {
		// The bean's date is treated as seconds and turned into milliseconds by appending "000" to
		// the text. For example, 1234 becomes 1234000. A null date would give "null000", and
		// parseLong would throw.
		helper.setText(R.id.tv_name, bean.name)
				.setText(R.id.tv_date, DateUtils.dateformat(Long.parseLong(bean.date + "000")))
				.setText(R.id.tv_address, bean.addr)
				.setText(R.id.tv_account, bean.username)
				.setText(R.id.tv_phone, bean.mobile)
				.setText(R.id.tv_sure, type == 1 ? "确认绑定" : "确认添加");
		helper.addOnClickListener(R.id.tv_reject);
		helper.addOnClickListener(R.id.tv_sure);
	}
}
