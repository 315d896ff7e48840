/*
 * Shows the products of one status as a paged, swipeable list loaded by POST "/goods/my", and runs
 * per-item shelf actions. initView reads the status from the "type" argument, builds the swipe
 * menu and attaches it only for the selling and warehouse tabs, and lets the refresh layout drive
 * both pull-to-refresh and load-more. refreshData is called from onResume, pull-to-refresh and
 * ShopMannagerEventBean; it goes back to page 1 and calls getData, which replaces or appends goods
 * and switches the status view between empty and content. A swipe-menu tap sends the row's
 * goodsPriceId to an action endpoint through initOperation. A successful action posts
 * ShopMannagerEventBean, so registered list fragments reload.
 */
package com.raldania.hymerapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ShopProductManagerNewActivity;
import com.raldania.hymerapp.adapter.ShopProductItemAdapter;
import com.raldania.hymerapp.bean.ShopProductManagerBean;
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
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopProductListFragment extends BaseFragment {

    /**
     * Sent as fetchNum; a response shorter than this marks the list as having no more data.
     */
    private static final int PAGE_SIZE = 8;

    SwipeRecyclerView shopList;
    SmartRefreshLayout refreshNoticeManager;
    MultipleStatusView multipleStatusView;

    /**
     * 1-based page number. refreshData resets it, onLoadMore increments it, and a failed load-more
     * decrements it.
     */
    private int curPage = 1;
    /**
     * Product status taken from the "type" argument. It is sent as "status" and also decides which
     * swipe menu, if any, the rows get.
     */
    private int type;
    private ShopProductManagerNewActivity activity;

    ShopProductManagerBean shopProductManagerBean;
    /**
     * Initial backing list handed to the adapter; later pages go through the adapter's setNewData
     * and addData.
     */
    List<ShopProductManagerBean.GoodsList> datas;
    ShopProductItemAdapter adapter;
    //产品类型 1出售中 2仓库中 3审核中 4已售罄
    public static final int TYPE_SELL = 1;
    public static final int TYPE_WARE_HOURSE = 2;
    public static final int TYPE_EXAMINE = 3;
    public static final int TYPE_SELL_OUT = 4;


    /**
     * Both are built in setSwipeMenu during initView and attached to the list only for TYPE_SELL
     * and TYPE_WARE_HOURSE.
     */
    SwipeMenuCreator swipeMenuCreator;
    OnItemMenuClickListener swipeMenuItemClickListener;

    @Override
    protected void initView(View view) {
        registerEventBus(this);
        type = getArguments().getInt("type");
        activity = (ShopProductManagerNewActivity) getActivity();

        shopList.setLayoutManager(new LinearLayoutManager(activity));

        datas = new ArrayList<>();
        adapter = new ShopProductItemAdapter(activity, datas);
        // Must run before the type check below, because that check attaches the creator and
        // listener this call builds.
        setSwipeMenu();
        // Tabs for TYPE_EXAMINE and TYPE_SELL_OUT get no swipe menu.
        if (type == TYPE_SELL || type == TYPE_WARE_HOURSE) {
            shopList.setSwipeMenuCreator(swipeMenuCreator);
            shopList.setOnItemMenuClickListener(swipeMenuItemClickListener);
        }
        shopList.setAdapter(adapter);
        refreshNoticeManager.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // getData's onError undoes this increment if the page fails.
                curPage++;
                getData(type, true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // The list starts in the empty state; the first successful non-empty page switches the
        // status view to content.
        showEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, not only on first display.
        refreshData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_shop_product_list_layout;
    }

    /**
     * Inflates the product empty layout, fills its picture and texts, and shows it through the
     * status view at match-parent size.
     */
    public void showEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView ivEmpty = view.findViewById(R.id.iv_empty);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        ivEmpty.setImageResource(R.drawable.shangpin_zhaungtai);
        tvContent.setText("货品架上空荡荡");
        tvDesc.setText("商品害羞了，还没有露脸");
        multipleStatusView.showEmpty(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void refreshData() {
        curPage = 1;
        getData(type, false);
    }


    /**
     * isLoadMore decides whether the result is appended or replaces the rows, and whether a
     * failure rolls curPage back.
     */
    private void getData(int type, Boolean isLoadMore) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", type);
            json.put("curPage", curPage);
            json.put("fetchNum", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(json);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/goods/my", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                refreshNoticeManager.finishRefresh();
                shopProductManagerBean = new Gson().fromJson(data, ShopProductManagerBean.class);
                if (shopProductManagerBean != null) {
                    // A load-more page is appended even when empty, and the status view stays in
                    // its current state.
                    if (isLoadMore) {
                        adapter.addData(shopProductManagerBean.getGoodsList());
                    } else {
                        // On page 1, an empty list switches to the empty view and leaves the
                        // adapter's old rows in place. A non-empty list shows the content and
                        // replaces the rows.
                        if (shopProductManagerBean.getGoodsList().isEmpty()) {
                            multipleStatusView.showEmpty();
                        } else {
                            multipleStatusView.showContent();
                            adapter.setNewData(shopProductManagerBean.getGoodsList());
                        }
                    }
                    refreshNoticeManager.finishLoadMore();
                    // Example: 8 goods keep load-more open for page curPage + 1, while 3 goods, or
                    // an empty load-more page, mark no more data.
                    refreshNoticeManager.setNoMoreData(shopProductManagerBean.getGoodsList().size() < PAGE_SIZE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(activity, msg);
                refreshNoticeManager.finishRefresh();
                // Passes false to mark the load-more as failed.
                refreshNoticeManager.finishLoadMore(false);
                // Only a load-more moved curPage forward, so only a load-more is rolled back; a
                // failed refresh stays on page 1.
                if (isLoadMore) {
                    curPage--;
                }
            }
        });
    }

    @Subscribe
    public void onEvent(ShopMannagerEventBean event) {
        refreshData();
    }

    public static ShopProductListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ShopProductListFragment shopProductListFragment = new ShopProductListFragment();
        shopProductListFragment.setArguments(bundle);
        return shopProductListFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerEventBus in initView.
        unRegisterEventBus(this);
    }

    /**
     * 以下为列表菜单点击事件
     */

    private void setSwipeMenu() {

        // Adds right-side items in a fixed order that onItemClick maps by index. For TYPE_SELL the
        // recommend item is at 0, the shelf toggle at 1 and delete at 2; for other types the
        // toggle is at 0 and delete at 1. Adding or reordering items here needs the same change in
        // onItemClick.
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                if (type == TYPE_SELL) {
                    // 在Item右侧添加一个菜单。
                    SwipeMenuItem addItem = new SwipeMenuItem(activity)
                            .setBackground(R.color.shop_extension)
                            .setText("推广")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(addItem);
                }
                // The label changes with type, but both labels map to "/goods/change" in
                // onItemClick.
                SwipeMenuItem putOnItem = new SwipeMenuItem(activity)
                        .setBackground(R.color.shop_lower_shelf)
                        .setText(type == TYPE_SELL ? "下架" : "上架")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(putOnItem);
                SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                        .setBackground(R.color.shop_delete)
                        .setText("删除")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);

            }
        };
        swipeMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // 先关闭菜单
                menuBridge.closeMenu();
                // 左侧还是右侧菜单：
                int direction = menuBridge.getDirection();
                // 菜单在Item中的Position：
                int menuPosition = menuBridge.getPosition();
                // Reads the row's id from the adapter's current data at the tapped position.
                String goodsPriceId = adapter.getData().get(adapterPosition).getGoodsPriceId();
                // The creator adds only right-side items, so taps in any other direction send
                // nothing.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    if (type == TYPE_SELL) {
                        // Example: on a selling tab, index 1 is the shelf toggle and goes to
                        // "/goods/change"; on a warehouse tab the same endpoint sits at index 0.
                        if (menuPosition == 0) {
                            initOperation("/goods/recommend", goodsPriceId);
                        } else if (menuPosition == 1) {
                            initOperation("/goods/change", goodsPriceId);
                        } else {
                            initOperation("/goods/remove", goodsPriceId);
                        }
                    } else {
                        if (menuPosition == 0) {
                            initOperation("/goods/change", goodsPriceId);
                        } else {
                            initOperation("/goods/remove", goodsPriceId);
                        }
                    }
                }
            }
        };
    }

    /**
     * Sends a single item as {"goodsList":[{"goodsId": goodsPriceId}]} to the given action
     * endpoint; the value under goodsId is the row's goodsPriceId.
     */
    private void initOperation(String api, String goodsPriceId) {
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject js = new JSONObject();
            js.put("goodsId", goodsPriceId);
            jsonArray.put(js);
            json.put("goodsList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Unlike the list request, this call passes "1.1" to RequestProtocol along with the body.
        RequestBody requestBody = RequestUtil.RequestProtocol("1.1", json);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance()
                .postJson(api, requestBody, new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showShort(activity, "操作成功");
                        // Every registered subscriber of this event reloads, so this tab and any
                        // other registered list tab refetch page 1.
                        EventBus.getDefault().post(new ShopMannagerEventBean());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShort(activity, msg);
                    }
                });
    }
}
