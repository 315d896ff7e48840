/*
 * Binds the seven view fields of ShopQRCodeActivity. inject finds each view by its resource id in
 * source through the finder, casts it to the field's type and stores it on target. reset sets the
 * same fields back to null. ShopQRCodeActivity calls ButterKnife.inject(this) in onCreate before
 * it touches any of these fields.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ShopQRCodeActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder,final ShopQRCodeActivity target,Object source){
        View view;
        // findRequiredView fails when the id is not found, and its last argument names the field
        // in that failure message.
        view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageLeft = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_receipt_qcode, "field 'ivReceiptQcode'");
        target.ivReceiptQcode = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_save_shop_qrcode, "field 'llSaveShopQrcode'");
        // The view behind ll_save_shop_qrcode must be a TextView, or this cast throws
        // ClassCastException.
        target.llSaveShopQrcode = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_save_pic, "field 'llSavePic'");
        target.llSavePic = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_shop_name_save, "field 'tvShopNameSave'");
        target.tvShopNameSave = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_receipt_qcode_save, "field 'ivReceiptQcodeSave'");
        target.ivReceiptQcodeSave = (ImageView) view;
    }

    public static void reset(ShopQRCodeActivity target){
        target.titleImageLeft = null;
        target.ivReceiptQcode = null;
        target.tvShopName = null;
        target.llSaveShopQrcode = null;
        target.llSavePic = null;
        target.tvShopNameSave = null;
        target.ivReceiptQcodeSave = null;
    }
}
