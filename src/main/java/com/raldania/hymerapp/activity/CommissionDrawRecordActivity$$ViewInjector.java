/*
 * Binds the withdrawal-record screen's title text, tab indicator and pager to the activity's
 * fields, and hooks the back image's click to the activity's onClick.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommissionDrawRecordActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CommissionDrawRecordActivity target,
                              Object source) {
        View view;
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content,
                "field 'titleImageContent'");
        target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator,
                "field 'magicIndicator'");
        target.pager = (ViewPager) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        // The back image is looked up only to attach the click, so it gets no field and reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.title_image_left, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // target.onClick is the activity's own View.OnClickListener method, which finishes
                // the activity for this id.
                target.onClick(view);
            }
        });
    }

    public static void reset(CommissionDrawRecordActivity target) {
        target.titleImageContent = null;
        target.magicIndicator = null;
        target.pager = null;
    }
}
