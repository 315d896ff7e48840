/*
 * Verifies a coupon code that is typed in or scanned, and takes payment for the remaining balance
 * when the coupon needs it. onCreate binds the views, wires the clicks and starts getSecret, which
 * fills SECRET asynchronously. A code from the button or from the scanner goes to newCheckCoupon,
 * which stores the parsed CouponVerifyBean. A codeType of "1" opens the write-off success screen.
 * Any other codeType shows a payment popup, which starts QrActivity with request code 1000. That
 * result drives scanPay, which signs an XML message with SECRET and then reports the outcome
 * through orderNotify, which reads the stored bean.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CouponVerifyBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.AnimationUtils;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.GsonUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.utils.XmlUtils;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.OrderInfoPopup;
import com.qrphoto.qr.QrActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 卡券验证
 */
public class CouponVerifyActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These view fields are package-private so that CouponVerifyActivity$$ViewInjector can assign
     * them. They are null before inject runs and after reset.
     */
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    ImageView ivCheckScan;
    LinearLayout llCheckContent;
    EditText etCouponVerify;
    Button btCouponVerify;
    LinearLayout llWrongReason;
    TextView tvWrongReason;
    /**
     * Filled in initView from the launching intent's "token" extra.
     */
    private String token;
    /**
     * Passed to PermissionUtil.checkPermission and matched again in onRequestPermissionsResult, so
     * the two places must use the same value.
     */
    private static final int MY_PERMISSION_REQUEST_CODE=10000;

    /**
     * Holds the response of the most recent verify. onActivityResult reads its amount and
     * discount, and orderNotify reads its orderId, so both depend on newCheckCoupon having set it.
     */
    private CouponVerifyBean couponVerifyBean;
    private static final int REQUEST_CODE_SCAN = 0x0000;
    /**
     * Signing key taken from the "merK" field in getSecret and appended last to the string that
     * scanPay signs. It stays null until that response arrives.
     */
    private String SECRET;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_verify);
        // Must run after setContentView, because the injector looks the ids up in the content
        // view.
        ButterKnife.inject(this);
        initView();
        // Asynchronous, so SECRET may still be unset if a payment starts before the response has
        // come back.
        getSecret();
    }


    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("券码验证");
        titleImageRight.setVisibility(View.GONE);
        ivCheckScan.setOnClickListener(this);
        btCouponVerify.setOnClickListener(this);

        token = getIntent().getStringExtra("token");

    }

    /**
     * When checkPermission returns true the scanner opens at once. Otherwise the scanner is opened
     * only from onRequestPermissionsResult for MY_PERMISSION_REQUEST_CODE.
     */
    public void initScan() {
        String permission[] = {Manifest.permission.CAMERA, Manifest.permission
                .READ_EXTERNAL_STORAGE};
        PermissionUtil util = new PermissionUtil();
        if (util.checkPermission(permission, CouponVerifyActivity.this, MY_PERMISSION_REQUEST_CODE)){
            Intent intent = new Intent(CouponVerifyActivity.this, CaptureActivity.class);
            // The scanner shows the bottom bar, beeps, vibrates, offers album pick and flashlight,
            // and uses a framed rather than full-screen scan area. The same settings are repeated
            // in onRequestPermissionsResult, so keep both copies in step.
            ZxingConfig config = new ZxingConfig();
            config.setShowbottomLayout(true);
            config.setPlayBeep(true);
            config.setShake(true);
            config.setShowAlbum(true);
            config.setShowFlashLight(true);
            config.setFullScreenScan(false);
            intent.putExtra("zxingConfig",config);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        switch (requestCode)
        {
            case MY_PERMISSION_REQUEST_CODE:
                // Starts as true only when at least one result came back, so an empty grantResults
                // array counts as not granted.
                boolean isAllGranted = grantResults.length > 0;
                // 判断是否所有的权限都已经授予了
                for (int grant : grantResults)
                {
                    if (grant != PackageManager.PERMISSION_GRANTED)
                    {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted)
                {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setShowbottomLayout(true);
                    config.setPlayBeep(true);
                    config.setShake(true);
                    config.setShowAlbum(true);
                    config.setShowFlashLight(true);
                    config.setFullScreenScan(false);
                    intent.putExtra("zxingConfig",config);
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                }
                else
                {
                    // 显示缺失权限提示
                    ToastUtil.showShort(mContext, "请在应用里开启权限");
                }
                break;
        }
    }

    /**
     * 获取解析结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                // The scanner returns its decoded text in "codedContent", and that text is
                // verified exactly as if it had been typed in.
                String content = data.getStringExtra("codedContent");
                newCheckCoupon(content);
            }
        }

        // Request 1000 comes from QrActivity, launched by the payment popup. This branch checks
        // only that data is non-null, not the result code.
        if (requestCode == 1000 && data != null) {
            String result = data.getStringExtra("result");
            if (EmptyUtil.isNotEmpty(couponVerifyBean) && EmptyUtil.isNotEmpty(result)) {
                // Charges the amount minus the discount, for example 1000 - 200 = 800.0. The
                // amounts are in hundredths, since they are shown after dividing by 100.
                scanPay(result, couponVerifyBean.getAmount() - couponVerifyBean.getDiscountAmount());
            } else {
                ToastUtil.showShort(mContext, "扫码失败，请重试");
            }
        }
    }


    public void newCheckCoupon(String codeNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("couponCode", codeNum);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // The couponCode JSON is wrapped by RequestUtil.RequestProtocol. Failures are shown in the
        // inline reason bar through showError rather than as a toast.
        RetrofitCreateHelper.getInstance().postJson("/customerWriteOff/verify", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                // Replaces the bean from any earlier verify, so later payment and notify steps use
                // the latest coupon.
                couponVerifyBean = GsonUtil.changeGsonToBean(response, CouponVerifyBean.class);
                if (EmptyUtil.isNotEmpty(couponVerifyBean)) {
                    // A codeType of "1" completes without payment and goes straight to the
                    // write-off success screen. Every other value goes to the payment popup.
                    if (couponVerifyBean.getCodeType().equals("1")) {
                        Intent intent = new Intent(mContext, WriteoffSuccessActivity.class);
                        intent.putExtra("pay_state", true);
                        intent.putExtra("orderType", "scan");
                        // Shows the full amount in units, for example 1250 / 100f = 12.5, which is
                        // then formatted by Tools.getMoneyType.
                        intent.putExtra("amount", Tools.getMoneyType(String.valueOf(couponVerifyBean.getAmount() / 100f)));
                        intent.putExtra("time", Tools.dateToStrLong(new Date()));
                        intent.putExtra("name", couponVerifyBean.getProductName());
                        startActivity(intent);
                    } else {
                        final OrderInfoPopup orderInfoPopup = new OrderInfoPopup(mContext, couponVerifyBean);
                        orderInfoPopup.setPopupClickListener(new OrderInfoPopup.OnPopupClickListener() {
                            @Override
                            public void onConfirmPay() {
                                // Payment requires a child serial number in the user info. When it
                                // is empty, a toast is shown and the popup stays open.
                                if (TextUtils.isEmpty(HyHelper.getUserInfo().getChildSerialno())) {
                                    ToastUtil.showShort(mContext, "很遗憾，当前未完成签约");
                                    return;
                                }
                                orderInfoPopup.dismiss();
                                Intent intent = new Intent(mContext, QrActivity.class);
                                startActivityForResult(intent, 1000);
                            }
                        });
                        orderInfoPopup.showPopupWindow();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        });
    }

    /**
     * Builds and signs a quick-pay XML request for the given user token and amount. It then
     * reports success or failure to the backend through orderNotify and opens the pay-success
     * screen on success.
     */
    public void scanPay(String userToken, final float money) {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        Log.i("123", "money == " + money);
        // Both the MID element and the signature use characters 2 to 15 of this id, so
        // Tools.getRandom must return at least 16 characters.
        final String ORDERID = Tools.getRandom();

        String childSerialno = HyHelper.getUserInfo().getChildSerialno();
        String posno = HyHelper.getUserInfo().getPosno();
        // The same float text, for example 800.0f becomes "800.0", goes into both the signature
        // and the AMT element, so the two always match.
        String amount1 = String.valueOf(money);

        String paramsMcode ="";
        // When the user's TelePayFlag is "2", a fixed MCODE is used. Otherwise the MCODE is
        // derived from the user token by Tools.verifyScanCode.
        if (HyHelper.getUserInfo().getTelePayFlag().equals("2")) {
            paramsMcode = "888902";
        } else {
            paramsMcode = Tools.verifyScanCode(userToken);
        }
        String dateTimeDay = Tools.format(new Date(), "yyyyMMdd");
        String dateTimeSencond = Tools.format(new Date(), "HHmmss");
        // The signature covers the same values as the XML elements, in the same order, with SECRET
        // added last. The MD5 of the UTF-8 text is upper-cased, so reordering or changing any
        // appended value changes SIGN.
        StringBuffer forSign = new StringBuffer();
        forSign.append(paramsMcode);
        forSign.append(ORDERID.substring(2, 16));
        forSign.append(dateTimeDay);
        forSign.append(dateTimeSencond);
        forSign.append(childSerialno);
        forSign.append(posno);
        forSign.append(ORDERID);
        forSign.append(dateTimeDay);
        forSign.append(amount1);
        forSign.append(userToken);
        forSign.append(SECRET);
        String sign = Tools.md5(forSign.toString(), "utf-8").toUpperCase();
        // 拼接xml
        StringBuffer sb = new StringBuffer();
        sb.append("<MESSAGE>");
        sb.append("<MCODE>" + paramsMcode + "</MCODE>");
        sb.append("<MID>" + ORDERID.substring(2, 16) + "</MID>");
        sb.append("<DATE>" + dateTimeDay + "</DATE>");
        sb.append("<TIME>" + dateTimeSencond + "</TIME>");
        sb.append("<MERID>" + childSerialno + "</MERID>");
        sb.append("<TERMID>" + posno + "</TERMID>");
        sb.append("<ORDERID>" + ORDERID + "</ORDERID>");
        sb.append("<ORDERDATE>" + dateTimeDay + "</ORDERDATE>");
        sb.append("<AMT>" + amount1 + "</AMT>");
        sb.append("<USERTOKEN>" + userToken + "</USERTOKEN>");
        sb.append("<SIGN>" + sign + "</SIGN>");
        sb.append("</MESSAGE>");
        Log.i("123", "翼支付请求订单：" + ORDERID);

        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // The XML is sent as a plain-text body even though it goes through postJson.
        MediaType textType = MediaType.parse("text/plain;charset=utf-8");
        RequestBody body = RequestBody.create(textType, sb.toString());
        RetrofitCreateHelper.getInstance().postJson(OkNetUrl.QUICK_PAY, body, new BaseObserver(true, mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                XmlUtils xu = new XmlUtils();
                String rcode = xu.getXmlValue("RCODE", xu.getList(response));
                // An RCODE of "000000" means the payment succeeded. Any other code reports a
                // failure and shows the DESC text from the response.
                if (rcode.equals("000000")) {
                    ToastUtil.showShort(mContext, "交易成功");
                    // payState 1 marks success and 2 marks failure. Failure is reported both for a
                    // non-success RCODE and for a transport error.
                    orderNotify(1, ORDERID, money);
                    Intent intent = new Intent(mContext, PlaySuccessActivity.class);
                    intent.putExtra("pay_state", true);
                    intent.putExtra("orderType", "scan");
                    intent.putExtra("requestId", ORDERID);
                    // The amount is divided by 100 for display, matching how it is shown on the
                    // write-off success screen.
                    intent.putExtra("amount", Tools.getMoneyType(String.valueOf(money / 100f)));
                    intent.putExtra("time", Tools.dateToStrLong(new Date()));
                    startActivity(intent);
                } else {
                    orderNotify(2, ORDERID, money);
                    String desc = xu.getXmlValue("DESC", xu.getList(response));
                    ToastUtil.showShort(mContext, desc);
                }
            }

            @Override
            public void onError(int code, String msg) {
                orderNotify(2, ORDERID, money);
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * 订单接收接口
     */
    public void orderNotify(int payState, String OrderId, float money) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", couponVerifyBean.getOrderId());
            object.put("payOrderId", OrderId);
            object.put("payState", payState);
            object.put("payAmount", money);
            object.put("cashAmount", money);
            object.put("payType", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/order/orderNotify", RequestUtil.RequestProtocol(object), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Shows the reason bar with its fade-in animation, then queues message 1 to hide the bar 3000
     * ms later.
     */
    public void showError(String msg) {
        tvWrongReason.setText(msg);
        llWrongReason.startAnimation(AnimationUtils.getVisibleAnimation());
        llWrongReason.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Message 1 hides the reason bar. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                llWrongReason.setAnimation(AnimationUtils.getGoneAnimation());
                llWrongReason.setVisibility(View.GONE);
            }
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.bt_coupon_verify:
                String content = etCouponVerify.getText().toString();
                // An empty field shows a toast and sends no request.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(mContext, "券码不能为空");
                } else {
                    newCheckCoupon(content);
                }
                break;
            case R.id.iv_check_scan:
                initScan();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the code field each time the screen resumes, for example when returning from a
        // success screen.
        etCouponVerify.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending hide message so that it cannot reach the views after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    public void getSecret(){
        RetrofitCreateHelper.getInstance().postJson("/merchant/getPayType", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optString yields an empty string when "merK" is absent. A parse failure
                    // leaves SECRET unchanged.
                    SECRET = object.optString("merK");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext,msg);
            }
        });
    }

}
