/*
 * Shows a searchable, paged list of dictionary entries from /dictionary/likeList and returns the
 * tapped entry's id and name to the caller as the activity result. onCreate binds the views and
 * wires the search box, item clicks and load-more to the adapter. onResume and each submitted
 * search call refreshData, which restarts at page 1 and fetches. getDictionaryLike posts the type
 * extra, keyword and page, and its callback replaces or appends rows depending on the page number.
 * curPage and loadGeneration are shared between requests and callbacks, so stale responses are
 * dropped and paging continues from the last page that loaded.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.DictionaryLikeAdapter;
import com.raldania.hymerapp.bean.BusinessCategoryBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.GsonUtil;
import com.raldania.hymerapp.utils.KeyboardUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.MyToolBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryLikeActivity extends BaseActivity{


    /**
     * Rows asked for per request. A page returning fewer than this is taken as the last one.
     */
    public static final int PAGE_SIZE = 10;
    public static final String TYPE = "type";
    /**
     * Next page to request. It starts at 1, is reset by refreshData, and advances only after a
     * successful response.
     */
    public int curPage = 1;
    /**
     * Bumped by refreshData so that responses to requests sent before the refresh are ignored.
     */
    private int loadGeneration = 0;
    MyToolBar toolbar;
    EditText etSearch;
    RecyclerView recyclerView;
    private DictionaryLikeAdapter mAdapter;
    private List<BusinessCategoryBean> businessCategoryBeanList = new ArrayList<>();
    /**
     * Search text sent as the name filter. It stays empty until the user submits a search, so the
     * first load sends an empty name.
     */
    private String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_like);
        ButterKnife.inject(this);
        initView();
    }

    public void initView() {
        toolbar.setTitleText(getIntent().getStringExtra("title"));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload. Returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideSoftInput(DictionaryLikeActivity.this);
                    keyword = etSearch.getText().toString();
                    refreshData();
                    return true;
                }
                return false;
            }
        });
        /*设置RecyclerView属性*/
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new DictionaryLikeAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent resultIntent = new Intent();
                // The item is read by position from the adapter's current data, and its id and
                // name go back to the caller under the keys "id" and "name".
                resultIntent.putExtra("id", mAdapter.getItem(position).getId());
                resultIntent.putExtra("name", mAdapter.getItem(position).getName());
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
        // Load-more fetches curPage, which after a successful page already points at the following
        // page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDictionaryLike();
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
        showEmptyView();
    }

    /**
     * Builds the placeholder the adapter shows when it has no rows, hiding the image and keeping
     * only the text.
     */
    private void showEmptyView() {
        View mDataEmpty = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView iv_empty = (ImageView) mDataEmpty.findViewById(R.id.iv_empty);
        TextView tv_content = (TextView) mDataEmpty.findViewById(R.id.tv_content);
        iv_empty.setVisibility(View.GONE);
        tv_content.setText("暂无数据");
        mAdapter.setEmptyView(mDataEmpty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from another screen also restarts from
        // page 1 with the current keyword.
        refreshData();
    }

    public void refreshData() {
        curPage = 1;
        // Bumping the generation makes the callbacks of any request still in flight return early.
        // Disabling load-more stops a scroll from fetching page 2 before page 1 arrives.
        loadGeneration++;
        mAdapter.setEnableLoadMore(false);
        getDictionaryLike();
    }


    private void getDictionaryLike() {
        // Page and generation are captured now because curPage and loadGeneration may change
        // before the response arrives.
        final int requestPage = curPage;
        final int generation = loadGeneration;
        JSONObject jobject = new JSONObject();
        try {
            jobject.put(TYPE, getIntent().getStringExtra(TYPE));
            jobject.put("name", keyword);
            jobject.put("curPage", requestPage);
            jobject.put("pageSize", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error nothing is sent, and load-more stays as it was.
            return;
        }

        LoadingDialog.getLoadingDialog().showDialog(mContext);
        RequestBody requestBody = RequestUtil.RequestProtocol(jobject);
        RetrofitCreateHelper.getInstance().postJson("/dictionary/likeList", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String resp) {
                if (generation != loadGeneration) {
                    return;
                }
                businessCategoryBeanList = GsonUtil.changeGsonToList(resp, BusinessCategoryBean.class);
                // Example with PAGE_SIZE 10: a page of 10 rows calls loadMoreComplete, so
                // scrolling may fetch more, while 7 rows calls loadMoreEnd and paging stops.
                if (businessCategoryBeanList.size() > 0) {
                    if (requestPage > 1) {
                        mAdapter.addData(businessCategoryBeanList);
                    } else {
                        mAdapter.setNewData(businessCategoryBeanList);
                    }
                    if (businessCategoryBeanList.size() < PAGE_SIZE) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else if (requestPage > 1) {
                    mAdapter.loadMoreEnd();
                } else {
                    // an empty first page clears old results so the empty view shows
                    mAdapter.setNewData(businessCategoryBeanList);
                }
                // After page 1 loads, curPage becomes 2, so the next load-more asks for page 2.
                curPage = requestPage + 1;
                mAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(int code, String error) {
                if (generation != loadGeneration) {
                    return;
                }
                // On error curPage is not advanced, so the next load-more asks for the same page
                // again. Re-enabling load-more undoes the disable done by refreshData.
                ToastUtil.showShort(mContext, error);
                mAdapter.loadMoreFail();
                mAdapter.setEnableLoadMore(true);
            }
        });
    }
}
