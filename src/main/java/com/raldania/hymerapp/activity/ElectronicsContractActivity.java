/*
 * Lists the electronic protocols the user can sign and routes a tap to the matching screen by sign
 * status. initView builds the adapter once in onCreate, while initData runs on every onResume.
 * Returning from a signing or review screen therefore reloads the list from /merchant/protocolList
 * and replaces the adapter's data. Status 1 or 2 opens a signing screen chosen by list position,
 * status 3 opens the failure view of ExamineActivity, and any other status does nothing.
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
import com.raldania.hymerapp.adapter.ElectronicsRcAdapter;
import com.raldania.hymerapp.bean.ProtocolRnBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

public class ElectronicsContractActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    RecyclerView rcElectronics;
    private ElectronicsRcAdapter mAdapter;
    /**
     * Last parsed response, replaced on each successful load.
     */
    private ProtocolRnBean protocolRnBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronics_contract);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageContent.setText("签署电子协议");

        titleImageLeft.setOnClickListener(this);

        // The adapter starts empty and receives data only when a load succeeds.
        mAdapter = new ElectronicsRcAdapter();
        rcElectronics.setAdapter(mAdapter);
        rcElectronics.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProtocolRnBean.ProtocolBean protocolBean = mAdapter.getItem(position);
                if (view.getId() == R.id.ll_contract) {
                    if (protocolBean != null) {
                        if (protocolBean.getSignStatus().equals("1") || protocolBean.getSignStatus().equals("2")) {
                            Intent intent = new Intent();
                            // Position 0 goes to JuHeMarketActivity and every other row goes to
                            // SupplierServiceActivity, so the screen chosen depends on row order
                            // in the server's list, not on a field of the item.
                            if (position == 0) {
                                intent.setClass(mContext, JuHeMarketActivity.class);

                            } else {
                                intent.setClass(mContext, SupplierServiceActivity.class);
                            }
                            // The status string is passed as the "type" extra, and the protocol is
                            // nested in a Bundle under "electronics". The receiving screen must
                            // read the bundle extra first, then the serializable inside it.
                            intent.putExtra("type", protocolBean.getSignStatus());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("electronics", protocolBean);
                            intent.putExtra("electronics", bundle);
                            startActivity(intent);
                        } else if (protocolBean.getSignStatus().equals("3")) {
                            Intent intent = new Intent(mContext, ExamineActivity.class);
                            // Status 3 opens ExamineActivity in its FAIL state, which shows the
                            // reason string passed with it.
                            intent.putExtra(ExamineActivity.TYPE, ExamineActivity.FAIL);
                            intent.putExtra(ExamineActivity.FAIL_REASON, protocolBean.getReason());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refreshes the statuses each time the screen comes
        // back into view.
        initData();
    }

    private void initData() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance()
                .postJson("/merchant/protocolList", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String s) {
                        protocolRnBean = new Gson().fromJson(s, ProtocolRnBean.class);
                        mAdapter.setNewData(protocolRnBean.getProtocolList());
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtil.showShort(mContext, error);
                        // A failed load closes the screen instead of showing an empty list.
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_image_left) {
            finish();

        }
    }
}
