/*
 * Shows a list of channel activities for the hot or new "type" argument. Data comes from setData
 * pushed by another fragment, or from refresh, which posts "/xhqudao/activitys" for page 1. Page 1
 * replaces the rows and later pages append. A page shorter than PAGE_SIZE ends load-more. Tapping
 * a row opens ChannelDetailsActivity with that activity's id and join status.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ChannelDetailsActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.adapter.ChannelItemAdapter;
import com.raldania.hymerapp.bean.ChannelIndexBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道item
 */

public class ChannelItemFragment extends BaseFragment {
    private MainActivity activity;

    /**
     * Sent as the request's "type" field; the value is read from the argument bundle in initView.
     */
    static final int TYPE_HOT = 0;
    static final int TYPE_NEW = 1;
    RecyclerView chanelList;

    private int type;
    private int curPage = 1;
    private static final int PAGE_SIZE = 10;
    private ChannelItemAdapter channelItemAdapter;
    private List<ChannelIndexBean.HotActivitysBean> hotActivitysBeans = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_channel_item_layout;
    }

    /**
     * initView reads the "type" argument, so instances must be created here for getArguments to be
     * non-null.
     */
    public static ChannelItemFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ChannelItemFragment channelItemFragment = new ChannelItemFragment();
        channelItemFragment.setArguments(bundle);
        return channelItemFragment;
    }

    /**
     * Stores the list so that initView can use it if the view does not exist yet. If the adapter
     * already exists, its rows are replaced at once.
     */
    public void setData(List<ChannelIndexBean.HotActivitysBean> hotActivitysBeans) {
        this.hotActivitysBeans = hotActivitysBeans;
        if (channelItemAdapter != null) {
            channelItemAdapter.setNewData(hotActivitysBeans);
        }
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getInt("type");
        activity = (MainActivity) getActivity();
        // Built with whatever list setData has supplied by this point, or an empty list.
        channelItemAdapter = new ChannelItemAdapter(activity, hotActivitysBeans);
        chanelList.setAdapter(channelItemAdapter);
        chanelList.setLayoutManager(new LinearLayoutManager(activity));
        channelItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads the tapped row from the adapter's current data, not from the field.
                intent.putExtra("id", channelItemAdapter.getData().get(position).getActivityId());
                intent.putExtra("status", channelItemAdapter.getData().get(position).getJoinStatus());
                intent.setClass(activity, ChannelDetailsActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    public void refresh() {
        // Resetting to 1 makes the response replace the rows instead of appending.
        curPage = 1;
        getChannelActivitys();
    }

    private void getChannelActivitys() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("curPage", curPage);
            jsonObject.put("fetchNum", PAGE_SIZE);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestUtil.RequestProtocol("1.1", jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/xhqudao/activitys", requestBody,
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        // The field is overwritten with the parsed page, so it holds only the
                        // latest page.
                        hotActivitysBeans = new Gson().fromJson(result, new TypeToken<List<ChannelIndexBean.HotActivitysBean>>() {
                        }.getType());
                        // An empty or null page changes neither the rows nor the load-more state.
                        if (hotActivitysBeans != null && hotActivitysBeans.size() > 0) {
                            if (curPage == 1) {
                                channelItemAdapter.setNewData(hotActivitysBeans);
                            } else {
                                channelItemAdapter.addData(hotActivitysBeans);
                            }

                            // With PAGE_SIZE 10, a page of 7 items ends load-more, and a page of
                            // exactly 10 marks it complete so more can be requested.
                            if (hotActivitysBeans.size() != PAGE_SIZE) {
                                channelItemAdapter.loadMoreEnd();
                            } else {
                                channelItemAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(int resultCode, String errMsg) {
                        ToastUtil.showShort(activity, errMsg);
                        // Sets the adapter's load-more state to failed.
                        channelItemAdapter.loadMoreFail();
                    }
                });
    }
}
