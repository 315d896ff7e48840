/*
 * Shows the protocol items passed in by the caller as a list and lets the merchant read the
 * protocol text or submit a signing request for all items at once. initView reads the "type" and
 * "electronics" extras into type and protocolBean, which every later handler depends on. Opening
 * the detail link starts ProtocolDetailActivity for a result, and an agreement reply marks the
 * matching item checked and rebuilds the list. The bottom button posts all item ids to the signing
 * endpoint and closes the screen on success.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.NewJuHeMarketRcAdapter;
import com.raldania.hymerapp.bean.ProtocolRnBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierServiceActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    Button btJuheNext;
    RecyclerView rcJuheMarket;
    TextView llJuheSize;
    TextView tvJuheyingxiao;
    LinearLayout llBottom;
    /**
     * Replaced in onActivityResult, so the item click listener has to be attached again each time.
     */
    private NewJuHeMarketRcAdapter adapter;
    private ProtocolRnBean.ProtocolBean protocolBean;
    /**
     * Intent extra where "2" hides the bottom bar and "1" shows it; it is also handed to the
     * adapter.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_service);
        // Must follow setContentView so the injector finds the views before initView uses them.
        ButterKnife.inject(this);
        initView();

    }

    private void initView() {
        titleImageContent.setText("聚合营销");
        titleImageLeft.setOnClickListener(this);
        titleImageRight.setVisibility(View.INVISIBLE);
        tvJuheyingxiao.setOnClickListener(this);
        type = getIntent().getStringExtra("type");
        Bundle bundle = getIntent().getBundleExtra("electronics");
        if (bundle != null) {
            protocolBean = (ProtocolRnBean.ProtocolBean) bundle.getSerializable("electronics");
        }
        if (type.equals("2")) {
            llBottom.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            llBottom.setVisibility(View.VISIBLE);
        }
        // Shows the item count followed by a unit suffix, so three items display as "3条".
        llJuheSize.setText(protocolBean.getDetailList().size() + "条");
        rcJuheMarket.setLayoutManager(new LinearLayoutManager(this));
        rcJuheMarket.setNestedScrollingEnabled(false);
        adapter = new NewJuHeMarketRcAdapter(protocolBean.getDetailList(), type);
        rcJuheMarket.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        btJuheNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.bt_juhe_next:
                signProtocol();
                break;
            case R.id.tv_juheyingxiao:
                Intent intent = new Intent(mContext, ProtocolDetailActivity.class);
                intent.putExtra("protocol_content", protocolBean.getContent());
                // Sends the first detail item together with the protocol text; request code 1 is
                // what onActivityResult checks for.
                intent.putExtra("protocol_detail", protocolBean.getDetailList().get(0));
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Joins all item ids with commas and then drops the trailing comma, so ids 5 and 8 build
     * "5,8," and send "5,8".
     */
    private void signProtocol() {
        String protocolId = "";
        for (ProtocolRnBean.ProtocolBean.ProtocolDetailBean protocolDetailBean : protocolBean.getDetailList()) {
            protocolId = protocolId + protocolDetailBean.getId() + ",";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("protocolId", protocolId.substring(0, protocolId.length() - 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shows a wait dialog, then posts the id string wrapped by RequestUtil; the observer is
        // handed mCompositeDisposable.
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/merchant/signProtocol", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                // On success the screen closes; on error only the server message is shown and the
                // screen stays open.
                ToastUtil.showShort(mContext, "签约申请提交成功");
                finish();
            }

            @Override
            public void onError(int i, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Routes by the tapped item's status: "1" and "2" both open ExamineActivity and differ
        // only in the int type extra, while "3" only shows a toast; any other value does nothing.
        String chkStatus = protocolBean.getDetailList().get(position).getChkStatus();//1待审核 2 审核不通过 3审核通过
        if (chkStatus.equals("1")) {//跳转签约申请页面
            Intent in = new Intent(this, ExamineActivity.class);
            in.putExtra("type", 1);

            in.putExtra("fail_reason", protocolBean.getDetailList().get(position).getReason());
            startActivity(in);

        } else if (chkStatus.equals("2")) {//跳转签约失败页面
            Intent in = new Intent(this, ExamineActivity.class);
            in.putExtra("type", 2);
            in.putExtra("fail_reason", protocolBean.getDetailList().get(position).getReason());
            startActivity(in);

        } else if (chkStatus.equals("3")) {
            ToastUtil.showShort(mContext, "签约成功");
        }

    }

    public void exchangeCheckBox(HashMap<Integer, Boolean> hashMap) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 1 with result code 1; the returned id is compared to each item's
        // id, and every match gets isCheck "1".
        if (requestCode == 1 && resultCode == 1) {
            String id = data.getStringExtra("id");
            Boolean isAgree = data.getBooleanExtra("isAgree", false);
            if (isAgree) {
                for (ProtocolRnBean.ProtocolBean.ProtocolDetailBean protocolDetailBean : protocolBean.getDetailList()) {
                    if (protocolDetailBean.getId().equals(id)) {
                        protocolDetailBean.setIsCheck("1");
                    }
                }
            }
            // The adapter is replaced rather than notified, so the new instance must get the click
            // listener again.
            adapter = new NewJuHeMarketRcAdapter(protocolBean.getDetailList(), type);
            rcJuheMarket.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }
}
