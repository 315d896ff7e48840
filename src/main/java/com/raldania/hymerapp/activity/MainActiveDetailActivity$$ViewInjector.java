/*
 * Binds the activity-detail screen's views to the fields of a MainActiveDetailActivity, and clears
 * them again. This covers the title bar (left image, centre text, right text), the activity image,
 * the title, five value rows and the next button. inject resolves each view by id through the
 * ButterKnife finder, casts it to the field's type and passes the field name for the finder's
 * failure message. reset nulls the same eleven fields, so any view added to one method must be
 * added to the other.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class MainActiveDetailActivity$$ViewInjector {
  /**
   * Each lookup is required, so the layout must contain every one of these ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.MainActiveDetailActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.ivOne = (ImageView) finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvOne = (TextView) finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvTwo = (TextView) finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvThree = (TextView) finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvFour = (TextView) finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFive = (TextView) finder.findRequiredView(source, R.id.tv_five, "field 'tvFive'");
    target.btNext = (Button) finder.findRequiredView(source, R.id.bt_next, "field 'btNext'");
  }

  /**
   * Clears exactly the fields inject assigned, in the same order.
   */
  public static void reset(com.raldania.hymerapp.activity.MainActiveDetailActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.ivOne = null;
    target.tvTitle = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.btNext = null;
  }
}
