/*
 * Shows a bottom sheet listing cash coupon descriptions, loaded from the server eight rows per
 * page. Requests are added to the owning activity's CompositeDisposable. Nothing loads until
 * refresh() is called, which must happen after the dialog is created because refresh uses the
 * status view. Outside edit mode, tapping a row reports it and closes the dialog. The edit toggle
 * switches the adapter to edit mode, where row buttons send edit or delete requests to the
 * listener. After each page arrives, the row whose id matches descriptionId is marked as clicked.
 */
package com.raldania.hymerapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.UseSettingActivity;
import com.raldania.hymerapp.adapter.CashCouponDescItemAdapter;
import com.raldania.hymerapp.bean.CashCouponDescBean;
import com.raldania.hymerapp.bean.ResponseBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CashCouponDescDialog extends Dialog {
    private Activity activity;
    private MultipleStatusView multipleStatusView;
    private TextView tvEdit, tvAddNewContent;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Page numbers start at 1. The number rises before a load-more request and drops back if that
     * request fails, so it always names the last page that loaded.
     */
    private int curPage = 1;
    private CashCouponDescItemAdapter mAdapter;
    private List<CashCouponDescBean> cashCouponDescBeanList;
    /**
     * Must be non-null by the time a page arrives, because getPosition calls equals on it.
     */
    private String descriptionId;


    public void setDescriptionId(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public void setCashCouponDescDialogListener(CashCouponDescDialogListener cashCouponDescDialogListener) {
        this.cashCouponDescDialogListener = cashCouponDescDialogListener;
    }

    private CashCouponDescDialogListener cashCouponDescDialogListener;

    public interface CashCouponDescDialogListener {
        void edit(CashCouponDescBean cashCouponDescBean);

        void delete(String id);

        void onSelectListener(CashCouponDescBean cashCouponDescBean);

        void addNewOption();
    }

    /**
     * Requests made by this dialog are added to the activity's disposable container instead of one
     * of the dialog's own.
     */
    public CashCouponDescDialog(UseSettingActivity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        mCompositeDisposable = activity.mCompositeDisposable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_desc_select_layout);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        multipleStatusView = findViewById(R.id.multiple_status_view);
        tvEdit = findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editItem();
            }
        });
        tvAddNewContent = findViewById(R.id.tv_add_new_content);
        tvAddNewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cashCouponDescDialogListener != null) {
                    cashCouponDescDialogListener.addNewOption();
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new CashCouponDescItemAdapter();
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // curPage is increased before the request, and onError undoes this if the page
                // fails.
                curPage++;
                LoadingDialog.getLoadingDialog().showDialog(getContext(),"请稍等");
                getDescList();
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode, taps on a row are ignored, so only its child buttons act.
                if (mAdapter.isEdit()) {
                    return;
                }
                if (cashCouponDescDialogListener != null) {
                    CashCouponDescBean cashCouponDescBean = mAdapter.getItem(position);
                    // The tapped row is marked in the adapter before the listener hears of it and
                    // the dialog closes.
                    mAdapter.setClickPosition(position);
                    cashCouponDescDialogListener.onSelectListener(cashCouponDescBean);
                    dismiss();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CashCouponDescBean cashCouponDescBean = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // editItem flips the edit flag and header label back before the delete
                        // request is sent and the dialog dismisses. The dialog itself removes
                        // nothing.
                        if (cashCouponDescDialogListener != null && cashCouponDescBean!=null) {
                            editItem();
                            cashCouponDescDialogListener.delete(cashCouponDescBean.getId());
                            dismiss();
                        }
                        break;
                    case R.id.tv_edit:
                        if (cashCouponDescDialogListener != null && cashCouponDescBean!=null) {
                            editItem();
                            cashCouponDescDialogListener.edit(cashCouponDescBean);
                            dismiss();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Each call flips the adapter's edit flag and switches the header text to match the new state.
     */
    private void editItem() {
        mAdapter.setEdit(!mAdapter.isEdit());
        if (mAdapter.isEdit()) {
            tvEdit.setText("完成");
        } else {
            tvEdit.setText("编辑");
        }
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Starting again at page 1 makes the next success replace the adapter data instead of adding
     * to it.
     */
    public void refresh() {
        curPage = 1;
        multipleStatusView.showLoading();
        getDescList();
    }

    private void getDescList() {
        JSONObject params = new JSONObject();
        try {
            params.put("curPage", curPage);
            // The page size of 8 must match the size check in onSuccess, which uses a short page
            // to detect the end of the list.
            params.put("fetchNum", 8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponDescriptionRel/voucherCouponDescriptionRelList", RequestUtil.RequestProtocol(params), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                ResponseBean<CashCouponDescBean> responseBean = gson.fromJson(json, new TypeToken<ResponseBean<CashCouponDescBean>>() {
                }.getType());
                cashCouponDescBeanList = responseBean.getRows();
                multipleStatusView.showContent();
                // Example: page 1 returns 8 rows, so the data is replaced and loadMoreComplete
                // keeps paging on. Page 2 then returns 3 rows, so they are added for 11 in total
                // and loadMoreEnd(true) stops paging.
                if (curPage == 1) {
                    mAdapter.setNewData(cashCouponDescBeanList);
                } else {
                    mAdapter.addData(cashCouponDescBeanList);
                }
                // The match is searched over all loaded rows after each page. When no row matches,
                // position 0 is marked.
                mAdapter.setClickPosition(getPosition(descriptionId));
                if (cashCouponDescBeanList.size() < 8) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.loadMoreComplete();
                }

            }

            @Override
            public void onError(int errorCode, String message) {
                // On error a toast is shown. Page 1 shows the list again; a later page rolls
                // curPage back and marks the load-more footer failed.
                ToastUtil.showShort(activity, message);
                if (curPage == 1) {
                    multipleStatusView.showContent();
                } else {
                    curPage--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Returns the index of the first row whose id equals the given id. It returns 0 when nothing
     * matches or no rows are loaded, the same as a match on the first row.
     */
    private int getPosition(String id) {
        int position =0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (id.equals(mAdapter.getData().get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }
}
