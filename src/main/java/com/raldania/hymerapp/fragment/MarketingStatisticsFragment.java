/*
 * Lists the marketing activities the user has joined, eight per page, and opens an activity's
 * details when it is tapped. lazyLoadData calls refreshData, which starts at page 1, and the
 * adapter's load-more increments curPage. Both call getData, which parses a JSON array reply and
 * replaces or appends rows. The host activity is cast once in initView and reused for the adapter,
 * the intents and the toasts.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ChannelInvolvedDetailsActivity;
import com.raldania.hymerapp.activity.MarketingStatisticsActivity;
import com.raldania.hymerapp.adapter.ChannelItemAdapter;
import com.raldania.hymerapp.bean.ChannelIndexBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

//市场统计已参与的
public class MarketingStatisticsFragment extends BaseFragment {
    RecyclerView chanelList;
    /**
     * Holds the host cast to MarketingStatisticsActivity; any other host makes the cast in
     * initView throw ClassCastException.
     */
    private MarketingStatisticsActivity activity;
    private ChannelItemAdapter mAdapter;
    private int curPage = 1;
    /**
     * Initial list handed to the adapter.
     */
    List<ChannelIndexBean.HotActivitysBean> statiscitsBeanList;

    @Override
    protected void initView(View mRootView) {
        activity = (MarketingStatisticsActivity) getActivity();
        initData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_channel_item_layout;
    }

    private void initData() {
        statiscitsBeanList = new ArrayList<>();
        mAdapter = new ChannelItemAdapter(activity, statiscitsBeanList);
        chanelList.setAdapter(mAdapter);
        chanelList.setLayoutManager(new LinearLayoutManager(activity));
        View view = getLayoutInflater().inflate(R.layout.empty_marketing_staticist_join, null);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads id and status from the tapped row of the adapter's current data and passes
                // them as the "id" and "status" extras.
                intent.putExtra("id", mAdapter.getData().get(position).getActivityId());
                intent.putExtra("status", mAdapter.getData().get(position).getJoinStatus());
                intent.setClass(activity, ChannelInvolvedDetailsActivity.class);//我已参与详情
                activity.startActivity(intent);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested after the increment, and onError undoes the increment
                // on failure.
                curPage++;
                getData();
            }
        }, chanelList);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        refreshData();
    }

    private void refreshData() {
        curPage = 1;
        getData();
    }

    public void getData() {
        JSONObject mJson = new JSONObject();
        try {
            mJson.put("curPage", curPage);
            // fetchNum 8 is also the full-page size that onSuccess checks for.
            mJson.put("fetchNum", 8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(mJson);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/xhqudao/joined", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String jsonString) {
                Gson gson = new Gson();
                // The reply is parsed as a bare JSON array of activities, not as an object.
                List<ChannelIndexBean.HotActivitysBean> bean =
                        gson.fromJson(jsonString, new TypeToken<List<ChannelIndexBean.HotActivitysBean>>() {
                        }.getType());
                if (bean != null && bean.size() > 0) {
                    // Page 1 replaces the rows and later pages append them; a null or empty reply
                    // changes no rows.
                    if (curPage == 1) {
                        mAdapter.setNewData(bean);
                    } else {
                        mAdapter.addData(bean);
                    }
                }
                // Any page that is not exactly 8 rows ends paging: 8 rows keep load-more on, while
                // 5 rows or none mark the end.
                if (EmptyUtil.isEmpty(bean) || bean.size() != 8) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }

            }

            @Override
            public void onError(int code, String errMsg) {
                ToastUtil.showShort(activity, errMsg);
                // A failed load-more steps the page back so the retry fetches the same page; the
                // page is never lowered below 1.
                if (curPage > 1) {
                    curPage--;
                }
                mAdapter.loadMoreFail();
            }
        });
    }

}
