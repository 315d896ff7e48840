/*
 * Binds five views of the first location chooser screen to ChoiceLocationActivity fields by id:
 * the toolbar, cancel text, result list, map and search box. reset nulls them again. No listeners
 * are attached here; the activity registers its own click handlers in initListener.
 */
package com.raldania.hymerapp.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.MyToolBar;

public class ChoiceLocationActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout in source must contain all five ids.
   */
  public static void inject(ButterKnife.Finder finder, ChoiceLocationActivity target, Object source) {
    target.toolBar = (MyToolBar) finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.rcLocationList = (RecyclerView) finder.findRequiredView(source, R.id.rc_location_list, "field 'rcLocationList'");
    target.mvAMap = (MapView) finder.findRequiredView(source, R.id.mv_a_map, "field 'mvAMap'");
    target.etSearch = (EditText) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
  }

  public static void reset(ChoiceLocationActivity target) {
    target.toolBar = null;
    target.tvCancel = null;
    target.rcLocationList = null;
    target.mvAMap = null;
    target.etSearch = null;
  }
}
