/*
 * Lists binding or sub-merchant applications and lets the user approve or reject each one. The
 * "TYPE" argument picks between two endpoint pairs. initView reads that argument, builds the
 * adapter and fetches the list. The reject and confirm buttons post the item id with a status, and
 * on success the whole list is fetched again. Both requests share the base class's disposables and
 * show errors as a toast.
 */
package com.raldania.hymerapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.AdapterStoreBingApplyList;
import com.raldania.hymerapp.bean.BranchBingApprovalBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchBindingApprovalFragment extends BaseFragment {

    RecyclerView mRc;
    SmartRefreshLayout mRefreshManager;

    /**
     * Values stored under "TYPE". Only TYPE_BINDG selects the /bind endpoints; any other value
     * selects /childMerchant.
     */
    public static final int TYPE_BINDG = 1;
    public static final int TYPE_ADD = 2;
    int mType;


    AdapterStoreBingApplyList mAdapter;

    /**
     * Must run after view injection because it uses mRc; initView makes that call.
     */
    public void initAdapter() {
        mAdapter = new AdapterStoreBingApplyList(new ArrayList<>());
        // Passes the mode to the adapter before any data arrives.
        mAdapter.type = mType;
        mRc.setHasFixedSize(false);
        mRc.setLayoutManager(new LinearLayoutManager(getContext()));
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(empty);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which getApprovalList replaces.
                BranchBingApprovalBean data = (BranchBingApprovalBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_reject) {
                    // The reject button sends status "2" and the confirm button sends "1".
                    applyApproval(data,"2");
                } else if (view.getId() == R.id.tv_sure) {
                    applyApproval(data,"1");
                }
            }
        });
        mRc.setAdapter(mAdapter);
    }


    public void applyApproval(BranchBingApprovalBean data,String applystatus){
        JSONObject json = new JSONObject();
        try {
            json.put("id", data.id);
            json.put("status", applystatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, mType 1 posts to "/bind/check", and mType 2 posts to
        // "/childMerchant/check".
        RetrofitCreateHelper.getInstance().postJson(mType == TYPE_BINDG ? "/bind/check" : "/childMerchant/check", RequestUtil.RequestProtocol(json),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        // The list is reloaded from the server instead of removing the row
                        // locally.
                        getApprovalList();
                    }

                    @Override
                    public void onError(int resultCode, String errMsg) {
                        ToastUtil.showShort(getContext(), errMsg);
                    }
                });
    }



    /**
     * The fragment must be created through this method, because initView calls
     * getArguments().getInt("TYPE") and needs the bundle set here.
     */
    public static BranchBindingApprovalFragment getInstance(int type) {
        BranchBindingApprovalFragment fragment = new BranchBindingApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mType = getArguments().getInt("TYPE");
        initAdapter();
        getApprovalList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_branch_approval_layout;
    }

    public void getApprovalList() {
        // The list request sends a null JSON payload. The mode picks the endpoint in the same way
        // as applyApproval.
        RetrofitCreateHelper.getInstance().postJson(mType == TYPE_BINDG ? "/bind/listApply" : "/childMerchant/listApply", RequestUtil.RequestProtocol((JSONObject) null),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            Type type = new TypeToken<List<BranchBingApprovalBean>>() {
                            }.getType();
                            List<BranchBingApprovalBean> list = new Gson().fromJson(result, type);
                            // setNewData replaces all rows. If parsing throws, the exception is
                            // caught and the old rows stay.
                            mAdapter.setNewData(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int resultCode, String errMsg) {
                        ToastUtil.showShort(getContext(), errMsg);
                    }
                });
    }
}
