/*
 * Binds DeliveryManagementActivity's title, swipe list, refresh layout and status view into its
 * fields. It also routes clicks on both title images to the activity's onClick. Because the
 * listeners are installed here, the activity never registers them itself.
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

public class DeliveryManagementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DeliveryManagementActivity target, Object source) {
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");

    View view;
    // The right title image is both stored in a field and given a listener; the description string
    // names both uses so an error message identifies them.
    view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight' and method 'onClick'");
    target.titleImageRight = (ImageView) view;
    // Forwards the click to target.onClick, where the view id selects the action.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    target.shopList = (SwipeRecyclerView) finder.findRequiredView(source, R.id.shop_list, "field 'shopList'");
    target.refreshNoticeManager = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'");
    target.multipleStatusView = (MultipleStatusView) finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    // The left title image gets only a listener and no field, so the activity keeps no reference
    // to it.
    view = finder.findRequiredView(source, R.id.title_image_left, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Clears the five fields but leaves the click listeners installed on the views.
   */
  public static void reset(DeliveryManagementActivity target) {
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.shopList = null;
    target.refreshNoticeManager = null;
    target.multipleStatusView = null;
  }
}
