/*
 * Binds the four views DownSettingActivity reads and routes clicks to its onViewClicked. The back
 * image and the two rows rl_down_limit and rl_everyone_limit each get a listener that passes the
 * clicked view through. The two rows are looked up only to attach listeners and are not stored in
 * fields. reset nulls the four fields but leaves the listeners on the views.
 */
package com.raldania.hymerapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

// Generated code from Butter Knife. Do not modify!
public class DownSettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.DownSettingActivity target, Object source) {
    View view;
    // The back image is both stored and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft' and method 'onViewClicked'");
    target.titleImageLeft = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_down_limit_value, "field 'tvDownLimitValue'");
    target.tvDownLimitValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_everyone_limit_value, "field 'tvEveryoneLimitValue'");
    target.tvEveryoneLimitValue = (android.widget.TextView) view;
    // onViewClicked tells the three click sources apart by view id.
    view = finder.findRequiredView(source, R.id.rl_down_limit, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_everyone_limit, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.raldania.hymerapp.activity.DownSettingActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.tvDownLimitValue = null;
    target.tvEveryoneLimitValue = null;
  }
}
