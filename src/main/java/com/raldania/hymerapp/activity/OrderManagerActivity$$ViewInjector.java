/*
 * Binds OrderManagerActivity's view fields to the inflated layout and routes its clicks. inject
 * looks up each id in source, casts it to the field's type and stores it. For clickable views it
 * also adds a listener that forwards the clicked view to target.onViewClicked, where the activity
 * switches on the view id. reset sets every field that inject assigned back to null. inject needs
 * the layout to already be in place, so the activity calls it after setContentView.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.MyToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderManagerActivity$$ViewInjector {
    /**
     * findRequiredView throws instead of returning null when an id is missing from source. The
     * quoted string names the field or method in that failure message, so a layout/field mismatch
     * fails here at bind time and not later as a null field.
     */
    public static void inject(final ButterKnife.Finder finder, final OrderManagerActivity target, Object source) {
        target.toolBar = (MyToolBar) finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
        target.tvChannel = (TextView) finder.findRequiredView(source, R.id.tv_channel, "field 'tvChannel'");
        // One local view is reused for every view that is both a field and a click target. Each
        // such view is looked up once, assigned, and then given its listener.
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = (TextView) view;
        // The anonymous listener captures the final target. A tap therefore calls onViewClicked on
        // this same activity instance with the tapped view, and the activity switches on that
        // view's id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvOrderTotal = (TextView) finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
        target.tvOrderPayment = (TextView) finder.findRequiredView(source, R.id.tv_order_payment, "field 'tvOrderPayment'");
        target.tvOrderTobepaid = (TextView) finder.findRequiredView(source, R.id.tv_order_tobepaid, "field 'tvOrderTobepaid'");
        target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.pager = (ViewPager) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.progressBar = (ProgressBar) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.tvHadPay = (TextView) finder.findRequiredView(source, R.id.tv_had_pay, "field 'tvHadPay'");
        target.tvTobePay = (TextView) finder.findRequiredView(source, R.id.tv_tobe_pay, "field 'tvTobePay'");
        // The three summary rows, like tv_date, are both stored fields and click targets. Each row
        // feeds a different case of the activity's onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_order_total, "field 'llOrderTotal' and method 'onViewClicked'");
        target.llOrderTotal = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_order_payment, "field 'llOrderPayment' and method 'onViewClicked'");
        target.llOrderPayment = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_order_to_be_paid, "field 'llOrderToBePaid' and method 'onViewClicked'");
        target.llOrderToBePaid = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.llChartView = (LinearLayout) finder.findRequiredView(source, R.id.ll_chart_view, "field 'llChartView'");
        target.mAppBarLayout = (AppBarLayout) finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
        target.llHeaderLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeaderLayout'");
        target.tvListChannel = (TextView) finder.findRequiredView(source, R.id.tv_list_channel, "field 'tvListChannel'");
        // The channel row gets the same forwarding listener; in the activity this click opens the
        // channel drawer.
        view = finder.findRequiredView(source, R.id.ll_list_channel, "field 'llListChannel' and method 'onViewClicked'");
        target.llListChannel = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        // iv_close and tv_ok are bound only for their clicks. No field keeps them, so reset has
        // nothing of theirs to clear.
        finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'").setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'").setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls the same 21 fields that inject assigned, so the activity drops its references to the
     * views.
     */
    public static void reset(OrderManagerActivity target) {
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
