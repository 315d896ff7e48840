/*
 * Binds the QR-code screen's title back icon, QR image, save text and right title text into
 * ModifyShopQRCodeActivity. inject looks each view up by id in the source and casts it to the
 * field's type. reset nulls those same four fields.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ModifyShopQRCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.ModifyShopQRCodeActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error, so a layout without one of these ids fails here rather than later in
    // initView.
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_shop_set_qr_code, "field 'ivShopSetQrCode'");
    target.ivShopSetQrCode = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_save_shop_qrcode, "field 'llSaveShopQrcode'");
    target.llSaveShopQrcode = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.titleTextRight = (TextView) view;
  }

  public static void reset(com.raldania.hymerapp.activity.ModifyShopQRCodeActivity target) {
    target.titleImageLeft = null;
    target.ivShopSetQrCode = null;
    target.llSaveShopQrcode = null;
    target.titleTextRight = null;
  }
}
