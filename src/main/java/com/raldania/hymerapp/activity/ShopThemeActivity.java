/*
 * Lists the shop themes the server offers and opens a preview of the one tapped. onCreate binds
 * the views, initView sets the title and a vertical list layout, and initData shows a loading
 * dialog and posts to /merchant/templateList. On success the reply is parsed with Gson, and its
 * template list backs a ShopThemeRcAdapter. An error shows the server message as a toast.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.ShopThemeRcAdapter;
import com.raldania.hymerapp.bean.ShopThemeBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

/**
 * 店铺主题
 */
public class ShopThemeActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    RecyclerView rcShopTheme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_theme);
        ButterKnife.inject(this);
        // initView must run first, so the RecyclerView has its layout manager before initData's
        // callback sets the adapter.
        initView();
        initData();
    }
    private void initData(){
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson(
                "/merchant/templateList",
                RequestUtil.RequestProtocol(),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        // The reply must match ShopThemeBean; a JSON mismatch makes Gson throw
                        // JsonSyntaxException inside onSuccess.
                        final ShopThemeBean shopThemeBean = gson.fromJson(response, ShopThemeBean.class);
                        ShopThemeRcAdapter rcAdapter = new ShopThemeRcAdapter(shopThemeBean.getTempList(),ShopThemeActivity.this);
                        rcShopTheme.setAdapter(rcAdapter);
                        // The click handler reads from the captured shopThemeBean, so position
                        // indexes the same list the adapter shows.
                        rcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(ShopThemeActivity.this, ShopThemeSeeActivity.class);
                                // Passes the tapped template's descPic as detailUrl and its id as
                                // templateId, the two extras ShopThemeSeeActivity reads.
                                intent.putExtra("detailUrl",shopThemeBean.getTempList().get(position).getDescPic());
                                intent.putExtra("templateId",shopThemeBean.getTempList().get(position).getId());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                });
    }
    private void initView(){
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("店铺主题");
        //设置RecyclerView布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcShopTheme.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; any other id falls through the switch with no effect.
        switch (v.getId()){
            case R.id.title_image_left:
                finish();
                break;

        }
    }
}
