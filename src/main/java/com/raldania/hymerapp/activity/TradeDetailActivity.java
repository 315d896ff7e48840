/*
 * Shows a two-page summary screen for a date passed in the launching intent, with a title bar and
 * a tab strip over a ViewPager. onCreate binds the views, then initView reads the "date" extra
 * into the title, initFragment builds the tab navigator, and initData posts that date to
 * /trade/summary. The two fragments are put into the pager, and the navigator is attached and
 * bound to it, only when that request succeeds, so pager and tabs stay empty if it fails. The
 * response string is then kept through setDate, replacing the date read from the intent.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.fragment.ScanTradeDetailFragment;
import com.raldania.hymerapp.fragment.TicketTradeDetailFragment;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码 + 核销
 */
public class TradeDetailActivity extends BaseActivity implements View.OnClickListener {
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;

    MagicIndicator mcTradeDetail;
    ViewPager vpTradeDetail;

    /**
     * Tab titles: their count sets the navigator's tab count, and entry i is the text of tab i.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Built in initFragment but attached to the indicator only in initData's success callback, so
     * initFragment must run first.
     */
    private CommonNavigator commonNavigator;
    /**
     * Holds the intent's "date" extra until the summary request succeeds, then the response
     * string.
     */
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail);
        // Views must be bound before initView touches titleImageLeft and titleImageContent.
        ButterKnife.inject(this);
        initView();
        initFragment();
        // Runs after initView so date already holds the intent extra; if the extra is absent,
        // putting a null value leaves queryDate out of the request body.
        initData(date);
    }

    private void initData(String queryDate) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("queryDate",queryDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/trade/summary", RequestUtil.RequestProtocol(postData), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String date) {
                // The raw response body is stored over the date field.
                setDate(date);
                List fragments = new ArrayList<>();
                ScanTradeDetailFragment scanTradeDetailFragment =new ScanTradeDetailFragment();
                TicketTradeDetailFragment ticketTradeDetailFragment=new TicketTradeDetailFragment();
                fragments.add(scanTradeDetailFragment);
                fragments.add(ticketTradeDetailFragment);
                // Page 0 is the scan fragment and page 1 the ticket fragment, matching the icon
                // and title order built in initFragment.
                SelectItemAdapter selectItemAdapter = new SelectItemAdapter(fragmentManager, fragments);
                vpTradeDetail.setAdapter(selectItemAdapter);
                // A limit of 2 with two pages keeps both fragments alive once created, so
                // switching tabs does not rebuild either one.
                vpTradeDetail.setOffscreenPageLimit(fragments.size());
                // The navigator is attached and bound only after the adapter is set, so the tab
                // strip and the pager agree on two pages and the tabs follow swipes.
                mcTradeDetail.setNavigator(commonNavigator);
                ViewPagerHelper.bind(mcTradeDetail, vpTradeDetail);
                vpTradeDetail.setCurrentItem(0);
            }

            @Override
            public void onError(int status, String msg) {
                // On failure only a toast is shown; the pager gets no adapter.
                ToastUtil.showShort(mContext,msg);
            }
        });

    }

    private void initFragment() {
        mDataList.add("收银总额");
        mDataList.add("验券总额");
        commonNavigator=new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width, sharing it by the weights from
        // getTitleWeight.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab inflates fg_trade_detail_title and fills it by index: tab 0 gets the
                // scan icon and the first title, tab 1 the ticket icon and the second.
                CommonPagerTitleView titleContainer = new CommonPagerTitleView(TradeDetailActivity.this);
                titleContainer.setContentView(R.layout.fg_trade_detail_title);
                ImageView ivPic = titleContainer.findViewById(R.id.iv_pic);
                TextView titleText = titleContainer.findViewById(R.id.tv_title);
                if (index == 0) {
                    ivPic.setImageDrawable(getResources().getDrawable(R.drawable.scan_icon));
                }
                if (index == 1) {
                    ivPic.setImageDrawable(getResources().getDrawable(R.drawable.ticket_icon));
                }
                titleText.setText(mDataList.get(index));
                titleContainer.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        // The selected tab's text turns blue for index 0 or orange for index 1,
                        // and the pager is moved to that page as well.
                        if (index == 0) {
                            titleText.setTextColor(getResources().getColor(R.color.colorBlue));
                        } else if (index == 1) {
                            titleText.setTextColor(getResources().getColor(R.color.orange));
                        }
                        vpTradeDetail.setCurrentItem(index);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        // A deselected tab falls back to the gray text color.
                        titleText.setTextColor(getResources().getColor(R.color.font_gray_main));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                titleContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab switches the page; through the binding, the indicator then
                        // marks that tab as selected.
                        vpTradeDetail.setCurrentItem(index);
                    }
                });

                return titleContainer;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null supplies no indicator view under the titles.
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Equal weights of 1 give each of the two tabs half the width.
                return 1.0f;
            }
        });

    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        date=getIntent().getStringExtra("date");
        titleImageContent.setText(date);
    }

    @Override
    public void onClick(View v) {
        // Only the back image has this listener registered, so its id is the only case handled.
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
        }
    }
}
