/*
 * Binds the eight injected view fields of ForwardAmountActivity to views found by id, and nulls
 * them in reset. These cover the title bar, the balance label, the withdraw button and three link
 * labels. inject has to follow setContentView, because each id is looked up in the inflated layout
 * and findRequiredView fails, naming the field, when one is not there.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ForwardAmountActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.ForwardAmountActivity target, Object source) {
        target.btForwardMoney = (Button) finder.findRequiredView(source, R.id.bt_forward_money, "field 'btForwardMoney'");
        target.tvShouzhimingxi = (TextView) finder.findRequiredView(source, R.id.tv_shouzhimingxi, "field 'tvShouzhimingxi'");
        target.tvTixianjilu = (TextView) finder.findRequiredView(source, R.id.tv_tixianjilu, "field 'tvTixianjilu'");
        target.tvUsuallyProblem = (TextView) finder.findRequiredView(source, R.id.tv_usually_problem, "field 'tvUsuallyProblem'");
        target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
        target.tvWalletMoney = (TextView) finder.findRequiredView(source, R.id.tv_wallet_money, "field 'tvWalletMoney'");
    }

    /**
     * Afterwards every bound field is null, so any view access from the activity must happen
     * before this is called.
     */
    public static void reset(com.raldania.hymerapp.activity.ForwardAmountActivity target) {
        target.btForwardMoney = null;
        target.tvShouzhimingxi = null;
        target.tvTixianjilu = null;
        target.tvUsuallyProblem = null;
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleTextRight = null;
        target.tvWalletMoney = null;
    }
}
