/*
 * Lets the user pick Alipay or WeChat as the withdrawal account and returns that choice to the
 * caller as result code 10 with a payWay extra. The caller's bind info arrives as a Serializable
 * inside a nested bundle, and an empty aliUserId or wxOpenId marks that account as unbound.
 * Choosing a bound account returns at once. Choosing an unbound one starts authorization: Alipay
 * through a Handler callback into uploadAliInfo, and WeChat through an EventBus event into
 * onEvent. Both flows end in forward, which binds the account on the server and only then finishes
 * with the result, and the openId, code and userId fields carry values between these asynchronous
 * steps.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.WalletBean;
import com.raldania.hymerapp.bean.event.WxForwardBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ALPlayTool;
import com.raldania.hymerapp.utils.Base64;
import com.raldania.hymerapp.utils.PayResult;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class TiXianWayActivity extends BaseActivity implements View.OnClickListener {
    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView titleTextRight;

    TextView tvAmountForward;
    LinearLayout llAli;
    ImageView ivAmountForward;
    LinearLayout llWechat;

    TextView tvAmountOne;
    TextView tvAmountTwo;
    /**
     * Alipay auth code that the handler in getUserInfoByALi parses from the authorization result
     * and passes to uploadAliInfo.
     */
    private String code;
    /**
     * WeChat openid from the token exchange in onEvent. It is kept in a field because forward's
     * success callback returns it as the wxOpenId extra.
     */
    private String openId;
    private WalletBean.WalletBindInfoBean bindInfoBean;
    /**
     * Bound ids copied from the bind info. Empty or null means the account is unbound, and onClick
     * uses this to choose between returning directly and starting authorization.
     */
    private String wxOpenId;
    private String aliUserId;
    /**
     * Alipay user id from the same authorization result. uploadAliInfo's success callback binds
     * this field, not its own aliUserId parameter; both hold the same value when the handler makes
     * the call.
     */
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_way);
        // Registration lets onEvent receive WxForwardBean events; onDestroy undoes it.
        registerEventBus(this);
        // Injection has to run before initView, which dereferences the view fields that
        // ButterKnife fills in.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("选择提现方式");

        // The caller stores the WalletBindInfoBean under key bindInfo inside a bundle that is
        // itself stored under bindInfo, so both lookups are needed to unwrap it.
        bindInfoBean = (WalletBean.WalletBindInfoBean) getIntent().getBundleExtra("bindInfo").getSerializable("bindInfo");
        aliUserId = bindInfoBean.getAliUserId();
        wxOpenId = bindInfoBean.getWxOpenId();

        if (TextUtils.isEmpty(aliUserId)) {
            tvAmountOne.setText("未绑定");
        } else {
            // Nicknames are stored Base64-encoded and decoded only for display. An empty id shows
            // the not-bound label instead.
            tvAmountOne.setText(Base64.getDecodeStr(bindInfoBean.getAliNickName()));
        }
        if (TextUtils.isEmpty(wxOpenId)) {
            tvAmountTwo.setText("未绑定");
        } else {
            tvAmountTwo.setText(Base64.getDecodeStr(bindInfoBean.getWxNickName()));
        }

        llAli.setOnClickListener(this);
        llWechat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.ll_ali:
                if (TextUtils.isEmpty(aliUserId)) {
                    getUserInfoByALi();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("payWay", "ali");
                    // TixianActivity.onActivityResult checks for result code 10 before it reads
                    // payWay. Finishing without setResult leaves the caller's current choice
                    // unchanged.
                    setResult(10, intent);
                    finish();
                }
                break;
            case R.id.ll_wechat:
                if (TextUtils.isEmpty(wxOpenId)) {
                    // Binding finishes asynchronously: onEvent continues the flow and forward sets
                    // the result, so the activity stays open here.
                    getUserInfoByWechat();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("payWay", "wechat");
                    setResult(10, intent);
                    finish();
                }
                break;

        }
    }

    /**
     * Starts WeChat authorization with the app id from ArgConstant. Nothing comes back through
     * this method, and WEIXIN binding continues only when onEvent receives a WxForwardBean with a
     * code.
     */
    private void getUserInfoByWechat() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, ArgConstant.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope is what lets the later userinfo request in onEvent return
        // nickname and headimgurl.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    private void getUserInfoByALi() {
        // The Handler is created from onClick on the main thread and binds to that thread's
        // Looper, so handleMessage runs on the UI thread and can show toasts and start requests.
        Handler aliHandler = new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                // Only messages whose what is 4 are handled. Their obj is read as a String map and
                // wrapped in PayResult, and any other what is ignored.
                switch (msg.what) {

                    case 4:
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String temp = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // resultStatus 为“9000”代表授权成功，从结果中取出 user_id 和 auth_code
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // The result is a string of key=value segments separated by
                            // ampersands. Each segment containing user_id or auth_code contributes
                            // the text after that key; for example, auth_code=abc&user_id=123
                            // gives code abc and userId 123. A key absent from the result leaves
                            // that field at its earlier value.
                            int length = temp.split("&").length;

                            for (int i = 0; i < length; i++) {

                                if (temp.split("&")[i].contains("user_id")) {

                                    userId = temp.split("&")[i].split("user_id=")[1];

                                }

                                if (temp.split("&")[i].contains("auth_code")) {

                                    code = temp.split("&")[i].split("auth_code=")[1];

                                }

                            }
                            uploadAliInfo(code, userId);

                        }

                        break;
                }
            }
        };
        ALPlayTool.getAuth(TiXianWayActivity.this, aliHandler, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Binds the account on the server by posting bindType, bindUserId, nickName and, except for
     * ALIPAY, iconUrl to /admin/bind. On success it returns payWay ali or wechat with result code
     * 10 and finishes; WEIXIN also adds wxOpenId from the openId field. Any other bindType only
     * shows the toast. A failure shows the server message and keeps the activity open.
     */
    public void forward(String bindUserId, String bindType, String nickName, String iconUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bindType", bindType);
            jsonObject.put("bindUserId", bindUserId);
            if (!bindType.equals("ALIPAY")) {
                jsonObject.put("iconUrl", iconUrl);
            }
            jsonObject.put("nickName", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/admin/bind", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showShort(mContext, "绑定成功");
                if (bindType.equals("ALIPAY")) {
                    Intent intent = new Intent();
                    intent.putExtra("payWay", "ali");
                    setResult(10, intent);
                    finish();
                } else if (bindType.equals("WEIXIN")) {
                    Intent intent = new Intent();
                    intent.putExtra("payWay", "wechat");
                    intent.putExtra("wxOpenId", openId);
                    setResult(10, intent);
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Receives WxForwardBean events while registered and continues WeChat binding in two chained
     * requests: first the token exchange, then the userinfo lookup, which hands off to forward.
     */
    @Subscribe
    public void onEvent(WxForwardBean wxForwardBean) {
        Log.i("123", "微信提现回掉进来了");
        if (wxForwardBean != null) {
            // This local code shadows the Alipay code field. If it is empty, WeChat authorization
            // produced nothing, so the flow stops with a toast.
            String code = wxForwardBean.getCode();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(mContext, "获取微信授权失败");
                return;
            }

            // First step: exchange the authorization code for openid and access_token at the
            // WeChat OAuth endpoint. Both must be non-empty before the userinfo request is made;
            // otherwise a failure toast is shown.
            String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + ArgConstant.APP_ID + "&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
            RetrofitCreateHelper.getInstance().post(url, new BaseObserver(true, mCompositeDisposable) {
                @Override
                public void onSuccess(String response) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Stored in the field before the nested request so that forward's success
                        // callback can still read it after two asynchronous hops.
                        openId = jsonObject.optString("openid");
                        String access_token = jsonObject.optString("access_token");
                        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(access_token)) {
                            String url1 = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openId;
                            RetrofitCreateHelper.getInstance().post(url1, new BaseObserver(true, mCompositeDisposable) {
                                @Override
                                public void onSuccess(String s) {
                                    try {
                                        JSONObject jsonObject1 = new JSONObject(s);
                                        String nickname = jsonObject1.getString("nickname");
                                        // The nickname is sent Base64-encoded from its
                                        // platform-charset bytes, which are UTF-8 on Android. A
                                        // missing nickname or headimgurl makes getString throw, so
                                        // binding is skipped after the stack trace is printed.
                                        String nickNameBase64 = Base64.encode(nickname.getBytes());
                                        String headImgUrl = jsonObject1.getString("headimgurl");
                                        forward(openId, "WEIXIN", nickNameBase64, headImgUrl);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    ToastUtil.showShort(mContext, msg);
                                }
                            });
                        } else {
                            ToastUtil.showShort(mContext, "获取微信授权失败");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.showShort(mContext, msg);
                }
            });
        }
    }

    // 后台支付宝绑定
    public void uploadAliInfo(String aliCode, String aliUserId) {
        // Sends the Alipay user id and auth code to /admin/getAlipayInfo and reads nickName from
        // the JSON reply; optString gives an empty string if it is absent. It then calls forward
        // with bindType ALIPAY and no icon, so the account is bound in a second request.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("aliUserId", aliUserId);
            jsonObject.put("aliCode", aliCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/admin/getAlipayInfo", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String aliName = jsonObject.optString("nickName");
                    forward(userId, "ALIPAY", aliName, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in onCreate so the event bus stops holding and calling this
        // destroyed activity.
        unRegisterEventBus(this);
    }
}
