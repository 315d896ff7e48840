/*
 * Binds CustomerOrderDetailActivity's title bar, order list and header views (order count, name,
 * avatar) into its fields, and clears them again.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class CustomerOrderDetailActivity$$ViewInjector {
  /**
   * Every view is required, so a missing id throws with the named field rather than leaving a null
   * that would fail later in initView.
   */
  public static void inject(ButterKnife.Finder finder, final CustomerOrderDetailActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.rcCustomerOrder = (RecyclerView) finder.findRequiredView(source, R.id.rc_customer_order, "field 'rcCustomerOrder'");
    // The field tvNum is looked up by R.id.tv_time, so that view is the one that receives the
    // order count the activity sets.
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvNum'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.ivHead = (ImageView) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
  }

  /**
   * Drops the references to all seven views, which must be injected again before the activity
   * touches them.
   */
  public static void reset(CustomerOrderDetailActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.rcCustomerOrder = null;
    target.tvNum = null;
    target.tvName = null;
    target.ivHead = null;
  }
}
