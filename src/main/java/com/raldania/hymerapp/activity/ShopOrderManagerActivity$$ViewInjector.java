/*
 * Binds the order-management screen's view fields to the views found by id in the given source,
 * and routes every clickable view to the screen's one onViewClicked handler, which picks the
 * action by view id. inject must run after the layout exists, which is why the activity calls it
 * right after setContentView. Until reset runs, the activity holds references to those views.
 * findRequiredView fails when an id is absent from the layout, and its quoted description names
 * the field or method in that failure.
 */
package com.raldania.hymerapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

/**
 * Static helper whose two methods mirror each other: inject assigns each annotated field of the
 * target, and reset nulls the same fields again.
 */
public class ShopOrderManagerActivity$$ViewInjector {
    /**
     * Looks up each id in source, casts the result to the field's declared type, and stores it on
     * target, so a layout view of another type fails at the cast here rather than later; the
     * target is final so the anonymous listeners can call back into it.
     */
    public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.ShopOrderManagerActivity target, Object source) {
        target.toolBar = (com.raldania.hymerapp.view.MyToolBar) finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
        target.tvChannel = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_channel, "field 'tvChannel'");
        // One local is reused for every view that needs both a field assignment and a click
        // listener, because the view must be kept after the lookup to attach the listener.
        View view;
        // The date label is both stored as a field and made clickable; its click opens the period
        // picker through onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = (android.widget.TextView) view;
        // Each listener forwards the clicked view unchanged, so onViewClicked can tell the sources
        // apart only through view.getId().
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.tvOrderTotal = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
        target.tvOrderPayment = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_order_payment, "field 'tvOrderPayment'");
        target.tvOrderTobepaid = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_order_tobepaid, "field 'tvOrderTobepaid'");
        target.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.pager = (androidx.viewpager.widget.ViewPager) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.progressBar = (android.widget.ProgressBar) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.tvHadPay = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_had_pay, "field 'tvHadPay'");
        target.tvTobePay = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tobe_pay, "field 'tvTobePay'");
        // The three summary rows for total, paid and awaiting-payment orders are clickable, and
        // each one switches the series shown in the chart.
        view = finder.findRequiredView(source, R.id.ll_order_total, "field 'llOrderTotal' and method 'onViewClicked'");
        target.llOrderTotal = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_order_payment, "field 'llOrderPayment' and method 'onViewClicked'");
        target.llOrderPayment = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_order_to_be_paid, "field 'llOrderToBePaid' and method 'onViewClicked'");
        target.llOrderToBePaid = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.llChartView = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_chart_view, "field 'llChartView'");
        target.mAppBarLayout = (com.google.android.material.appbar.AppBarLayout) finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
        target.llHeaderLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeaderLayout'");
        target.tvListChannel = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_list_channel, "field 'tvListChannel'");
        // The channel row opens the right-hand drawer when tapped.
        view = finder.findRequiredView(source, R.id.ll_list_channel, "field 'llListChannel' and method 'onViewClicked'");
        target.llListChannel = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.recyclerView = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        // The close icon and the confirm button get a listener only and no field, so the activity
        // has no reference to them and reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
    }

    /**
     * Nulls every field that inject assigned, which drops the activity's references to its views;
     * it leaves the click listeners on the views themselves untouched.
     */
    public static void reset(com.raldania.hymerapp.activity.ShopOrderManagerActivity target) {
        target.toolBar = null;
        target.tvChannel = null;
        target.tvDate = null;
        target.tvOrderTotal = null;
        target.tvOrderPayment = null;
        target.tvOrderTobepaid = null;
        target.magicIndicator = null;
        target.pager = null;
        target.progressBar = null;
        target.tvHadPay = null;
        target.tvTobePay = null;
        target.llOrderTotal = null;
        target.llOrderPayment = null;
        target.llOrderToBePaid = null;
        target.llChartView = null;
        target.mAppBarLayout = null;
        target.llHeaderLayout = null;
        target.tvListChannel = null;
        target.llListChannel = null;
        target.recyclerView = null;
        target.drawerLayout = null;
    }
}
