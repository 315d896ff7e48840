/*
 * Shows a paged list of commission withdrawal records, filtered by the type passed to newInstance.
 * initView sets up the list, the verify action and the refresh/load-more listener. onResume,
 * pull-to-refresh and any ShopMannagerEventBean on the event bus all go through refreshData, which
 * restarts at page 1, while load-more advances curPage. getData posts the query and either
 * replaces the adapter's rows, switching between content and empty states, or appends them, then
 * tells the refresh layout whether more pages remain.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.DrawRecordVerifyActivity;
import com.raldania.hymerapp.adapter.CommissionDrawRecordAdapter;
import com.raldania.hymerapp.bean.CommissionDrawRecordRec;
import com.raldania.hymerapp.bean.event.ShopMannagerEventBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawRecordListFragment extends BaseFragment {

    /**
     * Filter values sent to the server as queryStatus; the chosen one arrives through the
     * newInstance argument.
     */
    public static final int TYPE_SELL = 1;
    public static final int TYPE_WARE_HOURSE = 2;
    public static final int TYPE_EXAMINE = 3;
    public static final int TYPE_SELL_OUT = 4;

    /**
     * Rows requested per page; a shorter page means the last page was reached.
     */
    private static final int PAGE_SIZE = 8;

    SwipeRecyclerView shopList;
    SmartRefreshLayout refreshNoticeManager;
    MultipleStatusView multipleStatusView;


    CommissionDrawRecordAdapter adapter;

    private int type;

    CommissionDrawRecordRec mCommissionDrawRecordRec;

    /**
     * One-based page of the last request, shared by refresh, load-more and the error rollback.
     */
    private int curPage = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        registerEventBus(this);

        // Requires arguments holding a "type" entry, as newInstance sets; a fragment created any
        // other way has no arguments.
        type = getArguments().getInt("type");

        shopList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommissionDrawRecordAdapter(getContext(), new ArrayList<>());
        shopList.setAdapter(adapter);

        // Tapping verify opens DrawRecordVerifyActivity with the row's data under the
        // "verify_info" extra; position is not used.
        adapter.setVerifyListener((list, position) -> {
            startActivity(new Intent(getContext(), DrawRecordVerifyActivity.class)
                    .putExtra("verify_info", list));
        });

        refreshNoticeManager.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                curPage++;
                getData(type, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                refreshData();
            }
        });

        // Puts the status view into its empty state, with the custom layout, before any data has
        // loaded.
        showEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment returns to the foreground, for example after the
        // verify screen closes.
        refreshData();
    }

    // 展示暂无记录
    public void showEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);

        ivEmpty.setImageResource(R.drawable.shangpin_zhaungtai);
        tvContent.setText("暂无记录");
        tvDesc.setText("你还没提现，赶紧去提现吧");
        multipleStatusView.showEmpty(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void refreshData() {
        curPage = 1;
        getData(type, false);
    }

    /**
     * isMore chooses between appending to and replacing the adapter's rows; type is sent unchanged
     * as queryStatus.
     */
    private void getData(int type, Boolean isMore) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("queryStatus", type);
            obj.put("curPage", curPage);
            obj.put("fetchNum", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
            // Without a complete body, no request is sent.
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(obj);

        // 获取数据
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/rebateAmountList", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String responseInfo) {
                // Stops the refresh spinner on every success, including load-more responses.
                refreshNoticeManager.finishRefresh();

                mCommissionDrawRecordRec = new Gson().fromJson(responseInfo, CommissionDrawRecordRec.class);
                if (null != mCommissionDrawRecordRec) {
                    // A load-more result is appended even when empty; only a first page with no
                    // rows switches the status view to its empty state.
                    if (isMore) {
                        adapter.addData(mCommissionDrawRecordRec.rebateList);
                    } else {
                        if (mCommissionDrawRecordRec.rebateList.isEmpty()) {
                            multipleStatusView.showEmpty();
                        } else {
                            multipleStatusView.showContent();
                            adapter.setNewData(mCommissionDrawRecordRec.rebateList);
                        }
                    }

                    refreshNoticeManager.finishLoadMore();
                    // With PAGE_SIZE 8, a page of 5 rows turns further loading off, while exactly
                    // 8 rows leaves it on and the next request may come back empty.
                    refreshNoticeManager.setNoMoreData(mCommissionDrawRecordRec.rebateList.size() < PAGE_SIZE);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtil.showShort(getContext(), errorMsg);

                refreshNoticeManager.finishRefresh();
                // false marks the load-more as failed.
                refreshNoticeManager.finishLoadMore(false);
                if (isMore) {
                    // Roll back so the next load-more asks for the same page again.
                    curPage--;
                }
            }
        });
    }

    @Subscribe
    public void onEvent(ShopMannagerEventBean shopMannagerEventBean) {
        refreshData();
    }

    public static DrawRecordListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        DrawRecordListFragment fragment = new DrawRecordListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterEventBus(this);
    }
}
