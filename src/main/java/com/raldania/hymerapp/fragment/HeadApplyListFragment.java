/*
 * Shows a paged list of records fetched for one status type, and lets the user open a record's
 * detail in a bottom popup and accept or refuse it. initView wires the adapter and the refresh
 * listeners. onResume, pull-to-refresh and the event bus all go through refreshData, which resets
 * curPage and reloads page 1. Load-more raises curPage before the request and lowers it again on
 * failure. A tap goes apply, then showHeadApplyDialog, then approval, and a successful approval
 * ends in refreshData.
 */
package com.raldania.hymerapp.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.HeadApplyAdapter;
import com.raldania.hymerapp.bean.HeadApply;
import com.raldania.hymerapp.bean.HeadApplyDetail;
import com.raldania.hymerapp.bean.HeadApplyRec;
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

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.util.SimpleAnimationUtils;
import razerdp.widget.QuickPopup;

public class HeadApplyListFragment extends BaseFragment {

    /**
     * Set by the generated view injector from R.id.shop_list, and nulled again when the injector's
     * reset runs.
     */
    SwipeRecyclerView shopList;

    // 当前页数
    private int curPage = 1;
    //每页展示数
    private static final int PAGE_SIZE = 8;

    SmartRefreshLayout refreshNoticeManager;

    MultipleStatusView multipleStatusView;

    HeadApplyAdapter mAdapter;
    /**
     * Status filter read from the arguments in initView and sent as queryStatus on every list
     * request.
     */
    private int type;
    /**
     * Kept so showHeadApplyDialog can refuse to open a second popup while this one is still
     * showing.
     */
    private QuickPopup mHeadApplyPopup;

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroyView, so onEvent only reloads while the
        // fragment's view exists.
        registerEventBus(this);
        // Needs the Bundle built by newInstance; a fragment created without arguments gets null
        // from getArguments() and fails here.
        type = getArguments().getInt("type");
        shopList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new HeadApplyAdapter(new ArrayList<>());
        shopList.setAdapter(mAdapter);
        mAdapter.setOnApplyClickListener((item, position) -> apply(item));
        refreshNoticeManager.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it when isMore is set, so
                // a failed load-more retries the same page next time.
                curPage++;
                getData(type, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Installs the custom empty layout first, so the list stays in the empty state until a
        // first page with items arrives.
        showEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes. This is also where the first load
        // happens, since initView issues no request.
        refreshData();
    }

    /**
     * The type goes under the "type" key that initView reads back.
     */
    public static HeadApplyListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        HeadApplyListFragment newsFragment = new HeadApplyListFragment();
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_head_apply_list;
    }

    public void showEmptyView() {
        View exceptionView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView iv_empty = (ImageView) exceptionView.findViewById(R.id.iv_empty);
        TextView tv_content = (TextView) exceptionView.findViewById(R.id.tv_content);
        TextView tv_desc = (TextView) exceptionView.findViewById(R.id.tv_desc);
        iv_empty.setImageResource(R.drawable.shangpin_zhaungtai);

        tv_content.setText("暂无团长申请记录");
        tv_desc.setText("请您稍后再试试~");
        // The empty layout is sized to fill the whole status view.
        multipleStatusView.showEmpty(exceptionView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void refreshData() {
        // Page 1 with isMore false makes getData replace the adapter contents instead of
        // appending.
        curPage = 1;
        getData(type,false);
    }

    /**
     * isMore chooses between appending a further page and replacing the list with page 1.
     */
    private void getData(int type, Boolean isMore) {
        JSONObject jsonMap = new JSONObject();
        try {
            jsonMap.put("queryStatus", type);
            jsonMap.put("curPage", curPage);
            // fetchNum equals PAGE_SIZE, which is also the threshold onSuccess uses to decide
            // whether more pages exist.
            jsonMap.put("fetchNum", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonMap);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/queryCheckList", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                refreshNoticeManager.finishRefresh();
                HeadApplyRec rec = new Gson().fromJson(result, HeadApplyRec.class);
                // When parsing yields null, neither finishLoadMore nor setNoMoreData runs; only
                // the refresh indicator was finished above.
                if (rec != null){
                    if (isMore) {
                        mAdapter.addData(rec.leaderList);
                    } else {
                        // An empty first page switches to the empty state and leaves the adapter's
                        // current items untouched.
                        if (rec.leaderList.isEmpty()){
                            multipleStatusView.showEmpty();
                        } else {
                            multipleStatusView.showContent();
                            mAdapter.setNewData(rec.leaderList);
                        }
                    }
                    refreshNoticeManager.finishLoadMore();
                    // For example, a page of 5 items (5 < 8) turns off load-more. A full page of 8
                    // keeps it on, even if the next page then comes back empty.
                    refreshNoticeManager.setNoMoreData(rec.leaderList.size() < PAGE_SIZE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getContext(), msg);
                refreshNoticeManager.finishRefresh();
                // Passing false ends the load-more as unsuccessful, and curPage is rolled back
                // below to match.
                refreshNoticeManager.finishLoadMore(false);
                if (isMore) {
                    curPage--;
                }
            }
        });
    }

    @Subscribe
    public void onEvent(ShopMannagerEventBean eventBean) {
        // Any posted ShopMannagerEventBean reloads this list from page 1, whatever its contents.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterEventBus(this);
    }

    /**
     * First fetches the full record by checkId; the popup opens only after the detail parses to a
     * non-null object.
     */
    private void apply(HeadApply apply) {
        JSONObject jsonMap = new JSONObject();
        try {
            jsonMap.put("checkId", apply.checkId);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonMap);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/checkdetail", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                HeadApplyDetail rec = new Gson().fromJson(result, HeadApplyDetail.class);
                if (rec != null){
                    showHeadApplyDialog(rec);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getContext(), msg);
            }
        });
    }

    private void showHeadApplyDialog(HeadApplyDetail detail) {
        // Returns early while a popup is open, so repeated taps cannot stack popups.
        if (mHeadApplyPopup != null && mHeadApplyPopup.isShowing()) {
            return;
        }
        mHeadApplyPopup = QuickPopupBuilder.with(getContext())
                .contentView(R.layout.dialog_head_apply_detail)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.iv_cancel, v -> {

                        }, true)
                        .withShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                        .withDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false)))
                .show();
        // These views belong to the popup's content layout, so they are looked up on the popup
        // after show() rather than on the fragment.
        TextView tv_apply_name = mHeadApplyPopup.findViewById(R.id.tv_apply_name);
        TextView tv_desc = mHeadApplyPopup.findViewById(R.id.tv_desc);
        TextView tv_phone_number = mHeadApplyPopup.findViewById(R.id.tv_phone_number);
        TextView tv_shop_name = mHeadApplyPopup.findViewById(R.id.tv_shop_name);
        TextView tv_community_name = mHeadApplyPopup.findViewById(R.id.tv_community_name);

        Button btn_refuse = mHeadApplyPopup.findViewById(R.id.btn_refuse);
        Button btn_agree = mHeadApplyPopup.findViewById(R.id.btn_agree);

        tv_apply_name.setText(detail.applyName);
        // With age 30 the line reads "30岁 | " followed by the profession.
        tv_desc.setText(detail.age + "岁 | " + detail.profession);
        tv_phone_number.setText(detail.applyMobile);
        tv_shop_name.setText(detail.fromShopName);
        tv_community_name.setText(detail.fromCommunityName);

        // The popup closes before the request. "1" is sent as checkstatus for accept and "2" for
        // refuse.
        btn_agree.setOnClickListener(v -> {
            mHeadApplyPopup.dismiss();
            approval(detail, "1");
        });
        btn_refuse.setOnClickListener(v -> {
            mHeadApplyPopup.dismiss();
            approval(detail, "2");
        });
    }

    /**
     * Posts the decision for detail.checkId. Success reloads page 1 so the list reflects the new
     * status; failure only shows the server message.
     */
    private void approval(HeadApplyDetail detail, String agree) {
        JSONObject jsonMap = new JSONObject();
        try {
            jsonMap.put("checkId", detail.checkId);
            jsonMap.put("checkstatus", agree);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonMap);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/check", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                refreshData();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getContext(), msg);
            }
        });
    }
}
