/*
 * Edits the customer-service QQ number: the current value from the 'qq' extra is preloaded, and 完成
 * runs commit. commit rejects only empty text, then posts the text with type "4" to
 * /merchant/setInfo. On success it returns the number under 'qq' with RESULT_OK.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改店铺客服的QQ
 */
public class ModifyShopQQActivity extends BaseActivity implements View.OnClickListener {
    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView titleTextRight;
    EditText etModifyShopQq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_shop_qq);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        String qq = getIntent().getStringExtra("qq");//qq

        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("客服QQ号");
        titleTextRight.setText("完成");
        titleTextRight.setTextColor(getResources().getColor(R.color.ping_bg));
        titleTextRight.setOnClickListener(this);

        etModifyShopQq.setText(qq);
        // Places the cursor after the loaded number so edits append to it.
        etModifyShopQq.setSelection(qq.length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.title_text_right:
                //点击完成
                commit();
                break;
        }
    }

    private void commit() {
        // Final so the success callback can return the submitted text; it is not trimmed.
        final String name = etModifyShopQq.getText().toString();
        // Emptiness is the only check: digits, length and spaces are not validated, so any
        // non-empty text is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(this, "客服QQ不能为空");
            return;
        }

        JSONObject object = new JSONObject();
        try {
            // Type code "4" selects the QQ field on the shared setInfo endpoint, alongside "2" for
            // the name and "3" for the introduction.
            object.put("type", "4");
            object.put("content", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog is shown before the request goes out, and the observer is built with
        // the activity's mCompositeDisposable.
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/merchant/setInfo",
                RequestUtil.RequestProtocol(object), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String json) {
                        // 修改成功
                        ToastUtil.showShort(mContext, "修改成功");
                        Intent intent = new Intent();
                        intent.putExtra("qq", name);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure the screen stays open with the entered text and shows the
                        // message passed to onError.
                        ToastUtil.showShort(mContext, message);
                    }
                });
    }
}
