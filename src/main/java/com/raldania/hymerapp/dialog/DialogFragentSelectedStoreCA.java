/*
 * Presents a bottom sheet offering two CA options and a cancel action, with views bound by its
 * $$ViewInjector. onViewClicke turns a tap into TYPE_BRANCH or TYPE_TOTAL for the listener.
 */
package com.raldania.hymerapp.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import com.raldania.hymerapp.R;

/**
 * 商户CA/门店CA选择Dialog
 */
public class DialogFragentSelectedStoreCA extends BaseDialogFragment {
    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    public static final int TYPE_BRANCH = 1;
    public static final int TYPE_TOTAL = 2;

    @Override
    protected int getLayout() {
        return R.layout.dialog_merchant_ca_layout;
    }

    @Override
    protected void initEventAndData() {

    }

    RelativeLayout mRlBranchCa;
    RelativeLayout mRlTotalCa;

    /**
     * Example: tapping rl_total_ca calls listener.onViewClicked(2) and then dismisses. If no
     * listener is set, a tap on either row does nothing and the sheet stays open. Cancel dismisses
     * in every case.
     */
    public void onViewClicke(View view) {
        int i = view.getId();
        if (i == R.id.rl_branch_ca) {
            if (listener != null) {
                listener.onViewClicked(TYPE_BRANCH);
                dismiss();
            }
        } else if (i == R.id.rl_total_ca) {
            if (listener != null) {
                listener.onViewClicked(TYPE_TOTAL);
                dismiss();
            }
        } else if (i == R.id.tv_cancel) {
            dismiss();
        }
    }

    //回调
    IonViewClickedListener listener;

    /**
     * 设置回调监听
     */
    public void setListener(IonViewClickedListener listener) {
        this.listener = listener;
    }

    public interface IonViewClickedListener {
        void onViewClicked(int type);
    }
}
