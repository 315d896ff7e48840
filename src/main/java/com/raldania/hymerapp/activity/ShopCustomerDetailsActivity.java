/*
 * Shows one member's details by loading them from the server. onCreate sets the layout, binds the
 * view fields, makes the left title image act as back, and reads the member id from the intent
 * before firing the request. On success the JSON is parsed into a CustomerDetailsBean, and its
 * values are written into the text views and the avatar image. A failed request only shows the
 * server message as a toast.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CustomerDetailsBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员详情
 */
public class ShopCustomerDetailsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Filled by the view injector during onCreate and null before that.
     */
    ImageView titleImageLeft;
    TextView titleImageContent;
    LinearLayout llTop;
    ImageView ivHead;
    TextView tvUser;
    LinearLayout llUser;
    TextView tvNumMaterial;
    TextView tvNumFictitious;
    TextView tvTotalAmount;
    TextView tvUnitPrice;
    TextView tvTotalOrderNum;
    TextView tvCancellationNum;
    TextView tvDepositAmount;
    TextView tvCouponNumer;
    TextView tvPointNum;
    TextView tvXingheCoupon;

    /**
     * Holds 0 when the intent carries no MEMBER_ID extra, and 0 is then sent as the customerId.
     */
    long memerId;

    /**
     * Stays null until a response is parsed.
     */
    CustomerDetailsBean customerDetailsBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        // Must come after setContentView so the views exist, and before the listener line, which
        // reads titleImageLeft.
        ButterKnife.inject(this);
        titleImageLeft.setOnClickListener(this);
        memerId = getIntent().getLongExtra(ArgConstant.MEMBER_ID, 0);
        getCustomDetails();
    }

    /**
     * 获取会员详情
     */
    private void getCustomDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId", memerId);
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the body fails, no request is sent and no dialog appears.
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol("1.1", jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // The observer is given the activity's composite disposable so the subscription is tracked
        // with the activity.
        RetrofitCreateHelper.getInstance().postJson("/mall_customer/detail", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                // Gson returns null for an empty body, and the null check below skips every view
                // update.
                customerDetailsBean = new Gson().fromJson(response, CustomerDetailsBean.class);
                if(customerDetailsBean!=null){
                    // The same default avatar drawable is passed for both drawable arguments.
                    ImageUtils.initPic(ShopCustomerDetailsActivity.this, ivHead, customerDetailsBean.getPicUrl(), Priority.HIGH,
                            getResources().getDrawable(R.drawable.kehutouxiang), getResources().getDrawable(R.drawable.kehutouxiang));
                    // Only the last four digits are shown, for example "13812345678" has length
                    // 11, so substring(7, 11) gives "5678". A number of four characters or fewer
                    // leaves tvUser unchanged.
                    if(!TextUtils.isEmpty(customerDetailsBean.getMemberMobile()) && customerDetailsBean.getMemberMobile().length()>4)
                        tvUser.setText("用户手机尾号"+customerDetailsBean.getMemberMobile().substring(
                                customerDetailsBean.getMemberMobile().length()-4, customerDetailsBean.getMemberMobile().length()));
                    // Concatenating with an empty string turns each value into text before
                    // setText.
                    tvNumMaterial.setText(""+customerDetailsBean.getEntityNum());
                    tvNumFictitious.setText(""+customerDetailsBean.getVirtualNum());
                    tvTotalAmount.setText(customerDetailsBean.getPayPrices());
                    tvUnitPrice.setText(customerDetailsBean.getPerSale());
                    tvTotalOrderNum.setText(""+customerDetailsBean.getAllOrderNums());
                    tvCancellationNum.setText(""+customerDetailsBean.getRefundOrderNums());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled, and a click on any other view does nothing.
        switch (v.getId()){
            case R.id.title_image_left:
                onBackPressed();
                break;
        }
    }
}
