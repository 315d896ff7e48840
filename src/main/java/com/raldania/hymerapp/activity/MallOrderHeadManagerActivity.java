/*
 * Shows a paged list of goods from the server and lets the user share the first listed item as a
 * WeChat mini program card. The injector fills the view fields in onCreate, and initView then sets
 * up the list, the refresh and load-more handlers, and the empty view. Each refresh or load-more
 * calls getData, which posts curPage and PAGE_SIZE and then either replaces or appends the adapter
 * data; mGoodsManagerRec holds the last parsed response, and the share button reads from it.
 */
package com.raldania.hymerapp.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.MallOrderAdapter;
import com.raldania.hymerapp.bean.GoodsManagerRec;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表
 */
public class MallOrderHeadManagerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The generated injector assigns these fields directly, so they must stay non-private.
     */
    TextView titleImageContent;
    ImageView titleImageRight;
    SwipeRecyclerView shopList;
    SmartRefreshLayout refreshNoticeManager;

    MallOrderAdapter adapter;

    /**
     * One page holds 8 items, and a response shorter than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 8;//请求数量
    /**
     * refreshData sets it back to 1, each load-more raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int curPage = 1;//分页页码，从1开始

    GoodsManagerRec mGoodsManagerRec;

    MultipleStatusView multipleStatusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_head_manager);
        ButterKnife.inject(this);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the foreground, including right after
        // onCreate, so the list is rebuilt whenever the user returns here.
        refreshData();
    }

    private void initView() {
        titleImageContent.setText("商品管理");
        titleImageRight.setBackgroundResource(R.mipmap.ic_share);

        shopList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        adapter = new MallOrderAdapter(getBaseContext(), new ArrayList<>());
        shopList.setAdapter(adapter);//设置adapter

        refreshNoticeManager.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request so that getData sends the next
                // page. Example: after the first page, curPage goes from 1 to 2 and the body
                // carries curPage "2" and fetchNum "8".
                curPage++;
                getData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // The custom empty layout is given to multipleStatusView at the start, so the screen shows
        // it until a first page with items switches to content.
        showEmptyView();
    }

    public void showEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);

        ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tv_content = (TextView) emptyView.findViewById(R.id.tv_content);
        TextView tv_desc = (TextView) emptyView.findViewById(R.id.tv_desc);

        iv_empty.setImageResource(R.drawable.shangpin_zhaungtai);
        tv_content.setText("货品架上空荡荡");
        tv_desc.setText("商品害羞了，还没有露脸");

        multipleStatusView.showEmpty(emptyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void refreshData() {
        curPage = 1;
        getData(false);
    }

    /**
     * isMore true appends the page to the adapter; false replaces the adapter data or shows the
     * empty state. queryStatus is always sent as "2", and every value is sent as a string.
     */
    private void getData(Boolean isMore) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("queryStatus", "2");
            jsonObject.put("curPage", String.valueOf(curPage));
            jsonObject.put("fetchNum", String.valueOf(PAGE_SIZE));
        } catch (JSONException e) {
            e.printStackTrace();
            // If the JSON cannot be built, no request is sent and the refresh indicators stay as
            // they are.
            return;
        }

        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(getBaseContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_product/list", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String responseStr) {
                refreshNoticeManager.finishRefresh();
                Gson gson = new Gson();
                mGoodsManagerRec = gson.fromJson(responseStr, GoodsManagerRec.class);

                // A null parse result skips every UI update below, including finishing the
                // load-more footer.
                if (mGoodsManagerRec != null) {
                    if (isMore) {
                        adapter.addData(mGoodsManagerRec.listProduct);
                    } else {
                        // Only a first-page load chooses between the empty and content views; an
                        // appended empty page leaves the current view as it is.
                        if (mGoodsManagerRec.listProduct.isEmpty()) {
                            multipleStatusView.showEmpty();
                        } else {
                            multipleStatusView.showContent();
                            adapter.setNewData(mGoodsManagerRec.listProduct);
                        }
                    }
                    refreshNoticeManager.finishLoadMore();
                    // Example: a page of 5 items is below 8, so load-more is switched off; a full
                    // page of 8 keeps it on, and the next page may then come back empty.
                    refreshNoticeManager.setNoMoreData(mGoodsManagerRec.listProduct.size() < PAGE_SIZE);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.showShort(getBaseContext(), msg);
                refreshNoticeManager.finishRefresh();
                // Marks the pending load-more as failed so the footer stops, and steps the page
                // back so a retry asks for the same page again.
                if (isMore) {
                    curPage--;
                }
                refreshNoticeManager.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.title_image_right:
                // The share uses the first product of the page fetched last, which after a
                // load-more is that page's first item, not the first row of the whole list.
                if (mGoodsManagerRec != null && mGoodsManagerRec.listProduct != null && !mGoodsManagerRec.listProduct.isEmpty()) {
                    shareMiniProgram(mGoodsManagerRec.listProduct.get(0).pictureurl);
                }
                break;
        }
    }


    private void shareMiniProgram(String imgUrl) {
        // Glide's into(width, height).get() blocks until the image is ready, so the load runs on
        // the io scheduler and the bitmap is handled on the main thread, where the share is built.
        Observable.create((ObservableEmitter<Bitmap> emitter) -> {
            Bitmap bitmap = null;
            try {
                bitmap = Glide.with(getBaseContext()).load(imgUrl).asBitmap().centerCrop().into(500, 400).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the load failed, bitmap is still null here; RxJava 2 turns a null onNext value
            // into an error, so the observer's onError shows the failure toast and nothing is
            // shared.
            emitter.onNext(bitmap);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bitmap value) {
                // The bitmap becomes the card's thumbnail, and setPath and setUserName choose
                // which mini program page the card opens.
                UMMin umMin = new UMMin("https://www.mall.example/");
                umMin.setThumb(new UMImage(getBaseContext(), value));// 缩略图

                umMin.setTitle("示例小店");
                umMin.setDescription("商品管理");
                umMin.setPath("/pages/index/index");
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");

                // Results go to umShareListener, whose onResult shows a toast and then closes this
                // screen.
                new ShareAction(MallOrderHeadManagerActivity.this)
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .share();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(getBaseContext(), "分享失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showShort(getBaseContext(), "分享成功");
            finish();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showShort(getBaseContext(), t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
