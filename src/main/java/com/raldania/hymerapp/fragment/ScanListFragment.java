/*
 * Loads a paged list of write-off records for a date range and shows them in a pull-to-refresh
 * list. initView sets up the list and the empty view and then requests page 1. refresh resets page
 * to 1, loadMore advances it, and both go through initDate. initDate takes the dates from the
 * parent RecodeFragment, or from a RecodeActivity host when there is no such parent. It posts the
 * query and then replaces or extends the bean list that the adapter shares.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanListFragment extends BaseFragment implements BaseRefreshListener{
    RecyclerView rcScanList;
    PullToRefreshLayout refresh;

    private WriteOffListAdapter mAdapter;
    private Activity activity;
    /**
     * Shared with the adapter: page 1 replaces its contents and later pages append to it.
     */
    private List<ScanListBean> scanListBeanList = new ArrayList<>();

    /**
     * Next page to fetch; it is public so that RecodeFragment can reset it after a search.
     */
    public int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_scan_list;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();

        rcScanList.setLayoutManager(new LinearLayoutManager(activity));
        rcScanList.setNestedScrollingEnabled(false);
        refresh.setRefreshListener(this);

        mAdapter = new WriteOffListAdapter(activity, scanListBeanList);
        rcScanList.setAdapter(mAdapter);

        // The empty view is attached to mAdapter, so this call must come after the adapter is
        // created.
        setAdapterEmptyView();
        
        initDate(page);
    }

    public void initDate(int curPage){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("curPage",curPage);
            // Each page holds up to 10 rows, sent as a string.
            jsonObject.put("fetchNum","10");
            // The date range is read from the host (RecodeFragment or RecodeActivity) on every
            // call, so a new search uses the current dates.
            jsonObject.put("startDate", getParentFragment() instanceof RecodeFragment
                    ? ((RecodeFragment) getParentFragment()).getStartTime() : ((RecodeActivity) activity).getStartTime());
            jsonObject.put("endDate", getParentFragment() instanceof RecodeFragment
                    ? ((RecodeFragment) getParentFragment()).getEndTime() : ((RecodeActivity) activity).getEndTime());
            jsonObject.put("queryType","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/customerWriteOff/list", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String respond) {
                // Page 1 means a fresh search or refresh, so the old rows are dropped. For page 3,
                // the new rows are added after the twenty already shown.
                if (curPage == 1) {
                    scanListBeanList.clear();
                }
                try {
                    JSONArray jsonArray = new JSONArray(respond);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObject = jsonArray.getJSONObject(i);
                        // Each array element is mapped into a ScanListBean by Gson.
                        ScanListBean scanList = new Gson().fromJson(itemObject.toString(), ScanListBean.class);
                        scanListBeanList.add(scanList);
                    }
                    mAdapter.setNewData(scanListBeanList);
                    refresh.finishRefresh();
                    refresh.finishLoadMore();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int code, String msg) {
                // A failed later page is requested again by the next load-more.
                if (curPage > 1 && page == curPage) {
                    page--;
                }
                refresh.finishLoadMore();
                refresh.finishRefresh();
                ToastUtil.showShort(getContext(), msg);
            }
        });
    }

    @Override
    public void refresh() {
        page = 1;
        initDate(page);
    }

    @Override
    public void loadMore() {
        // page advances before the request, and onError rolls it back if that page fails.
        page++;
        initDate(page);
    }
    /**
     * Gives the adapter an empty-state view, built from the shared empty layout with its
     * description hidden, an image set and a no-bills message.
     */
    private void setAdapterEmptyView(){
        View view = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_desc.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.shangpin_zhaungtai);
        tv_empty.setText("暂无交易账单");
        mAdapter.setEmptyView(view);
    }
}
