/*
 * Shows one channel activity: its title and company header, a join button whose state follows the
 * approval status, sales statistics, and a short list of coupons taking part. Everything is keyed
 * by the int "id" extra. initView reads the id, installs the adapter and its empty view, and then
 * starts the details and statistics requests; the coupon list is requested in onResume instead.
 * Each request posts JSON through RetrofitCreateHelper with a BaseObserver that shares
 * mCompositeDisposable, parses the string result with Gson and writes it to the views, or shows a
 * toast with the message on error. A successful join, reported back from the join screen, fetches
 * the details again.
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

import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.JoinCouponItemAdapter;
import com.raldania.hymerapp.bean.CashCouponBean;
import com.raldania.hymerapp.bean.ChannelDetailsBean;
import com.raldania.hymerapp.bean.MarketingStatisticsBean;
import com.raldania.hymerapp.bean.ResponseBean;
import com.raldania.hymerapp.dialog.MessageDialog;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.MyToolBar;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelInvolvedDetailsActivity extends BaseActivity {

    /**
     * Activity id taken from the launching intent; it is 0 when the extra is missing and is sent
     * unchanged in every request and in both outgoing intents.
     */
    private int id;

    ImageView ivHead;
    TextView tvCompany;
    Button btnJoin;
    MyToolBar myToolBar;
    TextView tvTitle;
    RecyclerView recyclerView;
    LinearLayout llZizhi;
    TextView tvTotalAmt;
    TextView tvTodayTotalAmt;
    TextView tvTotalNum;
    TextView tvTodayTotalNum;
    TextView tvTotalPeople;
    TextView tvTodayTotalPeople;
    TextView tvCouponNum;

    public JoinCouponItemAdapter mAdapter;
    /**
     * Rows from the most recent coupon-list response; onViewClicked only opens the full list when
     * this holds items.
     */
    private List<CashCouponBean> cashCouponBeanList;
    /**
     * Created on the first qualification click and reused afterwards, so its text stays what
     * channelDetailsBean held at that moment even after the details are fetched again.
     */
    MessageDialog zizhiDialog;
    /**
     * Last parsed details; it stays null until the first details response arrives, and zizhi()
     * does nothing until then.
     */
    ChannelDetailsBean channelDetailsBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_involved_details);
        // Has to come after setContentView, because inject looks up views in the inflated layout
        // and initView uses recyclerView straight away.
        ButterKnife.inject(this);
        initView();
    }

    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new JoinCouponItemAdapter();
        recyclerView.setAdapter(mAdapter);
        // Has to run after mAdapter is created, since it hands the inflated view to
        // mAdapter.setEmptyView.
        showEmptyView();
        getChannelDetails();
        getMarketingStatisticsDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this makes the first coupon load and reloads the list
        // each time the screen comes back into view.
        getInvolvedCouponList();
    }

    private void showEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        TextView tvContent = (TextView) emptyView.findViewById(R.id.tv_content);
        tvContent.setText("暂无参与券品");
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_empty);
        imageView.setImageResource(R.drawable.icon_coupon_empty);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * 获取渠道活动详情
     */
    private void getChannelDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activityId", id);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Unlike the other two requests, this one uses the "1.1" protocol form, the key
        // "activityId", and the loading dialog.
        RequestBody requestBody = RequestUtil.RequestProtocol("1.1", jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/xhqudao/detail", requestBody, new BaseObserver(mCompositeDisposable) {

            @Override
            public void onSuccess(String resultBean) {
                channelDetailsBean = new Gson().fromJson(resultBean, ChannelDetailsBean.class);
                // Gson returns null for empty JSON input, so the check skips fillData in that
                // case.
                if (channelDetailsBean != null) {
                    fillData(channelDetailsBean);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * 获取活动统计明细
     */
    private void getMarketingStatisticsDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activityid", id);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/app/qyOrder/list", requestBody, new BaseObserver(mCompositeDisposable) {

            @Override
            public void onSuccess(String resultBean) {
                MarketingStatisticsBean marketingStatisticsBean = new Gson().fromJson(resultBean, MarketingStatisticsBean.class);
                if (marketingStatisticsBean != null) {
                    // Amounts are divided by 100.0F before display: for example a totalAmt of
                    // 12345 shows "123.45" and 12300 shows "123.0".
                    tvTotalAmt.setText(String.valueOf(marketingStatisticsBean.getTotalAmt() / 100.0F));
                    tvTotalNum.setText(String.valueOf(marketingStatisticsBean.getTotalNum()));
                    tvTotalPeople.setText(String.valueOf(marketingStatisticsBean.getTotalPeople()));

                    // Today's values go into format strings taken from resources, and the amount
                    // is converted the same way as the total.
                    tvTodayTotalAmt.setText(String.format(getResources().getString(R.string.str_today_total_amt), (marketingStatisticsBean.getTodaytotalAmt() / 100.0F)));
                    tvTodayTotalNum.setText(String.format(getResources().getString(R.string.str_today_total_num), marketingStatisticsBean.getTodaytotalNum()));
                    tvTodayTotalPeople.setText(String.format(getResources().getString(R.string.str_today_total_people), marketingStatisticsBean.getTodaytotalPeople()));

                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }


    private void getInvolvedCouponList() {//获取渠道活动参与券品
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activityid", id);
            jsonObject.put("productState", 1);
            jsonObject.put("curPage", 1);
            // Asks for page 1 with fetchNum 3 and productState 1; the coupon count label uses the
            // response's total, not the number of rows returned.
            jsonObject.put("fetchNum", 3);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponProductInfo/voucherCouponProductList", requestBody, new BaseObserver(mCompositeDisposable) {

            @Override
            public void onSuccess(String resultBean) {
                // The TypeToken keeps the generic argument so that rows deserialize as
                // CashCouponBean and not as plain maps.
                ResponseBean<CashCouponBean> responseBean = new Gson().fromJson(resultBean, new TypeToken<ResponseBean<CashCouponBean>>() {
                }.getType());
                if (responseBean != null) {
                    cashCouponBeanList = responseBean.getRows();
                    tvCouponNum.setText(String.format(getResources().getString(R.string.str_pull_coupon_num), responseBean.getTotal()));
                    mAdapter.setNewData(cashCouponBeanList);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    private void fillData(ChannelDetailsBean channelDetailsBean) {
        tvTitle.setText(channelDetailsBean.getTitle());
        tvCompany.setText(channelDetailsBean.getCompanyName());
        ImageUtils.initPic(ChannelInvolvedDetailsActivity.this, ivHead, channelDetailsBean.getCompanyPic(),
                Priority.HIGH, getResources().getDrawable(R.drawable.product_default), getResources().getDrawable(R.drawable.product_default));

        // Statuses 0 and 1 disable the button and statuses 2 and 3 enable it, each with its own
        // label; any other value leaves the button's previous text and enabled state as they were.
        switch (channelDetailsBean.getApproveStatus()) {
            case 0:
                btnJoin.setEnabled(false);
                btnJoin.setText("待审批");
                break;
            case 1:
                btnJoin.setEnabled(false);
                btnJoin.setText("审批通过");
                break;
            case 2:
                btnJoin.setEnabled(true);
                btnJoin.setText("重新参与");
                break;
            case 3:
                btnJoin.setEnabled(true);
                btnJoin.setText("我要参与");
                break;

        }
    }

    private void zizhi() {
        if (channelDetailsBean == null) {
            return;
        }
        if (zizhiDialog == null) {
            zizhiDialog = MessageDialog.newInstance("资质要求", channelDetailsBean.getRequire(), "我知道了");
        }
        // Shown through the platform fragment manager with an empty tag.
        zizhiDialog.show(getFragmentManager(), "");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zizhi:
                zizhi();
                break;
            case R.id.rl_coupon_list:
                // Before the first coupon response, or after one with no rows, a click on the
                // coupon row does nothing.
                if (EmptyUtil.isNotEmpty(cashCouponBeanList)) {
                    Intent intent = new Intent(mContext, JoinCouponListActivity.class);
                    intent.putExtra("activityId", id);
                    startActivity(intent);
                }
                break;
            case R.id.btn_join:
                Intent joinIntent = new Intent(mContext, InvolvedCouponActivity.class);
                joinIntent.putExtra("activityId", id);
                // The request code is borrowed from ChannelDetailsActivity, and onActivityResult
                // checks the same constant to recognise this result.
                startActivityForResult(joinIntent, ChannelDetailsActivity.VOUCHER_ACTIVITY_REL_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful join the details are fetched again, so the button shows the new status.
        if (resultCode == RESULT_OK && requestCode == ChannelDetailsActivity.VOUCHER_ACTIVITY_REL_CODE) {
            ToastUtil.showShort(mContext, "报名成功");
            getChannelDetails();
        }
    }


}
