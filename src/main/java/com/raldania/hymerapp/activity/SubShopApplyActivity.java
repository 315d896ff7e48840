/*
 * Lists branch-store applications. onCreate injects the views, then initView sets the title, makes
 * the back icon finish the screen, prepares the RecyclerView with an empty-state view and fills
 * the adapter with two fixed SubShopApply entries. getMerInfo and initMerType post requests
 * through RetrofitCreateHelper and store parts of the replies in SPUtils. getMerInfo also sets the
 * HyHelper enterprise flag.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SubShopApplyAdapter;
import com.raldania.hymerapp.base.BaseEmptyView;
import com.raldania.hymerapp.bean.MerInfoBean;
import com.raldania.hymerapp.bean.SubShopApply;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SubShopApplyActivity extends BaseActivity {
    ImageView titleImageLeft;
    TextView titleImageContent;
    RecyclerView mRecycler;
    FrameLayout mFlLoading;

    private SubShopApplyAdapter mAdapter;
    private MerInfoBean merInfoBean;
    private boolean mIsMainShop;
    private String merType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_shop_apply);
        ButterKnife.inject(this);

        initView();
    }

    private void initView() {
        titleImageContent.setText("分店申请");
        // The back icon is wired here rather than in the view injector, which attaches no
        // listeners for this screen.
        titleImageLeft.setOnClickListener(v -> finish());
        initRecycles();
        initData();
    }

    private void initRecycles() {
        // Fixed size tells RecyclerView that changes to the adapter's contents do not resize the
        // list view itself.
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows come from initData right after, and the empty view
        // shows whenever the adapter holds none.
        mAdapter = new SubShopApplyAdapter(null);
        View notDataView = new BaseEmptyView(mContext, "当前列表没有任何信息");
        mAdapter.setEmptyView(notDataView);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        // The two entries differ only in the last argument, "1" versus "2". Replacing this list is
        // what changes the rows the screen shows.
        List<SubShopApply> list = new ArrayList<>();
        list.add(new SubShopApply("示例超市 (示例店)", "账号名称：李明", "手机号：138 0000 0000", "定位：示例路1号", "申请日期：2020-06-19", "1"));
        list.add(new SubShopApply("示例超市 (示例店)", "账号名称：李明", "手机号：138 0000 0000", "定位：示例路1号", "申请日期：2020-06-19", "2"));
        mAdapter.setNewData(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getMerInfo() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RequestBody body = RequestUtil.RequestProtocol();
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/detail", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                // The reply is parsed as a single MerInfoBean. Its check status is cached under
                // "sp_mer_info_check_status" before the base-info step.
                merInfoBean = new Gson().fromJson(response, MerInfoBean.class);
                if (EmptyUtil.isNotEmpty(merInfoBean)) {
                    MerInfoBean.StatusMapBean statusMap = merInfoBean.getStatusMap();
                    SPUtils.getInstance().putString("sp_mer_info_check_status", statusMap.getCheckStatus());
                    // Base info may be absent. Only when it is present is merctype read and the
                    // enterprise flag set: true exactly when it equals "3", false for any other
                    // value.
                    if (EmptyUtil.isNotEmpty(merInfoBean.getDetailMap().getBaseInfoMap())) {
                        merType = merInfoBean.getDetailMap().getBaseInfoMap().getMerctype();
                        HyHelper.setEnterpriseMer(merType.equals("3"));
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors only surface as a short toast with the server's message; no stored state
                // changes.
                ToastUtil.showShort(mContext, msg);
            }
        });
    }



    private void initMerType() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Requests the dictionary entries of type MERCHANT_MAC_CODE.
            jsonObject.put("type", "MERCHANT_MAC_CODE");
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed put returns here, so no request is sent with an incomplete body.
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                // The raw reply string is stored under "merType" unparsed, so readers of that key
                // must parse it themselves.
                SPUtils.getInstance().putString("merType", response);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });

    }
}
