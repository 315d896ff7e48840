/*
 * Binds ShopThemeSeeActivity's preview image, back arrow and use button. inject looks each one up
 * by resource id in source through the finder, casts it and assigns it to target, and reset nulls
 * the three fields. All three lookups are required.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ShopThemeSeeActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder,final ShopThemeSeeActivity target,Object source){
        View view;
        view = finder.findRequiredView(source, R.id.iv_shop_theme_see, "field 'ivShopThemeSee'");
        target.ivShopThemeSee = (ImageView) view;
        view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageLeft = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_theme_see_use, "field 'tvShopThemeSeeUse'");
        target.tvShopThemeSeeUse = (TextView) view;
    }

    public static void reset(ShopThemeSeeActivity target){
        target.ivShopThemeSee = null;
        target.titleImageLeft = null;
        target.tvShopThemeSeeUse = null;
    }
}
