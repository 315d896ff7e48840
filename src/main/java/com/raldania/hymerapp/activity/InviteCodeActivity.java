/*
 * Shows the user's own invite code and routes to the next step for a friend's code. onCreate binds
 * the views, wires the title and row clicks, then requests "/admin/myInviteCode" and writes its
 * inviteCode into the text view. Tapping the row posts to "/admin/inviteCode". With no usable code
 * it opens SetInViteCodeActivity; otherwise it opens InviteCodeRegisterActivity with the code in
 * the "code" extra.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class InviteCodeActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    TextView tvInviteCode;
    LinearLayout llHaoyouTuijianma;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        ButterKnife.inject(this);


        initView();
        initData();
    }

    private void initData() {
        // Sends the request wrapper with no body object. A missing inviteCode key gives "" from
        // optString, so the text becomes empty instead of failing.
        RetrofitCreateHelper.getInstance().postJson("/admin/myInviteCode", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String inviteCode = jsonObject.optString("inviteCode");
                    tvInviteCode.setText(inviteCode);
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

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        // The title is set before initData sends its request, so it does not depend on the network
        // reply.
        titleImageContent.setText("推荐码");

        llHaoyouTuijianma.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.ll_haoyou_tuijianma:
                LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
                RetrofitCreateHelper.getInstance().postJson("/admin/inviteCode", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String inviteCode = jsonObject.optString("inviteCode");
                            // optString turns a JSON null into the string "null", hence both
                            // checks. Example: {"inviteCode":null} and {} both open
                            // SetInViteCodeActivity, while {"inviteCode":"AB12"} opens the
                            // register screen with "AB12".
                            if (TextUtils.isEmpty(inviteCode) || inviteCode.equals("null")) {
                                startActivity(new Intent(InviteCodeActivity.this, SetInViteCodeActivity.class));
                            } else {
                                Intent intent = new Intent(InviteCodeActivity.this, InviteCodeRegisterActivity.class);
                                // The receiving screen must read the same "code" key to get the
                                // invite code.
                                intent.putExtra("code", inviteCode);
                                startActivity(intent);
                            }

                        } catch (JSONException e) {
                            // On a parse failure neither screen opens, and the user stays on this
                            // page with no message.
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
                break;
        }
    }
}
