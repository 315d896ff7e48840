/*
 * Binds community head applications and reports taps on the apply button through
 * onApplyClickListener. checkstatus decides whether the button or the result tag is shown.
 */
package com.raldania.hymerapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.HeadApply;

import java.util.List;

public class HeadApplyAdapter extends BaseQuickAdapter<HeadApply, BaseViewHolder> {

    public HeadApplyAdapter(List<HeadApply> list) {
        super(R.layout.item_head_apply, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadApply item) {

        // setGone shows a view when its flag is true and hides it otherwise. Status 1 shows only
        // the button, 2 and 3 show only the tag, and any other value hides both.
        helper.setText(R.id.tv_community_name, item.fromCommunityName)
                .setText(R.id.tv_shop_name, item.fromShopName)
                .setText(R.id.tv_apply_name, item.applyName)
                .setText(R.id.tv_apply_time, item.applyDate)
                .setGone(R.id.tv_apply_btn, item.checkstatus == 1)
                .setGone(R.id.tv_apply_tag, item.checkstatus == 2 || item.checkstatus == 3);
        if (item.checkstatus == 2) {
            helper.setText(R.id.tv_apply_tag, "审核通过");
        } else if (item.checkstatus == 3) {
            helper.setText(R.id.tv_apply_tag, "审核驳回");
        }

        TextView tvApplyBtn = helper.getView(R.id.tv_apply_btn);
        // The listener is replaced on every bind and reads getAdapterPosition at tap time, so the
        // reported position is the row's current place in the adapter.
        tvApplyBtn.setOnClickListener(v -> {
            if (mApplyClickListener != null) {
                mApplyClickListener.onApply(item, helper.getAdapterPosition());
            }
        });
    }

    public interface onApplyClickListener {
        void onApply(HeadApply item, int position);
    }

    public onApplyClickListener mApplyClickListener;

    public void setOnApplyClickListener(onApplyClickListener mApplyClickListener) {
        this.mApplyClickListener = mApplyClickListener;
    }
}
