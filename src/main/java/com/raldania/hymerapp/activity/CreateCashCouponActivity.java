/*
 * Presents a form for creating a new cash coupon or editing an existing one, validates the input
 * and posts it as JSON to the server. Three fields carry state across screens and callbacks.
 * productDateType selects fixed begin/end dates (1) or a day count from issue (2) and is set by
 * the popup in showPopupWindow. productDescriptionId and customerLimit come back from the two
 * settings screens through onActivityResult. When a cashCoupon extra is present, editCashCoupon
 * fetches the stored coupon and fills both the widgets and that state. saveCashCoupon reads the
 * same widgets and state, switches to the update path when editing, and on success notifies
 * EventBus and finishes with RESULT_OK.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CashCouponBean;
import com.raldania.hymerapp.bean.event.CashCouponEventBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.GsonUtil;
import com.raldania.hymerapp.utils.KeyboardUtil;
import com.raldania.hymerapp.utils.SizeUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.EmojiInputFilter;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateCashCouponActivity extends BaseActivity {

    /**
     * Request codes for the two settings screens; onActivityResult uses them to decide which state
     * field a returned intent updates.
     */
    private static final int USE_SETTING_CODE = 101;
    private static final int DOWN_SETTING_CODE = 102;
    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.title_image_content)
    TextView titleImageContent;
    @InjectView(R.id.tv_create_coupon)
    TextView tvCreateCoupon;
    @InjectView(R.id.tv_date_type)
    TextView tvDateType;
    @InjectView(R.id.tv_date_type_value)
    TextView tvDateTypeValue;
    @InjectView(R.id.iv_date_type_arrow)
    ImageView ivDateTypeArrow;
    @InjectView(R.id.rl_date_type)
    RelativeLayout rlDateType;
    @InjectView(R.id.tv_start_time)
    TextView tvStartTime;
    @InjectView(R.id.tv_start_time_value)
    TextView tvStartTimeValue;
    @InjectView(R.id.iv_start_time_arrow)
    ImageView ivStartTimeArrow;
    @InjectView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.tv_end_time_value)
    TextView tvEndTimeValue;
    @InjectView(R.id.iv_end_time_arrow)
    ImageView ivEndTimeArrow;
    @InjectView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @InjectView(R.id.ll_time)
    LinearLayout llTime;
    @InjectView(R.id.tv_day)
    TextView tvDay;
    @InjectView(R.id.tv_day_unit)
    TextView tvDayUnit;
    @InjectView(R.id.rl_day)
    RelativeLayout rlDay;
    @InjectView(R.id.rl_use_setting)
    RelativeLayout rlUseSetting;
    @InjectView(R.id.rl_down_setting)
    RelativeLayout rlDownSetting;
    @InjectView(R.id.et_coupon_name)
    EditText etCouponName;
    @InjectView(R.id.et_coupon_price)
    EditText etCouponPrice;
    @InjectView(R.id.et_coupon_count)
    EditText etCouponCount;
    @InjectView(R.id.et_day)
    EditText etDay;
    @InjectView(R.id.tv_close_tip)
    TextView tvCloseTip;
    @InjectView(R.id.rl_tip)
    RelativeLayout rlTip;

    /**
     * Null means a new coupon. In edit mode it starts as the intent extra and is replaced by the
     * server copy in editCashCoupon. When it is non-null at save time, saveCashCoupon adds its
     * version, id and adminid and posts to the update path.
     */
    private CashCouponBean cashCouponBean;

    /**
     * Both dialogs are created once in initDateDialog. Their sure-listeners are set again on every
     * row click and write the picked date into the matching value TextView.
     */
    DatePickDialog startTimeDialog;
    DatePickDialog endTimeDialog;

    /**
     * Mode 1 requires start and end dates and mode 2 requires a day count. The default of 1
     * applies until the popup or a loaded coupon changes it.
     */
    private int productDateType = 1;
    /**
     * Stays null until UseSettingActivity returns a non-empty descriptionId or an edit load
     * supplies one; saving is refused while it is empty.
     */
    private String productDescriptionId;
    /**
     * Zero means not yet set. Only positive values from DownSettingActivity, or a value from an
     * edit load, replace it, and saving needs it above zero.
     */
    private int customerLimit = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cash_coupon);
        // Fills the @InjectView fields. It must follow setContentView so the views exist, and
        // precede initView, which uses them.
        ButterKnife.inject(this);
        // A missing extra leaves cashCouponBean null, which keeps the screen in create mode and
        // skips the edit fetch below.
        cashCouponBean = getIntent().getParcelableExtra("cashCoupon");
        initView();
        if (cashCouponBean != null) {
            editCashCoupon(cashCouponBean.getId());
        }
    }

    private void initView() {
        // The tip is hidden by default and shown only when the caller passes involved_coupon as
        // true.
        rlTip.setVisibility(View.GONE);
        titleImageContent.setText("创建代金券");
        // Of the inputs, only the name field gets EmojiInputFilter here.
        etCouponName.setFilters(new InputFilter[]{new EmojiInputFilter()});
        initDateDialog();
        if (getIntent().getBooleanExtra("involved_coupon", false)) {
            rlTip.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 初始化日期选择器
     */
    private void initDateDialog() {
        // Both pickers get the same settings but are separate instances, so the start and end rows
        // each open their own dialog.
        startTimeDialog = new DatePickDialog(this);
        //设置上下年分限制
        startTimeDialog.setYearLimt(20);
        //设置标题
        startTimeDialog.setTitle("选择时间");
        //设置类型
        startTimeDialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        startTimeDialog.setMessageFormat("yyyy-MM-dd");
        // No change listener is set; the picked date is taken only from the sure-listener set in
        // onViewClicked.
        startTimeDialog.setOnChangeLisener(null);


        endTimeDialog = new DatePickDialog(this);
        //设置上下年分限制
        endTimeDialog.setYearLimt(20);
        //设置标题
        endTimeDialog.setTitle("选择时间");
        //设置类型
        endTimeDialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        endTimeDialog.setMessageFormat("yyyy-MM-dd");
        endTimeDialog.setOnChangeLisener(null);
    }

    /**
     * Single handler for the eight clickable views, selected by view id. A click whose id has no
     * case label here does nothing.
     */
    @OnClick({R.id.title_image_left, R.id.tv_create_coupon, R.id.rl_date_type, R.id.rl_start_time, R.id.rl_end_time, R.id.rl_use_setting,
            R.id.rl_down_setting, R.id.tv_close_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.tv_create_coupon:
                // Checks run in order on trimmed text, and the first failure shows a toast and
                // returns, so nothing is sent until every check passes.
                if (EmptyUtil.isEmpty(etCouponName.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请输入券类名称");
                    return;
                }
                if (EmptyUtil.isEmpty(etCouponPrice.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请输入券面值金额");
                    return;
                }
                // Parsed only to confirm the price is numeric. For example, 12.5 passes, while abc
                // shows the same prompt as an empty field. saveCashCoupon parses the value again.
                try {
                    Double.parseDouble(etCouponPrice.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtil.showShort(this, "请输入券面值金额");
                    return;
                }
                // The count is checked here only for emptiness.
                if (EmptyUtil.isEmpty(etCouponCount.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请输入卡券数量");
                    return;
                }
                // The date range is checked only in fixed-date mode. In mode 2, only the day count
                // must be filled, and any dates left in the hidden block are not checked.
                if (productDateType == 1) {
                    if (EmptyUtil.isEmpty(tvStartTimeValue.getText().toString().trim())) {
                        ToastUtil.showShort(this, "请选择开始时间");
                        return;
                    }
                    if (EmptyUtil.isEmpty(tvEndTimeValue.getText().toString().trim())) {
                        ToastUtil.showShort(this, "请选择结束时间");
                        return;
                    }
                    // Both dates are parsed from the text written by the pickers and compared in
                    // milliseconds, so the end must be strictly later. Equal days fail this check
                    // and an earlier end fails the next one.
                    if (DateUtils.stringToDate(tvEndTimeValue.getText().toString()).getTime() == DateUtils.stringToDate(tvStartTimeValue.getText().toString()).getTime()) {
                        ToastUtil.showShort(this, "开始时间和结束时间不能是同一天");
                        return;
                    }
                    if (DateUtils.stringToDate(tvEndTimeValue.getText().toString()).getTime() < DateUtils.stringToDate(tvStartTimeValue.getText().toString()).getTime()) {
                        ToastUtil.showShort(this, "结束时间不能早于开始时间");
                        return;
                    }
                } else {
                    if (EmptyUtil.isEmpty(etDay.getText().toString().trim())) {
                        ToastUtil.showShort(this, "请输入有效期天数");
                        return;
                    }
                }
                // Both settings must come from their screens, or from an edit load, before saving.
                if (EmptyUtil.isEmpty(productDescriptionId)) {
                    ToastUtil.showShort(this, "请设置使用设置");
                    return;
                }
                if (customerLimit <= 0) {
                    ToastUtil.showShort(this, "请设置下发设置");
                    return;
                }
                saveCashCoupon();
                break;
            case R.id.rl_date_type:
                // Closes the soft keyboard before the bottom popup appears.
                KeyboardUtil.hideSoftInput(this);
                showPopupWindow();
                break;
            case R.id.rl_start_time:
                // A fresh listener is set on each click. It writes the chosen date through
                // DateUtils.dateformat, and that text is what validation parses and saveCashCoupon
                // sends.
                startTimeDialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        tvStartTimeValue.setText(DateUtils.dateformat(date));
                    }
                });
                startTimeDialog.show();
                break;
            case R.id.rl_end_time:
                endTimeDialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        tvEndTimeValue.setText(DateUtils.dateformat(date));
                    }
                });
                endTimeDialog.show();
                break;
            case R.id.rl_use_setting:
                // The current id, null if unset, goes along as an extra; the answer arrives in
                // onActivityResult under USE_SETTING_CODE.
                Intent useSetting = new Intent(this, UseSettingActivity.class);
                useSetting.putExtra("productDescriptionId", productDescriptionId);
                startActivityForResult(useSetting, USE_SETTING_CODE);
                break;
            case R.id.rl_down_setting:
                Intent downSetting = new Intent(this, DownSettingActivity.class);
                // The current limit, 0 if unset, goes along as an extra; the answer arrives in
                // onActivityResult under DOWN_SETTING_CODE.
                downSetting.putExtra("customerLimit", customerLimit);
                startActivityForResult(downSetting, DOWN_SETTING_CODE);
                break;
            case R.id.tv_close_tip:
                // Only hides the tip row; no state changes.
                rlTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 新建或更新代金券
     */
    private void saveCashCoupon() {
        // Defaults to the create path and is switched to the update path below when an existing
        // coupon is being edited.
        String url = "/app/voucherCouponProductInfo/save";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productName", etCouponName.getText().toString().trim());
            // The face value is sent in hundredths as a whole number held in a double. For
            // example, 0.29 times 100 gives 28.999999999999996, which Math.round turns into 29,
            // sent as 29.0. editCashCoupon divides by 100 to reverse this.
            jsonObject.put("productFaceValue", (double) Math.round(Double.parseDouble(etCouponPrice.getText().toString().trim()) * 100));
            // The stock count and, further down, the day count go as trimmed strings rather than
            // numbers. Key names are sent exactly as written.
            jsonObject.put("producStartStock", etCouponCount.getText().toString().trim());
            jsonObject.put("productDateType", productDateType);
            // Only the fields of the current validity mode are sent, so values left in the hidden
            // inputs never reach the server.
            if (productDateType == 1) {
                jsonObject.put("productBeginDate", tvStartTimeValue.getText().toString());
                jsonObject.put("productEndDate", tvEndTimeValue.getText().toString());
            } else {
                jsonObject.put("productCouponExpireDay", etDay.getText().toString().trim());
            }
            // productMerchantRange and couponLimit are fixed at 0 and 1 on every request.
            jsonObject.put("productMerchantRange", 0);
            jsonObject.put("productDescriptionId", productDescriptionId);
            jsonObject.put("couponLimit", 1);
            jsonObject.put("customerLimit", customerLimit);
            // version, id and adminid come from the bean last loaded by editCashCoupon, or from
            // the intent extra if that load has not replaced it.
            if (cashCouponBean != null) {
                jsonObject.put("version", cashCouponBean.getVersion());
                jsonObject.put("id", cashCouponBean.getId());
                jsonObject.put("adminid", cashCouponBean.getAdminid());

                url = "/app/voucherCouponProductInfo/update";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // The JSON goes through RequestUtil.RequestProtocol before posting. On success, a
        // CashCouponEventBean is posted to EventBus, RESULT_OK is set for the caller and the
        // screen closes. On error, the server message is shown as a toast and the form stays open.
        RetrofitCreateHelper.getInstance().postJson(url, RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                EventBus.getDefault().post(new CashCouponEventBean());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Fetches the stored coupon by id. On success it fills the form and the state fields, so a
     * save made without visiting the settings screens keeps the loaded values.
     */
    private void editCashCoupon(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/voucherCouponProductInfo/edit", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                // The parsed bean replaces the one from the intent, so later updates use the
                // server's version and id.
                cashCouponBean = GsonUtil.changeGsonToBean(data, CashCouponBean.class);
                if (EmptyUtil.isNotEmpty(cashCouponBean)) {
                    productDateType = cashCouponBean.getProductDateType();
                    productDescriptionId = cashCouponBean.getProductDescriptionId();
                    customerLimit = cashCouponBean.getCustomerLimit();
                    // Mirrors the popup's two choices. Mode 1 shows the date block and fills both
                    // dates; any other mode shows the day row and fills the day count.
                    if (productDateType == 1) {
                        tvDateTypeValue.setText("固定时间");
                        llTime.setVisibility(View.VISIBLE);
                        rlDay.setVisibility(View.GONE);
                        tvEndTimeValue.setText(cashCouponBean.getProductEndDate());
                        tvStartTimeValue.setText(cashCouponBean.getProductBeginDate());
                    } else {
                        tvDateTypeValue.setText("自下发日起");
                        llTime.setVisibility(View.GONE);
                        rlDay.setVisibility(View.VISIBLE);
                        etDay.setText(String.valueOf(cashCouponBean.getProductCouponExpireDay()));
                    }
                    etCouponName.setText(cashCouponBean.getProductName());
                    // The stored face value is in hundredths, so 1234 becomes 12.34 and 1200
                    // becomes 12.0 in the field; saveCashCoupon multiplies by 100 again.
                    etCouponPrice.setText(String.valueOf(cashCouponBean.getProductFaceValue() / 100.00));
                    etCouponCount.setText(String.valueOf(cashCouponBean.getProducStartStock()));

                }

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * 选择权益时间
     */
    private void showPopupWindow() {
        // Inflates popupwindow_camera_need and relabels its btn_pop_album and btn_pop_camera
        // buttons as the two validity modes; btn_pop_cancel only closes the popup.
        View contentView = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button fixedTime = contentView.findViewById(R.id.btn_pop_album);
        fixedTime.setText("固定时间");
        Button downTime = contentView.findViewById(R.id.btn_pop_camera);
        downTime.setText("自下发日起");
        Button cancel = contentView.findViewById(R.id.btn_pop_cancel);

        // Full screen width and the content's measured height, so the popup spans the bottom edge.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = SizeUtil.getMeasuredHeight(contentView);

        // The three buttons and a tap outside all close the popup through dismiss, so the dismiss
        // listener below restores the window after each of them.
        final PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        //设置动画
        popupWindow.setAnimationStyle(R.style.DialogAnimation);
        //获取焦点
        popupWindow.setFocusable(true);
        //设置可触摸弹出框以外的区域
        popupWindow.setOutsideTouchable(true);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        fixedTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the mode that the save checks and the request read, and swaps which input
                // block is visible; values already typed in the hidden block stay there.
                productDateType = 1;
                tvDateTypeValue.setText("固定时间");
                llTime.setVisibility(View.VISIBLE);
                rlDay.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        downTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDateType = 2;
                tvDateTypeValue.setText("自下发日起");
                llTime.setVisibility(View.GONE);
                rlDay.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
            }
        });

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied before the popup was shown.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // Dims the activity window to half opacity while the popup is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Accepts only RESULT_OK with data. An empty descriptionId, or a customerLimit that is missing
     * (read as -1) or not positive, leaves the previous value in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == USE_SETTING_CODE) {
                if (EmptyUtil.isNotEmpty(data.getStringExtra("descriptionId"))) {
                    productDescriptionId = data.getStringExtra("descriptionId");
                }
            } else if (requestCode == DOWN_SETTING_CODE) {
                if (data.getIntExtra("customerLimit", -1) > 0) {
                    customerLimit = data.getIntExtra("customerLimit", -1);
                }
            }
        }
    }
}
