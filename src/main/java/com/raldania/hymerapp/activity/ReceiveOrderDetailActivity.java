/*
 * Shows one delivery order, identified by an order id taken from the intent. getData posts that id
 * to /app/sqds_leader/deliverydetail and parses the reply with Gson into mRec. fillData then
 * writes the counts, total, date and status and feeds a horizontal image strip of the goods.
 * Tapping a strip item or the rl_goods row opens a bottom popup that lists the same goods
 * vertically from mRec, so the popup has content only after the response arrives.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.GoodsImageAdapter;
import com.raldania.hymerapp.adapter.ReceiveGoodsDetailAdapter;
import com.raldania.hymerapp.bean.ReceiveGoodsDetailRec;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.view.LoadingDialog;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.util.SimpleAnimationUtils;
import razerdp.widget.QuickPopup;

public class ReceiveOrderDetailActivity extends BaseActivity implements View.OnClickListener{

    TextView titleImageContent;
    TextView mTvStatus;
    TextView mTvShopName;
    TextView mTvNumCount;
    TextView mTvDate;
    RecyclerView mRvGoods;
    TextView mTvTotal;
    TextView mTvShop;
    /**
     * Holds the same TextView as mTvTime, because the injector binds both to R.id.tv_time.
     */
    TextView mTvNum;
    TextView mTvCount;
    TextView mTvTime;
    RelativeLayout mRlGoods;
    TextView mTvGoodsCount;


    private GoodsImageAdapter mAdapter;
    private QuickPopup mDetailPopup;
    /**
     * Latest parsed response, null until a request succeeds; fillData and the popup both read it.
     */
    private ReceiveGoodsDetailRec mRec;
    private String mOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_order_detail);
        ButterKnife.inject(this);
        // A missing extra leaves mOrderId null, and JSONObject.put with a null value removes the
        // key, so the request then carries no orderId.
        mOrderId = getIntent().getStringExtra(ArgConstant.ORDER_ID);
        initView();
        getData();
    }

    private void initView() {
        titleImageContent.setText("发货订单管理详情页");
        initRecycles();

    }

    private void getData(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", mOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns without sending when the body cannot be built.
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(this.getBaseContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/deliverydetail", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                mRec = new Gson().fromJson(s, ReceiveGoodsDetailRec.class);
                // Skips filling when Gson yields no object, leaving the layout's default texts.
                if(mRec != null){
                    fillData(mRec);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void fillData(ReceiveGoodsDetailRec rec) {
        // The same num appears in three formats; for example, num 3 gives "共3件商品", "3份" and "共3件".
        mTvGoodsCount.setText("共" + rec.num + "件商品");
        mTvShopName.setText(rec.shopname);
        mTvNumCount.setText(rec.num + "份");
        mTvCount.setText("共" + rec.num + "件");
        mTvTotal.setText("¥" + rec.amount);
        mTvDate.setText(rec.addDate);
        mTvStatus.setText(statusType(rec.orderstate));

        // A null or empty goods list keeps the adapter's previous data, which is initially the
        // null set in initRecycles.
        if(rec.goods != null && !rec.goods.isEmpty()){
            mAdapter.setNewData(rec.goods);
        }
    }

    private void initRecycles() {
        mRvGoods.setHasFixedSize(true);
        mRvGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new GoodsImageAdapter(null, getBaseContext());
        mRvGoods.setAdapter(mAdapter);
        // Every item opens the same popup whatever its position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            showGoodsDetailDialog();
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.rl_goods:
                showGoodsDetailDialog();
                break;
            default:
                break;
        }
    }

    private void showGoodsDetailDialog() {
        // Stops a second popup from opening while one is already showing.
        if (mDetailPopup != null && mDetailPopup.isShowing()) {
            return;
        }
        mDetailPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.dialog_goods_detail)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.iv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, true)
                        .withShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                        .withDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false))
                ).show();

        // Views are found in the popup only after show(), and each opening builds a fresh adapter.
        RecyclerView recyclerView = mDetailPopup.findViewById(R.id.rv_goods);
        TextView tvCount = mDetailPopup.findViewById(R.id.tv_goods_count);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ReceiveGoodsDetailAdapter adapter = new ReceiveGoodsDetailAdapter(null, this.getBaseContext());
        recyclerView.setAdapter(adapter);
        // Before the response arrives, the popup opens with an empty list and the layout's default
        // count text.
        if (mRec != null) {
            tvCount.setText("共" + mRec.num + "件商品");
            adapter.setNewData(mRec.goods);
        }
    }

    /**
     * Maps order state codes 1 to 7 to status labels; any other value, such as 0 or 8, gives an
     * empty string.
     */
    private String statusType(int type){

        return type == 1 ? "待付款" :
                type == 2 ? "待发货" :
                        type == 3 ? "待收货" :
                                type == 4 ? "交易完成" :
                                        type == 5 ? "交易关闭" :
                                                type == 6 ? "退款" :
                                                        type == 7 ? "交易失败" :  "";
    }
}
