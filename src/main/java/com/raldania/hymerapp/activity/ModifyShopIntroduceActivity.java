/*
 * Edits the shop introduction: the current text arrives in the 'introduce' extra, a live counter
 * shows its length against 500, and the 完成 text submits it. commit trims and checks the text, then
 * posts it with type "3" to /merchant/setInfo. On success it returns the text under the same
 * 'introduce' key with RESULT_OK. The activity is its own click listener and text watcher.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.KeyboardUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改 店铺介绍页面
 */
public class ModifyShopIntroduceActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView titleTextRight;
    EditText etModifyShopIntroduceContent;
    TextView tvModifyShopIntroduceWordLength;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_shop_introduce);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        String introduce = getIntent().getStringExtra("introduce");//店铺介绍

        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("店铺介绍");
        titleTextRight.setText("完成");
        titleTextRight.setTextColor(getResources().getColor(R.color.ping_bg));
        titleTextRight.setOnClickListener(this);

        // The watcher is added before setText so the counter is filled for the initial text too.
        etModifyShopIntroduceContent.addTextChangedListener(this);
        etModifyShopIntroduceContent.setText(introduce);
        // Places the cursor after the loaded text.
        etModifyShopIntroduceContent.setSelection(introduce.length());
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for both buttons, before leaving or submitting.
        KeyboardUtil.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.title_text_right:
                commit();
                break;
        }
    }

    private void commit() {
        // Trimmed, so whitespace-only input counts as empty, and leading or trailing spaces
        // neither count toward the limit nor reach the server.
        final String name = etModifyShopIntroduceContent.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(this, "店铺介绍不能为空");
            return;
        }
        // 500 characters pass and 501 fail. The counter shows the untrimmed length, so text
        // showing 502/500 that ends in two spaces still submits.
        if (name.length() > 500) {
            ToastUtil.showShort(this, "长度不符合规范");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("type", "3");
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
                        // Returns the trimmed text under the key that initView read it from.
                        intent.putExtra("introduce", name);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including the initial setText; for example, 12 characters show as
        // 12/500字.
        tvModifyShopIntroduceWordLength.setText(s.length() + "/500字");
    }
}
