/*
 * Form screen for adding or editing a merchant contact: it fills type pickers and text fields,
 * lets the user pick or shoot ID-card images, uploads them, and posts the contact as JSON.
 * onCreate binds the views, narrows the contact-type choices using the contacts passed in the
 * intent, and then pre-fills the form from an optional existing contact. Image capture runs popup,
 * then permission check, then camera or gallery, then onActivityResult, then Luban compression,
 * then upload. The field witch, set when a card row is clicked, decides which card slot the result
 * fills. submit validates the visible text, copies it into merContactsBean and sends the mapped
 * values, closing the screen on success.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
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
import com.raldania.hymerapp.bean.MerContactsBean;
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
import com.raldania.hymerapp.view.MyToolBar;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;
import com.raldania.hymerapp.view.popup.SelectPhotoPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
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

/**
 * @description:添加联系人
 */

public class AddContactsActivity extends BaseActivity {

    /**
     * Assigned by the view injector during onCreate; package-private so the injector can set them
     * directly.
     */
    MyToolBar toolbar;
    TextView tvContactsType;
    LinearLayout llContactsType;
    EditText etContactsName;
    EditText etContactsMobile;
    TextView tvContactsCertificatesType;
    LinearLayout llContactsCertificatesType;
    EditText etContactsCertificatesNumber;
    TextView tvValidDate;
    LinearLayout llValidDate;
    LinearLayout llIdCardRight;
    LinearLayout llIdCardBack;
    EditText etContactsAddress;
    TextView tvUploadIdCardRight;
    ImageView ivIdCardRightImage;
    TextView tvUploadIdCardBack;
    ImageView ivIdCardBackImage;
    TextView tvSubmit;

    /**
     * Maps the server's contact-type codes to display labels. LinkedHashMap keeps insertion order,
     * so lists built from values() show the labels in this order, and submit turns the label back
     * into a request value with this same map.
     */
    private Map<String, String> contactsTypeMap = new LinkedHashMap<String, String>() {{
        put("LEGAL", "法人");
        put("BUSINESS", "业务联系人");
        put("PARTNER", "实际控股人");
        put("BENEFIT", "受益人");
    }};
    /**
     * Labels offered in the contact-type picker, copied from the map in onCreate and shrunk there
     * for types already taken.
     */
    private List<String> contactsTypeList;
    /**
     * Last picked position in contactsTypeList, used only to preselect the picker the next time it
     * opens.
     */
    private int contactsTypeIndex = 0;
    /**
     * Certificate-type codes to labels; as with contact types, the labels are shown and the map is
     * used again on submit.
     */
    private Map<String, String> certificatesTypeMap = new LinkedHashMap<String, String>() {{
        put("ID", "身份证");
        put("PASSPORT", "护照");
        put("MTPS", "台胞证");
        put("HMPASS", "港澳通行证");
    }};
    private int certificatesTypeIndex = 0;
    //时间选择
    private DatePickDialog dialog;
    /**
     * Image URLs returned by the upload, or taken from the contact being edited, not local paths;
     * submit requires both when the type is the legal-person label.
     */
    private String idCardRight, idCardBack;
    private SelectPhotoPopup selectPhotoPopup;
    /**
     * Which card image is in progress: 1 for front, 2 for back. It is set in onViewClicked before
     * the photo popup opens and read again in upload and in its response callback.
     */
    private int witch;
    /**
     * Output file handed to the camera; onActivityResult compresses it after the camera returns.
     */
    private File mCurrentPhotoPath;
    /**
     * Contact passed in for editing, or null for a new one; submit fills this object so an
     * existing id is sent back.
     */
    private MerContactsBean merContactsBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contacts);
        ButterKnife.inject(this);

        // Non-enterprise merchants get the legal-person label fixed and the row disabled;
        // onViewClicked also checks the merchant type before showing the picker.
        if (!HyHelper.isEnterpriseMer()) {
            tvContactsType.setText("法人");
            llContactsType.setEnabled(false);
        }
        initDateDialog();
        initPopup();
        // A separate list of the labels, so the removals below leave contactsTypeMap intact for
        // lookups.
        contactsTypeList = new ArrayList<>(contactsTypeMap.values());
        // Contacts already on file: each non-beneficiary type present is removed from the choices,
        // while beneficiaries are only counted.
        ArrayList<MerContactsBean> contactsList = getIntent().getParcelableArrayListExtra("contactsList");
        if (contactsList != null) {
            //如果已经有了法人、业务联系人、实际控股人，那么不显示这些选项
            List<MerContactsBean> list = getIntent().getParcelableArrayListExtra("contactsList");
            int benefit_num = 0;
            for (int i = 0; i < list.size(); i++) {
                MerContactsBean contactsBean = list.get(i);
                if (contactsBean.getContactType().equals("BENEFIT")) {
                    benefit_num += 1;
                } else {
                    contactsTypeList.remove(contactsTypeMap.get(contactsBean.getContactType()));
                }
            }
            // Beneficiaries may repeat, and that label is removed only when exactly three exist.
            // For example, with LEGAL plus three BENEFIT entries passed in, the list ends with
            // just the business-contact and controlling-partner labels.
            if (benefit_num == 3) {
                contactsTypeList.remove(contactsTypeMap.get("BENEFIT"));
            }
        }
        // When every type is taken the row is disabled, so no picker can open over an empty list.
        if (contactsTypeList.size() <= 0) {
            llContactsType.setEnabled(false);
        }
        // Runs after the list is narrowed; pre-filling sets the label text directly and is not
        // limited by that list.
        this.showContactsInfo();
    }

    /**
     * Pre-fills the form from the contacts extra when present, turning stored codes into labels
     * through the two maps. The stored image URLs go into idCardRight and idCardBack, so submit
     * sends them unchanged unless new images are uploaded.
     */
    public void showContactsInfo() {
        merContactsBean = getIntent().getParcelableExtra("contacts");
        if (merContactsBean != null) {
            tvContactsType.setText(contactsTypeMap.get(merContactsBean.getContactType()));
            etContactsName.setText(merContactsBean.getContactName());
            if (EmptyUtil.isNotEmpty(merContactsBean.getContactPhone())) {
                etContactsMobile.setText(merContactsBean.getContactPhone());
            }
            tvContactsCertificatesType.setText(certificatesTypeMap.get(merContactsBean.getCertificateType()));
            etContactsCertificatesNumber.setText(merContactsBean.getCertificateNo());
            // 2199-12-31 is the stored form of a certificate with no expiry and is shown as the
            // long-term label; submit converts that label back into the same date.
            tvValidDate.setText(merContactsBean.getValidDate().equals("2199-12-31") ? "长期" : merContactsBean.getValidDate());
            if (EmptyUtil.isNotEmpty(merContactsBean.getContactFront())) {
                tvUploadIdCardRight.setVisibility(View.GONE);
                ivIdCardRightImage.setVisibility(View.VISIBLE);
                idCardRight = merContactsBean.getContactFront();
                Glide.with(mContext).load(idCardRight).into(ivIdCardRightImage);
            }
            if (EmptyUtil.isNotEmpty(merContactsBean.getContactBack())) {
                tvUploadIdCardBack.setVisibility(View.GONE);
                ivIdCardBackImage.setVisibility(View.VISIBLE);
                idCardBack = merContactsBean.getContactBack();
                Glide.with(mContext).load(idCardBack).into(ivIdCardBackImage);
            }
            if (EmptyUtil.isNotEmpty(merContactsBean.getResidentCity())) {
                etContactsAddress.setText(merContactsBean.getResidentCity());
            }
        }
    }

    /**
     * Each popup choice dismisses the popup first. Camera asks for camera and storage-write
     * permission, album only for storage-read, and the request code tells the shared callback
     * which action to run.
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
     * requestCode is not handed to the system here; it is only compared inside onAllow to choose
     * between camera and gallery.
     */
    public void checkPermission(int requestCode, String[] permission) {
        checkPermissions(permission, new PermissionBaseActivity.OnPermissionResultListener() {
            @Override
            public void onAllow() {
                if (requestCode == ArgConstant.CAMERA_PERMISSION_REQUEST_CODE) {
                    takeCamera();
                } else if (requestCode == ArgConstant.STORAGE_PERMISSION_REQUEST_CODE) {
                    // The gallery result comes back in onActivityResult under RESULT_LOAD_IMAGE.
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

    private void takeCamera() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 有相机应用且能创建图片文件时，指定拍照输出路径
        if (takeIntent.resolveActivity(getPackageManager()) != null) {
            mCurrentPhotoPath = FileUtil.createImageFile(mContext);
            if (mCurrentPhotoPath != null) {
                // The FileProvider authority is the package name plus .provider, which has to
                // match the provider declared for the app, otherwise getUriForFile throws.
                Uri imageUri = FileProvider.getUriForFile(mContext, getApplicationContext().getPackageName() + ".provider", mCurrentPhotoPath);
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        // Catches ActivityNotFoundException for the case where no app can handle the capture
        // intent.
        try {
            startActivityForResult(takeIntent, ArgConstant.RESULT_CAMERA_IMAGE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(mContext, "未找到可用的相机应用");
        }
    }

    /**
     * Compresses the chosen image asynchronously with Luban and uploads only the compressed file;
     * on error nothing is uploaded and witch keeps its value.
     */
    private void compressWithLs(File fileImg) {
        Luban.with(this).load(fileImg).setCompressListener(new OnCompressListener() {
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
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            if (requestCode == ArgConstant.RESULT_LOAD_IMAGE && data != null) {
                Uri selectedImage = data.getData();
                // Resolves the picked content Uri to a file path through the DATA column, because
                // compression and upload work on a File.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                String picturePath = null;
                if (cursor != null) {
                    try {
                        // If the cursor has no rows or lacks the column, the RuntimeException
                        // branch leaves picturePath null, which is reported just below; the
                        // finally block closes the cursor either way.
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        picturePath = cursor.getString(columnIndex);
                    } catch (RuntimeException e) {
                        picturePath = null;
                    } finally {
                        cursor.close();
                    }
                }
                if (picturePath == null) {
                    ToastUtil.showShort(mContext, "读取图片失败");
                    return;
                }
                File fileImg = new File(picturePath);
                compressWithLs(fileImg);
            } else if (requestCode == ArgConstant.RESULT_CAMERA_IMAGE) {
                // mCurrentPhotoPath is null when takeCamera could not create a file, so no output
                // location was given and there is no file to compress.
                if (mCurrentPhotoPath == null) {
                    ToastUtil.showShort(mContext, "无法读取拍摄的图片");
                    return;
                }
                compressWithLs(mCurrentPhotoPath);
            }
        }
    }

    /**
     * Sends the image as multipart part "file" with fileType 1, naming it after the card side
     * chosen by witch. On status 1 the returned URL is stored for submit and the local file is
     * shown as the preview.
     */
    public void upload(File file) {
        if (!file.exists()) { //如果文件不存在，弹出提示
            ToastUtil.showShort(mContext, "文件不存在，请修改文件路径");
            return;
        }
        String filename = "";
        // witch decides the upload file name here and is read again when the response arrives to
        // choose which slot gets the URL.
        switch (witch) {
            case 1:
                filename = "身份证正面.jpg";
                break;
            case 2:
                filename = "身份证反面.jpg";
                break;
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        Map<String, String> params = new HashMap<>();
        params.put("fileType", "1");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", filename, RequestBody.create(MediaType.parse("image/*"), file));
        RetrofitCreateHelper.getInstance().upload(OkNetUrl.UPLOAD_PIC, params, part, new UploadObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                UploadPicBean uploadPicBean = new Gson().fromJson(s, UploadPicBean.class);
                // Status "1" means success; any other status, like a transport error, only shows a
                // toast and leaves the previous image and URL in place.
                if (uploadPicBean.getStatus().equals("1")) {
                    switch (witch) {
                        case 1:
                            tvUploadIdCardRight.setVisibility(View.GONE);
                            ivIdCardRightImage.setVisibility(View.VISIBLE);
                            idCardRight = uploadPicBean.getFileUrl();
                            // The preview loads the local compressed file, while the server URL
                            // goes into idCardRight for submit.
                            Glide.with(mContext).load(file).into(ivIdCardRightImage);
                            break;
                        case 2:
                            tvUploadIdCardBack.setVisibility(View.GONE);
                            ivIdCardBackImage.setVisibility(View.VISIBLE);
                            idCardBack = uploadPicBean.getFileUrl();
                            Glide.with(mContext).load(file).into(ivIdCardBackImage);
                            break;
                    }
                } else {
                    ToastUtil.showShort(mContext, "上传文件失败");
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, "上传文件失败");
            }
        });
    }

    /**
     * Configures the shared date dialog once as year-month-day with the year-range setting of 20;
     * its confirm listener is attached later in showLimitOptionDialog.
     */
    private void initDateDialog() {
        dialog = new DatePickDialog(this);
        dialog.setYearLimt(20);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnChangeLisener(null);
    }

    /**
     * Lists the possibly narrowed labels and writes the picked label into tvContactsType; submit
     * reads that text later, not the index.
     */
    private void showContactsTypePick() {
        OptionPicker picker = new OptionPicker(this, contactsTypeList);
        picker.setSelectedIndex(contactsTypeIndex);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                contactsTypeIndex = index;
                tvContactsType.setText(item);
            }
        });
        picker.show();
    }

    /**
     * Builds the certificate list fresh from the map on each call, so all four certificate types
     * are offered every time.
     */
    private void showCertificatesTypePick() {
        List<String> list = new ArrayList<>(certificatesTypeMap.values());
        OptionPicker picker = new OptionPicker(this, list);
        picker.setSelectedIndex(certificatesTypeIndex);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                certificatesTypeIndex = index;
                tvContactsCertificatesType.setText(item);
            }
        });
        picker.show();
    }

    /**
     * Single click target for every listener set by the view injector. The card rows set witch
     * before opening the photo popup, so the later steps know which side they serve.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_contacts_type:
                if (HyHelper.isEnterpriseMer()) {
                    showContactsTypePick();
                }
                break;
            case R.id.ll_contacts_certificates_type:
                showCertificatesTypePick();
                break;
            case R.id.ll_valid_date:
                showLimitOptionDialog();
                break;
            case R.id.ll_id_card_right:
                witch = 1;
                selectPhotoPopup.showPopupWindow();
                break;
            case R.id.ll_id_card_back:
                witch = 2;
                selectPhotoPopup.showPopupWindow();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * The left button stores the long-term label, which submit turns into 2199-12-31; the right
     * button opens the date dialog and formats the chosen date with DateUtils.dateformat.
     */
    private void showLimitOptionDialog() {
        ConfirmPopupWindow limitOptionPopupWindow = new ConfirmPopupWindow(mContext);
        limitOptionPopupWindow.setTitle("请选择联系人证件有效期");
        limitOptionPopupWindow.setLeftText("无期限");
        limitOptionPopupWindow.setRightText("有限期");
        limitOptionPopupWindow.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                limitOptionPopupWindow.dismiss();
                tvValidDate.setText("长期");
            }

            @Override
            public void onRightClick() {
                limitOptionPopupWindow.dismiss();
                // The confirm listener is replaced each time the dialog opens, and tvValidDate
                // changes only when a date is confirmed.
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        tvValidDate.setText(DateUtils.dateformat(date));
                    }
                });
                dialog.show();
            }
        });
        limitOptionPopupWindow.showPopupWindow();
    }

    /**
     * Validates in a fixed order and stops at the first failing check with a toast. Phone and both
     * card images are required only for the legal-person label, and the address only for the
     * beneficiary label.
     */
    public void submit() {
        if (EmptyUtil.isEmpty(tvContactsType.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请选择联系人类型");
            return;
        }
        if (tvContactsType.getText().equals("法人") && EmptyUtil.isEmpty(etContactsMobile.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请输入联系人电话");
            return;
        }
        if (EmptyUtil.isEmpty(etContactsName.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请输入联系人姓名");
            return;
        }
        if (EmptyUtil.isEmpty(tvContactsCertificatesType.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请选择联系人证件类型");
            return;
        }
        if (EmptyUtil.isEmpty(etContactsCertificatesNumber.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请输入联系人证件号");
            return;
        }
        if (EmptyUtil.isEmpty(tvValidDate.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请选择联系人证件有效期");
            return;
        }
        if (tvContactsType.getText().equals("法人") && EmptyUtil.isEmpty(idCardRight)) {
            ToastUtil.showShort(mContext, "请上传身份证正面");
            return;
        }
        if (tvContactsType.getText().equals("法人") && EmptyUtil.isEmpty(idCardBack)) {
            ToastUtil.showShort(mContext, "请上传身份证反面");
            return;
        }
        if (tvContactsType.getText().equals("受益人") && EmptyUtil.isEmpty(etContactsAddress.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请输入联系人所在地");
            return;
        }

        // A new bean is made only when no contact was passed in; an edited bean keeps its id,
        // which is added to the request below.
        if (merContactsBean == null) {
            merContactsBean = new MerContactsBean();
        }
        merContactsBean.setContactName(etContactsName.getText().toString().trim());
        // The type fields hold the display labels at this point; the maps are applied only when
        // the JSON is built.
        merContactsBean.setContactType(tvContactsType.getText().toString());
        merContactsBean.setContactPhone(etContactsMobile.getText().toString().trim());
        merContactsBean.setCertificateType(tvContactsCertificatesType.getText().toString());
        merContactsBean.setCertificateNo(etContactsCertificatesNumber.getText().toString().trim());
        // The long-term label becomes 2199-12-31, the same form that showContactsInfo reads back.
        merContactsBean.setValidDate(tvValidDate.getText().toString().equals("长期") ? "2199-12-31" : tvValidDate.getText().toString());
        merContactsBean.setContactBack(idCardBack);
        merContactsBean.setContactFront(idCardRight);
        merContactsBean.setResidentCity(etContactsAddress.getText().toString().trim());

        JSONObject map = new JSONObject();
        try {
            if(EmptyUtil.isNotEmpty(merContactsBean.getId())){
                map.put("id", merContactsBean.getId());
            }
            // Each label is passed with its map to Tools.getKey, the step that turns the shown
            // text into the request's type value.
            map.put("contactType", Tools.getKey(contactsTypeMap, merContactsBean.getContactType()));
            map.put("contactName", merContactsBean.getContactName());
            map.put("contactPhone", merContactsBean.getContactPhone());
            map.put("certificateType", Tools.getKey(certificatesTypeMap, merContactsBean.getCertificateType()));
            map.put("certificateNo", merContactsBean.getCertificateNo());
            map.put("validDate", merContactsBean.getValidDate());
            map.put("contactFront", idCardRight);
            map.put("contactBack", idCardBack);
            map.put("residentCity", merContactsBean.getResidentCity());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        LoadingDialog.getLoadingDialog().showDialog(mContext);
        RequestBody requestBody = RequestUtil.RequestProtocol(map);
        // On success the screen finishes; on error the server's message is shown and the form
        // stays open for another try.
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/saveContractInfo", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showShort(mContext, "提交成功");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
