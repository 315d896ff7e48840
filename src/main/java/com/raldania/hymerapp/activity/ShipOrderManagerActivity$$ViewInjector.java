/*
 * Binds ShipOrderManagerActivity's title text, tab indicator and pager to their views, and
 * forwards clicks on title_image_left to target.onClick. That back view is not stored in a field,
 * so reset only nulls the three stored references.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShipOrderManagerActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ShipOrderManagerActivity target, Object source) {
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.pager = (ViewPager) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        // The activity's onClick acts only on this id, finishing the screen.
        finder.findRequiredView(source, R.id.title_image_left, "method 'onClick'").setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public static void reset(ShipOrderManagerActivity target) {
        target.titleImageContent = null;
        target.magicIndicator = null;
        target.pager = null;
    }
}
