/*
 * Shows one customer's transactions. The caller passes the customer's name and id as intent
 * extras, and the title shows the name. A request to "/customer/orderList" with that id then fills
 * the order list and a header with order count, name and avatar. onCreate injects the views, then
 * initView stores the id that initData sends. All list and header updates happen in the network
 * success callback.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.CustomerOrderRcAdapter;
import com.raldania.hymerapp.bean.CustomerOrderBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys, which CustomerManagerActivity fills when a customer row is tapped.
     */
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String CUSTOMER_ID = "customer_id";
    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView titleTextRight;
    RecyclerView rcCustomerOrder;
    TextView tvNum;
    TextView tvName;
    ImageView ivHead;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order_detail);
        ButterKnife.inject(this);
        initView();
    }

    /**
     * Set in initView from the CUSTOMER_ID extra and read by initData, so initView must run first.
     * It is null when the extra is absent or not a String.
     */
    private String id;
    private void initView() {

        titleImageLeft.setOnClickListener(this);

        String userName = getIntent().getStringExtra(CUSTOMER_NAME);
        id = getIntent().getStringExtra(CUSTOMER_ID);
        // A null or empty name falls back to the anonymous label; with no extra the title reads
        // "匿名用户 交易".
        if(TextUtils.isEmpty(userName)) {

            userName = "匿名用户";
        }

        titleImageContent.setText(userName + " 交易");

        rcCustomerOrder.setLayoutManager(new LinearLayoutManager(this));

        initData();
    }

    private void initData() {

        JSONObject customerJson = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a missing id sends a request
            // body without customerId.
            customerJson.put("customerId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LoadingDialog.getLoadingDialog().showDialog(mContext,"请稍等");
        // The customerId object is wrapped in the shared request protocol and posted; results come
        // back through the observer tied to mCompositeDisposable.
        RetrofitCreateHelper.getInstance().postJson("/customer/orderList", RequestUtil.RequestProtocol(customerJson), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {

                CustomerOrderBean orderBean = new Gson().fromJson(result, CustomerOrderBean.class);
                List<CustomerOrderBean.CustomerOrderChild> orderLIst = orderBean.getOrderLIst();
                // The app's own package name is handed to the adapter along with the orders and
                // context.
                String sqdsAppPackage = getPackageName();
                CustomerOrderRcAdapter adapter = new CustomerOrderRcAdapter(orderLIst,CustomerOrderDetailActivity.this,sqdsAppPackage);
                rcCustomerOrder.setAdapter(adapter);
                tvNum.setText(orderBean.getOrderNum());
                // The header name comes from the server's userName with the same anonymous
                // fallback, independent of the title taken from the intent.
                if(TextUtils.isEmpty(orderBean.getUserName())) {
                    tvName.setText("匿名用户");
                }else {

                    tvName.setText(orderBean.getUserName());
                }
                // Loads the avatar URL at high priority and passes the customer-avatar drawable
                // for both drawable arguments, so either fallback ImageUtils uses shows the same
                // default head.
                ImageUtils.initPic(CustomerOrderDetailActivity.this, ivHead, orderBean.getIconUrl(),
                        Priority.HIGH,
                        getResources().getDrawable(R.drawable.kehutouxiang),
                        getResources().getDrawable(R.drawable.kehutouxiang));

            }

            // A failed request leaves the list and header in their initial state.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onClick(View view) {

        // Only the left title image is handled, and it closes the screen.
        switch (view.getId()){

            case R.id.title_image_left:

                finish();
                break;

            default:
                break;
        }
    }


}
