/*
 * Wires MyFragmentNew's view fields to the widgets of its inflated layout, and clears them again.
 * inject looks up each resource id through the supplied Finder, casts the result to the field's
 * declared widget type and stores it directly in the target. This works because the fields are
 * package-private and this class is in the same package. reset nulls the same set of fields so the
 * fragment stops holding widgets once its view is gone. inject must run before
 * MyFragmentNew.initView, which uses these fields without null checks, and both methods must cover
 * the same fields.
 */
package com.raldania.hymerapp.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

/**
 * Binds and releases the views of MyFragmentNew.
 *
 */
public class MyFragmentNew$$ViewInjector
{
    /**
     * Each lookup uses findRequiredView, which throws an exception naming the quoted field when
     * the id is not found in source. A layout that drops any of these widgets therefore fails
     * binding at the first missing id instead of leaving a null field. The order of lookups
     * matters only for which missing id is reported first.
     */
    public static void inject(ButterKnife.Finder finder, final MyFragmentNew target, Object source)
    {
        // The cast must match the widget class the layout declares for this id; a different widget
        // class fails here with ClassCastException, before any later field is bound.
        target.tvPhoneNumber = (TextView) finder
                .findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        target.tvAuthentication = (TextView) finder
                .findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication'");
        target.tvPersonalData = (TextView) finder
                .findRequiredView(source, R.id.tv_personal_data, "field 'tvPersonalData'");
        target.tvMyHead = (ImageView) finder.findRequiredView(source, R.id.tv_my_head, "field 'tvMyHead'");
        target.tvAuthUser = (TextView) finder.findRequiredView(source, R.id.tv_auth_user, "field 'tvAuthUser'");
        target.ivAuthUser = (ImageView) finder.findRequiredView(source, R.id.iv_auth_user, "field 'ivAuthUser'");
        target.llMyAuthUser = (LinearLayout) finder
                .findRequiredView(source, R.id.ll_my_auth_user, "field 'llMyAuthUser'");
        target.ivPerosanlData = (ImageView) finder
                .findRequiredView(source, R.id.iv_perosanl_data, "field 'ivPerosanlData'");
        target.llPersonaltask = (LinearLayout) finder
                .findRequiredView(source, R.id.ll_personaltask, "field 'llPersonaltask'");
        target.llMyQiandao = (LinearLayout) finder
                .findRequiredView(source, R.id.ll_my_qiandao, "field 'llMyQiandao'");
        target.llMyWallet = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet'");
        target.llMyBank = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_bank, "field 'llMyBank'");
        target.tvMerUser = (TextView) finder.findRequiredView(source, R.id.tv_mer_user, "field 'tvMerUser'");
        target.imageView3 = (ImageView) finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
        target.llBrandApproval = (LinearLayout) finder
                .findRequiredView(source, R.id.ll_brand_approval, "field 'llBrandApproval'");
        target.llBrandAdd = (LinearLayout) finder.findRequiredView(source, R.id.ll_brand_add, "field 'llBrandAdd'");
        target.llMyAuthentication = (LinearLayout) finder
                .findRequiredView(source, R.id.ll_my_authentication, "field 'llMyAuthentication'");
        target.imageView4 = (ImageView) finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
        target.llMyQianyue = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_qianyue, "field 'llMyQianyue'");
        target.llMyMerInfo = (LinearLayout) finder
                .findRequiredView(source, R.id.ll_my_mer_info, "field 'llMyMerInfo'");
        target.llMyInvite = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_invite, "field 'llMyInvite'");
        target.llMyMerExpand = (LinearLayout) finder
                .findRequiredView(source, R.id.ll_my_mer_expand, "field 'llMyMerExpand'");
        target.llMyHelp = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_help, "field 'llMyHelp'");
        target.tvCallService = (TextView) finder
                .findRequiredView(source, R.id.tv_call_service, "field 'tvCallService'");
        target.ivServiceRight = (ImageView) finder
                .findRequiredView(source, R.id.iv_service_right, "field 'ivServiceRight'");
        target.llMyServiceCall = (LinearLayout) finder
                .findRequiredView(source, R.id.ll_my_service_call, "field 'llMyServiceCall'");
        target.tvVersion = (TextView) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.ivAboutUs = (ImageView) finder.findRequiredView(source, R.id.iv_about_us, "field 'ivAboutUs'");
        target.llMyAboutUs = (LinearLayout) finder
                .findRequiredView(source, R.id.ll_my_about_us, "field 'llMyAboutUs'");
        target.ivSetting = (ImageView) finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
        // From here on the field names carry an m prefix that the ids lack, so the quoted
        // description names the field, not the resource id.
        target.mTvMerName = (TextView) finder.findRequiredView(source, R.id.tv_mer_name, "field 'mTvMerName'");
        target.mTvStoreType = (TextView) finder.findRequiredView(source, R.id.tv_store_type, "field 'mTvStoreType'");
        target.mTvStoreState = (TextView) finder
                .findRequiredView(source, R.id.tv_store_state, "field 'mTvStoreState'");
        target.mLlStoreState = (LinearLayout) finder
                .findRequiredView(source, R.id.ll_store_state, "field 'mLlStoreState'");
        target.mIvBranchApproval = (ImageView) finder
                .findRequiredView(source, R.id.iv_branch_approval, "field 'mIvBranchApproval'");
        target.mIvBranchAdd = (ImageView) finder
                .findRequiredView(source, R.id.iv_branch_add, "field 'mIvBranchAdd'");
    }

    /**
     * Nulls every field that inject set, in the same order, so the fragment drops its references
     * to the old view hierarchy. After this call, any code that touches these fields throws
     * NullPointerException until inject runs again.
     */
    public static void reset(MyFragmentNew target)
    {
        target.tvPhoneNumber = null;
        target.tvAuthentication = null;
        target.tvPersonalData = null;
        target.tvMyHead = null;
        target.tvAuthUser = null;
        target.ivAuthUser = null;
        target.llMyAuthUser = null;
        target.ivPerosanlData = null;
        target.llPersonaltask = null;
        target.llMyQiandao = null;
        target.llMyWallet = null;
        target.llMyBank = null;
        target.tvMerUser = null;
        target.imageView3 = null;
        target.llBrandApproval = null;
        target.llBrandAdd = null;
        target.llMyAuthentication = null;
        target.imageView4 = null;
        target.llMyQianyue = null;
        target.llMyMerInfo = null;
        target.llMyInvite = null;
        target.llMyMerExpand = null;
        target.llMyHelp = null;
        target.tvCallService = null;
        target.ivServiceRight = null;
        target.llMyServiceCall = null;
        target.tvVersion = null;
        target.ivAboutUs = null;
        target.llMyAboutUs = null;
        target.ivSetting = null;
        target.mTvMerName = null;
        target.mTvStoreType = null;
        target.mTvStoreState = null;
        target.mLlStoreState = null;
        target.mIvBranchApproval = null;
        target.mIvBranchAdd = null;
    }
}
