/*
 * Shows the coupons that have joined one activity as a paged list that supports pull-to-refresh
 * and loading more pages. Each item can be edited in place: the minus and plus buttons change
 * draft discount and stock values, and a complete button sends those drafts to the server and then
 * reloads the list. Page loading and refreshing share curPage. refreshData resets curPage to 1,
 * and each load-more request advances it by one. A failed load-more request moves it back so the
 * same page can be retried. The row menu dialog tells the adapter which field of a row to put into
 * edit mode.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.JoinCouponDetailsItemAdapter;
import com.raldania.hymerapp.bean.CashCouponBean;
import com.raldania.hymerapp.bean.ResponseBean;
import com.raldania.hymerapp.dialog.CashCouponMenuDialog;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.KeyboardUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinCouponListActivity extends BaseActivity {

    TextView tvJoinCouponNum;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tvCallService;

    /**
     * Read from the intent, with -1 when the extra is missing. onResume loads data only when this
     * id is positive.
     */
    private int activityId;
    /**
     * Page number sent as curPage. Page 1 replaces the adapter data and later pages are appended.
     */
    private int curPage = 1;
    private static final int PAGE_SIZE = 10;
    private JoinCouponDetailsItemAdapter mAdapter;
    private CashCouponMenuDialog cashCouponMenuDialog;
    /**
     * Holds the rows of the most recent response, not the whole list. The load-more decision reads
     * it after each successful request.
     */
    private List<CashCouponBean> cashCouponBeanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_coupon_list);
        ButterKnife.inject(this);

        // initView must run before showEmptyView, because showEmptyView calls setEmptyView on
        // mAdapter, which initView creates.
        activityId = getIntent().getIntExtra("activityId", -1);
        initView();
        showEmptyView();
        initMenuDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen resumes, so edits made elsewhere appear when
        // the user returns.
        if (activityId > 0) {
            refreshData();
        }
    }

    private void showEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("暂无参与券品");
        ivEmpty.setImageResource(R.drawable.icon_coupon_empty);
        mAdapter.setEmptyView(emptyView);
    }

    public void initView() {
        tvCallService.setText(Html.fromHtml(getResources().getString(R.string.str_call_service)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new JoinCouponDetailsItemAdapter();
        recyclerView.setAdapter(mAdapter);

        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The soft keyboard is hidden first, before any draft value changes or the menu
                // opens.
                KeyboardUtil.hideSoftInput(JoinCouponListActivity.this);
                CashCouponBean couponBean = mAdapter.getItem(position);
                if (couponBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_menu:
                        cashCouponMenuDialog.setClickPosition(position);
                        cashCouponMenuDialog.setClickedView(view);
                        cashCouponMenuDialog.show();
                        break;
                    case R.id.iv_reduce:
                        // Changes only the in-memory draft value and redraws the list. Nothing
                        // reaches the server until one of the complete buttons sends the drafts
                        // through updateCoupon.
                        couponBean.setDiscountTemp(couponBean.getDiscountTemp() - 1);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_add:
                        couponBean.setDiscountTemp(couponBean.getDiscountTemp() + 1);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_stock_reduce:
                        couponBean.setStockTemp(couponBean.getStockTemp() - 1);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_stock_add:
                        couponBean.setStockTemp(couponBean.getStockTemp() + 1);
                        mAdapter.notifyDataSetChanged();
                        break;
                    // Both complete buttons send the discount and the stock drafts together in one
                    // request.
                    case R.id.tv_discount_complete:
                    case R.id.tv_stock_complete:
                        updateCoupon(couponBean);
                        break;
                    default:
                        break;
                }
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance the page before requesting it. onError moves curPage back if this
                // request fails.
                curPage++;
                getInvolvedCouponList();
            }
        }, recyclerView);
    }

    /**
     * The dialog is created once and reused. Before show, the click handler sets the row position
     * and the clicked view on it, and the callbacks here pass that position on to editCoupon.
     */
    public void initMenuDialog() {
        cashCouponMenuDialog = new CashCouponMenuDialog(mContext);
        cashCouponMenuDialog.setOnMenuClickListener(new CashCouponMenuDialog.OnMenuClickListener() {
            @Override
            public void onUpdateDiscount(int position) {
                mAdapter.editCoupon(position, true, false);
            }

            @Override
            public void onUpdateStock(int position) {
                mAdapter.editCoupon(position, false, true);
            }
        });
    }

    public void refreshData() {
        // Every full reload restarts paging, so a later load-more request asks for page 2.
        curPage = 1;
        LoadingDialog.getLoadingDialog().showDialog(mContext);
        getInvolvedCouponList();
    }

    /**
     * 获取商家已参与的优惠券列表
     */
    private void getInvolvedCouponList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request sends the activity id, a fixed productState of 1, the current page and a
            // page size of 10.
            jsonObject.put("activityid", activityId);
            jsonObject.put("productState", 1);
            jsonObject.put("curPage", curPage);
            jsonObject.put("fetchNum", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponProductInfo/voucherCouponProductList", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                // The pull-to-refresh indicator is stopped on every result, including results from
                // load-more requests.
                smartRefreshLayout.finishRefresh();

                Gson gson = new Gson();
                ResponseBean responseBean = gson.fromJson(result, new TypeToken<ResponseBean<CashCouponBean>>() {
                }.getType());
                if (responseBean != null) {
                    cashCouponBeanList = responseBean.getRows();

                    // The header shows the server's total count, not the number of rows loaded so
                    // far.
                    tvJoinCouponNum.setText(String.format(getResources().getString(R.string.str_join_coupon_num), responseBean.getTotal()));

                    mAdapter.init();
                    if (cashCouponBeanList != null) {
                        if (curPage == 1) {
                            mAdapter.setNewData(cashCouponBeanList);
                        } else {
                            mAdapter.addData(cashCouponBeanList);
                        }
                    }
                }

                // A full page of 10 rows means more rows may exist, so loading stays open. With a
                // shorter page, loading ends and the footer is hidden only when the whole list
                // holds fewer than 10 rows. For example, if page 1 returns 7 rows,
                // loadMoreEnd(true) is called. If page 2 returns 3 rows after 10, the list holds
                // 13 rows and loadMoreEnd(false) is called.
                if (!EmptyUtil.isEmpty(cashCouponBeanList) && cashCouponBeanList.size() == PAGE_SIZE) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd(mAdapter.getData().size() < PAGE_SIZE);
                }
            }

            @Override
            public void onError(int errorType, String message) {
                smartRefreshLayout.finishRefresh();
                // Undo the increment made by the load-more listener so the next attempt asks for
                // the same page again. Page 1 is never decremented.
                if (curPage > 1) {
                    curPage--;
                }
                mAdapter.loadMoreFail();
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    /**
     * 移除活动中的券品
     */
    private void removeCoupon(String voucherId) {
        // After a successful removal the whole list is reloaded from page 1 instead of dropping
        // the row locally.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("voucherId", voucherId);
            jsonObject.put("activityId", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/app/voucherActivityRel/remove", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                refreshData();
            }

            @Override
            public void onError(int errorType, String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    /**
     * 修改券品信息
     */
    private void updateCoupon(CashCouponBean cashCouponBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Only one coupon goes into dataList, wrapped in an array.
            JSONObject params = new JSONObject();
            params.put("voucherId", cashCouponBean.getId());
            params.put("activityId", activityId);
            // The draft discount is multiplied by 100 before sending. For example, a draft of 8 is
            // sent as 800.
            params.put("discount", cashCouponBean.getDiscountTemp() * 100);
            params.put("stock", cashCouponBean.getStockTemp());
            // The id of the signed-in user comes from HyHelper and is sent as adminid.
            params.put("adminid", HyHelper.getUserInfo().getLoginUserId());
            jsonArray.put(params);
            jsonObject.put("dataList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(mContext);
        RetrofitCreateHelper.getInstance().postJson("/app/voucherActivityRel/update", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                // Reloading from page 1 replaces the draft values in the list with the values the
                // server returns.
                refreshData();
            }

            @Override
            public void onError(int errorType, String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    public void onViewClicked() {
        callServicePhone();
    }
}
