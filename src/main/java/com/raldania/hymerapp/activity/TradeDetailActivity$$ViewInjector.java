/*
 * Looks up the five views of TradeDetailActivity's layout by id and stores them in the activity's
 * fields, then clears those fields again on reset.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TradeDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these ids fails here
   * instead of leaving a null field, and each cast must match the view's real type.
   */
  public static void inject(ButterKnife.Finder finder, final TradeDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.titleImageRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mc_trade_detail, "field 'mcTradeDetail'");
    target.mcTradeDetail = (MagicIndicator) view;
    view = finder.findRequiredView(source, R.id.vp_trade_detail, "field 'vpTradeDetail'");
    target.vpTradeDetail = (ViewPager) view;
  }

  /**
   * Only the references are dropped; inject attaches no listeners, so nothing else needs undoing.
   */
  public static void reset(TradeDetailActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.mcTradeDetail = null;
    target.vpTradeDetail = null;
  }
}
