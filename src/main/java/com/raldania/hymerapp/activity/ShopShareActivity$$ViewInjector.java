/*
 * Binds the seven share-option LinearLayout fields of ShopShareActivity. inject looks each one up
 * by resource id in source through the finder and assigns it to target, and reset nulls all seven.
 * Every lookup is required, so the layout must contain all seven ids, and each must be a
 * LinearLayout or the cast throws.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ShopShareActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder,final ShopShareActivity target,Object source){
        View view;
        view = finder.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat'");
        target.llShareWechat = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq'");
        target.llShareQq = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_share_wechat_circle, "field 'llShareWechatCircle'");
        target.llShareWechatCircle = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWeibo'");
        target.llShareWeibo = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_share_zone, "field 'llShareZone'");
        target.llShareZone = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_share_line, "field 'llShareLine'");
        target.llShareLine = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_share_sm, "field 'llShareSm'");
        target.llShareSm = (LinearLayout) view;
    }

    /**
     * Drops every reference inject set, leaving target without its views; it needs no finder or
     * source.
     */
    public static void reset(ShopShareActivity target){
        target.llShareWechat = null;
        target.llShareQq = null;
        target.llShareWechatCircle = null;
        target.llShareWeibo = null;
        target.llShareZone = null;
        target.llShareLine = null;
        target.llShareSm = null;
    }
}
