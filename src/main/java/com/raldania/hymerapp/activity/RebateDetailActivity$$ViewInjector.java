/*
 * Binds the views of the rebate detail screen to fields of RebateDetailActivity and sends clicks
 * on three of them to the activity's onClick. inject looks each view up by id through the Finder,
 * casts it to the field's type and stores it. reset sets the same eight fields back to null.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RebateDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RebateDetailActivity target, Object source) {
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");

        // The eye icon is both stored and wired to onClick, where each tap toggles whether the
        // total amount is masked.
        View view1 = finder.findRequiredView(source, R.id.iv_eye, "field 'mIvEye' and method 'onClick'");
        target.mIvEye = (ImageView) view1;
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvTotalMoney = (TextView) finder.findRequiredView(source, R.id.tv_total_money, "field 'mTvTotalMoney'");
        target.mRvRebate = (SwipeRecyclerView) finder.findRequiredView(source, R.id.rv_rebate, "field 'mRvRebate'");
        target.refreshNoticeManager = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'");
        target.multipleStatusView = (MultipleStatusView) finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");

        View view2 = finder.findRequiredView(source, R.id.title_image_right, "field 'mTitleImageRight' and method 'onClick'");
        target.mTitleImageRight = (ImageView) view2;
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        // The back button gets no field, only a listener; onClick finishes the activity for this
        // id.
        View view3 = finder.findRequiredView(source, R.id.title_image_left, "method 'onClick'");
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the eight stored fields but does not remove the click listeners set in inject.
     */
    public static void reset(RebateDetailActivity target) {
        target.titleImageContent = null;
        target.mIvEye = null;
        target.mTvTotalMoney = null;
        target.mRvRebate = null;
        target.refreshNoticeManager = null;
        target.multipleStatusView = null;
        target.mTitleImageRight = null;
        target.mTvDate = null;
    }
}
