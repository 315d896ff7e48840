/*
 * Sets TaskFragment's WebView and left title image from required layout ids in inject, and nulls
 * both in reset; a missing id makes findRequiredView fail with a message naming the field.
 */
package com.raldania.hymerapp.fragment;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class TaskFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.TaskFragment target, Object source) {
    target.wbTaskFragment = (WebView) finder.findRequiredView(source, R.id.wb_task_fragment, "field 'wbTaskFragment'");
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
  }

  public static void reset(com.raldania.hymerapp.fragment.TaskFragment target) {
    target.wbTaskFragment = null;
    target.titleImageLeft = null;
  }
}
