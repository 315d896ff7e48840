/*
 * Collects a merchant's settlement bank details, prefilling them from a parcelled settleInfo, and
 * posts them as JSON to the server. A settlement-proof photo comes from the camera or gallery
 * after a permission check, is compressed with Luban and uploaded as multipart. The returned file
 * URL is kept in settlePic for the later submit. The bank name is chosen in DictionaryLikeActivity
 * and comes back through onActivityResult with request code 200. Merchants for which
 * HyHelper.isEnterpriseMer is true get a fixed nature row and must supply the photo; others must
 * supply the reserved mobile number.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MerInfoBean;
import com.raldania.hymerapp.bean.UploadPicBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.net.UploadObserver;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.FileUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.SelectPhotoPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SettlementInformationAuthActivity extends BaseActivity {

    TextView tvMerNature;
    LinearLayout llMerNature;
    EditText etBankAccount;
    EditText etBankCard;
    TextView tvBankName;
    LinearLayout llBankName;
    EditText etMobile;
    TextView tvUploadSettlePic;
    ImageView ivSettlePic;
    LinearLayout llUploadSettlePic;
    Button tvSubmit;

    private MerInfoBean.DetailMapBean.SettleInfoMapBean settleInfo;
    /**
     * Insertion order matters: the picker lists the values in this order, so picker index 0 is the
     * PUBLIC label and 1 the PRIVATE label. Keys are the perEntFlag codes sent and received;
     * values are the labels shown in tvMerNature.
     */
    private Map<String, String> merNatureTypeMap = new LinkedHashMap<String, String>() {
        {
            put("PUBLIC", "对公账户");
            put("PRIVATE", "对私账户");
        }
    };
    /**
     * Last index chosen in the picker, used to preselect it when the picker reopens. It starts at
     * 0 and is not derived from settleInfo.
     */
    private int merNatureTypeIndex = 0;
    private SelectPhotoPopup selectPhotoPopup;
    /**
     * Remote URL of the settlement proof, set either from settleInfo or from a successful upload.
     * submit sends it only when non-empty, and validation requires it for enterprise merchants.
     */
    private String settlePic;

    /**
     * 调用系统相机的请求码
     */
    protected static final int CAMERA_RESULT_CODE = 10001;
    /**
     * File the camera writes to. It is kept as a field because the result arrives later in
     * onActivityResult, and the CAMERA branch reads the path from here rather than from the
     * Intent.
     */
    private File mCurrentPhotoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_information);
        ButterKnife.inject(this);

        // getParcelableExtra returns null when the extra is absent; initSettleInfo guards it with
        // EmptyUtil.isNotEmpty before reading any getter.
        settleInfo = getIntent().getParcelableExtra("settleInfo");
        // A disabled view does not perform clicks, so the nature picker cannot be opened.
        // initSettleInfo runs afterwards, so a perEntFlag in settleInfo still replaces this label.
        if (HyHelper.isEnterpriseMer()) {
            tvMerNature.setText("对公账户");
            llMerNature.setEnabled(false);
        }
        initSettleInfo();
        initPopup();
    }

    /**
     * Each widget is filled only when its source value is non-empty; otherwise the layout default
     * stays. A perEntFlag other than PUBLIC or PRIVATE makes the map lookup return null, which
     * leaves the nature text empty so submit asks for a selection.
     */
    public void initSettleInfo() {
        if (EmptyUtil.isNotEmpty(settleInfo)) {
            if (EmptyUtil.isNotEmpty(settleInfo.getPerEntFlag())) {
                tvMerNature.setText(merNatureTypeMap.get(settleInfo.getPerEntFlag()));
            }

            if (EmptyUtil.isNotEmpty(settleInfo.getSettleBankAccountName())) {
                etBankAccount.setText(settleInfo.getSettleBankAccountName());
            }

            if (EmptyUtil.isNotEmpty(settleInfo.getSettleBankName())) {
                tvBankName.setText(settleInfo.getSettleBankName());
            }

            if (EmptyUtil.isNotEmpty(settleInfo.getSettlePhoneNo())) {
                etMobile.setText(settleInfo.getSettlePhoneNo());
            }

            if (EmptyUtil.isNotEmpty(settleInfo.getSettleBankAccount())) {
                etBankCard.setText(settleInfo.getSettleBankAccount());
            }

            // Hides the upload prompt and shows the existing image from its URL. Because settlePic
            // is set here, submit resends the same URL unless a new upload replaces it.
            if (EmptyUtil.isNotEmpty(settleInfo.getSettlePic())) {
                settlePic = settleInfo.getSettlePic();
                tvUploadSettlePic.setVisibility(View.GONE);
                ivSettlePic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(settlePic).into(ivSettlePic);
            }
        }
    }

    /**
     * Each popup action first dismisses the popup. The camera branch requests CAMERA and
     * WRITE_EXTERNAL_STORAGE, the album branch READ_EXTERNAL_STORAGE, and the request code tells
     * checkPermission which action to run once granted.
     */
    public void initPopup() {
        selectPhotoPopup = new SelectPhotoPopup(mContext);
        selectPhotoPopup.setPopupClickListener(new SelectPhotoPopup.OnPopupClickListener() {

            @Override
            public void onCancel() {
                selectPhotoPopup.dismiss();
            }

            @Override
            public void onCamera() {
                selectPhotoPopup.dismiss();
                checkPermission(ArgConstant.CAMERA_PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }

            @Override
            public void onAlbum() {
                selectPhotoPopup.dismiss();
                checkPermission(ArgConstant.STORAGE_PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });
    }

    /**
     * requestCode only selects the action in onAllow, so a code other than the two ArgConstant
     * values is granted with no action. Any refusal shows a toast.
     */
    public void checkPermission(final int requestCode, String[] permissions) {
        checkPermissions(permissions, new PermissionBaseActivity.OnPermissionResultListener() {
            @Override
            public void onAllow() {
                if (requestCode == ArgConstant.CAMERA_PERMISSION_REQUEST_CODE) {
                    takeCamera();
                } else if (requestCode == ArgConstant.STORAGE_PERMISSION_REQUEST_CODE) {
                    // The gallery result comes back under RESULT_LOAD_IMAGE, where
                    // onActivityResult resolves the picked Uri to a file path.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, ArgConstant.RESULT_LOAD_IMAGE);
                }
            }

            @Override
            public void onReject() {
                ToastUtil.showShort(mContext, "用户拒绝权限，部分功能无法正常使用");
            }
        });
    }

    /**
     * Returns without starting anything if no app can handle the capture intent or if
     * FileUtil.createImageFile returns null.
     */
    private void takeCamera() {
        //调用系统相机的Intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断是否有可处理该Intent的相机应用
        if (intent.resolveActivity(getPackageManager()) != null) {
            //创建一个存放照片的文件，调用我们自定义的方法createImageFile
            mCurrentPhotoPath = FileUtil.createImageFile(mContext);
            //如果创建成功，那么设置照片的输出路径
            if (mCurrentPhotoPath != null) {
                // The authority is the package name plus ".provider", and getUriForFile throws if
                // no FileProvider is declared under it. A content Uri is used because file Uris
                // cannot be shared with another app on newer Android versions.
                Uri uri = FileProvider.getUriForFile(mContext, getApplicationContext().getPackageName() + ".provider", mCurrentPhotoPath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        uri);
                // With EXTRA_OUTPUT set, the full-size photo goes to mCurrentPhotoPath and the
                // result Intent may carry no data. That is why the CAMERA branch does not read
                // data.
                startActivityForResult(intent, CAMERA_RESULT_CODE);
            }
        }
    }


    /**
     * Luban compresses asynchronously and calls onSuccess with a new compressed file, which is
     * what gets uploaded rather than the original. onStart does nothing, and a failure only shows
     * a toast.
     */
    private void compressWithLs(final File file) {
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        upload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mContext, "图片处理失败");
                    }
                }).launch();
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled camera, gallery or bank pick changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == ArgConstant.RESULT_LOAD_IMAGE && data != null) {
                Uri uri = data.getData();
                // Queries the DATA column to turn the content Uri into a filesystem path. A null
                // cursor, an empty cursor or a null column value all leave img_path null and end
                // with a toast. The finally block closes the cursor even if getColumnIndexOrThrow
                // throws.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor actualImageCursor = this.getContentResolver().query(uri, proj, null, null, null);
                String img_path = null;
                if (actualImageCursor != null) {
                    try {
                        int actual_image_column_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        if (actualImageCursor.moveToFirst()) {
                            img_path = actualImageCursor.getString(actual_image_column_index);
                        }
                    } finally {
                        actualImageCursor.close();
                    }
                }
                if (img_path == null) {
                    ToastUtil.showShort(mContext, "读取图片失败");
                    return;
                }
                File file = new File(img_path);

                compressWithLs(file);
            } else if (requestCode == CAMERA_RESULT_CODE) {
                compressWithLs(mCurrentPhotoPath);
            } else if (requestCode == 200 && data != null && data.getIntExtra("id", -1) > 0) {
                tvBankName.setText(data.getStringExtra("name"));
            }
        }
    }

    /**
     * The existence check comes before the loading dialog so nothing is shown for a missing file.
     * The multipart part is named file with a fixed file name, and fileType 1 is sent as a
     * separate string field.
     */
    public void upload(File file) {
        if (!file.exists()) {
            ToastUtil.showShort(mContext, "文件不存在，请修改文件路径");
            return;
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");

        Map<String, String> params = new HashMap<>();
        params.put("fileType", "1");
        // 1、创建 MultipartBody.Part  ---  第一个参数，服务器要求的参数名，第二个要上传的文件名，第三个是请求内容的body
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", "结算证明.jpg", RequestBody.create(MediaType.parse("image/*"), file));

        // On success the response JSON is parsed into UploadPicBean, and only status "1" counts.
        // settlePic then takes the server's fileUrl while the preview loads from the local file;
        // any other status changes nothing on screen.
        RetrofitCreateHelper.getInstance().upload(OkNetUrl.UPLOAD_PIC, params, body, new UploadObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                UploadPicBean uploadPicBean = new Gson().fromJson(result, UploadPicBean.class);
                if (uploadPicBean.getStatus().equals("1")) {
                    tvUploadSettlePic.setVisibility(View.GONE);
                    ivSettlePic.setVisibility(View.VISIBLE);
                    settlePic = uploadPicBean.getFileUrl();
                    Glide.with(mContext).load(file).into(ivSettlePic);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(mContext, "上传文件失败");
            }
        });
    }

    /**
     * Dispatches by view id for the four views the injector wired to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mer_nature:
                showMerNatureTypePick();
                break;
            case R.id.ll_bank_name:
                Intent intent = new Intent(mContext, DictionaryLikeActivity.class);
                intent.putExtra("title", "开户银行名称");
                intent.putExtra("type", "CNAPS_NO");
                startActivityForResult(intent, 200);
                break;
            case R.id.ll_upload_settle_pic:
                selectPhotoPopup.showPopupWindow();
                break;
            // Checks run in order and stop at the first empty field with a toast. Account name and
            // card number are trimmed, while nature and bank name are not. isEnterpriseMer decides
            // whether mobile or photo is required; for example, an enterprise merchant with an
            // empty mobile but an uploaded photo passes.
            case R.id.tv_submit:
                if (EmptyUtil.isEmpty(tvMerNature.getText().toString())) {
                    ToastUtil.showShort(mContext, "请选择账户性质");
                    return;
                } else if (EmptyUtil.isEmpty(etBankAccount.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入账户名");
                    return;
                } else if (EmptyUtil.isEmpty(etBankCard.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入银行卡号");
                    return;
                } else if (EmptyUtil.isEmpty(tvBankName.getText().toString())) {
                    ToastUtil.showShort(mContext, "请选择开户银行名称");
                    return;
                } else if (!HyHelper.isEnterpriseMer() && EmptyUtil.isEmpty(etMobile.getText().toString())) {
                    ToastUtil.showShort(mContext, "请输入银行卡预留手机号");
                    return;
                } else if (HyHelper.isEnterpriseMer() && EmptyUtil.isEmpty(settlePic)) {
                    ToastUtil.showShort(mContext, "请上传结算证明");
                    return;
                }

                submit();
                break;
        }
    }

    /**
     * The list is rebuilt from the map's values each time the picker opens, so a new map entry
     * becomes a new option. Picking only changes the label text, which submit later turns back
     * into a key.
     */
    private void showMerNatureTypePick() {
        final List<String> merNatureTypeList = new ArrayList<>(merNatureTypeMap.values());
        OptionPicker picker = new OptionPicker(this, merNatureTypeList);
        picker.setSelectedIndex(merNatureTypeIndex);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                merNatureTypeIndex = index;
                tvMerNature.setText(item);
            }
        });
        picker.show();
    }

    /**
     * Builds the JSON from the current widget text. settlePhoneNo and settlePic are left out when
     * empty rather than sent blank, and a JSONException prints its stack trace and returns before
     * any request is made.
     */
    public void submit() {
        JSONObject jsonObject = new JSONObject();
        try {
            // perEntFlag comes from Tools.getKey given the map and the displayed label, so the
            // label text has to equal one of the map values.
            jsonObject.put("perEntFlag", Tools.getKey(merNatureTypeMap, tvMerNature.getText().toString()));
            jsonObject.put("settleBankAccountName", etBankAccount.getText().toString().trim());
            jsonObject.put("settleBankAccount", etBankCard.getText().toString().trim());
            jsonObject.put("settleBankName", tvBankName.getText().toString());
            if (EmptyUtil.isNotEmpty(etMobile.getText().toString().trim())) {
                jsonObject.put("settlePhoneNo", etMobile.getText().toString().trim());
            }
            if (EmptyUtil.isNotEmpty(settlePic)) {
                jsonObject.put("settlePic", settlePic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext);
        // On success the screen closes. On error the server message is shown and the form stays
        // filled for correction.
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/saveSettleInfo", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                ToastUtil.showShort(mContext, "提交成功");
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtil.showShort(mContext, errorMsg);
            }
        });
    }
}
