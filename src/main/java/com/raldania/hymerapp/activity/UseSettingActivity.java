/*
 * Lets the user pick, create, edit or delete a usage description, and returns the picked
 * description's id to the caller. onCreate reads productDescriptionId from the intent: if it is
 * empty, refresh loads the first page of descriptions through getDescList; otherwise editDesc
 * loads that single description. The current choice lives in cashCouponDescBean, which the list
 * load, the selection dialog and the create, update and delete calls all read or change. Each call
 * posts a JSON body through RetrofitCreateHelper and only shows a toast on failure. After success,
 * create reloads the dialog or the list, and update and delete reload the list, so the screen
 * shows the change.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CashCouponDescBean;
import com.raldania.hymerapp.bean.ResponseBean;
import com.raldania.hymerapp.dialog.CashCouponDescDialog;
import com.raldania.hymerapp.dialog.CreateOptionDialog;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.GsonUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用设置
 */
public class UseSettingActivity extends BaseActivity {
    ImageView titleImageLeft;
    TextView titleImageContent;

    TextView tvGoodsUseValue;

    TextView tvDescContent;
    ImageView ivDescArrow;

    EditText etDescContent;
    LinearLayout llCreateOption;

    RelativeLayout rldesc;

    /**
     * Rows from the last list load; createDesc checks its size to choose between refreshing the
     * dialog and reloading the screen.
     */
    private List<CashCouponDescBean> cashCouponDescBeanList = new ArrayList<>();
    /**
     * Page number sent with the list request; refresh resets it to 1 and nothing here advances it.
     */
    private int curPage = 1;
    private CashCouponDescDialog descDialog;
    private CreateOptionDialog createOptionDialog;
    /**
     * The current choice: its id is what finish returns, and null means nothing is chosen.
     */
    private CashCouponDescBean cashCouponDescBean;
    /**
     * Id passed in by the caller; when present, the screen starts from that description instead of
     * the list.
     */
    private String productDescriptionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_setting);
        ButterKnife.inject(this);
        productDescriptionId = getIntent().getStringExtra("productDescriptionId");
        initView();
        if (EmptyUtil.isEmpty(productDescriptionId)) {
            refresh();
        } else {
            editDesc();
        }
    }

    /**
     * Reloads from page 1, so the empty or filled state of the screen is worked out again; used
     * after update, delete and a create made from the empty state.
     */
    public void refresh() {
        curPage = 1;
        getDescList();
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK, and descriptionId is added only when a description is
        // chosen, so with no choice the caller gets an intent without that extra; the back image
        // also ends here.
        Intent intent = new Intent();
        if (EmptyUtil.isNotEmpty(cashCouponDescBean)) {
            intent.putExtra("descriptionId", cashCouponDescBean.getId());
        }
        setResult(RESULT_OK, intent);
        super.finish();
    }

    private void initView() {
        titleImageContent.setText("使用设置");
        descDialog = new CashCouponDescDialog(this);
        // The listener reads createOptionDialog when it is called, so assigning that field further
        // down works as long as no callback fires before initView returns.
        descDialog.setCashCouponDescDialogListener(new CashCouponDescDialog.CashCouponDescDialogListener() {
            @Override
            public void onSelectListener(CashCouponDescBean cashCouponDescBean) {
                UseSettingActivity.this.cashCouponDescBean = cashCouponDescBean;
                tvDescContent.setText(cashCouponDescBean.getDescription());
            }

            @Override
            public void addNewOption() {
                // addNewOption passes null and edit passes the row to the same option dialog,
                // whose two callbacks below lead to createDesc and updateDesc.
                createOptionDialog.setDescription(null);
                createOptionDialog.show();
            }

            @Override
            public void delete(String id) {
                deleteDesc(id);
            }

            @Override
            public void edit(CashCouponDescBean descBean) {
                createOptionDialog.setDescription(descBean);
                createOptionDialog.show();
            }
        });
        createOptionDialog = new CreateOptionDialog(this);
        createOptionDialog.setOnCreateOptionListener(new CreateOptionDialog.OnCreateOptionListener() {
            @Override
            public void onCreateOption(String content) {
                createDesc(content);
            }

            @Override
            public void onEditOption(String id, String content) {
                updateDesc(id, content);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.tv_create_option:
                // Text is trimmed, so input of only spaces counts as empty and is turned away with
                // a toast.
                String optionContent = etDescContent.getText().toString().trim();
                if (EmptyUtil.isEmpty(optionContent)) {
                    ToastUtil.showShort(this, "请输入使用说明");
                    return;
                }
                createDesc(optionContent);
                break;
            case R.id.rl_desc:
                // The current choice's id is handed to the dialog before it is shown and
                // refreshed.
                if (descDialog != null) {
                    if (cashCouponDescBean != null) {
                        descDialog.setDescriptionId(cashCouponDescBean.getId());
                    }
                    descDialog.show();
                    descDialog.refresh();
                }
                break;
        }
    }

    /**
     * 获取使用描述
     */
    private void getDescList() {
        JSONObject postData = new JSONObject();
        try {
            // Asks for page curPage with at most 8 rows.
            postData.put("curPage", curPage);
            postData.put("fetchNum", 8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponDescriptionRel/voucherCouponDescriptionRelList", RequestUtil.RequestProtocol(postData), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                ResponseBean responseBean = new Gson().fromJson(data, new TypeToken<ResponseBean<CashCouponDescBean>>() {
                }.getType());
                cashCouponDescBeanList = responseBean.getRows();
                if (EmptyUtil.isNotEmpty(cashCouponDescBeanList)) {
                    rldesc.setEnabled(true);
                    llCreateOption.setVisibility(View.GONE);
                    ivDescArrow.setVisibility(View.VISIBLE);
                    tvDescContent.setVisibility(View.VISIBLE);
                    // An existing choice survives the reload; only when there is none does the
                    // first row become the choice, as after deleteDesc clears a deleted choice.
                    if (cashCouponDescBean == null) {
                        cashCouponDescBean = cashCouponDescBeanList.get(0);
                    }
                    tvDescContent.setText(cashCouponDescBean.getDescription());
                } else {
                    // With no rows the selector row is disabled, the choice cleared and the inline
                    // create block shown with an empty input, so the first description is added
                    // through tv_create_option.
                    rldesc.setEnabled(false);
                    cashCouponDescBean = null;
                    llCreateOption.setVisibility(View.VISIBLE);
                    ivDescArrow.setVisibility(View.GONE);
                    tvDescContent.setVisibility(View.GONE);
                    etDescContent.setText("");
                }
            }

            @Override
            public void onError(int status, String info) {
                ToastUtil.showShort(mContext, info);
            }
        });
    }

    /**
     * 新增使用描述
     */
    private void createDesc(String description) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponDescriptionRel/save", RequestUtil.RequestProtocol(postData), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                // If rows were already loaded, the new description appears by refreshing the
                // selection dialog, opened if needed with the current choice marked; if none were,
                // refresh reloads the screen, the empty state gives way to the filled one and the
                // first row returned becomes the choice.
                if (cashCouponDescBeanList.size() > 0) {
                    if (cashCouponDescBean != null) {
                        descDialog.setDescriptionId(cashCouponDescBean.getId());
                    }
                    if (!descDialog.isShowing()) {
                        descDialog.show();
                    }
                    descDialog.refresh();
                } else {
                    refresh();
                }
            }

            @Override
            public void onError(int status, String info) {
                ToastUtil.showShort(mContext, info);
            }
        });
    }

    /**
     * 删除使用描述
     */
    private void deleteDesc(String id) {
        JSONObject postData = new JSONObject();
        try {
            // The id is sent under the key "Id", while editDesc and updateDesc use "id".
            postData.put("Id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponDescriptionRel/remove", RequestUtil.RequestProtocol(postData), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                // Clearing the choice when its row is deleted lets getDescList fall back to the
                // first remaining row, or to the empty state if none remain.
                if (cashCouponDescBean != null && cashCouponDescBean.getId().equals(id)) {
                    cashCouponDescBean = null;
                }
                refresh();
            }

            @Override
            public void onError(int status, String info) {
                ToastUtil.showShort(mContext, info);
            }
        });
    }

    /**
     * 按 productDescriptionId 获取已有的使用描述
     */
    private void editDesc() {
        JSONObject postData = new JSONObject();
        try {
            postData.put("id", productDescriptionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponDescriptionRel/edit", RequestUtil.RequestProtocol(postData), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                // Replaces the choice with the parsed description, so finish later returns its id.
                cashCouponDescBean = GsonUtil.changeGsonToBean(data, CashCouponDescBean.class);
                if (cashCouponDescBean != null) {
                    tvDescContent.setText(cashCouponDescBean.getDescription());
                }
            }

            @Override
            public void onError(int status, String info) {
                ToastUtil.showShort(mContext, info);
            }
        });
    }

    /**
     * 更新使用描述
     */
    private void updateDesc(String id, String content) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("id", id);
            postData.put("description", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponDescriptionRel/update", RequestUtil.RequestProtocol(postData), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                // The chosen row's text is patched locally because getDescList keeps an existing
                // choice instead of taking the reloaded row, so without this the old text would
                // still be shown.
                if (cashCouponDescBean != null && cashCouponDescBean.getId().equals(id)) {
                    cashCouponDescBean.setDescription(content);
                }
                refresh();
            }

            @Override
            public void onError(int status, String info) {
                ToastUtil.showShort(mContext, info);
            }
        });
    }
}
