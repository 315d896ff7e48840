/*
 * Shows one tab of the product list, chosen by a type argument, and loads it from the server eight
 * rows per page. newInstance stores the type and initView reads it back, then wires the adapter,
 * pull-to-refresh, load-more and, for the warehouse and review tabs only, a right swipe menu.
 * Refresh and load-more both go through getData, which replaces or appends rows, with curPage as
 * the cursor they share. A swipe action is sent through initOperation, and on success it posts a
 * ShopMannagerEventBean that makes each registered instance reload its first page.
 */
package com.raldania.hymerapp.fragment;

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
import com.raldania.hymerapp.adapter.MallOrderAdapter;
import com.raldania.hymerapp.bean.GoodsManagerRec;
import com.raldania.hymerapp.bean.event.ShopMannagerEventBean;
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

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

//商城
public class MallOrderListFragment extends BaseFragment {
    /**
     * Set by the view injector, so it is null before injection and after reset.
     */
    SwipeRecyclerView shopList;
    /**
     * Query status for this tab, one of the TYPE_ constants; it is sent as queryStatus and also
     * decides whether a swipe menu exists and what its label says.
     */
    private int type;
    MallOrderAdapter adapter;
    public final static int TYPE_SELL = 1;
    public final static int TYPE_WARE_HOURSE = 2;
    public final static int TYPE_EXAMINE = 3;
    public final static int TYPE_SELL_OUT = 4;
    private static final int PAGE_SIZE = 8;
    /**
     * One-based page to request next; refresh resets it to 1, load-more increments it before the
     * call, and a failed load-more takes it back.
     */
    private int curPage = 1;
    SmartRefreshLayout refreshNoticeManager;
    MultipleStatusView multipleStatusView;
    SwipeMenuCreator swipeMenuCreator;
    OnItemMenuClickListener swipeMenuItemClickListener;
    /**
     * Holds the latest parsed page and is replaced on every successful response.
     */
    GoodsManagerRec mGoodsManagerRec;

    @Override
    protected void initView(View mRootView) {
        registerEventBus(this);
        // getInt yields 0 when no type was passed, which matches none of the TYPE_ constants, so
        // such a fragment gets no swipe menu and asks for queryStatus 0.
        type = getArguments().getInt("type");
        shopList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MallOrderAdapter(getContext(), new ArrayList<>());
        // Must run before the check below, because this is what creates swipeMenuCreator and
        // swipeMenuItemClickListener; both are null until then.
        setSwipeMenu();
        //仅仓库和审核状态显示侧滑菜单
        if (type == TYPE_WARE_HOURSE || type == TYPE_EXAMINE) {
            shopList.setSwipeMenuCreator(swipeMenuCreator);
            shopList.setOnItemMenuClickListener(swipeMenuItemClickListener);
        }
        shopList.setAdapter(adapter);
        refreshNoticeManager.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced first so getData sends the next page; onError steps
                // it back if the call fails.
                curPage++;
                getData(type, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Installs the custom empty layout in the status view at start; it stays visible until a
        // first page with rows calls showContent.
        showEmptyView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mall_order_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning from another screen shows current data.
        refreshData();
    }

    public void showEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView mIvEmpty = view.findViewById(R.id.iv_empty);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvDesc = view.findViewById(R.id.tv_desc);
        mIvEmpty.setImageResource(R.drawable.shangpin_zhaungtai);
        mTvContent.setText("货品架上空荡荡");
        mTvDesc.setText("商品害羞了，还没有露脸");
        multipleStatusView.showEmpty(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Restarts paging at page 1 and tells getData to replace the rows rather than append them.
     */
    public void refreshData() {
        curPage = 1;
        getData(type, false);
    }

    /**
     * With isMore true the reply is appended to the adapter; with false it replaces the rows, or
     * the empty state is shown when the page has none.
     */
    private void getData(int type, Boolean isMore) {
        JSONObject json = new JSONObject();
        try {
            json.put("queryStatus", type);
            // curPage and fetchNum are sent as strings, while queryStatus stays an int.
            json.put("curPage", String.valueOf(curPage));
            json.put("fetchNum", String.valueOf(PAGE_SIZE));
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error returns before the dialog and the request, so nothing is sent.
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(json);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_product/list", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String jsonString) {
                refreshNoticeManager.finishRefresh();
                mGoodsManagerRec = new Gson().fromJson(jsonString, GoodsManagerRec.class);
                if (mGoodsManagerRec != null) {
                    if (isMore) {
                        adapter.addData(mGoodsManagerRec.listProduct);
                    } else {
                        if (mGoodsManagerRec.listProduct.isEmpty()) {
                            multipleStatusView.showEmpty();
                        } else {
                            multipleStatusView.showContent();
                            adapter.setNewData(mGoodsManagerRec.listProduct);
                        }
                    }
                    refreshNoticeManager.finishLoadMore();
                    // A short page marks the end: with PAGE_SIZE 8, a reply of 5 rows turns
                    // load-more off, while a full 8 leaves it on; a later refresh that returns a
                    // full page turns it back on.
                    refreshNoticeManager.setNoMoreData(mGoodsManagerRec.listProduct.size() < PAGE_SIZE);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                ToastUtil.showShort(getContext(), errMsg);
                refreshNoticeManager.finishRefresh();
                // finishLoadMore(false) stops the load-more spinner as a failed load.
                refreshNoticeManager.finishLoadMore(false);
                if (isMore) {
                    // Steps back so the next load-more asks for the same page again.
                    curPage--;
                }
            }
        });
    }

    /**
     * initOperation posts this event after a successful operation, and every instance still
     * registered reloads page 1, so the other tabs update as well.
     */
    @Subscribe
    public void onEvent(ShopMannagerEventBean event) {
        //编辑上下架刷新
        refreshData();
    }

    /**
     * Puts the tab type under the "type" key that initView reads back; pass one of the TYPE_
     * constants.
     */
    public static MallOrderListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MallOrderListFragment fragment = new MallOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so a destroyed view no longer gets refresh events
        // whose handler touches its views.
        unRegisterEventBus(this);
    }

    /**
     * 设置侧滑菜单及其点击事件。
     */
    private void setSwipeMenu() {
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                GoodsManagerRec.ListProduct listProduct = adapter.getItem(position);
                // Builds a single right-side button 200 wide; its label follows the tab type,
                // because only the warehouse and review tabs install this creator.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackground(R.color.shop_lower_shelf)
                        .setText(type == TYPE_WARE_HOURSE ? "下架" : "上架")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        swipeMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // Closes the swiped row before acting on it.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                // position is the index of the tapped button within the menu, and adapterPosition
                // is the row, which picks the product.
                int position = menuBridge.getPosition();
                GoodsManagerRec.ListProduct listProduct = adapter.getItem(adapterPosition);
                // Only taps on right-side menus are handled; a left-side tap does nothing.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    if (type == TYPE_WARE_HOURSE) {
                        // Button 0 toggles the shelf state: a product whose isshelf is 2 sends
                        // "3", and any other value sends "2".
                        if (position == 0) {
                            //上下架
                            initOperation("/app/sqds_product/onOffOper", listProduct.productid, "issheif", listProduct.isshelf != 2 ? "2" : "3");
                        } else if (position == 1) {
                            //删除
                            initOperation("/goods/remove", listProduct.productid, "", "");
                        }
                    } else {
                        if (position == 0) {
                            //上下架
                            initOperation("/app/sqds_product/onOffOper", listProduct.productid, "issheif", listProduct.isshelf != 2 ? "2" : "3");
                        } else {
                            //删除
                            initOperation("/goods/remove", listProduct.productid, "", "");
                        }
                    }
                }
            }
        };
    }

    /**
     * Sends productid and one key/value pair to url. On success it shows a toast and posts
     * ShopMannagerEventBean so the lists reload; on error it only shows the message. The adapter
     * rows are not changed here.
     */
    private void initOperation(String url, String productid, String key, String isschel) {
        JSONObject json = new JSONObject();
        try {
            json.put("productid", productid);
            json.put(key, isschel);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(json);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson(url, requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String jsonString) {
                ToastUtil.showShort(getContext(), "操作成功");
                EventBus.getDefault().post(new ShopMannagerEventBean());
            }

            @Override
            public void onError(int code, String errMsg) {
                ToastUtil.showShort(getContext(), errMsg);
            }
        });
    }
}
