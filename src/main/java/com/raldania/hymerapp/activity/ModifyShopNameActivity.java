/*
 * Edits the shop name: the current name from the 'name' extra is preloaded, and 完成 runs commit.
 * commit checks for empty text and a length of 3 to 24 characters, then posts the text with type
 * "2" to /merchant/setInfo. On success it returns the name under 'name' with RESULT_OK.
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
 * 更改店铺名称
 */
public class ModifyShopNameActivity extends BaseActivity implements View.OnClickListener {
    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView titleTextRight;
    EditText etModifyShopName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_shop_name);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        String name = getIntent().getStringExtra("name");//名称

        // The field stays empty when no name is passed, and no length is read from a null value.
        if (!TextUtils.isEmpty(name)) {
            etModifyShopName.setText(name);
            etModifyShopName.setSelection(name.length());
        }

        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("店铺名称");
        titleTextRight.setText("完成");
        titleTextRight.setTextColor(getResources().getColor(R.color.ping_bg));
        titleTextRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back closes the screen without calling setResult, so the caller receives
            // RESULT_CANCELED.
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
        // Not trimmed, so spaces count toward the length and are sent as typed.
        final String name = etModifyShopName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(this, "店铺名称不能为空");
            return;
        }
        // Accepts 3 to 24 characters. A 2-character name like "ab" fails with the length message,
        // as does a 25-character one; the empty branch leaves only the else path doing work.
        if (name.length() > 2 && name.length() <= 24) {
        } else {
            ToastUtil.showShort(this, "长度不符合规范");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // Type code "2" selects the shop name on the shared setInfo endpoint.
            object.put("type", "2");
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
                        // The key 'name' matches the extra read in initView.
                        intent.putExtra("name", name);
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
