/*
 * Lets the user search merchants and pick one, which is returned to the calling screen. initView
 * reads the TYPE and ID extras, builds the list with an empty-state view and sets branch or
 * head-store titles. It then attaches a watcher so every edit of the search box calls
 * getMerchantList with spaces stripped. getMerchantList posts the name, store type and parent id,
 * and only a reply whose sequence number still matches mSearchSeq replaces the list. Tapping a row
 * hands its MerchantBean to checkedMerchant, which sets it as the result and closes; in branch
 * mode the right title text opens StoreAddBranchActivity instead.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.AdapterStoreBingMerchatList;
import com.raldania.hymerapp.bean.MerchantBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreBindingSelectedStoreActivity extends BaseActivity {

    ImageView mTitleImageLeft;
    ImageView mTitleImageCancel;
    TextView mTitleImageContent;
    TextView mTitleTextRight;
    EditText mEtSearch;
    RelativeLayout mRlOptionProvince;
    RelativeLayout mRlOptionCity;
    RelativeLayout mRlOptionState;

    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    /**
     * Store-type label sent as "merrela" in every search; initView fixes it from mType.
     */
    String mStoreType;
    String mParentId;
    // Bumped on every search so that only the reply to the newest one updates the list.
    int mSearchSeq;

    /**
     * Compared only against TYPE_BRANCH, so TYPE_TOTAL, the default 0 and any other value all take
     * the head-store branch in initView.
     */
    int mType;
    public static int TYPE_TOTAL = 10001;
    public static int TYPE_BRANCH = 10002;


    AdapterStoreBingMerchatList mAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_bing_slected);
        ButterKnife.inject(this);
        initView();
    }


    /**
     * The bean travels in the result Intent under "BEAN" with RESULT_OK, so it must be
     * Serializable or Parcelable for putExtra to accept it. finish() then returns to the activity
     * that started this one for a result.
     */
    public void checkedMerchant(MerchantBean bean) {
        Intent intent = new Intent();
        intent.putExtra("BEAN", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void initView() {
        // A missing TYPE extra gives 0, which is not TYPE_BRANCH, so the screen opens in
        // head-store mode.
        mType = getIntent().getIntExtra("TYPE", 0);
        mParentId = getIntent().getStringExtra("ID");
        // Pull-to-refresh and load-more are both off, so the list only changes through searches.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mAdapter = new AdapterStoreBingMerchatList(new ArrayList<>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which each successful search
                // replaces as a whole.
                MerchantBean bean = (MerchantBean) adapter.getData().get(position);
                checkedMerchant(bean);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setAdapter(mAdapter);

        View notDataView = LayoutInflater.from(this).inflate(R.layout.layout_empty_merchant, null, false);
        mAdapter.setEmptyView(notDataView);

        // Branch mode also shows and colors the right title text, which onViewClicked turns into
        // the add-branch action. Head-store mode hides it with INVISIBLE, so the title layout
        // keeps its space.
        if (mType == TYPE_BRANCH) {
            mTitleImageContent.setText("分店选择");
            mTitleTextRight.setVisibility(View.VISIBLE);
            mTitleTextRight.setTextColor(getResources().getColor(R.color.verification_code_selected));
            mTitleTextRight.setText("添加");
            mStoreType = "分店";
        } else {
            mTitleImageContent.setText("总店选择");
            mTitleTextRight.setVisibility(View.INVISIBLE);
            mStoreType = "总店";
        }
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every edit, so typing three letters posts three requests. Spaces are
                // removed first: "a b" searches "ab", and "   " counts as empty.
                getMerchantList(mEtSearch.getText().toString().replaceAll(" ", ""), mStoreType, mParentId);
            }
        });
    }

    public void getMerchantList(String name, String storeType, String parentId) {
        // The counter moves even for an empty query, so clearing the box also invalidates replies
        // still in flight. For example, after searching "a" (1) and "ab" (2) and then clearing
        // (3), the late reply for 2 fails the check in onSuccess and cannot refill the emptied
        // list.
        final int seq = ++mSearchSeq;
        if (TextUtils.isEmpty(name)) {
            // The adapter is reset only when it holds rows, which avoids a needless refresh when
            // the list is already empty.
            if (!mAdapter.getData().isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parentId", parentId);
            jsonObject.put("merrela", storeType);
            jsonObject.put("name", name);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/bind/listMerchant", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                if (seq != mSearchSeq) {
                    return;
                }
                try {
                    // The reply is expected to be a JSON array of MerchantBean. A parse failure is
                    // logged and leaves the current rows in place.
                    Type type = new TypeToken<List<MerchantBean>>() {
                    }.getType();
                    List<MerchantBean> listData = new Gson().fromJson(response, type);
                    mAdapter.setNewData(listData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    /**
     * Dispatches on view id because the injector routes both the back icon and the right title
     * text here.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_text_right) {
            addBranchStore();
        } else if (view.getId() == R.id.title_image_left) {
            onBackPressed();
        }
    }

    public void addBranchStore() {
        Intent intent = new Intent(StoreBindingSelectedStoreActivity.this, StoreAddBranchActivity.class);
        // Passes TYPE 0 and this screen's parent id. The activity is started without a result, so
        // nothing here is refreshed when it closes.
        intent.putExtra("TYPE", 0);
        intent.putExtra("ID", mParentId);
        startActivity(intent);
    }

}
