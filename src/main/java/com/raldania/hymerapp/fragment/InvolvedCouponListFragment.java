/*
 * Shows a paged, pull-to-refresh list of coupon products in one product state inside
 * InvolvedCouponActivity. Each row has steppers for discount and stock, a selection checkbox and a
 * right swipe menu for edit and delete. A refresh or a load-more sets curPage, then
 * getCashCouponList posts the page request and either replaces or appends the adapter data; a
 * failed later page rolls curPage back. After loads, toggles and deletes the fragment calls back
 * into the host through getProductSize and showCreateButton. It must be built with newInstance,
 * because initView reads the type from its arguments.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.CreateCashCouponActivity;
import com.raldania.hymerapp.activity.InvolvedCouponActivity;
import com.raldania.hymerapp.adapter.InvolvedCouponItemAdapter;
import com.raldania.hymerapp.bean.CashCouponBean;
import com.raldania.hymerapp.bean.ResponseBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.KeyboardUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvolvedCouponListFragment extends BaseFragment {
    /**
     * These are the values for the "type" argument; the chosen one is sent unchanged as
     * productState in every list request.
     */
    public static final int TYPE_NOT_START = 0;
    public static final int TYPE_ING = 1;
    SwipeRecyclerView toolList;
    SmartRefreshLayout refreshCashCouponList;
    MultipleStatusView multipleStatusView;
    public InvolvedCouponItemAdapter mAdapter;
    /**
     * The page counter starts at 1. Load-more raises it before its request, refresh resets it to
     * 1, and a failed later page lowers it again.
     */
    private int curPage = 1;
    /**
     * This is sent as fetchNum, and a reply shorter than this marks the end of the data.
     */
    private static final int PAGE_SIZE = 10;
    private int type;// TYPE_ING 或 TYPE_NOT_START
    private InvolvedCouponActivity activity;
    private List<CashCouponBean> selectList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        // This needs the Bundle set by newInstance; a Bundle without the key yields 0, which is
        // TYPE_NOT_START.
        type = getArguments().getInt("type");
        // The host must be InvolvedCouponActivity, or this cast throws, since later callbacks use
        // its methods.
        activity = (InvolvedCouponActivity) getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        toolList.setLayoutManager(linearLayoutManager);
        mAdapter = new InvolvedCouponItemAdapter();
        refreshCashCouponList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so onError can step back if the request
                // fails.
                curPage++;
                getCashCouponList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // This assigns the two swipe fields, so it must run before they are handed to the list on
        // the next two lines; otherwise null would be passed.
        createSwipeMenu();
        toolList.setSwipeMenuCreator(swipeMenuCreator);
        toolList.setOnItemMenuClickListener(swipeMenuItemClickListener);
        toolList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtil.hideSoftInput(activity);
                CashCouponBean item = mAdapter.getItem(position);
                // A position with no item ends the click without any change.
                if (item == null)
                    return;
                switch (view.getId()) {
                    case R.id.iv_reduce:
                        // The steppers edit the bean in place and redraw the whole list, so the
                        // change lives only in the adapter data until a reload replaces it.
                        item.setDiscount(item.getDiscount() - 1);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_add:
                        item.setDiscount(item.getDiscount() + 1);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_stock_reduce:
                        item.setStock(item.getStock() - 1);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_stock_add:
                        item.setStock(item.getStock() + 1);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_menu:
                        // This opens the same right menu a swipe would, so the edit and delete
                        // handling below also serves this button.
                        toolList.smoothOpenRightMenu(position);
                        break;
                    case R.id.ll_check:
                        // An item with stock 0 (for example after the stock stepper) cannot be
                        // toggled either way: only the toast shows, and the host is not called.
                        if (item.getStock() <= 0) {
                            ToastUtil.customToastGravity(activity, "库存为0的产品不能发布", 1000, Gravity.CENTER, 0, 0);
                            return;
                        }
                        item.setChecked(!item.isChecked());
                        mAdapter.notifyDataSetChanged();
                        activity.getProductSize();
                        break;
                }

            }
        });
        // The status view starts out empty and switches only when a load calls showContent.
        showEmptyView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_involved_coupon_list_layout;
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // The first lazy load always fetches page 1.
        refresh();
    }

    /**
     * The host can call this, for example after an edit returns, so the reply replaces the list
     * instead of appending to it.
     */
    public void refresh() {
        curPage = 1;
        getCashCouponList();
    }

    private void showEmptyView() {
        // The view is inflated without a parent, so showEmpty below supplies full-size layout
        // params.
        View emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView emptyImageView = emptyView.findViewById(R.id.iv_empty);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);
        TextView tvCreate = emptyView.findViewById(R.id.tv_create);
        tvCreate.setVisibility(View.VISIBLE);
        emptyImageView.setImageResource(R.drawable.shangpin_zhaungtai);
        tvContent.setText("货品架上空荡荡");
        tvDesc.setText("商品害羞了，还没有露脸");
        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from the host activity sends the result to the host's onActivityResult
                // under REFRESH_LIST_CODE, not to this fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), CreateCashCouponActivity.class).putExtra("involved_coupon", true), InvolvedCouponActivity.REFRESH_LIST_CODE);
            }
        });
        multipleStatusView.showEmpty(emptyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }


    private void getCashCouponList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // put cannot fail for these int values; the catch exists only because JSONException is
            // checked.
            jsonObject.put("productState", type);
            jsonObject.put("curPage", curPage);
            jsonObject.put("fetchNum", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponProductInfo/voucherCouponProductList", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String msg) {
                refreshCashCouponList.finishRefresh();
                ResponseBean<CashCouponBean> responseBean = new Gson().fromJson(msg, new TypeToken<ResponseBean<CashCouponBean>>() {

                }.getType());
                // Gson returns null for an empty message, and then nothing below runs.
                if (responseBean == null)
                    return;
                List<CashCouponBean> newData = responseBean.getRows();
                multipleStatusView.showContent();
                // The create button is only ever shown here; hiding it happens in
                // deleteCashCoupon.
                if (!newData.isEmpty())
                    activity.showCreateButton(true);
                for (CashCouponBean cashCouponBean : newData) {
                    // Each loaded bean copies its surplus stock into the stock field that the
                    // steppers edit, so a reload discards local stock edits.
                    cashCouponBean.setStock(cashCouponBean.getProducSurplusStock());
                }
                // Page 1 replaces the data and scrolls to the top; any later page is appended
                // after the rows already shown.
                if (curPage == 1) {
                    if (newData.isEmpty())
                        multipleStatusView.showEmpty();
                    mAdapter.setNewData(newData);
                    toolList.scrollToPosition(0);
                } else {
                    mAdapter.addData(newData);
                }
                refreshCashCouponList.finishLoadMore();
                // With a page size of 10, a reply of 7 rows stops further load-more, and 10 rows
                // allows another. A final page of exactly 10 rows therefore needs one more request
                // that returns 0.
                refreshCashCouponList.setNoMoreData(newData.size() < PAGE_SIZE);
                activity.getProductSize();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getContext(), msg);
                // This rollback makes the next load-more ask for the same page again: if page 3
                // fails, curPage goes back to 2 and the next attempt requests 3.
                if (curPage > 1)
                    curPage--;
                refreshCashCouponList.finishRefresh();
                // finishLoadMore(false) ends the footer animation as a failed load.
                refreshCashCouponList.finishLoadMore(false);
            }
        });
    }

    /**
     * The type is kept in the fragment arguments, which Android restores when it recreates the
     * fragment, and initView reads it from there.
     */
    public static InvolvedCouponListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        InvolvedCouponListFragment fragment = new InvolvedCouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void deleteCashCoupon(CashCouponBean cashCouponBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Id", cashCouponBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponProductInfo/remove", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String msg) {
                // The bean passed here was taken from the adapter's own list, and the list is only
                // changed after the server accepts the removal.
                mAdapter.getData().remove(cashCouponBean);
                mAdapter.notifyDataSetChanged();
                activity.getProductSize();
                // Removing the last row hides the host's create button and shows the empty view.
                if (mAdapter.getData().isEmpty()) {
                    activity.showCreateButton(false);
                    multipleStatusView.showEmpty();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getContext(), msg);
            }
        });
    }

    private SwipeMenuCreator swipeMenuCreator;
    private OnItemMenuClickListener swipeMenuItemClickListener;

    private void createSwipeMenu() {
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Items are added in this order, so menuBridge.getPosition() reports 0 for edit
                // and 1 for delete.
                SwipeMenuItem addItem = new SwipeMenuItem(activity)
                        .setBackground(R.color.shop_lower_shelf)
                        .setText("编辑")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(addItem);

                SwipeMenuItem closeItem = new SwipeMenuItem(activity)
                        .setBackground(R.color.shop_delete)
                        .setText("删除")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(closeItem); // 添加右侧的，如果不添加，则右侧不会出现菜单。
            }
        };
        swipeMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu closes before the action runs, whichever item was tapped.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                int menuPosition = menuBridge.getPosition();
                CashCouponBean item = mAdapter.getItem(adapterPosition);
                // Only a right menu is created, so taps are handled only for that direction, and
                // the position picks edit or delete.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    if (menuPosition == 0) {
                        Intent intent = new Intent(getActivity(), CreateCashCouponActivity.class);
                        intent.putExtra("cashCoupon", item);
                        // The edit screen receives the bean as the "cashCoupon" extra, and its
                        // result returns to the host under REFRESH_LIST_CODE, as the create
                        // button's result does.
                        getActivity().startActivityForResult(intent, InvolvedCouponActivity.REFRESH_LIST_CODE);
                    } else if (menuPosition == 1) {
                        deleteCashCoupon(item);
                    }
                }
            }
        };
    }
}
