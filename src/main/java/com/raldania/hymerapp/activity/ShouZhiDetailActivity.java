/*
 * Shows a paged list of trade records fetched from "/admin/tradeList", using the launching
 * intent's "type" extra both as the trade type sent to the server and to choose the title.
 * onCreate inflates the layout and injects views, then initView wires the back button and the
 * pull-to-refresh listener and loads the first page. refresh and loadMore change the shared page
 * counter and call initData. The callback in initData either replaces or extends the one list the
 * adapter holds, then ends both refresh indicators.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.ShouZhiMingXiRcAdapter;
import com.raldania.hymerapp.bean.ShouZhiMingXiBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouZhiDetailActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener {
    ImageView titleImageLeft;
    TextView titleImageContent;

    ImageView titleImageRight;
    RecyclerView rcShouzhimingxi;

    private String type;
    /**
     * 1-based page number sent as curPage: refresh sets it back to 1, loadMore raises it before
     * its request, and a failed load-more lowers it again.
     */
    private int page = 1;
    PullToRefreshLayout refresh;
    /**
     * The adapter is built once over this same list object, so results must be cleared and added
     * in place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<ShouZhiMingXiBean.ShouZhiMingXiChildBean> shouZhiMingXiChildBeanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouzhimingxi);
        // Injection has to come before initView, which dereferences the injected views straight
        // away.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        titleImageLeft.setOnClickListener(this);
        // The intent must carry a "type" extra. A value other than "1" or "3" leaves the title
        // text as the layout set it, but it is still sent as tradeType.
        if (type.equals("1")) {
            titleImageContent.setText("收支明细");
        } else if (type.equals("3")) {
            titleImageContent.setText("提现记录");
        }
        rcShouzhimingxi.setLayoutManager(new LinearLayoutManager(this));
        refresh.setRefreshListener(this);
        initData(false);
    }

    /**
     * Requests page `page` with a fixed pageSize of "10". For example, after two loadMore calls
     * page is 3, so curPage "3" is sent and the returned rows are appended. isLoadMore decides
     * whether the list is replaced or extended.
     */
    private void initData(Boolean isLoadMore) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tradeType", type);
            jsonObject.put("curPage", String.valueOf(page));
            jsonObject.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/admin/tradeList", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                ShouZhiMingXiBean shouZhiMingXiBean = new Gson().fromJson(response, ShouZhiMingXiBean.class);
                // A pull-down refresh clears the old rows first, so the first page replaces them
                // instead of being added a second time.
                if (!isLoadMore) {
                    shouZhiMingXiChildBeanList.clear();
                }
                shouZhiMingXiChildBeanList.addAll(shouZhiMingXiBean.getDataList());
                // The adapter is only created on the first successful response; later responses
                // reuse it and just notify.
                if (rcShouzhimingxi.getAdapter() == null) {
                    ShouZhiMingXiRcAdapter shouZhiMingXiRcAdapter = new ShouZhiMingXiRcAdapter(shouZhiMingXiChildBeanList, ShouZhiDetailActivity.this);
                    rcShouzhimingxi.setAdapter(shouZhiMingXiRcAdapter);
                }
                rcShouzhimingxi.getAdapter().notifyDataSetChanged();
                // Both indicators are finished whichever gesture started the request, so neither
                // spinner stays running.
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }

            @Override
            public void onError(int code, String message) {
                // Undo loadMore's increment so the next load-more asks for the same page again.
                // For example, a failed request for page 2 puts page back to 1, and the next
                // loadMore requests 2 again.
                if (isLoadMore) {
                    page--;
                }
                ToastUtil.showShort(mContext, message);
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
        }
    }

    @Override
    public void refresh() {
        // Restart paging from the first page; initData(false) then replaces the whole list.
        page = 1;
        initData(false);
    }

    @Override
    public void loadMore() {
        page++;
        initData(true);
    }
}
