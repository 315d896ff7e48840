/*
 * Binds the activity-list screen's views to the fields of a MainActiveMoreActivity: the title bar
 * views, the recycler view and a section label. inject resolves each view by id through the
 * ButterKnife finder and casts it to the field's type. reset nulls the same five fields, so the
 * two methods must stay in step.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class MainActiveMoreActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.MainActiveMoreActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.rcActiveMore = (RecyclerView) finder.findRequiredView(source, R.id.rc_active_more, "field 'rcActiveMore'");
    target.tvOne = (TextView) finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
  }

  public static void reset(com.raldania.hymerapp.activity.MainActiveMoreActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.rcActiveMore = null;
    target.tvOne = null;
  }
}
