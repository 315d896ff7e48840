/*
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView, which no package registry serves.
 * Here the colour switches on selection (as in SimplePagerTitleView) rather than blending while
 * the pager scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
