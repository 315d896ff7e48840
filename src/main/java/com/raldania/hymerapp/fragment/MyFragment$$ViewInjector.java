/*
 * Binds the views of MyFragment's layout to its package-private fields and clears them again.
 * inject looks up each of nineteen view ids in source through ButterKnife's Finder, casts each
 * result to the field's declared type and assigns it. reset nulls the same nineteen fields.
 * MyFragment.initView dereferences these fields without null checks, so inject must have run on
 * the inflated layout before that, and reset belongs after the view is gone.
 */
package com.raldania.hymerapp.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class MyFragment$$ViewInjector {
  /**
   * findRequiredView fails with an exception that includes the quoted field description when the
   * id is not in source, so every id here must exist in the fragment's layout. A view of a
   * different class under an id makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, MyFragment target, Object source) {
    target.tvMySet = (TextView) finder.findRequiredView(source, R.id.tv_my_set, "field 'tvMySet'");
    target.tvMyMerName = (TextView) finder.findRequiredView(source, R.id.tv_my_mer_name, "field 'tvMyMerName'");
    target.tvMyHead = (ImageView) finder.findRequiredView(source, R.id.tv_my_head, "field 'tvMyHead'");
    target.llMyMerInfo = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_mer_info, "field 'llMyMerInfo'");
    target.llMyHelp = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_help, "field 'llMyHelp'");
    target.llMyServiceCall = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_service_call, "field 'llMyServiceCall'");
    target.llMyAboutUs = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_about_us, "field 'llMyAboutUs'");
    target.llMyMerExpand = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_mer_expand, "field 'llMyMerExpand'");
    target.tvCallService = (TextView) finder.findRequiredView(source, R.id.tv_call_service, "field 'tvCallService'");
    target.ivServiceRight = (ImageView) finder.findRequiredView(source, R.id.iv_service_right, "field 'ivServiceRight'");
    target.llMyWallet = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet'");
    target.llMyAuthentication = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_authentication, "field 'llMyAuthentication'");
    target.llMyInvite = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_invite, "field 'llMyInvite'");
    target.tvAuthUser = (TextView) finder.findRequiredView(source, R.id.tv_auth_user, "field 'tvAuthUser'");
    target.llMyAuthUser = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_auth_user, "field 'llMyAuthUser'");
    target.llMyQianyue = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_qianyue, "field 'llMyQianyue'");
    target.tvMerUser = (TextView) finder.findRequiredView(source, R.id.tv_mer_user, "field 'tvMerUser'");
    target.llMyQiandao = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_qiandao, "field 'llMyQiandao'");
    target.llMyBank = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_bank, "field 'llMyBank'");
  }

  /**
   * Must list exactly the fields inject assigns, so that no view of a destroyed layout stays
   * referenced from the fragment. After reset, any use of these fields before the next inject
   * throws NullPointerException.
   */
  public static void reset(MyFragment target) {
    target.tvMySet = null;
    target.tvMyMerName = null;
    target.tvMyHead = null;
    target.llMyMerInfo = null;
    target.llMyHelp = null;
    target.llMyServiceCall = null;
    target.llMyAboutUs = null;
    target.llMyMerExpand = null;
    target.tvCallService = null;
    target.ivServiceRight = null;
    target.llMyWallet = null;
    target.llMyAuthentication = null;
    target.llMyInvite = null;
    target.tvAuthUser = null;
    target.llMyAuthUser = null;
    target.llMyQianyue = null;
    target.tvMerUser = null;
    target.llMyQiandao = null;
    target.llMyBank = null;
  }
}
