/*
 * Edits one text field of the merchant's brand info, picked by the type extra: 8 brand name, 9
 * short offer description, 10 merchant code. onCreate reads the type, and initView sets the title,
 * the hint and any existing content. The toolbar's right text triggers commit, which validates the
 * text and posts the type and text to /merchant/setInfo. On success it returns both to the caller
 * with RESULT_OK.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.KeyboardUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.MyToolBar;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyShopBrandActivity extends BaseActivity {
    /**
     * 修改内容
     */
    public static final String BRAND_INFO_CONTENT = "brand_info_content";
    /**
     * 8: 品牌名称
     * 9: 品牌优惠简述
     * 10: 商户编码
     */
    public static final String BRAND_INFO_TYPE = "brand_info_type";
    public static final int BRAND_INFO_REQUEST_CODE = 14;

    EditText etContent;
    MyToolBar toolBar;

    private int type;//8品牌名称，9品牌优惠简述，10商户编码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_shop_brand);
        ButterKnife.inject(this);

        // A missing extra yields -1, which matches no case in initView, so the title and hint stay
        // at the layout's defaults.
        type = getIntent().getIntExtra(BRAND_INFO_TYPE, -1);
        initView();
    }

    private void initView() {
        switch (type) {
            case 8:
                toolBar.setTitleText("品牌名称");
                etContent.setHint("请输入品牌名称");
                break;
            case 9:
                toolBar.setTitleText("品牌优惠简述");
                etContent.setHint("请输入品牌优惠简述，不可超过10个字");
                break;
            case 10:
                toolBar.setTitleText("商户编码");
                etContent.setHint("请输入商户编码，可用于品牌简称");
                break;
        }
        String content = getIntent().getStringExtra(BRAND_INFO_CONTENT);
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            // The cursor goes after the last character so typing appends to the existing value.
            etContent.setSelection(content.length());
        }

        toolBar.tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击完成
                KeyboardUtil.hideSoftInput(etContent);
                commit();
            }
        });
    }

    private void commit() {
        // Final so the anonymous observer can put the submitted text into the result intent.
        final String name = etContent.getText().toString();
        if (TextUtils.isEmpty(name)) {
            // The hint doubles as the error message, so each type gets its own prompt.
            ToastUtil.showShort(mContext, etContent.getHint().toString());
            return;
        }
        // Only the offer description is length-limited: 10 characters pass, and an 11-character
        // text is rejected with the hint, which states the limit.
        if (type == 9) {
            if (name.length() > 10) {
                ToastUtil.showShort(mContext, etContent.getHint().toString());
                return;
            }
        }

        JSONObject object = new JSONObject();
        try {
            // The type goes as an int here, while the name, introduce and QQ screens send their
            // codes as strings.
            object.put("type", type);
            object.put("content", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/merchant/setInfo",
                RequestUtil.RequestProtocol(object), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String json) {
                        // 修改成功
                        ToastUtil.showShort(mContext, "修改成功");
                        Intent intent = new Intent();
                        // Both extras are returned so a single caller can tell which of the three
                        // fields changed.
                        intent.putExtra(BRAND_INFO_CONTENT, name);
                        intent.putExtra(BRAND_INFO_TYPE, type);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                });
    }
}
