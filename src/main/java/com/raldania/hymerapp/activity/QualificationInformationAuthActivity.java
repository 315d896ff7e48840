/*
 * Lets a merchant fill in and submit business-certificate details: certificate type, number,
 * validity dates, registered capital and one certificate photo. onCreate binds the views and
 * prefills them from an identifyInfo parcelable taken from the intent. It also builds the shared
 * date dialog and photo popup that later clicks reuse. A photo goes from popup to permission
 * check, then to the camera or gallery activity, then through onActivityResult and Luban
 * compression to a multipart upload, which stores the returned file URL in paramValue. Submitting
 * validates the fields, requires paramValue, posts everything as JSON to saveIdentifyInfo and
 * closes the screen on success.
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
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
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
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.FileUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;
import com.raldania.hymerapp.view.popup.SelectPhotoPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 资质信息认证
 */
public class QualificationInformationAuthActivity extends BaseActivity {

    /*证件类型 证件编号 起始日期  截止日期  注册资本金额  */
    TextView tvCertificatesType;
    LinearLayout llCertificatesType;
    EditText etCertificatesNumber;
    TextView tvStartDate;
    LinearLayout llStartDate;
    TextView tvEndDate;
    LinearLayout llEndDate;
    EditText etRegisteredAmount;
    /**
     * Declared as Button to match the cast the injector applies to tv_submit.
     */
    Button tvSubmit;
    TextView tvUploadPic;
    ImageView ivPic;
    LinearLayout llUploadPic;

    private SelectPhotoPopup selectPhotoPopup;
    private DatePickDialog datePickDialog;

    /**
     * Camera target file created in takeCamera. onActivityResult compresses this same file when
     * the camera returns, so it has to keep its value until then.
     */
    private File mCurrentPhotoPath;
    /**
     * Existing record read from the intent extra. When it is absent, initIdentifyInfo leaves the
     * form empty.
     */
    private MerInfoBean.DetailMapBean.IdentifyInfoMapBean identifyInfo;
    /**
     * Set either from the prefilled record or from a successful upload response. Submit is refused
     * while it is empty.
     */
    private String paramValue; //上传图片路径

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification_information);
        // inject must follow setContentView, because the views it looks up belong to that layout.
        ButterKnife.inject(this);

        identifyInfo = getIntent().getParcelableExtra("identifyInfo");

        // The prefill only touches views and certificatesTypeMap. That map is a field initializer,
        // so it is already filled before onCreate runs.
        initIdentifyInfo();

        initDateDialog();

        initPopup();
    }

    public void initIdentifyInfo() {
        if (EmptyUtil.isNotEmpty(identifyInfo)) {
            // The stored code is turned into its display label. An unknown code gets null from the
            // map, which leaves the label empty, so submit will ask for a type again.
            tvCertificatesType.setText(certificatesTypeMap.get(identifyInfo.getBusinessCertificat()));
            etCertificatesNumber.setText(identifyInfo.getRegistrationNumber());
            tvStartDate.setText(identifyInfo.getLicenseBeginDate());
            if (!EmptyUtil.isEmpty(identifyInfo.getLicenseEndDate())) {
                // 2199-12-31 marks an open-ended licence and is shown as 长期. submit converts that
                // label back to the date.
                tvEndDate.setText(identifyInfo.getLicenseEndDate().equals("2199-12-31") ? "长期" : identifyInfo.getLicenseEndDate());
            }
            if (EmptyUtil.isNotEmpty(identifyInfo.getRegisteredCapital())) {
                etRegisteredAmount.setText(identifyInfo.getRegisteredCapital());
            }
            // A stored image URL counts as already uploaded. It fills paramValue, so submit passes
            // without a new photo, and the placeholder text is swapped for the loaded image.
            if (EmptyUtil.isNotEmpty(identifyInfo.getParamValue())) {
                paramValue = identifyInfo.getParamValue();
                tvUploadPic.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(paramValue).into(ivPic);
            }
        }
    }

    /**
     * Single click handler for the five views wired by the injector, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_certificates_type:
                showCertificatesTypePick();
                break;
            case R.id.ll_end_date:
                showLimitOptionDialog();
                break;
            case R.id.ll_start_date:
                // The one date dialog serves both the start and end dates, so its confirm listener
                // is replaced on every open to send the result to the right field.
                datePickDialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        tvStartDate.setText(DateUtils.dateformat(date));
                    }
                });
                datePickDialog.show();
                break;
            case R.id.ll_upload_pic:
                selectPhotoPopup.showPopupWindow();
                break;
            case R.id.tv_submit:

                // Checks run in form order and stop at the first failure, so each tap shows at
                // most one toast.
                if (EmptyUtil.isEmpty(tvCertificatesType.getText().toString())) {
                    ToastUtil.showShort(mContext, "请选择证件类型");
                    return;
                }

                if (EmptyUtil.isEmpty(etCertificatesNumber.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入证照编号");
                    return;
                }
                if (EmptyUtil.isEmpty(tvStartDate.getText().toString())) {
                    ToastUtil.showShort(mContext, "请选择证件注册起始日期");
                    return;
                }
                if (EmptyUtil.isEmpty(tvEndDate.getText().toString())) {
                    ToastUtil.showShort(mContext, "请选择证件截止日期");
                    return;
                }

                // Registered capital is required only when HyHelper.isEnterpriseMer() returns
                // true. Otherwise an empty amount passes and submit leaves registeredCapital out.
                if (HyHelper.isEnterpriseMer() && EmptyUtil.isEmpty(etRegisteredAmount.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入注册资本金");
                    return;
                }

                if (EmptyUtil.isEmpty(paramValue)) {
                    ToastUtil.showShort(mContext, "请上传证件资质照片");
                    return;
                }

                submit();
                break;
        }
    }

    /**
     * Asks whether the licence has an end date. The left choice writes 2199-12-31 directly. The
     * right choice opens the shared date dialog with a listener that writes to tvEndDate.
     */
    private void showLimitOptionDialog() {
        ConfirmPopupWindow limitOptionPopupWindow = new ConfirmPopupWindow(mContext);
        limitOptionPopupWindow.setTitle("请选择证件截止日期");
        limitOptionPopupWindow.setLeftText("无期限");
        limitOptionPopupWindow.setRightText("有限期");
        limitOptionPopupWindow.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                limitOptionPopupWindow.dismiss();
                // Writes the raw date rather than 长期. submit sends 2199-12-31 in either case: the
                // label is mapped back, and this text is sent as it is.
                tvEndDate.setText("2199-12-31");
            }

            @Override
            public void onRightClick() {
                limitOptionPopupWindow.dismiss();
                datePickDialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        tvEndDate.setText(DateUtils.dateformat(date));
                    }
                });

                datePickDialog.show();
            }
        });
        limitOptionPopupWindow.showPopupWindow();
    }

    /**
     * 证件类型
     */
    private Map<String, String> certificatesTypeMap = new LinkedHashMap<String, String>() {{
        // The key is the code sent to the server and the value is the label shown. LinkedHashMap
        // keeps this insertion order, which is the order the picker lists and the position
        // certificatesTypeIndex refers to.
        put("LICENSE", "营业执照");
        put("MLICENSE", "多证合一营业执照");
        put("SOCIETY", "社证（社会团体）");
        put("CIVIL", "民证（民办非企业单位）");
        put("EVIDENCE", "事证（事业单位）");
        put("CERTOFCORP", "公司注册证书（港澳台及海外地区）");
    }};

    private void initDateDialog() {
        // Set up for year-month-day selection. setOnChangeLisener(null) registers no callback
        // while scrolling, so results arrive only through the confirm listener set each time the
        // dialog opens.
        datePickDialog = new DatePickDialog(this);
        //设置上下年分限制
        datePickDialog.setYearLimt(1000);
        //设置标题
        datePickDialog.setTitle("选择时间");
        //设置类型
        datePickDialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        datePickDialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        datePickDialog.setOnChangeLisener(null);
    }

    /**
     * Remembers the last picked position so that reopening the picker preselects it. It starts at
     * 0 and is not taken from a prefilled type.
     */
    private int certificatesTypeIndex = 0;

    private void showCertificatesTypePick() {
        // The options are the map's labels in insertion order. For example, picking position 1
        // shows 多证合一营业执照, whose key is MLICENSE.
        ArrayList<String> optionList = new ArrayList<>(certificatesTypeMap.values());
        OptionPicker picker = new OptionPicker(this, optionList);
        picker.setSelectedIndex(certificatesTypeIndex);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                certificatesTypeIndex = position;
                tvCertificatesType.setText(option);
            }
        });
        picker.show();
    }

    /**
     * Builds the JSON body from the current field values and posts it. A JSONException returns
     * before the loading dialog is shown.
     */
    public void submit() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Passes the map and the displayed label to Tools.getKey to get the businessCertificat
            // value, going from label back toward the code used in initIdentifyInfo.
            jsonObject.put("businessCertificat", Tools.getKey(certificatesTypeMap, tvCertificatesType.getText().toString()));
            jsonObject.put("registrationNumber", etCertificatesNumber.getText().toString().trim());
            jsonObject.put("licenseBeginDate", tvStartDate.getText().toString()); //yyyy-MM-dd
            // After prefill an open-ended licence is shown as 长期, so that label is mapped back to
            // 2199-12-31 here.
            jsonObject.put("licenseEndDate", tvEndDate.getText().toString().equals("长期") ? "2199-12-31" : tvEndDate.getText().toString());     //yyyy-MM-dd
            // The currency is fixed. registeredCapital is added only when an amount was typed.
            jsonObject.put("registeredCry", "CNY");
            if (EmptyUtil.isNotEmpty(etRegisteredAmount.getText().toString().trim())) {
                jsonObject.put("registeredCapital", etRegisteredAmount.getText().toString().trim());
            }
            jsonObject.put("paramValue", paramValue);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        //加载
        LoadingDialog.getLoadingDialog().showDialog(mContext);

        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);

        // On success a toast is shown and the screen closes. On error the server message is shown
        // and the form stays filled for another try.
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/saveIdentifyInfo", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String message) {
                ToastUtil.showShort(mContext, "提交成功");
                finish();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    /**
     * Each choice dismisses the popup first. Camera then asks for camera and storage-write
     * permission, and album asks for storage-read permission. The request code records which path
     * to follow once permission is granted.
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
     * requestCode is used only inside onAllow, to choose between opening the camera and opening
     * the gallery.
     */
    public void checkPermission(final int requestCode, String[] permissions) {
        checkPermissions(permissions, new PermissionBaseActivity.OnPermissionResultListener() {
            @Override
            public void onAllow() {
                if (requestCode == ArgConstant.CAMERA_PERMISSION_REQUEST_CODE) {
                    takeCamera();
                } else if (requestCode == ArgConstant.STORAGE_PERMISSION_REQUEST_CODE) {
                    Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The picked image comes back to onActivityResult under GET_IMAGE_FROM_PHONE.
                    startActivityForResult(openAlbumIntent, GET_IMAGE_FROM_PHONE);
                }
            }

            @Override
            public void onReject() {
                ToastUtil.showShort(mContext, "用户拒绝权限，部分功能无法正常使用");
            }
        });
    }

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult.
     */
    static final int GET_IMAGE_FROM_PHONE = 10000; // 通过相册获取图片
    static final int GET_IMAGE_VIA_CAMERA = 10001; // 通过相机获取图片

    /**
     * Starts the camera only if some activity handles the capture intent and a target file could
     * be created. Otherwise it returns without any message.
     */
    private void takeCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            mCurrentPhotoPath = FileUtil.createImageFile(mContext);
            //当存在sd卡时，设置拍照后的存储路径
            if (mCurrentPhotoPath != null) {
                // The FileProvider authority is the package name plus .provider, and it must match
                // a provider the app declares. The camera writes the photo into this file rather
                // than returning it in the result intent.
                Uri imageUri = FileProvider.getUriForFile(mContext, getApplicationContext().getPackageName() + ".provider", mCurrentPhotoPath);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takePictureIntent, GET_IMAGE_VIA_CAMERA);
            }
        }
    }

    /**
     * Compresses the image asynchronously with Luban and hands the compressed file to upload. A
     * failure only shows a toast and leaves paramValue unchanged.
     */
    private void compressWithLs(File file) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, which keeps any earlier photo in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_IMAGE_FROM_PHONE && data != null) {
                //从相册选图片
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Resolves the gallery URI to a file path through the DATA column. The cursor is
                // closed in finally even if reading fails. A null cursor, an empty result or a
                // null path all end in the failure toast.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                String imagePath = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        }
                    } finally {
                        cursor.close();
                    }
                }
                if (imagePath == null) {
                    ToastUtil.showShort(mContext, "读取图片失败");
                    return;
                }

                // The gallery image is compressed from its path on disk. The camera branch below
                // uses the file set in takeCamera instead.
                compressWithLs(new File(imagePath));
            } else if (requestCode == GET_IMAGE_VIA_CAMERA) {
                //照相
                compressWithLs(mCurrentPhotoPath);
            }
        }
    }

    /**
     * Rejects a missing file, then posts it as a multipart part named file, with fileType set to 1
     * in the form map.
     */
    public void upload(File file) {
        if (!file.exists()) {
            ToastUtil.showShort(mContext, "文件不存在，请修改文件路径");
            return;
        }

        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");

        Map<String, String> map = new HashMap<>();
        map.put("fileType", "1");

        // Every upload uses the same fixed file name. The stored URL comes from the server
        // response, not from this name.
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "file",
                "证件资质" + ".jpg",
                RequestBody.create(MediaType.parse("image/*"), file));

        RetrofitCreateHelper.getInstance().upload(OkNetUrl.UPLOAD_PIC, map, part, new UploadObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String object) {
                UploadPicBean uploadPicBean = new Gson().fromJson(object, UploadPicBean.class);
                // Only status "1" counts as success. paramValue then takes the returned URL, and
                // the preview shows the local compressed file rather than that URL. Any other
                // status changes nothing on screen.
                if (uploadPicBean.getStatus().equals("1")) {
                    tvUploadPic.setVisibility(View.GONE);
                    ivPic.setVisibility(View.VISIBLE);
                    paramValue = uploadPicBean.getFileUrl();
                    Glide.with(mContext).load(file).into(ivPic);
                }
            }

            @Override
            public void onError(int code, String message) {
                // The server message is replaced by a fixed toast, and paramValue keeps its
                // previous value.
                ToastUtil.showShort(mContext, "上传文件失败");
            }
        });
    }
}
