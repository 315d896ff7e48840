/*
 * Shows the rebate detail of one order. onCreate reads the order id from the intent and sets up an
 * empty goods list, and each onResume posts that id to the order detail endpoint. A successful
 * reply fills the goods list, the rebate amount prefixed with ¥, and the order state turned into a
 * label by getStatus. A failure only shows a toast.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.RebateItemAdapter;
import com.raldania.hymerapp.bean.MallOrderDetailRec;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RebateItemDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView titleImageContent;
    RecyclerView mRvRebate;
    TextView mTvRebate;
    TextView mTvStatus;

    private RebateItemAdapter mAdapter;
    private String mOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_item_detail);
        ButterKnife.inject(this);
        // This is null if the launching intent lacks the extra. org.json's put then drops the key,
        // so the request is sent without an orderId.
        mOrderId = getIntent().getStringExtra(ArgConstant.ORDER_ID);
        initView();
    }

    private void initView() {
        titleImageContent.setText("明细详情");
        initRecycles();
    }

    /**
     * 初始化明细列表
     */
    private void initRecycles() {
        // The adapter starts empty; goods rows arrive only through getRebateDetail.
        mRvRebate.setHasFixedSize(true);
        mRvRebate.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RebateItemAdapter(getBaseContext(), null);
        mRvRebate.setAdapter(mAdapter);
    }

    /**
     * Fetches again on every resume, so the goods list is replaced with fresh data each time the
     * screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getRebateDetail();
    }

    /**
     * 请求详情
     */
    private void getRebateDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", mOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(getBaseContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_order/detail", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String jsonData) {
                MallOrderDetailRec mallDetail = new Gson().fromJson(jsonData, MallOrderDetailRec.class);
                if (mallDetail != null) {
                    mAdapter.setNewData(mallDetail.goods);
                    // The amount is formatted with Tools.formatFenToYuan and then prefixed with ¥.
                    mTvRebate.setText("¥" + Tools.formatFenToYuan(mallDetail.rebateamount));
                    mTvStatus.setText(getStatus(mallDetail.orderstate));
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getBaseContext(),msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Maps order states 1 to 7 to labels. Any other value, such as 0 or 8, returns an empty
     * string, which blanks the status view.
     */
    private String getStatus(int orderState) {
        String status = "";
        if (orderState == 1) {
            status = "待付款";
        } else if (orderState == 2) {
            status = "待发货";
        } else if (orderState == 3) {
            status = "待收货";
        } else if (orderState == 4) {
            status = "交易完成";
        } else if (orderState == 5) {
            status = "交易关闭";
        } else if (orderState == 6) {
            status = "退款";
        } else if (orderState == 7) {
            status = "交易失败";
        }
        return status;
    }
}
