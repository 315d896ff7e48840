/*
 * Shows the user's offline stores as a paged list that can be swiped, refreshed by pulling down
 * and extended by pulling up, and lets the user add, edit or delete a store. onCreate binds the
 * views, wires the list, swipe menu and footer, then installs a custom empty view. onResume
 * reloads page one, so each return from the add or edit screen shows fresh data. getShopInfoList
 * posts the shared curPage with PAGE_SIZE, replaces or appends the adapter's rows, and tells the
 * refresh layout whether more pages remain. A successful delete reloads from page one.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.StoreInfoListAdapter;
import com.raldania.hymerapp.bean.ResponseBean;
import com.raldania.hymerapp.bean.StoreInfoBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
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

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineStoreManagerActivity extends BaseActivity  {

    /**
     * Rows asked for per request; a reply with fewer rows than this marks the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page number sent with the next request, starting at 1; refresh sets it back to 1 and
     * load-more raises it before each request.
     */
    private int curPage = 1;

    SwipeRecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultipleStatusView multipleStatusView;

    /**
     * Both listener fields are built by createSwipeMenu and stay null until it runs.
     */
    SwipeMenuCreator swipeMenuCreator;
    OnItemMenuClickListener swipeMenuItemClickListener;

    private StoreInfoListAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store_manager);
        // Injection has to come before initView, which uses recyclerView, refreshLayout and
        // multipleStatusView at once.
        ButterKnife.inject(this);

        initView();
        // 添加空布局
        showEmptyView();
    }

    public void initView() {
        // Must run before the two setters below, which would otherwise receive the still-null
        // creator and listener fields.
        createSwipeMenu();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(swipeMenuItemClickListener);
        mAdapter = new StoreInfoListAdapter();
        recyclerView.setAdapter(mAdapter);
        // The footer row holds a link to the add-store screen below the last store.
        addFooterView();

        // Pull-up loading is switched on here, so later pages are requested at the end of the list.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, e.g. from 1 to 2 on the first pull-up, so
                // onSuccess sees a page above 1 and appends.
                curPage++;
                getShopInfoList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row's menu icon opens the same right menu that a swipe opens.
                if(view.getId() == R.id.iv_menu){
                    recyclerView.smoothOpenRightMenu(position);
                }
            }
        });
    }

    private void refresh(){
        // Page 1 makes onSuccess replace the adapter's rows instead of appending to them.
        curPage = 1;
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        getShopInfoList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so it also does the
        // initial load and picks up stores changed on other screens.
        refresh();
    }

    private void addFooterView(){
        View view = getLayoutInflater().inflate(R.layout.footer_add_store_view, null);
        // The footer is inflated with no parent, so its layout params are set here to make it full
        // width.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvAddStore = view.findViewById(R.id.tv_add_store);
        tvAddStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AddStoreInfoActivity.class));
            }
        });
        recyclerView.addFooterView(view);
    }

    /**
     * Builds an empty state with an image, two texts and a visible create button leading to the
     * add-store screen, and shows it at once; getShopInfoList later switches the status view to
     * content.
     */
    private void showEmptyView(){
        View emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);
        TextView tvCreate = emptyView.findViewById(R.id.tv_create);
        tvCreate.setVisibility(View.VISIBLE);
        ivEmpty.setImageResource(R.drawable.icon_offline_store_empty);
        tvContent.setText("还没有门店信息");
        tvDesc.setText("方便管理门店地址，快来创建");
        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AddStoreInfoActivity.class));
            }
        });
        multipleStatusView.showEmpty(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void getShopInfoList(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("curPage", curPage);
            obj.put("fetchNum", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callbacks read the curPage field as it stands when the reply arrives, not a copy
        // taken when the request was sent.
        RetrofitCreateHelper.getInstance().postJson("/app/shopInfo/list", RequestUtil.RequestProtocol(obj), new BaseObserver(mCompositeDisposable){
            @Override
            public void onSuccess(String response) {
                // Ends the pull-down animation on every successful reply, whichever of refresh or
                // load-more sent the request.
                refreshLayout.finishRefresh();
                Gson gson = new Gson();
                ResponseBean<StoreInfoBean> resultBean = gson.fromJson(response, new TypeToken<ResponseBean<StoreInfoBean>>(){}.getType());
                if(resultBean != null){
                    List<StoreInfoBean> dataList = resultBean.getRows();
                    // Content is shown first; on page one an empty list then switches the status
                    // view back to its empty state.
                    multipleStatusView.showContent();
                    if(curPage == 1){
                        if(dataList.isEmpty()){
                            multipleStatusView.showEmpty();
                        }
                        // Page 1 replaces all rows; later pages are added after the existing ones.
                        mAdapter.setNewData(dataList);
                    }else {
                        mAdapter.addData(dataList);
                    }
                    refreshLayout.finishLoadMore();
                    // Fewer rows than PAGE_SIZE means this was the last page: 7 rows set
                    // no-more-data to true and stop pull-up loading, while 10 rows keep it
                    // enabled.
                    refreshLayout.setNoMoreData(dataList.size() >= PAGE_SIZE ? false : true);
                }
            }

            @Override
            public void onError(int code, String msg) {
               ToastUtil.showShort(mContext, msg);
               refreshLayout.finishRefresh();
               // finishLoadMore(false) ends the pull-up animation as failed; the refresh animation
               // is ended as well, since either gesture may have started the request.
               refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * The right menu gets two items, edit at menu position 0 and delete at position 1, and the
     * click listener below depends on that order.
     */
    private void createSwipeMenu(){
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem editItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.shop_lower_shelf)
                        .setText("编辑")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(editItem);
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.shop_delete)
                        .setText("删除")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };

        swipeMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge bridge, int position) {
                // The menu is closed before any action, for every direction and menu position.
                bridge.closeMenu();
                int direction = bridge.getDirection();
                int menuPosition = bridge.getPosition();
                StoreInfoBean itemData = mAdapter.getItem(position);
                // The right menu is the only side that has items.
                if(direction == SwipeRecyclerView.RIGHT_DIRECTION){
                    // No action is taken when the adapter returns no item for the swiped row.
                    if (itemData == null) return;

                    if (menuPosition == 0) {
                        Intent intent = new Intent(mContext, AddStoreInfoActivity.class);
                        // Editing opens the same screen used for adding, handing it the current
                        // store under the storeInfo extra.
                        intent.putExtra("storeInfo", itemData);
                        startActivity(intent);
                    }else if(menuPosition == 1){
                        removeStore(itemData);
                    }
                }
            }
        };
    }

    /**
     * 删除门店接口
     */
    public void removeStore(StoreInfoBean storeInfoBean){
        // Sends the store's id and the logged-in user's id; success reloads page one, so the
        // removed store drops out of the list, while an error only shows a toast.
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", storeInfoBean.getId());
            obj.put("adminId", HyHelper.getUserInfo().getLoginUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitCreateHelper.getInstance().postJson("/app/shopInfo/remove", RequestUtil.RequestProtocol(obj), new BaseObserver(mCompositeDisposable){
            @Override
            public void onSuccess(String response) {
                refresh();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }


}
