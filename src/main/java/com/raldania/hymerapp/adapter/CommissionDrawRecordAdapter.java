/*
 * Lists commission withdrawal applications. Each row shows the amount converted from fen to yuan,
 * the shop name and the application time. Status decides whether a verify button or a tag is
 * shown. Taps on the verify button are passed to the registered VerifyListener along with the
 * row's current position.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CommissionDrawRecordRec;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.Tools;

import java.util.List;

public class CommissionDrawRecordAdapter extends BaseQuickAdapter<CommissionDrawRecordRec.RebateList, BaseViewHolder> {
    private Context context;

    /**
     * Stays null until setVerifyListener is called; taps made before that are ignored.
     */
    public VerifyListener mVerifyListener;

    public CommissionDrawRecordAdapter(Context context, List<CommissionDrawRecordRec.RebateList> data) {
        super(R.layout.item_commission_draw_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionDrawRecordRec.RebateList item) {
        helper.setText(R.id.tv_apply_money, "¥" + Tools.formatFenToYuan(item.applyRebateAmt))
                .setText(R.id.tv_shop_name, item.shopName)
                .setText(R.id.tv_apply_time, DateUtils.dateformat(item.applyDate));
        // Status 1 shows the verify button and hides the tag, and status 2 does the reverse. Any
        // other status leaves both views as a recycled row last had them.
        if (item.status == 1) {
            helper.setGone(R.id.tv_verify, true);
            helper.setGone(R.id.tv_tag, false);
        } else if (item.status == 2) {
            helper.setGone(R.id.tv_tag, true);
            helper.setGone(R.id.tv_verify, false);
        }
        TextView tv_verify = helper.getView(R.id.tv_verify);
        // Reads the adapter position when the tap happens, not when the row is bound, so the
        // listener receives the row's current index.
        tv_verify.setOnClickListener((v) -> {
            if (mVerifyListener != null) {
                mVerifyListener.onVerifyClick(item, helper.getAdapterPosition());
            }
        });
    }

    public interface VerifyListener {
        void onVerifyClick(CommissionDrawRecordRec.RebateList item, int adapterPosition);
    }

    public void setVerifyListener(VerifyListener verifyListener) {
        mVerifyListener = verifyListener;
    }
}
