/*
 * Presents a bottom sheet of share targets for a shop link built from the userId extra. initView
 * wires all seven options and reads the picture, name and user id extras. Each click builds a
 * UMWeb card from them, then either hands it to a Umeng ShareAction for the chosen platform,
 * copies the link to the clipboard, or opens an SMS draft. Platform shares report back through
 * umShareListener, which closes the sheet only on success. onActivityResult forwards results to
 * UMShareAPI.
 */
package com.raldania.hymerapp.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享弹窗
 */

public class ShopShareActivity extends Activity implements View.OnClickListener {

    LinearLayout llShareWechat;
    LinearLayout llShareQq;
    LinearLayout llShareWechatCircle;
    LinearLayout llShareWeibo;
    LinearLayout llShareZone;
    LinearLayout llShareLine;
    LinearLayout llShareSm;
    //分享相关
    private String shopHeadPic;
    private String shopName;
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_share);
        // Full width, content height and docked at the bottom, so the activity appears as a sheet
        // along the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        llShareWechat.setOnClickListener(this);
        llShareQq.setOnClickListener(this);
        llShareWechatCircle.setOnClickListener(this);
        llShareWeibo.setOnClickListener(this);
        llShareZone.setOnClickListener(this);
        llShareLine.setOnClickListener(this);
        llShareSm.setOnClickListener(this);
        //分享相关
        shopHeadPic = getIntent().getStringExtra("shopHeadPic");
        shopName = getIntent().getStringExtra("shopName");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void onClick(View v) {
        // Built on every click, before the switch, so the copy-link and SMS options use the same
        // link as the share card. A missing userId extra makes the link end in the text null.
        String url = "https://h5.shop.example/hyshop/shop/index.do?shopId=" + userId;
        UMWeb web = new UMWeb(url);
        web.setTitle("来逛逛我的店铺");//标题
        web.setThumb(new UMImage(this, shopHeadPic));  //缩略图
        web.setDescription(shopName);//描述
        switch (v.getId()) {
            case R.id.ll_share_wechat:
                //微信分享
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.ll_share_qq:
                Log.i("123", "点击进入QQ分享");
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.ll_share_wechat_circle:
                Log.i("123", "点击进入朋友圈");
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.ll_share_weibo:
                Log.i("123", "点击进入微博");
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.ll_share_zone:
                Log.i("123", "点击进入QQ空间");
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.ll_share_line:
                // Copies only the bare link, not the title or description, then closes the sheet
                // at once.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("share", url));
                ToastUtil.showShort(this, "链接复制成功");
                finish();
                break;
            case R.id.ll_share_sm:
                // smsto: with no number opens a messaging app on a new draft with sms_body filled
                // in. startActivity throws ActivityNotFoundException if no app handles it.
                Uri uri = Uri.parse("smsto:");
                Intent smsIntent = new Intent(Intent.ACTION_VIEW, uri);
                smsIntent.putExtra("sms_body", "来逛逛我的店铺" + url);
                startActivity(smsIntent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 回调函数
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showShort(ShopShareActivity.this, "分享成功");
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
           // Shows the throwable's message as the toast text, so the wording comes from the share
           // SDK.
           ToastUtil.showShort(ShopShareActivity.this, t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, so the share SDK can finish handling
        // shares that come back through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the sheet closes with no exit animation; the copy-link,
        // SMS and successful-share paths all end here.
        this.overridePendingTransition(0, 0);
    }
}
