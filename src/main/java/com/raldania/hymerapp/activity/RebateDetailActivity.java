/*
 * Shows a paged list of rebate records for a date range fetched from the server, with a total
 * amount that can be masked. initData sets the default range to the last seven days as Unix
 * seconds in mStartDate and mEndDate. onResume and pull-to-refresh reset curPage to 1 and call
 * getData to replace the list, while load-more increments curPage and appends. The title's right
 * icon opens a bottom popup whose start and end fields share one TimePickerView; picking dates
 * rewrites the range and the search button reloads page 1. The eye icon flips the show flag, which
 * masks the total and stops getData from rewriting it.
 */
package com.raldania.hymerapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.RebateAdapter;
import com.raldania.hymerapp.bean.RebateInfo;
import com.raldania.hymerapp.bean.RebateOrderListRec;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.util.SimpleAnimationUtils;
import razerdp.widget.QuickPopup;

/**
 * 返佣明细
 */
public class RebateDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These eight views are assigned by the view injector during onCreate and must not be read
     * before ButterKnife.inject runs.
     */
    TextView titleImageContent;
    ImageView mIvEye;
    TextView mTvTotalMoney;
    SwipeRecyclerView mRvRebate;
    SmartRefreshLayout refreshNoticeManager;
    MultipleStatusView multipleStatusView;
    ImageView mTitleImageRight;
    TextView mTvDate;

    private RebateAdapter mAdapter;
    /**
     * 1-based page number sent as curPage; load-more raises it before the request and onError
     * lowers it again if that request fails.
     */
    private int curPage = 1;
    /**
     * Last successful response, kept so setTotalRebate can redraw the total after the eye unmasks
     * it.
     */
    private RebateOrderListRec mRebateOrderListRec;
    /**
     * Rows asked for per page; a reply with fewer rows than this turns load-more off.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * True while the total is masked as ****; starts false, so the amount is shown at first.
     */
    private boolean show;

    /**
     * These three are only assigned in showTimeDialog and stay null until the popup has been
     * opened once.
     */
    TextView mTvStartDate;
    TextView mTvEndDate;
    TextView mTvSearch;
    /**
     * Range bounds as whole Unix seconds in decimal strings, formatted with getStyleDate as
     * yyyyMMdd for the request and yyyy/MM/dd for the label.
     */
    private String mStartDate;
    private String mEndDate;

    private TimePickerView mTimePicker;
    private QuickPopup mTimePopup;

    /**
     * initData must run before initView, because initView formats mStartDate and mEndDate into the
     * date label.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_detail);
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initView() {
        titleImageContent.setText("返佣明细");

        mTitleImageRight.setImageResource(R.mipmap.ic_time_search);
        String startDate = DateUtils.getStyleDate(mStartDate, "yyyy/MM/dd");
        String endDate = DateUtils.getStyleDate(mEndDate, "yyyy/MM/dd");
        mTvDate.setText("显示" + startDate + " 至 " + endDate);

        initRecycles();
        refreshNoticeManager.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request so getData sends the next page; a failed
                // load-more rolls it back, so a retry asks for the same page.
                curPage++;
                getData(true);
            }
        });

        // Puts the screen in its empty state until getData receives a non-empty first page.
        showEmptyView();
    }

    /**
     * The range covers seven calendar days including today: the end is now and the start is now
     * minus six days, so a call at noon on day 10 gives day 4 at noon to day 10 at noon. Dividing
     * milliseconds by 1000 keeps whole seconds.
     */
    private void initData() {
        Calendar calendar = Calendar.getInstance();
        Date endTime = calendar.getTime();
        mEndDate = String.valueOf(endTime.getTime() / 1000);
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        Date startTime = calendar.getTime();
        mStartDate = String.valueOf(startTime.getTime() / 1000);
    }

    /**
     * Reloads page 1 each time the screen comes back, including the first start after onCreate and
     * every return from the item detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * 订单为空时显示
     */
    public void showEmptyView() {
        // Inflated with no parent, then given match-parent params when it is handed to showEmpty.
        View footView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView ivEmpty = (ImageView) footView.findViewById(R.id.iv_empty);
        TextView tvContent = (TextView) footView.findViewById(R.id.tv_content);
        TextView tvDesc = (TextView) footView.findViewById(R.id.tv_desc);

        ivEmpty.setImageResource(R.drawable.shangpin_zhaungtai);
        tvContent.setText("您暂时还没有返佣明细记录");
        tvDesc.setText("亲，赶紧去推荐商品吧~");
        multipleStatusView.showEmpty(footView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 初始化明细列表
     */
    private void initRecycles() {
        mRvRebate.setHasFixedSize(true);
        mRvRebate.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows come only from getData.
        mAdapter = new RebateAdapter(null);
        mRvRebate.setAdapter(mAdapter);

        //列表点击监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the order's detail, passing its orderId under ArgConstant.ORDER_ID, which
            // RebateItemDetailActivity reads in onCreate.
            RebateInfo rebateInfo = mAdapter.getItem(position);
            startActivity(new Intent(this, RebateItemDetailActivity.class)
                    .putExtra(ArgConstant.ORDER_ID, rebateInfo.orderId));
        });
    }

    /**
     * Restarts at page 1 with isMore false, so the adapter's rows are replaced rather than
     * appended.
     */
    public void refreshData() {
        curPage = 1;
        getData(false);
    }

    /**
     * 初始化时间
     * 近7天
     */
    private void initTime() {
        // Opening the popup resets mStartDate and mEndDate to the default seven-day range before
        // the user picks anything, and a later refresh uses that range.
        Calendar calendar = Calendar.getInstance();
        Date endTime = calendar.getTime();
        mEndDate = String.valueOf(endTime.getTime() / 1000);
        mTvEndDate.setText(DateUtils.date2String(endTime, new SimpleDateFormat("yyyy年MM月dd日")));
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        Date startTime = calendar.getTime();
        mStartDate = String.valueOf(startTime.getTime() / 1000);
        mTvStartDate.setText(DateUtils.date2String(startTime, new SimpleDateFormat("yyyy年MM月dd日")));
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // One picker serves both fields: show(view) passes the tapped TextView, and the callback
        // compares it with mTvStartDate to decide which bound to write. Any other view writes the
        // end date.
        mTimePicker = new TimePickerBuilder(this, (date, v) -> {
            if (v == mTvStartDate) {
                mTvStartDate.setText(DateUtils.date2String(date, new SimpleDateFormat("yyyy年MM月dd日")));
                mStartDate = String.valueOf(date.getTime() / 1000);
            } else {
                mTvEndDate.setText(DateUtils.date2String(date, new SimpleDateFormat("yyyy年MM月dd日")));
                mEndDate = String.valueOf(date.getTime() / 1000);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        //加入dialog中显示到底部
        final Dialog dialog = mTimePicker.getDialog();
        // The container is stretched to full width and pinned to the bottom; these steps are
        // skipped if the picker has no dialog.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    private void showTimeDialog() {
        // Returns early while the popup is already visible, so a second tap on the icon does not
        // stack another popup.
        if (mTimePopup != null && mTimePopup.isShowing()) {
            return;
        }

        mTimePopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.dialog_log_search)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .blurBackground(false)
                        .backgroundColor(ContextCompat.getColor(this, R.color.transparent))
                        .withClick(R.id.tv_cancel, v -> {}, true)
                        .withShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                        .withDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false))
                )
                .show();
        // The date and search views are looked up from the popup after show(), so they are
        // replaced each time a new popup is built.
        mTvStartDate = (TextView) mTimePopup.findViewById(R.id.tv_start_date);
        mTvEndDate = (TextView) mTimePopup.findViewById(R.id.tv_end_date);
        mTvSearch = (TextView) mTimePopup.findViewById(R.id.tv_search);

        mTvStartDate.setOnClickListener(view -> mTimePicker.show(mTvStartDate));
        mTvEndDate.setOnClickListener(view -> mTimePicker.show(mTvEndDate));

        // Search reloads page 1 with the range left in mStartDate and mEndDate by initTime or the
        // picker, then closes the popup.
        mTvSearch.setOnClickListener(view -> {
            curPage = 1;
            getData(false);
            if (mTimePopup != null) {
                mTimePopup.dismiss();
            }
        });

        // initTime needs the two date views assigned above because it writes into them. The picker
        // is rebuilt on each opening.
        initTime();
        initTimePicker();
    }

    /**
     * 获取返佣明细
     */
    private void getData(Boolean isMore) {
        // Sends curPage, PAGE_SIZE and both bounds as yyyyMMdd strings. With isMore true the reply
        // is appended; with false it replaces the list or switches to the empty state.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("curPage", String.valueOf(curPage));
            jsonObject.put("fetchNum", String.valueOf(PAGE_SIZE));
            String startDate = DateUtils.getStyleDate(mStartDate, "yyyyMMdd");
            jsonObject.put("startTm", startDate);
            String endDate = DateUtils.getStyleDate(mEndDate, "yyyyMMdd");
            jsonObject.put("endTm", endDate);
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the JSON fails, the method returns before the loading dialog appears and
            // no request is sent.
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(getBaseContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/rebateOrdersList", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String jsonData) {
                // The refresh header is finished for every successful reply, whether it came from
                // a refresh or from load-more.
                refreshNoticeManager.finishRefresh();
                mRebateOrderListRec = new Gson().fromJson(jsonData, RebateOrderListRec.class);
                if (mRebateOrderListRec != null) {
                    if (isMore) {
                        mAdapter.addData(mRebateOrderListRec.rebateList);
                    } else {
                        // Only a first-page reply chooses between the empty and content states; an
                        // empty load-more reply just appends nothing.
                        if (mRebateOrderListRec.rebateList.isEmpty()) {
                            multipleStatusView.showEmpty();
                        } else {
                            multipleStatusView.showContent();
                            mAdapter.setNewData(mRebateOrderListRec.rebateList);
                        }
                    }
                    refreshNoticeManager.finishLoadMore();
                    // A page shorter than PAGE_SIZE ends paging. With 8 per page, a reply of 5
                    // rows turns load-more off. Exactly 8 rows leaves it on, so the next load-more
                    // gets 0 rows and only then stops.
                    refreshNoticeManager.setNoMoreData(mRebateOrderListRec.rebateList.size() < PAGE_SIZE);
                }
                // The label is rewritten after each success so it shows the range that was just
                // searched.
                String startDate = DateUtils.getStyleDate(mStartDate, "yyyy/MM/dd");
                String endDate = DateUtils.getStyleDate(mEndDate, "yyyy/MM/dd");
                mTvDate.setText("显示" + startDate + " 至 " + endDate);
                //累计返佣
                if (!show) {
                    setTotalRebate();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Only load-more rolls curPage back, since a refresh always restarts at 1.
                // finishLoadMore(false) ends the footer animation as a failed load.
                ToastUtil.showShort(getBaseContext(),msg);
                refreshNoticeManager.finishRefresh();
                refreshNoticeManager.finishLoadMore(false);
                if (isMore) {
                    curPage--;
                }
            }
        });
    }

    private void setTotalRebate() {
        // Keeps the previous text when there is no response yet or the total is empty; otherwise
        // the amount is formatted with Tools.formatFenToYuan.
        if (mRebateOrderListRec != null && !TextUtils.isEmpty(mRebateOrderListRec.totalRebate)) {
            mTvTotalMoney.setText(Tools.formatFenToYuan(mRebateOrderListRec.totalRebate));
        }
    }

    @Override
    public void onClick(View view) {
        // The three ids match the listeners set by the view injector.
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.iv_eye:
                // showEyeData gets the value show is about to take, then show flips: the first tap
                // masks the total and the second unmasks it.
                if (!show) {
                    showEyeData(true);
                } else {
                    showEyeData(false);
                }
                show = !show;
                break;
            case R.id.title_image_right:
                showTimeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * true shows the closed-eye icon and ****; false shows the open-eye icon and the last fetched
     * total.
     */
    private void showEyeData(boolean b) {
        if (b) {
            mIvEye.setImageResource(R.mipmap.log_close_eye);
            mTvTotalMoney.setText("****");
        } else {
            mIvEye.setImageResource(R.mipmap.log_open_eye);
            setTotalRebate();
        }
    }
}
