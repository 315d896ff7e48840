/*
 * Shows a paged, pull-to-refresh list of cash coupons for one state (not started, ongoing or
 * ended), chosen by the "type" argument set in newInstance. initView wires the refresh layout,
 * swipe menu and adapter. lazyLoadData, refresh and the EventBus handler reload page 1, while
 * pull-up load advances curPage. getCashCouponList then either replaces or appends the adapter
 * data. The success path, the error path and load-more all read or change curPage. The edit swipe
 * item opens the create screen with the coupon; the delete item posts a removal and drops the row
 * locally.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.CreateCashCouponActivity;
import com.raldania.hymerapp.activity.MarketingToolsActivity;
import com.raldania.hymerapp.adapter.CashCouponItemAdapter;
import com.raldania.hymerapp.bean.CashCouponBean;
import com.raldania.hymerapp.bean.ResponseBean;
import com.raldania.hymerapp.bean.event.CashCouponEventBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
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

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketingToolsListFragment extends BaseFragment {

    /**
     * 未开始的促销工具
     */
    public static final int TYPE_NOT_START = 0;
    /**
     * 进行中的展示工具
     */
    public static final int TYPE_ING = 1;
    /**
     * 已结束的展示工具
     */
    public static final int TYPE_END = 2;
    /**
     * Assigned by the ViewInjector's inject and set back to null by its reset.
     */
    SwipeRecyclerView toolList;
    SmartRefreshLayout refreshCashCouponList;
    MultipleStatusView multipleStatusView;


    /**
     * One-based page index sent as curPage; refresh sets it to 1, load-more raises it before the
     * request, and a failed later page lowers it again.
     */
    private int curPage = 1;
    /**
     * Sent as fetchNum; a page with fewer rows than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * One of the TYPE_* constants; sent as productState, and it decides whether swipe menus and
     * the create button appear.
     */
    private int type;
    public CashCouponItemAdapter mAdapter;
    private MarketingToolsActivity activity;
    private SwipeMenuCreator swipeMenuCreator;
    private OnItemMenuClickListener swipeMenuItemClickListener;

    @Override
    protected void initView(View v) {
        // Pairs with unRegisterEventBus in onDestroyView so onEvent only fires while the view
        // exists.
        registerEventBus(this);
        // Bundle.getInt gives 0, which is TYPE_NOT_START, when the key is absent.
        type = getArguments().getInt("type");
        // The host must be a MarketingToolsActivity, or this cast throws; showCreateButton is
        // later called on it.
        activity = ((MarketingToolsActivity) getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        toolList.setLayoutManager(manager);
        mAdapter = new CashCouponItemAdapter(type);
        refreshCashCouponList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the body asks for the next page.
                curPage++;
                getCashCouponList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Must run before the two setters below, which would otherwise receive null fields.
        createSwipeMenu();
        if (type == TYPE_NOT_START || type == TYPE_ING) {
            //0,1的时候才有编辑、删除菜单
            toolList.setSwipeMenuCreator(swipeMenuCreator);
            toolList.setOnItemMenuClickListener(swipeMenuItemClickListener);
        }
        toolList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the same right-side menu a swipe would, for the tapped row.
                switch (view.getId()) {
                    case R.id.iv_menu:
                        toolList.smoothOpenRightMenu(position);
                        break;
                }
            }
        });
        // Shows the custom empty layout until the first response replaces it.
        showEmptyView();
    }

    /**
     * The first load, once the view exists (the pager fires no onPageSelected for its first page).
     */
    @Override
    protected void lazyLoadData() {
        refresh();
    }

    /**
     * Shared by pull-to-refresh, lazyLoadData and onEvent; page 1 makes the response replace the
     * adapter data, not append to it.
     */
    public void refresh() {
        curPage = 1;
        getCashCouponList();
    }

    private void showEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView ivEmpty = view.findViewById(R.id.iv_empty);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        TextView tvCreate = view.findViewById(R.id.tv_create);

        // The create link appears only for lists whose coupons can still be edited.
        if (type == TYPE_NOT_START || type == TYPE_ING) {
            tvCreate.setVisibility(View.VISIBLE);
        } else {
            tvCreate.setVisibility(View.GONE);
        }

        ivEmpty.setImageResource(R.drawable.icon_coupon_empty);
        tvContent.setText("还没有券");
        tvDesc.setText("券还没出现，快去迎接她");

        tvCreate.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), CreateCashCouponActivity.class));
        });
        // The view is inflated without a parent, so these MATCH_PARENT params set its size in the
        // status view.
        multipleStatusView.showEmpty(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * For example, the second page of ongoing coupons posts productState 1, curPage 2, fetchNum 8.
     * A JSONException is only printed, so the request is still sent with whatever fields were
     * added.
     */
    private void getCashCouponList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productState", type);
            jsonObject.put("curPage", curPage);
            jsonObject.put("fetchNum", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponProductInfo/voucherCouponProductList", RequestUtil.RequestProtocol(jsonObject),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String s) {
                        // Called for load-more responses too, not only for page 1.
                        refreshCashCouponList.finishRefresh();
                        ResponseBean<CashCouponBean> responseBean = new Gson().fromJson(s, new TypeToken<ResponseBean<CashCouponBean>>() {
                        }.getType());
                        // If parsing yields null, the list, status view and load-more footer are
                        // left as they are.
                        if (responseBean != null) {
                            List<CashCouponBean> couponBeans = responseBean.getRows();
                            if (!couponBeans.isEmpty() && type != TYPE_END) {
                                //有数据且未结束时显示创建按钮
                                activity.showCreateButton(true);
                            } else {
                                activity.showCreateButton(false);
                            }
                            // Content is shown first; an empty first page then switches to the
                            // empty view below.
                            multipleStatusView.showContent();
                            if (curPage == 1) {
                                if (couponBeans.isEmpty()) {
                                    multipleStatusView.showEmpty();
                                }
                                mAdapter.setNewData(couponBeans);
                            } else {
                                mAdapter.addData(couponBeans);
                            }
                            refreshCashCouponList.finishLoadMore();
                            // For example, 8 rows leave load-more enabled, while 3 rows stop it; a
                            // final page of exactly 8 rows costs one more request that returns 0.
                            refreshCashCouponList.setNoMoreData(couponBeans.size() < PAGE_SIZE ? true : false);
                        }
                    }

                    @Override
                    public void onError(int code, String s) {
                        ToastUtil.showShort(getContext(), s);
                        refreshCashCouponList.finishRefresh();
                        // Passing false marks the load-more as failed rather than finished.
                        refreshCashCouponList.finishLoadMore(false);
                        // A failed later page steps the index back so the next load-more asks for it again.
                        if (curPage > 1) {
                            curPage--;
                        }
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_market_tool_list_layout;
    }

    /**
     * type should be one of the TYPE_* constants; it is stored under "type" for initView to read.
     */
    public static MarketingToolsListFragment newInstance(int type) {
        //type为必传参数 用来判断此条优惠券所在的状态
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MarketingToolsListFragment marketingToolsListFragment = new MarketingToolsListFragment();
        marketingToolsListFragment.setArguments(bundle);
        return marketingToolsListFragment;
    }

    /**
     * Posts the coupon's id under the key "Id". On success the row is removed locally, without
     * reloading, and curPage is unchanged.
     */
    private void deleteCashCoupon(CashCouponBean cashCouponBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Id", cashCouponBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponProductInfo/remove", RequestUtil.RequestProtocol(jsonObject),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String s) {
                        // List.remove(Object) matches by equals, so only a bean equal to the one
                        // from the tapped row is removed.
                        mAdapter.getData().remove(cashCouponBean);
                        mAdapter.notifyDataSetChanged();
                        // Removing the last row switches to the empty view and hides the create
                        // button.
                        if (mAdapter.getData().size() <= 0) {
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

    /**
     * Builds the creator and listener but attaches neither; initView attaches them only for
     * TYPE_NOT_START and TYPE_ING.
     */
    private void createSwipeMenu() {
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Edit is added first, so it has menu position 0 in the click listener.
                SwipeMenuItem editMenu = new SwipeMenuItem(activity).setBackground(R.color.shop_lower_shelf)
                        .setText("编辑").setWidth(200).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(editMenu);

                // Delete is added second, so it has menu position 1.
                SwipeMenuItem deleteMenu = new SwipeMenuItem(activity).setBackground(R.color.shop_delete)
                        .setText("删除").setWidth(200).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteMenu);
            }
        };
        swipeMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed before the action, so the row slides back whichever item was
                // tapped.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                int menuPosition = menuBridge.getPosition();
                CashCouponBean cashCouponBean = mAdapter.getItem(adapterPosition);
                // Only the right side has items.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    if (menuPosition == 0) {
                        Intent intent = new Intent(getActivity(), CreateCashCouponActivity.class);
                        // The same screen the empty view's create link opens, but with the coupon
                        // attached; putExtra needs CashCouponBean to be Serializable or
                        // Parcelable.
                        intent.putExtra("cashCoupon", cashCouponBean);
                        startActivity(intent);
                    } else if (menuPosition == 1) {
                        // The removal request is sent at once, with no confirmation step.
                        deleteCashCoupon(cashCouponBean);
                    }
                }
            }
        };
    }

    /**
     * Any posted CashCouponEventBean reloads page 1; the event's contents are not read.
     */
    @Subscribe
    public void onEvent(CashCouponEventBean cashCouponEventBean) {
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView, so events stop reaching a fragment whose view
        // is gone.
        unRegisterEventBus(this);
    }
}
