/*
 * Binds the approval screen's title text, tab indicator and pager to HeadApplyActivity fields by
 * id, and sends clicks on the left title image to the activity's onClick. reset clears the three
 * bound fields.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HeadApplyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HeadApplyActivity target, Object source) {
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.pager = (ViewPager) finder.findRequiredView(source, R.id.pager, "field 'pager'");
    View view;
    // The left title image is bound for clicks only and has no field, so reset leaves it alone;
    // onClick finishes the activity for this id.
    view = finder.findRequiredView(source, R.id.title_image_left, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  public static void reset(HeadApplyActivity target) {
    target.titleImageContent = null;
    target.magicIndicator = null;
    target.pager = null;
  }
}
