/*
 * Binds the settings screen's widgets into SetActivity's fields and later clears them. inject
 * looks up fifteen view IDs in source through the ButterKnife Finder and casts each to its widget
 * type, and reset sets the same fifteen fields back to null. SetActivity calls ButterKnife.inject
 * right after setContentView, so these fields are filled before initView reads any of them.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class SetActivity$$ViewInjector {
    /**
     * Each lookup is a required view: if the ID is not found in source, ButterKnife fails with an
     * error that names the quoted field. Each cast must match the widget type that the layout
     * declares for that ID, so changing a view's type in the layout means changing its cast here
     * too.
     */
    public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.SetActivity target, Object source) {
        target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
        target.llSetPassword = (LinearLayout) finder.findRequiredView(source, R.id.ll_set_password, "field 'llSetPassword'");
        target.llSetVersion = (LinearLayout) finder.findRequiredView(source, R.id.ll_set_version, "field 'llSetVersion'");
        target.llSetClearCache = (LinearLayout) finder.findRequiredView(source, R.id.ll_set_clear_cache, "field 'llSetClearCache'");
        target.btSetLoginOut = (Button) finder.findRequiredView(source, R.id.bt_set_login_out, "field 'btSetLoginOut'");
        target.tvVersionManager = (TextView) finder.findRequiredView(source, R.id.tv_version_manager, "field 'tvVersionManager'");
        target.tvCacheSize = (TextView) finder.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize'");
        target.tvUserName = (TextView) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvMobile = (TextView) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        target.llUserProtocol = (LinearLayout) finder.findRequiredView(source, R.id.ll_user_protocol, "field 'llUserProtocol'");
        target.llPrivacyPolicy = (LinearLayout) finder.findRequiredView(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'");
        target.mIvUserProtocolPoint = (ImageView) finder.findRequiredView(source, R.id.iv_user_protocol_point, "field 'mIvUserProtocolPoint'");
        target.mIvPrivacyPolicyPoint = (ImageView) finder.findRequiredView(source, R.id.iv_privacy_policy_point, "field 'mIvPrivacyPolicyPoint'");
    }

    /**
     * Nulls exactly the fields that inject assigns, so target keeps no references to the views
     * afterwards. Any code that reads these fields after reset gets null.
     */
    public static void reset(com.raldania.hymerapp.activity.SetActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleImageRight = null;
        target.llSetPassword = null;
        target.llSetVersion = null;
        target.llSetClearCache = null;
        target.btSetLoginOut = null;
        target.tvVersionManager = null;
        target.tvCacheSize = null;
        target.tvUserName = null;
        target.tvMobile = null;
        target.llUserProtocol = null;
        target.llPrivacyPolicy = null;
        target.mIvUserProtocolPoint = null;
        target.mIvPrivacyPolicyPoint = null;
    }
}
