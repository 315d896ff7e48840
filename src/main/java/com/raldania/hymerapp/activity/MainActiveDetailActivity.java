/*
 * Shows one marketing activity passed in through the intent and lets the merchant act on it.
 * initView reads a serialized MainFragmentBean.MainActive from a nested bundle and fills the image
 * and text views. It also labels the next button from the activity's sign status, the stored
 * user's auth flag and the activity's join state. onClick repeats the same sign-status and auth
 * tests to choose between opening merchant certification, opening the electronic contract screen
 * and posting a join request. The mainActive field, set in initView, is read again in onClick.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MainFragmentBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActiveDetailActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView titleTextRight;
    ImageView ivOne;
    TextView tvTitle;
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    TextView tvFour;
    TextView tvFive;
    Button btNext;
    private MainFragmentBean.MainActive mainActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_detail);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {

        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("活动详情");
        btNext.setOnClickListener(this);
        // The extra is a Bundle under the key active, which itself holds the serializable under
        // the same key; MainActiveMoreActivity builds it this way.
        Bundle bundle = getIntent().getBundleExtra("active");
        if (bundle != null) {
            mainActive = (MainFragmentBean.MainActive) bundle.getSerializable("active");
            // The same default product drawable is passed for both fallback images.
            ImageUtils.initPic(this, ivOne, mainActive.getUrl(), Priority.HIGH, getResources().getDrawable(R.drawable.product_default), getResources().getDrawable(R.drawable.product_default));
            tvTitle.setText(mainActive.getTitle());
            tvOne.setText(mainActive.getName());
            tvTwo.setText(mainActive.getArea());
            tvThree.setText(mainActive.getStore());
            // Start and end are joined with two dashes, so values A and B display as A--B.
            tvFour.setText(mainActive.getStartTime() + "--" + mainActive.getEndTime());
            tvFive.setText(mainActive.getRule());

            // Four outcomes: unsigned and not certified gives 去认证, unsigned and certified gives
            // 去签约, signed and joined hides the button, and signed and not joined gives 立即参与.
            if (mainActive.getSignStatus().equals("1")) {   // 未签约
                if (HyHelper.getUserInfo().getEntAuthFlag().equals("1")) {  // 商户未认证
                    btNext.setText("去认证");
                } else {
                    btNext.setText("去签约");
                }
            } else {                        // 已签约
                if (mainActive.getIsJoin().equals("1")) {  // 已报名
                    btNext.setVisibility(View.GONE);
                } else {                                // 未报名
                    btNext.setText("立即参与");
                    btNext.setClickable(true);
                }
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.bt_next:
                // Uses the same test as initView, so the action matches the label shown; a button
                // hidden because the activity is already joined cannot reach this point.
                if (mainActive.getSignStatus().equals("1")) {   // 未签约
                    if (HyHelper.getUserInfo().getEntAuthFlag().equals("1")) {  // 商户未认证
                        startActivity(new Intent(MainActiveDetailActivity.this,MerAuthActivity.class));
                    } else {
                        startActivity(new Intent(MainActiveDetailActivity.this,ElectronicsContractActivity.class));
                    }
                } else {                        // 已签约
                    // Only activityId is sent, through the one-argument RequestProtocol form.
                    JSONObject body = new JSONObject();
                    try {
                        body.put("activityId", mainActive.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
                    RetrofitCreateHelper.getInstance().postJson("/activity/joinActivity", RequestUtil.RequestProtocol(body),
                            new BaseObserver(mCompositeDisposable) {
                                @Override
                                public void onSuccess(String result) {
                                    // On success the button is relabelled and made unclickable but
                                    // stays visible, unlike an already joined activity opened
                                    // fresh, where initView hides it.
                                    ToastUtil.showShort(mContext, "报名成功");
                                    btNext.setText("已报名");
                                    btNext.setClickable(false);
                                }

                                @Override
                                public void onError(int code, String message) {
                                    // On failure the button keeps its label and stays clickable,
                                    // so the user can tap again.
                                    ToastUtil.showShort(mContext, message);
                                }
                            });

                }
                break;
        }
    }
}
