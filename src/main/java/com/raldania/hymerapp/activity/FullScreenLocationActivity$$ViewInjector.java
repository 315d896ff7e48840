/*
 * Binds the location screen's views to FullScreenLocationActivity fields by resource id and sends
 * clicks on the cancel label and the submit button to the activity's onClick. reset sets the four
 * bound fields back to null so the views can be let go. inject must run after the layout is set,
 * because findRequiredView looks each id up in the source and fails when a view is missing; the
 * quoted string names that binding in the error.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.raldania.hymerapp.R;

public class FullScreenLocationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FullScreenLocationActivity target, Object source) {
    target.mMap = (MapView) finder.findRequiredView(source, R.id.map, "field 'mMap'");
    target.etSearch = (EditText) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcLocationList = (RecyclerView) finder.findRequiredView(source, R.id.rc_location_list, "field 'rcLocationList'");
    // The submit button is wired for clicks only and has no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_summit, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  public static void reset(FullScreenLocationActivity target) {
    target.mMap = null;
    target.etSearch = null;
    target.mTvCancel = null;
    target.rcLocationList = null;
  }
}
