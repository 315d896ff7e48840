/*
 * Binds four views of the order detail screen to fields of RebateItemDetailActivity, sends clicks
 * on the back button to its onClick, and nulls those four fields again in reset.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class RebateItemDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RebateItemDetailActivity target, Object source) {
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.mRvRebate = (RecyclerView) finder.findRequiredView(source, R.id.rv_rebate, "field 'mRvRebate'");
        target.mTvRebate = (TextView) finder.findRequiredView(source, R.id.tv_rebate, "field 'mTvRebate'");
        target.mTvStatus = (TextView) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");

        // The back button gets no field, only a listener, which onClick answers by finishing the
        // activity.
        View view1 = finder.findRequiredView(source, R.id.title_image_left, "method 'onClick'");
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the four stored fields but does not remove the back button's listener.
     */
    public static void reset(RebateItemDetailActivity target) {
        target.titleImageContent = null;
        target.mRvRebate = null;
        target.mTvRebate = null;
        target.mTvStatus = null;
    }
}
