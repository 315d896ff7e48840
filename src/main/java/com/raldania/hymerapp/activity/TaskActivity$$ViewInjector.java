/*
 * Finds the task screen's web view and back icon by resource id and assigns them to the activity's
 * fields; reset nulls both, and findRequiredView fails when either id is missing.
 */
package com.raldania.hymerapp.activity;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class TaskActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.TaskActivity target, Object source) {
    target.wbTaskFragment = (android.webkit.WebView) finder.findRequiredView(source, R.id.wb_task_fragment, "field 'wbTaskFragment'");
    target.titleImageLeft = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
  }

  public static void reset(com.raldania.hymerapp.activity.TaskActivity target) {
    target.wbTaskFragment = null;
    target.titleImageLeft = null;
  }
}
