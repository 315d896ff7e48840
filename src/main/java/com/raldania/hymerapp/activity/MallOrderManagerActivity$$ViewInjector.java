/*
 * Binds the goods-management screen's eight views to the activity's fields of the same names.
 * Unlike the list screen's injector, it attaches no click listeners, so the activity registers its
 * own in initView. reset sets each of these fields back to null.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallOrderManagerActivity$$ViewInjector {
    /**
     * If any id is missing from the inflated layout, findRequiredView throws and names the field
     * in its message.
     */
    public static void inject(ButterKnife.Finder finder, com.raldania.hymerapp.activity.MallOrderManagerActivity target, Object source) {
        target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageCancel = (ImageView) finder.findRequiredView(source, R.id.title_image_cancel, "field 'titleImageCancel'");
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
        target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.pager = (ViewPager) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.rlDeliver = (RelativeLayout) finder.findRequiredView(source, R.id.rl_deliver, "field 'rlDeliver'");
        // rl_selected is cast to TextView, so the view behind that id must be a TextView or a
        // subclass of it, or the cast fails.
        target.rlSelected = (TextView) finder.findRequiredView(source, R.id.rl_selected, "field 'rlSelected'");
    }

    public static void reset(com.raldania.hymerapp.activity.MallOrderManagerActivity target) {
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
