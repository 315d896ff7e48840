/*
 * Shows a screen for picking either a head store or a branch store, chosen by the "is_main_shop"
 * intent extra. onCreate inflates the layout, binds the views through the injector, and then
 * initView sets the title and the "添加" text button and builds a vertical list. Tapping that button
 * reaches onClick, which opens a bottom popup for adding a branch; tapping the back image finishes
 * the activity.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.LocationListAdapter;
import com.raldania.hymerapp.base.BaseEmptyView;
import com.raldania.hymerapp.bean.MerInfoBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.util.SimpleAnimationUtils;

/**
 * 功能描述：选择门店
 */
public class ChoiceShopActivity extends BaseActivity {


    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView titleTextRight;
    RecyclerView mRecycler;
    FrameLayout mFlLoading;
    private MerInfoBean merInfoBean;
    private String merType;
    private LocationListAdapter mAdapter;
    private boolean mIsMainShop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_shop);
        // inject must come after setContentView because it looks the views up in the inflated
        // layout, and before initView, which dereferences them.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing extra defaults to false, so the screen falls back to branch mode. Example:
        // is_main_shop=true gives the title "选择总店" and hides the add button; false gives "选择分店"
        // and shows it.
        mIsMainShop = intent.getBooleanExtra("is_main_shop",false);
        titleImageContent.setText(mIsMainShop ? "选择总店" : "选择分店");
        // A GONE view takes no clicks, so the add popup can only open in branch mode.
        titleTextRight.setVisibility(mIsMainShop ? View.GONE : View.VISIBLE);
        titleTextRight.setText("添加");
        titleTextRight.setTextColor(ContextCompat.getColor(this,R.color.color_FF6E23));
        titleImageLeft.setOnClickListener(v -> finish());
        initRecycles();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The injector wires this to the right title text; the id check keeps any other view from
     * opening the popup.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.title_text_right) {
            showAddSubShopDialog();
        }
    }

    /**
     * Inflates dialog_add_sub_shop into a popup docked at the bottom, with no blur, scaling in
     * when shown and scaling out when dismissed.
     */
    private void showAddSubShopDialog(){
        //使用Builder构造器，来构建Popup
        QuickPopupBuilder.with(this)
                //设置contentView
                .contentView(R.layout.dialog_add_sub_shop)
                //配置
                .config(new QuickPopupConfig()
                        //弹窗显示的位置
                        .gravity(Gravity.BOTTOM)
                        //是否需要高斯模糊
                        .blurBackground(false)
                        //是否需要带一个显示动画
                        .withShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                        //消失动画
                        .withDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false)))
                .show();
    }


    private void initRecycles(){
        // Fixed size lets RecyclerView skip re-measuring itself when items change, because content
        // changes do not alter the list's own bounds.
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mAdapter = new LocationListAdapter();
        // The list shows this keyword-search prompt while the adapter has no items.
        mAdapter.setEmptyView(new BaseEmptyView(mContext,"请输入关键字检索门店"));
        mRecycler.setAdapter(mAdapter);

    }



    private void getMerInfo() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RequestBody body = RequestUtil.RequestProtocol();
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/detail", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                merInfoBean = new Gson().fromJson(response, MerInfoBean.class);
                if (EmptyUtil.isNotEmpty(merInfoBean)) {
                    MerInfoBean.StatusMapBean statusMap = merInfoBean.getStatusMap();
                    SPUtils.getInstance().putString("sp_mer_info_check_status", statusMap.getCheckStatus());
                    if (EmptyUtil.isNotEmpty(merInfoBean.getDetailMap().getBaseInfoMap())) {
                        merType = merInfoBean.getDetailMap().getBaseInfoMap().getMerctype();
                        HyHelper.setEnterpriseMer(merType.equals("3"));
                    }
                }


            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(ChoiceShopActivity.this.mContext, msg);
            }
        });
    }

    private void initMerType() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "MERCHANT_MAC_CODE");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                SPUtils.getInstance().putString("merType", response);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


}
