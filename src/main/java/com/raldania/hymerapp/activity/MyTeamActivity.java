/*
 * Shows the user's team as a paged list with pull-to-refresh and load-more. The page field holds
 * the last page requested. initData asks for that page, ten entries at a time, then either
 * replaces or extends myTeamChildBeanList. The adapter is created on the first success and only
 * notified after that. The refresh gesture resets to page 1; load-more moves one page ahead and
 * steps back if the request fails.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.MyTeamAdapter;
import com.raldania.hymerapp.bean.MyTeamBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener {
    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.title_image_content)
    TextView titleImageContent;
    @InjectView(R.id.title_text_right)
    TextView titleTextRight;
    @InjectView(R.id.rc_merchant_list)
    RecyclerView rcMerchantList;
    @InjectView(R.id.refresh)
    PullToRefreshLayout refresh;

    /**
     * 1-based number of the last requested page. refresh resets it to 1, loadMore raises it before
     * asking, and a failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * The list handed to MyTeamAdapter. It is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MyTeamBean.MyTeamChildBean> myTeamChildBeanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.inject(this);
        initView();
    }
    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("我的团队");
        rcMerchantList.setLayoutManager(new LinearLayoutManager(this));
        rcMerchantList.setNestedScrollingEnabled(false);
        refresh.setRefreshListener(this);
        initData(page, false);
    }

    /**
     * The page parameter hides the field of the same name. Inside the callbacks, page means the
     * value this request was made with, and the field is reached through MyTeamActivity.this.
     */
    private void initData(int page, boolean isLoadMore) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("curPage",String.valueOf(page));
            // Pages hold 10 entries, so page 3 asks for entries 21 to 30, as far as the server
            // follows curPage and fetchNum.
            jsonObject.put("fetchNum","10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/admin/myTeam", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                MyTeamBean myTeamBean = new Gson().fromJson(result, MyTeamBean.class);
                // A first load or a refresh replaces the list, while a load-more appends to it.
                if (!isLoadMore){
                    myTeamChildBeanList.clear();
                }
                myTeamChildBeanList.addAll(myTeamBean.getTeamList());
                // The adapter is created only once, on the first successful response; later
                // responses reuse it and only signal the change.
                if (rcMerchantList.getAdapter() == null) {
                    MyTeamAdapter merchantListAdapter = new MyTeamAdapter(myTeamChildBeanList,MyTeamActivity.this);
                    rcMerchantList.setAdapter(merchantListAdapter);
                } else {
                    rcMerchantList.getAdapter().notifyDataSetChanged();
                }
                // Both are called because the same callback serves both gestures, and whichever
                // one is active gets stopped.
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                // Rolls back a failed load-more. If page 3 fails, the field goes back to 2, so the
                // next loadMore asks for page 3 again.
                if (isLoadMore) {
                    MyTeamActivity.this.page = page - 1;
                }
                refresh.finishLoadMore();
                refresh.finishRefresh();
                ToastUtil.showShort(mContext,msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_image_left:
                finish();
                break;
        }
    }

    @Override
    public void refresh() {
        page = 1;
        initData(page, false);
    }

    @Override
    public void loadMore() {
        // Increments before the request, so the request and the field agree on the page being
        // fetched.
        page++;
        initData(page, true);
    }
}
