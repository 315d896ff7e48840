/*
 * Lets the user ship a mall order: it shows the first goods item of the order passed in the "bean"
 * extra and collects an express company, a tracking number and a remark, then posts them to
 * /mall_order/sendGoods. The express company list is fetched from /mall_order/postList on the
 * first tap and cached in postListBeans. The picker's chosen index maps back into that list to set
 * currentPostId. sendGoods refuses to post until a company is chosen and a number entered. On
 * success it posts a DeliverGoodsEventBean on the default EventBus and leaves the screen.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.OrderDetailsNewBean;
import com.raldania.hymerapp.bean.PostListBean;
import com.raldania.hymerapp.bean.event.DeliverGoodsEventBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:发货
 */
public class DliverGoodsActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    ImageView titleImageRight;
    ImageView ivGoods;
    TextView tvGoodsName;
    TextView tvGoodsDesc;
    TextView tvPrice;
    RelativeLayout rlGoods;
    TextView tvExpressCompany;
    EditText etDiliverId;
    EditText etDiliverRemarks;
    Button tvDliverSend;
    /**
     * Order taken from the "bean" extra in onCreate. initView reads its goods and sendGoods reads
     * its orderTotalId, so the extra must be present.
     */
    OrderDetailsNewBean orderDetailsNewBean;
    /**
     * Express companies from the last successful fetch. It is null until then, and the picker's
     * names are built from it in the same order.
     */
    private List<PostListBean> postListBeans;
    /**
     * Selected company's postId, where -1 means none has been picked yet. sendGoods checks for -1
     * before sending.
     */
    int currentPostId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diliver_goods);
        ButterKnife.inject(this);

        orderDetailsNewBean = (OrderDetailsNewBean) getIntent().getSerializableExtra("bean");

        initView();
    }

    private void initView() {

        titleImageLeft.setOnClickListener(this);
        tvDliverSend.setOnClickListener(this);
        titleImageContent.setText("订单管理");
        tvExpressCompany.setOnClickListener(this);
        // Only the first goods entry is shown. With no goods, the row keeps its layout defaults.
        if (orderDetailsNewBean.getGoods() != null && orderDetailsNewBean.getGoods().size() > 0) {

            ImageUtils.initPic(DliverGoodsActivity.this, ivGoods,
                    orderDetailsNewBean.getGoods().get(0).getGoodsPic(), Priority.HIGH,
                    getResources().getDrawable(R.drawable.product_default),
                    getResources().getDrawable(R.drawable.product_default));
            tvGoodsName.setText(orderDetailsNewBean.getGoods().get(0).getGoodsName());
            tvGoodsDesc.setText("数量：" + orderDetailsNewBean.getGoods().get(0).getGoodsNum());
            tvPrice.setText("单价：¥" + orderDetailsNewBean.getGoods().get(0).getGoodsPrice());

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                onBackPressed();
                break;
            case R.id.tv_dliver_send:
                sendGoods();
                break;
            case R.id.tv_express_company:
                // A cached non-empty list opens the picker right away. Otherwise the list is
                // fetched, and the picker opens when it arrives.
                if (postListBeans != null && postListBeans.size() > 0) {
                    showPick();
                } else {
                    getExpressCompany();
                }

                break;
        }
    }

    private void getExpressCompany() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RequestBody requestBody = RequestUtil.RequestProtocol();
        RetrofitCreateHelper.getInstance().postJson("/mall_order/postList", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String resp) {
                postListBeans = new Gson().fromJson(resp, new TypeToken<List<PostListBean>>() {
                }.getType());
                // A null or empty result shows no picker and leaves postListBeans null or empty,
                // so the next tap fetches again.
                if (postListBeans != null && postListBeans.size() > 0) {
                    showPick();
                }
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    private void showPick() {
        // The names come from postListBeans in order, which lets the picker's index be used
        // directly as an index into postListBeans.
        OptionPicker picker = new OptionPicker(this, getPostCompanyName());
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvExpressCompany.setText(item);
                tvExpressCompany.setTextColor(getResources().getColor(R.color.black));
                // Picking the second name gives index 1, so currentPostId is taken from
                // postListBeans.get(1).
                currentPostId = postListBeans.get(index).getPostId();
            }
        });
        picker.show();
    }

    private List<String> getPostCompanyName() {
        List<String> postNames = new ArrayList<>();
        if (postListBeans != null && postListBeans.size() > 0) {
            for (PostListBean postListBean : postListBeans) {
                postNames.add(postListBean.getPostName());
            }
        }
        return postNames;
    }

    private void sendGoods() {
        // Checks run in order: a company must be picked before the number is checked. Each failure
        // shows a toast and sends nothing.
        if (currentPostId == -1) {
            ToastUtil.showShort(mContext, "请选择物流公司");
            return;
        }
        if (TextUtils.isEmpty(etDiliverId.getText().toString())) {
            ToastUtil.showShort(mContext, "请输入发货单号");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("postNo", etDiliverId.getText().toString());
            jsonObject.put("postId", currentPostId);
            jsonObject.put("remark", etDiliverRemarks.getText().toString());
            jsonObject.put("orderTotalId", orderDetailsNewBean.getOrderTotalId());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // Unlike the postList request, which sends no body, this request passes "1.1" together
        // with the JSON body to RequestProtocol.
        RequestBody requestBody = RequestUtil.RequestProtocol("1.1", jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/mall_order/sendGoods", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String resp) {
                // The event goes out on the default EventBus before the screen closes.
                EventBus.getDefault().post(new DeliverGoodsEventBean());
                ToastUtil.showShort(mContext, "发货成功");
                onBackPressed();
            }

            @Override
            public void onError(int code, String error) {
                // On failure the screen stays open with its inputs kept, so the user can send
                // again.
                ToastUtil.showShort(mContext,error);
            }
        });

    }
}
