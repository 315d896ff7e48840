/*
 * Binds the three views DictionaryLikeActivity reads. Each one is found by resource id in the
 * given source and cast to its field's type. reset nulls the same fields, so the activity stops
 * holding the views.
 */
package com.raldania.hymerapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

// Generated code from Butter Knife. Do not modify!
public class DictionaryLikeActivity$$ViewInjector {
  /**
   * Lookups run in field order. findRequiredView fails when the id is absent, and each cast fails
   * if the view under that id is of another class.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.DictionaryLikeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (com.raldania.hymerapp.view.MyToolBar) view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (androidx.recyclerview.widget.RecyclerView) view;
  }

  public static void reset(com.raldania.hymerapp.activity.DictionaryLikeActivity target) {
    target.toolbar = null;
    target.etSearch = null;
    target.recyclerView = null;
  }
}
