/*
 * Drives the account page: initView sets this fragment as click listener on every clickable row,
 * and sets the status labels and row visibility from the flags in HyHelper.getUserInfo(). onClick
 * dispatches on the view id. Most rows open an activity directly. The bank and wallet rows first
 * fetch a URL from the server and open it in ActiveWebActivity. The personal-auth and sign-in rows
 * check a runtime permission first, and onRequestPermissionsResult finishes those same launches
 * for request codes 99 and 100. onResume reloads the merchant name each time the page becomes
 * active again.
 */
package com.raldania.hymerapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.AboutUsActivity;
import com.raldania.hymerapp.activity.ActiveWebActivity;
import com.raldania.hymerapp.activity.ElectronicsContractActivity;
import com.raldania.hymerapp.activity.FaceLivenessExpActivity;
import com.raldania.hymerapp.activity.HelpActivity;
import com.raldania.hymerapp.activity.InviteCodeActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.MerAuthActivity;
import com.raldania.hymerapp.activity.MerAuthSplashActivity;
import com.raldania.hymerapp.activity.MerInfoActivity;
import com.raldania.hymerapp.activity.MyTeamActivity;
import com.raldania.hymerapp.activity.SetActivity;
import com.raldania.hymerapp.activity.UserAuthSuccessActivity;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.utils.Util;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    private static final int REQUEST_CODE_SCAN = 0;
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;


    /**
     * Package-private rather than private so MyFragment$$ViewInjector can assign them in inject
     * and null them in reset.
     */
    TextView tvMySet;
    TextView tvMyMerName;
    ImageView tvMyHead;
    LinearLayout llMyMerInfo;
    LinearLayout llMyHelp;
    LinearLayout llMyServiceCall;
    LinearLayout llMyAboutUs;
    LinearLayout llMyMerExpand;
    TextView tvCallService;
    ImageView ivServiceRight;
    LinearLayout llMyWallet;
    LinearLayout llMyAuthentication;
    LinearLayout llMyInvite;
    TextView tvAuthUser;
    LinearLayout llMyAuthUser;
    LinearLayout llMyQianyue;
    TextView tvMerUser;
    LinearLayout llMyQiandao;
    LinearLayout llMyBank;

    /**
     * Set in initView by casting the host, so this fragment only works inside MainActivity; any
     * other host makes the cast throw ClassCastException.
     */
    private MainActivity activity;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View mView) {
        activity = (MainActivity) getActivity();
        tvMySet.setOnClickListener(this);
        llMyMerInfo.setOnClickListener(this);
        llMyHelp.setOnClickListener(this);
        llMyServiceCall.setOnClickListener(this);
        llMyAboutUs.setOnClickListener(this);
        llMyMerExpand.setOnClickListener(this);
        tvCallService.setOnClickListener(this);
        llMyWallet.setOnClickListener(this);
        llMyAuthentication.setOnClickListener(this);
        llMyInvite.setOnClickListener(this);
        llMyAuthUser.setOnClickListener(this);
        llMyQianyue.setOnClickListener(this);
        llMyQiandao.setOnClickListener(this);
        llMyBank.setOnClickListener(this);

        // Flag "1" shows the not-verified label and "2" the verified label; any other value leaves
        // the text from the layout. The same two values pick the branch in onClick for the
        // personal-auth row.
        if (HyHelper.getUserInfo().getSelfAuthFlag().equals("1")) {
            tvAuthUser.setText("未认证");
        } else if (HyHelper.getUserInfo().getSelfAuthFlag().equals("2")) {
            tvAuthUser.setText("已认证");
        }
        if (HyHelper.getUserInfo().getEntAuthFlag().equals("1")) {
            tvMerUser.setText("未认证");
        } else if (HyHelper.getUserInfo().getEntAuthFlag().equals("2")) {
            tvMerUser.setText("已认证");
        }
        // Admin role "3" hides the wallet, e-contract, personal-auth and merchant-auth rows, so
        // their onClick branches cannot be reached for that role. Nothing here shows them again
        // for other roles, so their visibility then comes from the layout.
        if (HyHelper.getUserInfo().getAdminRole().equals("3")) {
            llMyWallet.setVisibility(View.GONE);
            llMyQianyue.setVisibility(View.GONE);
            llMyAuthUser.setVisibility(View.GONE);
            llMyAuthentication.setVisibility(View.GONE);
        }

        // TextUtils.equals accepts null, so a missing flag hides the sign-in row just like any
        // value other than "2".
        if (TextUtils.equals("2", HyHelper.getUserInfo().getImeiFlag())) {
            llMyQiandao.setVisibility(View.VISIBLE);
        } else {
            llMyQiandao.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_my_auth_user:// 个人认证
                // With flag "1", the face-liveness screen opens at once only when checkPermission
                // returns true for the camera. Otherwise the code-99 branch of
                // onRequestPermissionsResult repeats the same three steps once a grant result for
                // code 99 arrives. With flag "2" the success screen opens, and any other flag does
                // nothing.
                if (HyHelper.getUserInfo().getSelfAuthFlag().equals("1")) {
                    //请求权限
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    if (new PermissionUtil().checkPermission(permissions, activity, 99)) {
                        // The SDK is initialized with the license and configured before the
                        // liveness activity starts. The same sequence is duplicated for request
                        // code 99 in onRequestPermissionsResult, so both copies must change
                        // together.
                        FaceSDKManager.getInstance().initialize(activity, ArgConstant.licenseID, ArgConstant.licenseFileName);
                        Util.setFaceConfig();
                        intent = new Intent(activity, FaceLivenessExpActivity.class);
                        startActivity(intent);
                    }

                } else if (HyHelper.getUserInfo().getSelfAuthFlag().equals("2")) {
                    intent = new Intent(activity, UserAuthSuccessActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_bank: //银行卡
                // The bank and wallet rows follow one pattern. Each POSTs the default request
                // protocol to its own endpoint, reads "url" from the JSON reply, and opens it in
                // ActiveWebActivity under a fixed title.
                LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
                RetrofitCreateHelper.getInstance().postJson("/dkLoader/bankCardIndexUrl",
                        RequestUtil.RequestProtocol(),
                        new BaseObserver(mCompositeDisposable) {
                            @Override
                            public void onSuccess(String json) {
                                try {
                                    // A reply that is not a JSON object throws JSONException,
                                    // which is only printed, so no page opens. optString does not
                                    // throw on a missing key.
                                    JSONObject jsonObject = new JSONObject(json);
                                    String url = jsonObject.optString("url");
                                    Intent intent = new Intent(activity, ActiveWebActivity.class);
                                    intent.putExtra("url", url);
                                    intent.putExtra("title", "我的银行卡");
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // Server or network errors only show the message as a toast; the
                                // row can simply be tapped again.
                                ToastUtil.showShort(getContext(), msg);
                            }
                        });
                break;
            case R.id.ll_my_invite: //邀请
                intent = new Intent(activity, InviteCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_authentication: //商户认证
                // The stored flag defaults to false, so MerAuthSplashActivity opens instead of
                // MerAuthActivity until "isMerAuthSplash" is saved as true.
                if (SPUtils.getInstance().getBoolean("isMerAuthSplash", false)) {
                    intent = new Intent(activity, MerAuthActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(activity, MerAuthSplashActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_wallet://钱包
                LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
                RetrofitCreateHelper.getInstance().postJson("/dkLoader/walletIndexUrl",
                        RequestUtil.RequestProtocol(),
                        new BaseObserver(mCompositeDisposable) {
                            @Override
                            public void onSuccess(String json) {
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    String url = jsonObject.optString("url");
                                    Intent intent = new Intent(activity, ActiveWebActivity.class);
                                    intent.putExtra("url", url);
                                    intent.putExtra("title", "我的钱包");
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                ToastUtil.showShort(getContext(), msg);
                            }
                        });

                break;
            case R.id.tv_my_set:
                intent = new Intent(activity, SetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_about_us:
                intent = new Intent(activity, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_help:
                intent = new Intent(activity, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_mer_expand:  //企业拓展
                intent = new Intent(activity, MyTeamActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_call_service:
                callServicePhone();
                break;
            case R.id.ll_my_qianyue://电子签约
                intent = new Intent(activity, ElectronicsContractActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_mer_info:
                intent = new Intent(activity, MerInfoActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_my_qiandao:
                // Unlike personal auth, a false result from checkPermission also shows a toast
                // asking for the permission. Request code 100 lets onRequestPermissionsResult open
                // the page later. The sign-in URL carries the user's mobile as phone and the value
                // from Tools.getImel as hardcode. It is built identically in
                // onRequestPermissionsResult, so both must be kept in step.
                String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                if (new PermissionUtil().checkPermission(permissions, getActivity(), 100)){
                    intent = new Intent(activity, ActiveWebActivity.class);
                    intent.putExtra("title", "签到");
                    intent.putExtra("url", "http://h5.app.example/signInDesk/signInMobile.html?phone=" + HyHelper.getUserInfo().getMobile() + "&hardcode="+ Tools.getImel(getContext()));
                    startActivity(intent);
                }else {
                    ToastUtil.showShort(getActivity(), "请开启权限");
                }
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once in initView, so a name saved in SPUtils while
        // another screen was open shows on return.
        String merName = SPUtils.getInstance().getString("merName");
        tvMyMerName.setText(merName);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For each code, hasAllGranted starts true only if results exist, so an empty result array
        // counts as denied. It turns false at the first entry that is not PERMISSION_GRANTED. For
        // example, [GRANTED, DENIED] becomes false at the second entry and shows the toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 99 comes from the personal-auth row's camera check and, once granted, continues
        // into face liveness.
        if (requestCode == 99) {
            boolean hasAllGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }
            if (hasAllGranted) {
                FaceSDKManager.getInstance().initialize(activity, ArgConstant.licenseID, ArgConstant.licenseFileName);
                Util.setFaceConfig();
                Intent intent = new Intent(activity, FaceLivenessExpActivity.class);
                startActivity(intent);
            } else {
                ToastUtil.showShort(activity, "请在应用里开启权限");
            }
        }
        // Code 100 comes from the sign-in row's phone-state check and, once granted, opens the
        // sign-in page. The return ends the method, since no branch follows.
        if (requestCode == 100){
            boolean hasAllGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }
            if (hasAllGranted){

                Intent intent = new Intent(activity, ActiveWebActivity.class);
                intent.putExtra("title", "签到");
                intent.putExtra("url", "http://h5.app.example/signInDesk/signInMobile.html?phone=" + HyHelper.getUserInfo().getMobile() + "&hardcode="+ Tools.getImel(getContext()));
                startActivity(intent);
            }else {
                ToastUtil.showShort(activity, "请在应用里开启权限");
            }
            return;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


}
