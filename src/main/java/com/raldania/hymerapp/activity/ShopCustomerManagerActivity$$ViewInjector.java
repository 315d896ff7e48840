/*
 * Binds the views of ShopCustomerManagerActivity's layout into the activity's package-private
 * fields and wires its click handling. inject looks up each id in the given source through
 * ButterKnife's Finder and casts the view to the field's type. Four views (the date label and the
 * three order tiles) also get a listener that forwards every click to the activity's single
 * onViewClicked method. reset nulls the same fields afterwards. The activity calls inject after
 * setContentView, so that the later setup code finds every field filled.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.MyToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCustomerManagerActivity$$ViewInjector {
    /**
     * findRequiredView fails with an error naming the quoted field when an id is absent from
     * source, so the layout must contain every id listed here. The casts must also match the real
     * view classes in the layout, or a ClassCastException is raised. The fields are assigned in
     * layout-independent order, and the shared local view is reused only for views that need a
     * listener.
     */
    public static void inject(final ButterKnife.Finder finder, final ShopCustomerManagerActivity target, Object source) {
        target.toolBar = (MyToolBar) finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
        target.tvChannel = (TextView) finder.findRequiredView(source, R.id.tv_channel, "field 'tvChannel'");
        View view;
        // The date label is both stored and made clickable. Its listener passes the clicked view
        // to onViewClicked, which uses the view's id to open the period picker.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvOrderTotal = (TextView) finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
        target.tvOrderPayment = (TextView) finder.findRequiredView(source, R.id.tv_order_payment, "field 'tvOrderPayment'");
        target.tvOrderToBePaid = (TextView) finder.findRequiredView(source, R.id.tv_order_to_be_paid, "field 'tvOrderToBePaid'");
        target.progressBar = (ProgressBar) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.tvNewCustomer = (TextView) finder.findRequiredView(source, R.id.tv_new_customer, "field 'tvNewCustomer'");
        target.tvOldCustomer = (TextView) finder.findRequiredView(source, R.id.tv_old_customer, "field 'tvOldCustomer'");
        target.llChartView = (LinearLayout) finder.findRequiredView(source, R.id.ll_chart_view, "field 'llChartView'");
        target.cvCardview = (CardView) finder.findRequiredView(source, R.id.cv_cardview, "field 'cvCardview'");
        target.tvListChannel = (TextView) finder.findRequiredView(source, R.id.tv_list_channel, "field 'tvListChannel'");
        target.customerList = (RecyclerView) finder.findRequiredView(source, R.id.customer_list, "field 'customerList'");
        // Each of the three order tiles gets its own listener, and all of them call the same
        // onViewClicked. The tile's id then decides which chart series is shown.
        view = finder.findRequiredView(source, R.id.ll_order_total, "field 'llOrderTotal' and method 'onViewClicked'");
        target.llOrderTotal = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_order_payment, "field 'llOrderPayment' and method 'onViewClicked'");
        target.llOrderPayment = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_order_to_be_paid, "field 'llOrderToBePaid' and method 'onViewClicked'");
        target.llOrderToBePaid = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.mAppBarLayout = (AppBarLayout) finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
        target.llHeaderLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeaderLayout'");
        target.refreshCustomerList = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refresh_customer_list, "field 'refreshCustomerList'");
    }

    /**
     * Only the field references are cleared here. The click listeners that inject set stay on the
     * views themselves, and the field list matches the one inject fills, one for one.
     */
    public static void reset(ShopCustomerManagerActivity target) {
        target.toolBar = null;
        target.tvChannel = null;
        target.tvDate = null;
        target.tvOrderTotal = null;
        target.tvOrderPayment = null;
        target.tvOrderToBePaid = null;
        target.progressBar = null;
        target.tvNewCustomer = null;
        target.tvOldCustomer = null;
        target.llChartView = null;
        target.cvCardview = null;
        target.tvListChannel = null;
        target.customerList = null;
        target.llOrderTotal = null;
        target.llOrderPayment = null;
        target.llOrderToBePaid = null;
        target.mAppBarLayout = null;
        target.llHeaderLayout = null;
        target.refreshCustomerList = null;
    }
}
