/*
 * Binds the title bar's left icon, title text, right icon and the next button of the
 * aggregate-payment screen to fields in the activity. reset nulls the same four fields. Unlike
 * some screens, no click listener is attached here, because the activity registers its own
 * listeners.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class JuHeMarketActivity$$ViewInjector {
    /**
     * Each lookup is required, so the layout set before this call must contain all four ids.
     */
    public static void inject(ButterKnife.Finder finder, final JuHeMarketActivity target, Object source) {
        target.titleImageLeft = (ImageView) (finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'"));
        target.titleImageContent = (TextView) (finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'"));
        target.titleImageRight = (ImageView) (finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'"));
        target.btJuheNext = (Button) (finder.findRequiredView(source, R.id.bt_juhe_next, "field 'btJuheNext'"));
    }

    public static void reset(JuHeMarketActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleImageRight = null;
        target.btJuheNext = null;
    }
}
