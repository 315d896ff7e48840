/*
 * Lists pickup-point addresses page by page, with pull-to-refresh, load-more and swipe actions to
 * edit or delete each entry. Paging state lives in curPage: refreshData resets it to 1 and
 * replaces the list, while load-more increments it and appends. A failed load-more rolls that
 * increment back. onResume refreshes each time the screen becomes visible, so coming back from the
 * add or edit screen reloads the list. setSwipeMenu builds the menu creator and click listener,
 * which must exist before initView hands them to the SwipeRecyclerView.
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

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.DeliveryManangementAdapter;
import com.raldania.hymerapp.bean.DeliveryManagementRec;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryManagementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the last parsed page response and is overwritten by each successful getData.
     */
    DeliveryManagementRec mDeliveryManagementRec;
    TextView titleImageContent;
    ImageView titleImageRight;
    SwipeRecyclerView shopList;
    SmartRefreshLayout refreshNoticeManager;
    MultipleStatusView multipleStatusView;
    /**
     * Sent as fetchNum; a page with fewer entries than this marks the end of the data.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * 1-based page index; after two load-mores it is 3, and refreshData sets it back to 1.
     */
    private int curPage = 1;
    DeliveryManangementAdapter adapter;
    SwipeMenuCreator swipeMenuCreator;
    OnItemMenuClickListener swipeMenuItemClickListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_delivery_management);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageContent.setText("提货点地址管理");
        titleImageRight.setBackgroundResource(R.mipmap.xinzengdizhi);
        shopList.setLayoutManager(new LinearLayoutManager(this.getBaseContext()));
        // Starts with an empty list so the adapter exists before any request; getData later
        // replaces or appends its data.
        adapter = new DeliveryManangementAdapter(new ArrayList<>());
        // Must run before the two setters below, which would otherwise receive null.
        setSwipeMenu();
        shopList.setSwipeMenuCreator(swipeMenuCreator);
        shopList.setOnItemMenuClickListener(swipeMenuItemClickListener);
        shopList.setAdapter(adapter);

        refreshNoticeManager.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getData asks for the next page; onError undoes
                // it if the load fails.
                curPage++;
                getData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Shows the custom empty state at once; the refresh from onResume switches to content if
        // entries arrive.
        showEmptyView();
    }


    public void showEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_content = emptyView.findViewById(R.id.tv_content);
        TextView tv_desc = emptyView.findViewById(R.id.tv_desc);

        iv_empty.setImageResource(R.drawable.shangpin_zhaungtai);
        tv_content.setText("提货点地址空荡荡的~");
        tv_desc.setText("亲，请点击右上角添加提货点地址信息~");

        multipleStatusView.showEmpty(emptyView,new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    private void setSwipeMenu() {
        // Each row gets two right-side items, edit added first (index 0) and delete second (index
        // 1); the click listener relies on that order.
        swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {

            //设置右边菜单
            SwipeMenuItem editItem = new SwipeMenuItem(this.getBaseContext())
                    .setBackground(R.color.shop_lower_shelf)
                    .setText("编辑")
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(editItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(this.getBaseContext())
                    .setBackground(R.color.shop_delete)
                    .setText("删除")
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        };

        swipeMenuItemClickListener = (menuBridge, adapterPosition) -> {
            // Closes the swiped menu before acting so the row slides back regardless of the chosen
            // action.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();

            // The entry is read from the adapter's current data at the swiped position, before the
            // direction is checked.
            DeliveryManagementRec.ListTakeSpot takeSpot = adapter.getItem(adapterPosition);

            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {
                    Intent intent = new Intent(this, AddDeliveryManagementActivity.class);
                    // putExtra has no plain Object overload, so ListTakeSpot must be Serializable
                    // or Parcelable for this call to compile.
                    intent.putExtra("address_info", takeSpot);
                    startActivity(intent);

                } else if (menuPosition == 1) {

                    //删除
                    deleteDeliveryAddress(takeSpot.id);

                }
            }
        };
    }

    /**
     * Posts the entry id and, on success, reloads from page 1 so the removed entry disappears; on
     * failure it shows the server message.
     */
    private void deleteDeliveryAddress(int id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(mContext);
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/delTakeSpot", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                refreshData();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getBaseContext(), msg);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate as well, so the first fetch of the list happens here, not in
        // initView.
        refreshData();
    }

    public void refreshData() {
        // The page is reset to 1 before fetching, and getData(false) then replaces the list
        // instead of appending to it.
        curPage = 1;
        getData(false);
    }

    /**
     * isMore true appends the page and false replaces the list; every caller passes a literal, so
     * the boxed Boolean is never null.
     */
    private void getData(Boolean isMore) {

        JSONObject jsonObject = new JSONObject();
        try {
            // Both values go out as strings; for page 2 the body holds "curPage":"2" and
            // "fetchNum":"8".
            jsonObject.put("curPage", String.valueOf(curPage));
            jsonObject.put("fetchNum", String.valueOf(PAGE_SIZE));
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the body fails, no request is sent and curPage stays as the caller left
            // it.
            return;
        }

        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(getBaseContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/takeSpotList", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                // Called on every success, including load-more, so a pending refresh indicator
                // always stops.
                refreshNoticeManager.finishRefresh();
                mDeliveryManagementRec = new Gson().fromJson(result, DeliveryManagementRec.class);
                // Gson yields null for an empty result string, in which case nothing is updated,
                // not even finishLoadMore.
                if (null != mDeliveryManagementRec) {
                    if (isMore) {
                        adapter.addData(mDeliveryManagementRec.listTakeSpot);
                    } else {
                        // An empty first page shows the empty state and leaves the adapter's
                        // previous data in place.
                        if (mDeliveryManagementRec.listTakeSpot.isEmpty()) {
                            multipleStatusView.showEmpty();
                        } else {
                            multipleStatusView.showContent();
                            adapter.setNewData(mDeliveryManagementRec.listTakeSpot);
                        }
                    }
                    refreshNoticeManager.finishLoadMore();
                   // A page of 5 entries (less than 8) turns further load-more off; a full page of
                   // 8 keeps it on, so when the total is a multiple of 8 one more request returns
                   // an empty page.
                   refreshNoticeManager.setNoMoreData(mDeliveryManagementRec.listTakeSpot.size() < PAGE_SIZE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getBaseContext(), msg);
                // Undoes the increment from onLoadMore so a retry asks for the same page again.
                if (isMore) {
                    curPage--;
                }
                refreshNoticeManager.finishRefresh();
                // Passing false ends the load-more as failed rather than successful.
                refreshNoticeManager.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both title images reach here through listeners set in the injector.
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.title_image_right:
                // Opens the add screen without the "address_info" extra that the edit swipe action
                // supplies.
                startActivity(new Intent(this, AddDeliveryManagementActivity.class));
                break;
            default:
                break;
        }
    }
}
