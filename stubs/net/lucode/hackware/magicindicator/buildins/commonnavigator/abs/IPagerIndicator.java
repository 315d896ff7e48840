/*
 * Stand-in for MagicIndicator's IPagerIndicator, which no package registry serves. Implemented by
 * Views drawn over the titles; the navigator hands over the title views and the pager's events.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, whose bounds place the indicator. */
    void onPositionDataProvide(List<View> titleViews);
}
