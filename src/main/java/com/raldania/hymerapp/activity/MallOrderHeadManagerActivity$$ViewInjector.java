/*
 * Binds the goods-list screen's views to the activity's fields, and sends clicks on the left and
 * right title images to the activity's one onClick, which tells them apart by view id; reset drops
 * the field references again.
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

public class MallOrderHeadManagerActivity$$ViewInjector {
    /**
     * Each findRequiredView looks the id up in source and throws if it is missing, using the
     * quoted text to name what failed, so a layout lacking any of these ids stops the binding.
     */
    public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.MallOrderHeadManagerActivity target, Object source) {
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        View view;
        view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight' and method 'onClick'");
        target.titleImageRight = (ImageView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(
                  android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        target.shopList = (SwipeRecyclerView) finder.findRequiredView(source, R.id.shop_list, "field 'shopList'");
        target.refreshNoticeManager = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'");
        target.multipleStatusView = (MultipleStatusView) finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
        // The left title image gets a click handler but no field, so the activity can react to it
        // only through onClick.
        view = finder.findRequiredView(source, R.id.title_image_left, "method 'onClick'");
        view.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(
                  android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
    }

    /**
     * Only the five view fields are cleared; the click listeners stay attached to their views.
     */
    public static void reset(com.raldania.hymerapp.activity.MallOrderHeadManagerActivity target) {
      target.titleImageContent = null;
      target.titleImageRight = null;
      target.shopList = null;
      target.refreshNoticeManager = null;
      target.multipleStatusView = null;
    }
}
