/*
 * Screen for entering a recommendation code. onCreate binds views through ButterKnife and then
 * initView sets the title, the red "完成" action and the click listeners. Tapping back closes the
 * screen. Tapping "完成" sends the text from etOne to "/admin/inviteCodeSet", closes the screen on
 * success and shows the server message on error.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐码
 */
public class SetInViteCodeActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.title_image_content)
    TextView titleImageContent;
    @InjectView(R.id.title_text_right)
    TextView titleTextRight;
    @InjectView(R.id.et_one)
    EditText etOne;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_invite_code);
        ButterKnife.inject(this);
        initView();
    }

    /**
     * Both clickable views share this activity as their listener, so onClick tells them apart by
     * view ID.
     */
    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleTextRight.setOnClickListener(this);
        titleImageContent.setText("推荐码");
        titleTextRight.setText("完成");
        titleTextRight.setTextColor(getResources().getColor(R.color.red));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.title_text_right:
                //完成
                String inviteCode = etOne.getText().toString();
                // Only zero-length input is rejected here, so input made only of spaces passes and
                // is sent as typed.
                if (TextUtils.isEmpty(inviteCode)) {
                    ToastUtil.showShort(this, "推荐码不能为空");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("inviteCode", inviteCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
                // The code is wrapped by RequestUtil.RequestProtocol before posting, and the
                // observer registers with mCompositeDisposable.
                RetrofitCreateHelper.getInstance().postJson("/admin/inviteCodeSet", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String s) {
                        // Success ignores the response body and just closes the screen. On error
                        // the screen stays open, so the user can change the code and try again.
                        finish();
                    }

                    @Override
                    public void onError(int resultCode, String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                });
                break;
        }
    }
}
