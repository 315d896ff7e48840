/*
 * Receives results from the WeChat SDK for this app and turns a successful login authorization
 * into an EventBus event. onCreate and onNewIntent both pass the incoming intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. onResp finishes the activity once any
 * response is handled.
 */
package com.raldania.hymerapp.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.raldania.hymerapp.bean.event.WxForwardBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            api = WXAPIFactory.createWXAPI(this, ArgConstant.APP_ID);
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            // If setup or intent handling throws, the activity closes instead of staying open with
            // nothing to show.
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

        Log.i("123", "获取openId结果11：" + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("123", "获取openId结果22：" + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast assumes every successful response arriving here is a SendAuth login
                // reply.
                SendAuth.Resp rp = (SendAuth.Resp) resp;
                String code = rp.code;// 微信登录返回的临时票据
                EventBus.getDefault().post(new WxForwardBean(code));
                break;
            // Denied and cancelled both show the same failure toast; other error codes fall
            // through to finish without a message.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showShort(this, "微信授权失败");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.showShort(this, "微信授权失败");
                break;
        }
        finish();
    }

}
