/*
 * Binds the join-coupon screen's views to fields in the activity and routes clicks on the
 * service-call label to the activity's onViewClicked. reset clears the same four fields. Each
 * lookup uses findRequiredView, which needs the views to exist in source, so inject only works
 * after the layout has been set.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JoinCouponListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final JoinCouponListActivity target, Object source) {
        target.tvJoinCouponNum = (TextView) (finder.findRequiredView(source, R.id.tv_join_coupon_num, "field 'tvJoinCouponNum'"));
        target.recyclerView = (RecyclerView) (finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"));
        target.smartRefreshLayout = (SmartRefreshLayout) (finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"));
        View view;
        // One lookup serves both the field assignment and the click listener, so the label and its
        // handler always refer to the same view.
        view = finder.findRequiredView(source, R.id.tv_call_service, "field 'tvCallService' and method 'onViewClicked'");
        target.tvCallService = (TextView) (view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulls exactly the fields that inject assigns, so the activity stops holding references to
     * those views.
     */
    public static void reset(JoinCouponListActivity target) {
        target.tvJoinCouponNum = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.tvCallService = null;
    }
}
