/*
 * Lists coupons in two tabs and submits the ones the user checks as entries for an activity.
 * initFragments builds a tab strip bound to a ViewPager holding one InvolvedCouponListFragment per
 * tab. A page change updates index and shows or hides the create button and release panel,
 * depending on whether that tab has data. Tapping release runs getProductSize, which gathers
 * checked items from both tabs into selectList; if any exist, a confirmation popup leads to
 * releaseCoupon, which posts them and closes with RESULT_OK. The create button opens
 * CreateCashCouponActivity for a result, and a RESULT_OK reply refreshes the tab at index.
 */
package com.raldania.hymerapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.bean.CashCouponBean;
import com.raldania.hymerapp.fragment.InvolvedCouponListFragment;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvolvedCouponActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    TextView titleTextRight;
    MagicIndicator magicIndicator;
    ViewPager pager;
    TextView tvCloseTip;
    RelativeLayout rlTip;
    LinearLayout llRelease;
    TextView tvRelease;


    /**
     * Fragments are added in the same order as CHANNELS, so pager position i matches title i.
     */
    private List<InvolvedCouponListFragment> fragments = new ArrayList<>();

    /**
     * Position of the page last selected. It starts at 0 to match the pager's first page and picks
     * which fragment onActivityResult refreshes.
     */
    private int index = 0;
    public static final int REFRESH_LIST_CODE = 101;

    private String[] CHANNELS = new String[]{"未开始", "进行中"};
    /**
     * Null until getProductSize first runs, then rebuilt as a new list on every call.
     */
    private List<CashCouponBean> selectList;//选中的商品
    /**
     * Shows or hides the create button and the release panel together; both are visible only when
     * isShow is true.
     */
    public  void showCreateButton(boolean isShow) {
        titleTextRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
        llRelease.setVisibility(!isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_involved_coupon);

        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("参与券品");
        titleTextRight.setTextColor(getResources().getColor(R.color.orange));
        titleTextRight.setText("创建");
        titleTextRight.setVisibility(View.GONE);
        titleTextRight.setOnClickListener(this);

        tvCloseTip.setOnClickListener(this);
        tvRelease.setOnClickListener(this);

        initFragments();
    }

    private void initFragments() {
        // Titles are built from dataList and pages from fragments, so the two lists need the same
        // length for each title to select its page.
        final List dataList = Arrays.asList(CHANNELS);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on and every title weight at 1.0, the two titles split the strip width
        // evenly.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataList == null ? 0 : dataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText((String) dataList.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This index is the tapped title's position, not the activity's index
                        // field; the page listener updates that field once the pager switches.
                        pager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(Tools.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.orange));

                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {

                return 1.0f;
            }
        });
        fragments.add(InvolvedCouponListFragment.newInstance(0));
        fragments.add(InvolvedCouponListFragment.newInstance(1));

        SelectItemAdapter selectItemAdapter = new SelectItemAdapter(fragmentManager, fragments);
        pager.setAdapter(selectItemAdapter);
        // An offscreen limit equal to the page count keeps both fragments alive, so getProductSize
        // can read every tab's adapter, not just the visible one.
        pager.setOffscreenPageLimit(fragments.size());
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards pager scroll and selection events to the indicator, so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                index = position;
                // The create button and release panel appear only when the newly selected tab
                // already holds at least one coupon; an empty tab hides both.
                List<CashCouponBean> mDataList = fragments.get(position).mAdapter.getData();
                showCreateButton((mDataList.size() > 0));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.title_text_right:
                // The INVOLVED_COUPON flag is passed as true, and a RESULT_OK reply under
                // REFRESH_LIST_CODE reloads the current tab in onActivityResult.
                startActivityForResult(new Intent(this, CreateCashCouponActivity.class).putExtra(INVOLVED_COUPON, true), REFRESH_LIST_CODE);
                break;
            case R.id.tv_close_tip:
                rlTip.setVisibility(View.GONE);
                break;
            case R.id.tv_release:
                // getProductSize rebuilds selectList from the checked items of both tabs and
                // updates the release label. The confirmation popup opens only when at least one
                // item is checked.
                getProductSize();
                if (EmptyUtil.isNotEmpty(selectList)){
                    confirmDialog();
                }

                break;
        }
    }

    /**
     *  提交商品
     */
   private void releaseCoupon(){
       // Builds {"dataList": [...]} with one object per selected coupon whose stock is above zero.
       // Coupons with zero or negative stock are left out, so the array can be empty even when
       // items were checked.
       JSONObject params = new JSONObject();

       try {
           JSONArray jsonArray= new JSONArray();
           for (int i = 0; i <selectList.size() ; i++) {
               if(selectList.get(i).getStock() > 0){
                   JSONObject object = new JSONObject();
                   object.put("voucherId", selectList.get(i).getId());
                   // A missing activityId extra is sent as 0.
                   object.put("activityId", getIntent().getIntExtra("activityId", 0));//活动Id
                   // The discount is multiplied by 100 before sending, so a discount of 5 goes out
                   // as 500.
                   object.put("discount", selectList.get(i).getDiscount()*100);//券面额
                   object.put("stock", selectList.get(i).getStock());//券库存
                   jsonArray.put(object);
               }

           }
           params.put("dataList", jsonArray);
       } catch (JSONException e) {
           // A JSONException is only printed; the request below still goes out with whatever
           // params holds at that point.
           e.printStackTrace();
       }
       LoadingDialog.getLoadingDialog().showDialog(mContext,"请稍等");
       RetrofitCreateHelper.getInstance()
               .postJson("/app/voucherActivityRel/save", RequestUtil.RequestProtocol(params),
                       new BaseObserver(mCompositeDisposable) {
                           @Override
                           public void onSuccess(String result) {
                               // RESULT_OK tells the caller that entries were saved before this
                               // screen closes.
                               setResult(Activity.RESULT_OK);
                               finish();
                           }

                           @Override
                           public void onError(int errorCode, String errorStr) {
                               // Error code -3000 opens the merchant authentication prompt instead
                               // of a toast; every other error shows its message.
                               if (errorCode == -3000) {
                                   showAuthDialog();
                               } else {
                                   ToastUtil.showShort(mContext, errorStr);
                               }
                           }
                       });
   }

   /**
     * 弹窗提示
     */
    private void confirmDialog() {
        // Only the right button submits. It dismisses the popup first, then starts the request and
        // its loading dialog.
        ConfirmPopupWindow authConfirmPopupWindow = new ConfirmPopupWindow(mContext);
        authConfirmPopupWindow.setTitle("提示");
        authConfirmPopupWindow.setContent("请确认您提交的活动报名信息，一经提交不允许修改，有问题请联系客服");
        authConfirmPopupWindow.setLeftText("取消");
        authConfirmPopupWindow.setRightText("确认");
        authConfirmPopupWindow.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                authConfirmPopupWindow.dismiss();
            }

            @Override
            public void onRightClick() {
                authConfirmPopupWindow.dismiss();
                releaseCoupon();
            }
        });
        authConfirmPopupWindow.showPopupWindow();
    }

    /**
     * 跳转商家认证
     */
    private void showAuthDialog() {
        ConfirmPopupWindow authConfirmPopupWindow = new ConfirmPopupWindow(mContext);
        authConfirmPopupWindow.setTitle("提示");
        authConfirmPopupWindow.setContent("您还没有认证商户，为更好使用应用，建议您先认证商户！");
        authConfirmPopupWindow.setLeftText("取消");
        authConfirmPopupWindow.setRightText("去认证");
        authConfirmPopupWindow.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                authConfirmPopupWindow.dismiss();
            }

            @Override
            public void onRightClick() {
                authConfirmPopupWindow.dismiss();
                Intent intent = new Intent();
                // The stored isMerAuthSplash flag, false by default, picks the target:
                // MerAuthActivity when it is true, otherwise MerAuthSplashActivity.
                boolean isMerAuthSplash = SPUtils.getInstance().getBoolean("isMerAuthSplash", false);
                if (isMerAuthSplash) {
                    intent.setClass(mContext, MerAuthActivity.class);
                } else {
                    intent.setClass(mContext, MerAuthSplashActivity.class);
                }
                startActivity(intent);
            }
        });
        authConfirmPopupWindow.showPopupWindow();
    }

    public void getProductSize(){
        List<CashCouponBean> mDataList = new ArrayList<>();
        // Data from every tab is merged, so checked coupons in both lists are submitted together.
        for (int i = 0; i <fragments.size() ; i++) {
            mDataList.addAll(fragments.get(i).mAdapter.getData());

        }
        selectList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChecked()) {
                selectList.add(mDataList.get(i));
            }
        }
        // The release button is disabled when nothing is checked and enabled otherwise. The label
        // is formatted with the count: three checked items put 3 into str_release_coupon.
        if (selectList.size() <= 0) {
            tvRelease.setEnabled(false);
        } else {
            tvRelease.setEnabled(true);
        }
        tvRelease.setText(String.format(getResources().getString(R.string.str_release_coupon),selectList.size()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled. For REFRESH_LIST_CODE just the tab at index reloads,
        // and the other tab keeps its data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REFRESH_LIST_CODE:
                    fragments.get(index).refresh();
                    break;
            }
        }
    }

    /**
     * Intent extra key passed to CreateCashCouponActivity when it is opened from the create
     * button.
     */
    public static final String INVOLVED_COUPON = "involved_coupon";
}
