/*
 * Binds the new product management screen's eight views into ShopProductManagerNewActivity's
 * fields, and reset nulls them again. Every lookup is required, so the layout must contain each
 * id, including the cancel image and the two action views rl_deliver and rl_selected.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopProductManagerNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopProductManagerNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;
    // The cancel image is bound like the others, so its id must exist in the layout even though
    // the activity shown never gives it a listener.
    view = finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
    target.titleImageCancel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.titleImageRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.rl_deliver, "field 'rlDeliver'");
    target.rlDeliver = (RelativeLayout) view;
    // rlSelected is cast to TextView despite its name, so the view with this id must be a TextView
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.rl_selected, "field 'rlSelected'");
    target.rlSelected = (TextView) view;
  }

  public static void reset(ShopProductManagerNewActivity target) {
    target.titleImageLeft = null;
    target.titleImageCancel = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.magicIndicator = null;
    target.pager = null;
    target.rlDeliver = null;
    target.rlSelected = null;
  }
}
