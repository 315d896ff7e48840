/*
 * Binds the supplier-service screen's eight views onto the activity's package-visible fields and
 * clears them again; inject runs from ButterKnife.inject during onCreate, and reset drops the
 * references.
 */
package com.raldania.hymerapp.activity;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class SupplierServiceActivity$$ViewInjector {
  /**
   * Looks each view up by resource id in source; findRequiredView fails with the quoted field
   * description when an id is absent, so the layout must contain every one of these ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.SupplierServiceActivity target, Object source) {
    target.titleImageLeft = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (android.widget.TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageRight = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.btJuheNext = (android.widget.Button) finder.findRequiredView(source, R.id.bt_juhe_next, "field 'btJuheNext'");
    target.rcJuheMarket = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rc_juhe_market, "field 'rcJuheMarket'");
    target.llJuheSize = (android.widget.TextView) finder.findRequiredView(source, R.id.ll_juhe_size, "field 'llJuheSize'");
    target.tvJuheyingxiao = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_juheyingxiao, "field 'tvJuheyingxiao'");
    target.llBottom = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Nulls every field that inject set, so the activity stops holding its views.
   */
  public static void reset(com.raldania.hymerapp.activity.SupplierServiceActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.btJuheNext = null;
    target.rcJuheMarket = null;
    target.llJuheSize = null;
    target.tvJuheyingxiao = null;
    target.llBottom = null;
  }
}
