/*
 * Fetches the full customer list from the server, shows it in a vertical list, and opens a
 * customer's order detail when a row is tapped. onCreate inflates the layout and injects the
 * views, then initView wires the back button and layout manager and calls initData. initData posts
 * to "/customer/list", and its success callback builds the adapter and attaches the row click
 * handler. A tapped row passes the customer's name and id under CustomerOrderDetailActivity's
 * CUSTOMER_NAME and CUSTOMER_ID keys.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.CustomerManagerRcAdapter;
import com.raldania.hymerapp.bean.CustomerManagerBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.view.LoadingDialog;

public class CustomerManagerActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView titleTextRight;
    RecyclerView rcCustomerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_manager);
        // Must run after setContentView so the ids exist, and before initView, which dereferences
        // the injected fields.
        ButterKnife.inject(this);
        initView();

    }

    private void initView() {

        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("全部客户");

        // The layout manager is set before the adapter arrives from the request, because
        // RecyclerView lays out nothing without one.
        rcCustomerManager.setLayoutManager(new LinearLayoutManager(this));

        initData();
    }

    private void initData() {

        LoadingDialog.getLoadingDialog().showDialog(mContext,"请稍等");
        // Sends the shared request protocol with no extra parameters; BaseObserver receives the
        // activity's mCompositeDisposable, and results arrive through onSuccess or onError.
        RetrofitCreateHelper.getInstance().postJson("/customer/list", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {

                // A new adapter is built for each successful response and replaces any earlier one
                // instead of appending to it.
                CustomerManagerBean customerManagerBean = new Gson().fromJson(result, CustomerManagerBean.class);
                CustomerManagerRcAdapter adapter = new CustomerManagerRcAdapter(customerManagerBean.getCustList(),CustomerManagerActivity.this);
                rcCustomerManager.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(CustomerManagerActivity.this, CustomerOrderDetailActivity.class);
                        // Position indexes the same list the adapter was built from, so the tapped
                        // row and the customer whose name and id are sent stay aligned.
                        intent.putExtra(CustomerOrderDetailActivity.CUSTOMER_NAME, customerManagerBean.getCustList().get(position).getUserName());
                        intent.putExtra(CustomerOrderDetailActivity.CUSTOMER_ID, customerManagerBean.getCustList().get(position).getId());
                        startActivity(intent);
                    }
                });
            }

            // A failed request leaves the list without an adapter, so nothing is shown.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onClick(View view) {

        // Only the left title image is handled, and it closes the screen; other ids fall through
        // unchanged.
        switch (view.getId()){

            case R.id.title_image_left:

                finish();
                break;

                default:
                    break;

        }

    }
}
