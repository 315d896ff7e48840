/*
 * Stand-in for Banner 1.4's Transformer (com.youth.banner), which no package registry serves: the
 * page animation this app picks.
 */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    /** The leaving page fades and shrinks while the next one slides over it. */
    public static final ViewPager.PageTransformer DepthPage = (page, position) -> {
        if (position > 0 && position < 1) {
            float scale = 0.75f + 0.25f * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        }
    };
}
