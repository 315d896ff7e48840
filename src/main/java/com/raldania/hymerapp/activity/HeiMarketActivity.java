/*
 * Shows a shop page inside a WebView and bridges it to native actions. onCreate sets the layout,
 * binds views through ButterKnife, then calls initView. initView loads the market list, keeps
 * links on the market's own scheme and host inside the WebView, hands other links to an external
 * app, and registers AndroidToJs under the name "android" for page scripts. Page calls to share or
 * addProduct post the goods id to "/goods/hyAdd". After that succeeds, share builds a detail link
 * carrying the logged-in user id and sends it through Umeng. The back arrow steps back through web
 * history before it closes the screen.
 */
package com.raldania.hymerapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class HeiMarketActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is both the first page loaded and the reference for isMarketPage, which compares only
     * its scheme and host, so any path on that origin stays in the WebView.
     */
    private static final String MARKET_URL = "https://h5.market-app.example/hyshop/shop/goods/list.do";

    /**
     * ButterKnife.inject fills these four fields in onCreate; they are null before then.
     */
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    WebView wbActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hei_market);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("和悦市场");
        //支持javascript
        wbActive.getSettings().setJavaScriptEnabled(true);
        wbActive.loadUrl(MARKET_URL);
        wbActive.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                Uri uri = Uri.parse(url);
                // Example: a link with the same https scheme and host is loaded here with loadUrl,
                // while a "tel:" link or a link to another host goes to startActivity with
                // ACTION_VIEW.
                if (isMarketPage(uri)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Both branches return true, so the WebView never loads the url by itself; this
                // method has already routed it one way or the other.
                return true;
            }
        });
        // Page scripts reach the bridge as window.android.share(...) and
        // window.android.addProduct(...); only methods marked @JavascriptInterface are callable
        // from JavaScript.
        wbActive.addJavascriptInterface(new AndroidToJs(), "android");
    }

    /**
     * Returns false for a null uri, and also when the uri has no scheme or host, because
     * equalsIgnoreCase(null) returns false. The constant URL always supplies a non-null scheme and
     * host for the comparison.
     */
    private static boolean isMarketPage(Uri uri) {
        Uri home = Uri.parse(MARKET_URL);
        return uri != null
                && home.getScheme().equalsIgnoreCase(uri.getScheme())
                && home.getHost().equalsIgnoreCase(uri.getHost());
    }

    /**
     * Posts the goods id to "/goods/hyAdd" while a loading dialog is shown. On error the server
     * message is shown as a toast; on success this method does nothing.
     */
    public void addProduct(String goodsId) {
        JSONObject jsonObject = new JSONObject();
        // If put fails, the request still goes out with an empty object.
        try {
            jsonObject.put("id", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // The observer receives mCompositeDisposable from BaseActivity, so this request is tracked
        // with the activity's other subscriptions.
        RetrofitCreateHelper.getInstance().postJson("/goods/hyAdd", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }

            @Override
            public void onSuccess(String json) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                // The back arrow first walks back through the WebView's history, and only finishes
                // the activity when there is no earlier page.
                if (wbActive.canGoBack()) {
                    //网页中有上一个页面
                    wbActive.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * JavaScript calls into this object run on a WebView background thread, not on the UI thread.
     */
    class AndroidToJs {
        /**
         * Records the goods through "/goods/hyAdd" first and shares only after that succeeds. A
         * type of "1" shares to WEIXIN with a fixed title, "2" shares to WEIXIN_CIRCLE with the
         * product name as title, and any other value shares nothing.
         */
        @JavascriptInterface
        public void share(final String icon, final String productName, final String type, final String goodsId) {
            Log.i("123", "跳转过来没有？？？？？");

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", goodsId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RetrofitCreateHelper.getInstance().postJson("/goods/hyAdd", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
                @Override
                public void onSuccess(String json) {
                    // Example: login user id 42 and goodsId "7" give a detail link ending in
                    // "?shopId=42&goodsId=7".
                    String shareUrl = "https://h5.market-app.example/hyshop/goods/detail.do?shopId=" + HyHelper.getUserInfo().getLoginUserId() + "&goodsId=" + goodsId;

                    UMWeb web = new UMWeb(shareUrl);
                    web.setThumb(new UMImage(HeiMarketActivity.this, icon));//设置缩略图
                    web.setDescription(productName);//设置描述
                    // These are two separate ifs, but the two values exclude each other, so at
                    // most one share starts per call.
                    if (type.equals("1")) {
                        web.setTitle("推荐你看看这个");//标题
                        new ShareAction(HeiMarketActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }
                    if (type.equals("2")) {
                        web.setTitle(productName);//标题
                        new ShareAction(HeiMarketActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.showShort(mContext, msg);
                }
            });


        }


        /**
         * Sends the same request as the first step of share, but reports success with a toast
         * instead of starting a share.
         */
        @JavascriptInterface
        public void addProduct(String goodsId) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", goodsId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RetrofitCreateHelper.getInstance().postJson("/goods/hyAdd", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
                @Override
                public void onSuccess(String json) {
                    ToastUtil.showShort(mContext, "加入成功");
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.showShort(mContext, msg);
                }
            });
        }
    }

    /**
     * Every ShareAction above uses this listener, and all four callbacks are empty, so share
     * start, success, failure and cancel give the user no feedback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
