/*
 * Binds ShopThemeActivity's title bar views and its theme list. inject finds each view by resource
 * id in source through the finder, casts it and stores it on target, and reset sets all four
 * fields to null. title_image_content must be a TextView and rc_shop_theme a RecyclerView, or the
 * casts throw.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ShopThemeActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder,final ShopThemeActivity target,Object source){
        View view;
        view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageLeft = (ImageView) view;
        view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleImageContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
        target.titleImageRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rc_shop_theme, "field 'rcShopTheme'");
        target.rcShopTheme = (RecyclerView) view;
    }

    public static void reset(ShopThemeActivity target){
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleImageRight = null;
        target.rcShopTheme = null;
    }
}
