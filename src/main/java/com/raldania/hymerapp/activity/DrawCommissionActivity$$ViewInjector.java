/*
 * Binds the views of DrawCommissionActivity's layout to its fields and routes clicks on the
 * right-hand title text, the back icon and the submit button to the activity's onClick. inject has
 * to run after the layout is set, because every lookup uses findRequiredView, which fails when an
 * id is absent. reset clears the same five fields, so the activity stops holding the views.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class DrawCommissionActivity$$ViewInjector {
    /**
     * target is final so that the anonymous listeners below can capture it. source is the object
     * the finder searches for each id.
     */
    public static void inject(final ButterKnife.Finder finder, final DrawCommissionActivity target, Object source) {
        View view;
        target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        // One lookup serves both the field and the listener, so the description names both for the
        // failure message.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        target.mToolbarContainer = (RelativeLayout) finder.findRequiredView(source, R.id.toolbar_container, "field 'mToolbarContainer'");
        target.mEtMoney = (EditText) finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
        target.mTvDrawMoney = (TextView) finder.findRequiredView(source, R.id.tv_draw_money, "field 'mTvDrawMoney'");
        // The back icon and the submit button get a listener but no field, so reset has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_summit, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    public static void reset(DrawCommissionActivity target) {
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mToolbarContainer = null;
        target.mEtMoney = null;
        target.mTvDrawMoney = null;
    }
}
