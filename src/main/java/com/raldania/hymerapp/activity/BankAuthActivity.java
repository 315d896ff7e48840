/*
 * Screen that collects a bank card for verification. The user's name, ID number and two picture
 * values arrive as Intent extras, and a photo of the card is sent to OCR to fill the bank-name and
 * card-number fields. The user then adds a mobile number and an SMS code. getSmsCode posts the
 * mobile to /smsCode/fetch and, on success, runs a three-minute countdown on the code label
 * through startCountDown. commitInfo validates the input, posts everything to /admin/auth and
 * opens UserAuthSuccessActivity on success.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.FileUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定银行卡界面
 */
public class BankAuthActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    RelativeLayout llScanBank;
    EditText tvBankName;
    EditText tvBankNumber;
    TextView tvUserName;
    TextView tvUserIdCard;
    EditText etUserMobile;
    EditText etUserCode;
    TextView tvVerifyCode;
    Button btUserAuthCommit;

    /**
     * Ties the camera launch in onClick to the result check in onActivityResult.
     */
    private static final int REQUEST_CODE_BANKCARD = 1;
    /**
     * Read from the launching Intent in initView and sent by commitInfo exactly as read. An absent
     * extra is null, and JSONObject.put with a null value leaves that key out of the request.
     */
    private String idCard;
    private String userName;
    private String picOne;
    private String picTwo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_auth);
        // Must come after setContentView, because the injector looks the views up in the inflated
        // layout. It must also come before initView, which uses those views.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageContent.setText("银行卡认证");
        titleImageLeft.setOnClickListener(this);
        idCard = getIntent().getStringExtra("userIdCard");
        userName = getIntent().getStringExtra("userName");
        picOne = getIntent().getStringExtra("picOne");
        picTwo = getIntent().getStringExtra("picTwo");
        tvUserName.setText(userName);
        tvUserIdCard.setText(idCard);
        llScanBank.setOnClickListener(this);
        btUserAuthCommit.setOnClickListener(this);
        tvVerifyCode.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.ll_scan_bank:
                // The camera screen is given FileUtil.getSaveFile's path as outputFilePath, and
                // onActivityResult reads the image from that same path, so the two calls must stay
                // in step.
                intent = new Intent(BankAuthActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                // onActivityResult runs recognition only when the returned data carries this same
                // contentType value.
                intent.putExtra("contentType", "bankCard");
                startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                break;
            case R.id.tv_verify_code://获取验证码
                getSmsCode();
                break;
            case R.id.bt_user_auth_commit:
                commitInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 上传银行卡信息
     */
    private void commitInfo() {
        // Checks run in this order: empty mobile, then a length other than 11, then an empty code.
        // The first failure shows a toast and returns without any request. For example, the
        // 10-character '1381234567' gets the format toast. Only the length is checked, not whether
        // the characters are digits.
        String mobile = etUserMobile.getText().toString();
        String smsCode = etUserCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(BankAuthActivity.this, "手机号不能为空");
            return;
        } else if (mobile.length() != 11) {
            ToastUtil.showShort(BankAuthActivity.this, "手机号格式不对");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showShort(BankAuthActivity.this, "验证码不能为空");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardTypeId", "12967");
            jsonObject.put("userTrueName", userName);
            jsonObject.put("cardNo", idCard);
            jsonObject.put("idCardA", picOne);
            jsonObject.put("idCardB", picTwo);
            jsonObject.put("mobile", mobile);
            jsonObject.put("smsCode", smsCode);
            jsonObject.put("bankName", tvBankName.getText().toString());
            // Spaces are removed from the card number before it is sent, so '1234 5678 9012'
            // becomes '123456789012'.
            String bankNumber = tvBankNumber.getText().toString().replace(" ", "");
            jsonObject.put("bankNo", bankNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog is one shared instance, and BaseActivity.onDestroy dismisses it.
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // RequestProtocol wraps the JSON before the post. The observer is built with
        // mCompositeDisposable, which BaseActivity.onDestroy clears.
        RetrofitCreateHelper.getInstance().postJson("/admin/auth", RequestUtil.RequestProtocol(jsonObject),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showShort(mContext,"认证申请成功");
                        // This screen is not finished here, so it stays beneath the success
                        // screen. isFrom is set to 'bank' for UserAuthSuccessActivity to read.
                        Intent intent = new Intent(BankAuthActivity.this, UserAuthSuccessActivity.class);
                        intent.putExtra("isFrom","bank");
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        ToastUtil.showShort(mContext, errorMsg);
                    }
                });
    }

    /**
     * 获取手机验证码
     */
    public void getSmsCode() {
        // Uses the same mobile checks as commitInfo, in the same order. A failure returns before
        // the dialog is shown or any request is sent.
        String mobile = etUserMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(BankAuthActivity.this, "手机号不能为空");
            return;
        } else if (mobile.length() != 11) {
            ToastUtil.showShort(BankAuthActivity.this, "手机号格式不对");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("smsType", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // 180000 ms with a tick every 1000 ms. Each tick shows the whole seconds left, so 95500 ms
        // remaining shows '95秒'. The timer is only built here and does not start until the request
        // succeeds.
        CountDownTimer timer = new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvVerifyCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                tvVerifyCode.setEnabled(true);
                tvVerifyCode.setText("重新发送");
            }
        };
        RetrofitCreateHelper.getInstance().postJson("/smsCode/fetch", RequestUtil.RequestProtocol(jsonObject),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showShort(mContext, "验证码下发成功");
                        // Disabling the label blocks another request while the countdown runs, and
                        // onFinish enables it again. startCountDown cancels any earlier timer
                        // first, so two timers never write to the label at once.
                        tvVerifyCode.setEnabled(false);
                        startCountDown(timer);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        tvVerifyCode.setClickable(true);
                        ToastUtil.showShort(mContext, errorMsg);
                    }
                });
    }


    /**
     * Recognition runs only when data is non-null, the request code and RESULT_OK both match, and
     * contentType is 'bankCard'. Every other case does nothing. The image is read from the same
     * saved-file path the camera was given.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String contentType = data.getStringExtra("contentType");
            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            //银行卡识别
            if (requestCode == REQUEST_CODE_BANKCARD && resultCode == RESULT_OK) {
                BankCardParams param = new BankCardParams();
                param.setImageFile(new File(filePath));
                if ("bankCard".equals(contentType)) {
                    // Recognition is asynchronous. A non-null result overwrites both EditTexts,
                    // and the user can still edit them before commitInfo reads them. An error only
                    // shows its message.
                    OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
                        @Override
                        public void onResult(BankCardResult result) {
                            if (result != null) {
                                tvBankName.setText(result.getBankName());
                                tvBankNumber.setText(result.getBankCardNumber());
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            ToastUtil.showShort(BankAuthActivity.this, error.getMessage());
                        }
                    });
                }
            }
        }
    }
}
