/*
 * Shows a paged list of write-off records for a date range, with pull-to-refresh and load-more.
 * initView wires the RecyclerView, adapter and empty view, then loads page 1. refresh and loadMore
 * move the shared page counter and call initDate, which posts the query and, on success, replaces
 * or extends scanListBeanList before handing it back to the adapter. The date range comes from a
 * parent RecodeFragment when there is one, and otherwise from the hosting RecodeActivity.
 */
package com.raldania.hymerapp.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.RecodeActivity;
import com.raldania.hymerapp.adapter.WriteOffListAdapter;
import com.raldania.hymerapp.bean.ScanListBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponListFragment extends BaseFragment implements BaseRefreshListener {
    private WriteOffListAdapter mAdapter;
    private Activity activity;
    private List<ScanListBean> scanListBeanList = new ArrayList<>();
    RecyclerView rcCouponList;
    PullToRefreshLayout refresh;

    /**
     * Last page requested: refresh resets it to 1, loadMore advances it, and a failed load-more
     * rolls it back.
     */
    public int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        rcCouponList.setLayoutManager(new LinearLayoutManager(activity));
        rcCouponList.setNestedScrollingEnabled(false);
        refresh.setRefreshListener(this);
        mAdapter = new WriteOffListAdapter(activity, scanListBeanList);
        rcCouponList.setAdapter(mAdapter);
        setAdapterEmptyView();
        initDate(page);
    }

    public void initDate(final int curPage) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("curPage", curPage);
            // Page size of 10, sent as a string.
            obj.put("fetchNum", "10");
            // Uses the parent RecodeFragment's range when nested in one; otherwise the host
            // activity must be a RecodeActivity or the cast fails.
            obj.put("startDate", getParentFragment() instanceof RecodeFragment
                    ? ((RecodeFragment) getParentFragment()).getStartTime() : ((RecodeActivity) activity).getStartTime());
            obj.put("endDate", getParentFragment() instanceof RecodeFragment
                    ? ((RecodeFragment) getParentFragment()).getEndTime() : ((RecodeActivity) activity).getEndTime());
            obj.put("queryType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestUtil.RequestProtocol(obj);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/customerWriteOff/list", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                // Page 1 replaces the list only when the response arrives, so the old rows stay
                // visible during a refresh; later pages append.
                if(curPage == 1) scanListBeanList.clear();
                try {
                    JSONArray array = new JSONArray(s);
                    for (int i = 0; i < array.length(); i++) {
                        // An element that is not a JSON object ends the loop in the catch below,
                        // keeping the rows already added but skipping the adapter update.
                        ScanListBean scanListBean = new Gson().fromJson(array.getJSONObject(i).toString(), ScanListBean.class);
                        scanListBeanList.add(scanListBean);
                    }
                    mAdapter.setNewData(scanListBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both spinners are stopped, whichever gesture started the request.
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Undo the page advance only while page still equals the failed page. If loadMore
                // moved page from 2 to 3 and page 3 fails, page goes back to 2, so the next
                // load-more asks for 3 again. If a refresh has since reset page to 1, it is left
                // alone.
                if (curPage > 1 && page == curPage) page = curPage - 1;
                refresh.finishLoadMore();
                refresh.finishRefresh();
                ToastUtil.showShort(getContext(), errorMsg);
            }
        });
    }

    private void setAdapterEmptyView() {
        // The adapter shows this layout whenever its list is empty; the description line is
        // hidden.
        View emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView ivEmpty =  emptyView.findViewById(R.id.iv_empty);
        TextView tvContent =  emptyView.findViewById(R.id.tv_content);
        TextView tvDesc =  emptyView.findViewById(R.id.tv_desc);

        tvDesc.setVisibility(View.GONE);
        ivEmpty.setImageResource(R.drawable.shangpin_zhaungtai);
        tvContent.setText("暂无交易账单");
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void refresh() {
        page = 1;
        initDate(page);
    }

    @Override
    public void loadMore() {
        page++;
        initDate(page);
    }

}
