/*
 * Lists marketing activities of one type and opens the detail screen for a tapped item. onCreate
 * binds the views, then initView reads the type extra, sets the section label and installs a
 * linear layout manager. After that, initData posts the type to the query endpoint. initView must
 * run first, because initData sends the type field it sets. On success the response is parsed into
 * activeMoreBean and shown through a MainActivityAdapter. Each item click packs the chosen entry
 * into the nested bundle that MainActiveDetailActivity expects.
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
import com.raldania.hymerapp.adapter.MainActivityAdapter;
import com.raldania.hymerapp.bean.ActiveMoreBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActiveMoreActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView titleTextRight;
    RecyclerView rcActiveMore;
    TextView tvOne;
    private String type;
    private ActiveMoreBean activeMoreBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_active_more);
        ButterKnife.inject(this);
        initView();
        initData();
    }

    private void initData() {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            // Only the first page of up to 20 entries is requested; nothing here fetches later
            // pages.
            body.put("curPage", "1");
            body.put("fetchNum", "20");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/activity/query", RequestUtil.RequestProtocol(body), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                // Kept in a field so the click listener can fetch the tapped entry by position
                // from the same list the adapter shows.
                activeMoreBean = new Gson().fromJson(result, ActiveMoreBean.class);
                MainActivityAdapter adapter = new MainActivityAdapter(activeMoreBean.getActivityList(), MainActiveMoreActivity.this);
                rcActiveMore.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, MainActiveDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The entry is cast to Serializable and wrapped in a Bundle stored under
                        // the extra active, matching the two-level lookup in
                        // MainActiveDetailActivity.
                        bundle.putSerializable("active", (Serializable) activeMoreBean.getActivityList().get(position));
                        intent.putExtra("active", bundle);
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

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("营销活动");
        type = getIntent().getStringExtra("type");
        // Type 1 labels the list as upcoming and type 2 as ongoing; any other value leaves the
        // label with its layout text.
        if (type.equals("1")) {
            tvOne.setText("即将开始");
        } else if (type.equals("2")) {
            tvOne.setText("正在进行");
        }
        // Set here so the list is ready before the adapter arrives in the asynchronous callback in
        // initData.
        rcActiveMore.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
        }
    }
}
