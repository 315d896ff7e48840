/*
 * Previews one shop theme and applies it on request. initView reads the detailUrl and templateId
 * extras set by ShopThemeActivity, loads the preview picture with high priority and wires the back
 * and use buttons. useTheme posts the stored templateId to /merchant/setTemplate. Success shows a
 * toast and closes the screen; an error shows the server message and stays.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看主题
 */
public class ShopThemeSeeActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivShopThemeSee;
    ImageView titleImageLeft;
    TextView tvShopThemeSeeUse;
    private String templateId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_theme_see);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        tvShopThemeSeeUse.setOnClickListener(this);
        String detailUrl = getIntent().getStringExtra("detailUrl");
        // Read as a String, so it is null unless the sender stored the extra as a String; useTheme
        // sends this field.
        templateId = getIntent().getStringExtra("templateId");
        // The same default drawable is passed for both drawable arguments of ImageUtils.initPic.
        ImageUtils.initPic(this, ivShopThemeSee, detailUrl, Priority.HIGH, getResources().getDrawable(R.drawable.product_default), getResources().getDrawable(R.drawable.product_default));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            //使用主题
            case R.id.tv_shop_theme_see_use:
                useTheme();
                break;
            default:
                break;
        }
    }

    private void useTheme() {
        JSONObject jobDate = new JSONObject();
        try {
            // With a null templateId, JSONObject.put removes the key, so the request goes out
            // without templateId.
            jobDate.put("templateId", templateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson(
                "/merchant/setTemplate",
                RequestUtil.RequestProtocol(jobDate),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShort(mContext, "使用成功");
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                });
    }
}
