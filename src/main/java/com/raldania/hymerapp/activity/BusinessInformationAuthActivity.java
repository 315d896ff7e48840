/*
 * Gathers a merchant's base information and posts it to the server as JSON. The form is prefilled
 * from a "baseInfo" parcelable in the launching intent. Two option pickers and a three-wheel
 * address dialog fill the selection fields, and a dictionary screen returns the business category.
 * Photos from the camera or gallery are compressed and uploaded, and the returned URLs are kept
 * for submission. Province data is read on a background thread, and MyHandler's message then
 * builds the address dialog and fills the form. Ids, wheel indexes, picture URLs and the
 * photo-slot flag are shared fields that the listeners write and submit reads.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.raldania.hymerapp.bean.CityAddressBean;
import com.raldania.hymerapp.bean.MerInfoBean;
import com.raldania.hymerapp.bean.UploadPicBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.dialog.AddressSelectDialog;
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
import java.lang.ref.WeakReference;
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

public class BusinessInformationAuthActivity extends BaseActivity {

    /**
     * These codes are the same strings as the keys of merTypeMap.
     */
    public static final String INDIVIDUAL_BUSINESS_PEOPLE = "1";// 个体工商户
    public static final String INDIVIDUAL_SELLER = "2";// 小微商户
    public static final String COMPANY = "3";// 企业

    /**
     * Assigned by the view injector during onCreate; each stays null until then.
     */
    EditText etMerFullName;
    EditText etMerShortName;
    TextView tvMerType;
    LinearLayout llMerType;
    TextView tvBusinessType;
    LinearLayout llBusinessType;
    EditText etBusinessRange;
    TextView tvBusinessCategory;
    LinearLayout llBusinessCategory;
    TextView tvProvince;
    LinearLayout llProvince;
    EditText etMerAddress;
    TextView tvUploadDoorHeaderPic;
    ImageView ivDoorHeaderPic;
    LinearLayout llUploadDoorHeaderPic;
    TextView tvUploadDoorInsidePic;
    ImageView ivDoorInsidePic;
    LinearLayout llUploadDoorInsidePic;
    Button tvSubmit;

    private AddressSelectDialog addressSelectDialog;
    private List<CityAddressBean> areaList;
    private SelectPhotoPopup selectPhotoPopup;
    private MyHandler mHandler;


    /**
     * Maps the merchant-type code sent to the server to the label shown on screen. Insertion order
     * is kept, so picker index 0, 1, 2 lines up with keys "1", "2", "3". submit passes the
     * displayed label and this map to Tools.getKey to obtain the code.
     */
    private Map<String, String> merTypeMap = new LinkedHashMap<String, String>() {
        {
            put("1", "个体工商户");
            put("2", "小微商户");
            put("3", "企业商户");
        }
    };
    /**
     * Last index chosen in the picker, used to preselect it. Prefilling from baseInfo sets only
     * the label, so the picker still opens at index 0.
     */
    private int merTypeIndex = 0;
    /**
     * Business-type code to label, kept in order so picker indexes follow the three entries as
     * listed.
     */
    private Map<String, String> businessTypeMap = new LinkedHashMap<String, String>() {
        {
            put("STORE_LOCATION", "门店场所");
            put("CONVENIENCE_SERVICE", "流动经营/便民服务");
            put("SERVICE_TRANSACTION", "服务交易/线上商品");
        }
    };
    private int businessTypeIndex = 0;

    /**
     * Replaced by the background thread in onCreate. The address dialog is built from it only
     * after the handler message arrives.
     */
    private List<CityAddressBean> provinceList = new ArrayList<>();
    private List<CityAddressBean> cityList = new ArrayList<>();
    /**
     * A value of -1 means no selection was made in the address dialog during this session.
     * Prefilled ids from baseInfo leave these at -1.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    /**
     * Sent as provinceId, cityId and districtId. They are set either from baseInfo or from the
     * dialog callback and may still be null at submit.
     */
    private String provinceId, cityId, areaId;

    private MerInfoBean.DetailMapBean.BaseInfoMapBean baseInfo;


    // 拍照使用的存储路径
    private File mCurrentPhotoPath;

    /**
     * Set to 1 or 2 just before the photo popup opens. upload and its callback read it to choose
     * the file name and the slot to update.
     */
    private int witch;//上传的哪个照片  1 门头照  2 店内照
    /**
     * Server URLs of the uploaded pictures. Each one is added to the JSON only when it is
     * non-empty.
     */
    private String doorHeaderPic, doorInsidePic;
    /**
     * Stays 0 until set from baseInfo or from the category screen; it is always put into the JSON.
     */
    private int mccCodeId;


    /**
     * The order matters: views are injected before the handler can call initBusinessInfo, and the
     * handler is created on the main thread, so its message is handled there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_information);
        ButterKnife.inject(this);
        // May be null; initBusinessInfo then skips all prefilling.
        baseInfo = getIntent().getParcelableExtra("baseInfo");
        mHandler = new MyHandler(this);
        //获取城市，区县数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                provinceList = Tools.getCityData(mContext);
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        initPopup();
    }


    /**
     * Runs from MyHandler once provinceList is loaded. The dialog is built first so it uses the
     * loaded list. Each field is filled only when baseInfo has a non-empty value for it.
     */
    public void initBusinessInfo() {
        //处理省市区返回数据
        initAddressDialog();
        if (EmptyUtil.isNotEmpty(baseInfo)) {
            if (EmptyUtil.isNotEmpty(baseInfo.getName())) {
                etMerFullName.setText(baseInfo.getName());
            }
            if (EmptyUtil.isNotEmpty(baseInfo.getShortName())) {
                etMerShortName.setText(baseInfo.getShortName());
            }
            if (EmptyUtil.isNotEmpty(baseInfo.getMerctype())) {
                // A code missing from the map gives null, which leaves the label empty.
                tvMerType.setText(merTypeMap.get(baseInfo.getMerctype()));
            }
            if (EmptyUtil.isNotEmpty(baseInfo.getManageType())) {
                tvBusinessType.setText(businessTypeMap.get(baseInfo.getManageType()));
            }
            if (EmptyUtil.isNotEmpty(baseInfo.getBusiScope())) {
                etBusinessRange.setText(baseInfo.getBusiScope());
            }
            if (EmptyUtil.isNotEmpty(baseInfo.getMccCodeName())) {
                // The id is taken only together with a non-empty name, so a prefilled label always
                // has its id.
                mccCodeId = baseInfo.getMccCodeId();
                tvBusinessCategory.setText(baseInfo.getMccCodeName());
            }
            if (EmptyUtil.isNotEmpty(baseInfo.getProvince())) {
                // Only the ids are restored here, not the wheel indexes, so the dialog opens
                // without preselection.
                provinceId = String.valueOf(baseInfo.getProvinceId());
                tvProvince.setText(baseInfo.getProvince() + baseInfo.getCity() + baseInfo.getDistrict());
            }
            if (EmptyUtil.isNotEmpty(baseInfo.getCity())) {
                cityId = String.valueOf(baseInfo.getCityId());
            }
            if (EmptyUtil.isNotEmpty(baseInfo.getDistrict())) {
                areaId = String.valueOf(baseInfo.getDistrictId());
            }
            if (EmptyUtil.isNotEmpty(baseInfo.getAddress())) {
                etMerAddress.setText(baseInfo.getAddress());
            }
            if (EmptyUtil.isNotEmpty(baseInfo.getDoorHeaderPic())) {
                // Keeping the URL means submit resends the existing picture unless the user
                // uploads a new one.
                doorHeaderPic = baseInfo.getDoorHeaderPic();
                tvUploadDoorHeaderPic.setVisibility(View.GONE);
                ivDoorHeaderPic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(doorHeaderPic).into(ivDoorHeaderPic);
            }
            if (EmptyUtil.isNotEmpty(baseInfo.getDoorInsidePic())) {
                doorInsidePic = baseInfo.getDoorInsidePic();
                tvUploadDoorInsidePic.setVisibility(View.GONE);
                ivDoorInsidePic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(doorInsidePic).into(ivDoorInsidePic);
            }
        }

    }


    /**
     * Handles clicks from every row wired by the view injector, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mer_type:
                showMerTypePick();
                break;
            case R.id.ll_business_type:
                showBusinessTypePick();
                break;
            case R.id.ll_business_category:
                // The category dictionary depends on the merchant type, so a type must be chosen
                // first.
                if (EmptyUtil.isEmpty(tvMerType.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请先选择商户类型");
                    return;
                }
                Intent intent = new Intent(mContext, DictionaryLikeActivity.class);
                intent.putExtra("title", "营业类目");
                // The label stored under key "2" selects one dictionary type code, and any other
                // label selects the other.
                if (tvMerType.getText().equals("小微商户")) {
                    intent.putExtra("type", "PS11700");
                } else {
                    intent.putExtra("type", "PS10418");
                }
                // Request code 200 is matched in onActivityResult to read back the chosen id and
                // name.
                startActivityForResult(intent, 200);
                break;
            case R.id.ll_province:
                // The previous wheels are restored only when all three indexes were set in this
                // session.
                if (provinceIndex > -1 && cityIndex > -1 && areaIndex > -1) {
                    addressSelectDialog.selectInitData(provinceIndex, cityIndex, areaIndex);
                }
                addressSelectDialog.show();
                break;
            case R.id.ll_upload_door_header_pic:
                witch = 1;
                selectPhotoPopup.showPopupWindow();
                break;
            case R.id.ll_upload_door_inside_pic:
                witch = 2;
                selectPhotoPopup.showPopupWindow();
                break;
            // Checks run in order, and the first empty field shows its toast and stops. With the
            // key "2" label a business type is required; with any other type a business range is
            // required. Pictures are not checked.
            case R.id.tv_submit:
                if (EmptyUtil.isEmpty(etMerFullName.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入商户全称");
                    return;
                }
                if (EmptyUtil.isEmpty(etMerShortName.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入商户简称");
                    return;
                }
                if (EmptyUtil.isEmpty(tvMerType.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择商户类型");
                    return;
                }
                if (tvMerType.getText().equals("小微商户")) {
                    if (EmptyUtil.isEmpty(tvBusinessType.getText().toString().trim())) {
                        ToastUtil.showShort(mContext, "请选择营业类型");
                        return;
                    }
                } else {
                    if (EmptyUtil.isEmpty(etBusinessRange.getText().toString().trim())) {
                        ToastUtil.showShort(mContext, "请输入营业范围");
                        return;
                    }
                }
                if (EmptyUtil.isEmpty(tvBusinessCategory.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择营业类目");
                    return;
                }
                if (EmptyUtil.isEmpty(tvProvince.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择省市区");
                    return;
                }
                if (EmptyUtil.isEmpty(etMerAddress.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入商户地址");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * Builds the request body from the current fields. JSONObject.put with a null value removes
     * the key, so a null id such as areaId leaves districtId out of the request.
     */
    public void submit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", etMerFullName.getText().toString().trim());
            jsonObject.put("shortName", etMerShortName.getText().toString().trim());
            jsonObject.put("enterMerType", Tools.getKey(merTypeMap, tvMerType.getText().toString()));
            jsonObject.put("manageType", Tools.getKey(businessTypeMap, tvBusinessType.getText().toString()));
            jsonObject.put("busiScope", etBusinessRange.getText().toString().trim());
            jsonObject.put("provinceId", provinceId);
            jsonObject.put("cityId", cityId);
            jsonObject.put("districtId", areaId);
            jsonObject.put("mccCodeId", mccCodeId);
            jsonObject.put("address", etMerAddress.getText().toString().trim());
            if (EmptyUtil.isNotEmpty(doorHeaderPic)) {
                jsonObject.put("doorHeaderPic", doorHeaderPic);
            }
            if (EmptyUtil.isNotEmpty(doorInsidePic)) {
                jsonObject.put("doorInsidePic", doorInsidePic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns before the loading dialog is shown, so nothing is sent.
            return;
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext);
        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        // The observer is registered with mCompositeDisposable.
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/saveBaseInfo", requestBody, new BaseObserver(mCompositeDisposable) {

            @Override
            public void onSuccess(String data) {
                // Records whether the label under key "3" was submitted.
                HyHelper.setEnterpriseMer(tvMerType.getText().toString().equals("企业商户") ? true : false);
                ToastUtil.showShort(mContext, "提交成功");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * 选择商户类型方法
     */
    private void showMerTypePick() {
        // Values come in map order, so the picked index equals the entry position; for example,
        // index 1 gives the label for key "2".
        ArrayList<String> list = new ArrayList<>(merTypeMap.values());
        OptionPicker picker = new OptionPicker(this, list);
        picker.setSelectedIndex(merTypeIndex);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                merTypeIndex = index;
                tvMerType.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 选择营运方法
     */
    private void showBusinessTypePick() {
        // Same scheme as showMerTypePick, using businessTypeMap and businessTypeIndex.
        ArrayList<String> list = new ArrayList<>(businessTypeMap.values());
        OptionPicker picker = new OptionPicker(this, list);
        picker.setSelectedIndex(businessTypeIndex);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                businessTypeIndex = index;
                tvBusinessType.setText(item);
            }
        });
        picker.show();
    }


    /**
     * Each call creates a new dialog over the current provinceList. The callback turns the three
     * wheel indexes into ids and names. For example, wheels (2, 0, 3) read provinceList[2], its
     * child list at [0], and that city's child list at [3].
     */
    public void initAddressDialog() {
        addressSelectDialog = new AddressSelectDialog(this, provinceList);
        if (provinceIndex > -1 && cityIndex > -1 && areaIndex > -1) {
            addressSelectDialog.selectInitData(provinceIndex, cityIndex, areaIndex);
        }
        addressSelectDialog.setListener(new AddressSelectDialog.SelectAddressListener() {
            @Override
            public void onSelectListener(int wheel1Index, int wheel2Index, int wheel3Index) {
                provinceIndex = wheel1Index;
                cityIndex = wheel2Index;
                areaIndex = wheel3Index;
                provinceId = provinceList.get(provinceIndex).getId();
                provinceName = provinceList.get(provinceIndex).getName();
                cityId = provinceList.get(provinceIndex).getChildDictList().get(cityIndex).getId();
                cityName = provinceList.get(provinceIndex).getChildDictList().get(cityIndex).getName();
                // 仅在区县数据存在时记录区县
                if (EmptyUtil.isNotEmpty(provinceList.get(provinceIndex).getChildDictList().get(cityIndex).getChildDictList().get(areaIndex).getId())) {
                    areaId = provinceList.get(provinceIndex).getChildDictList().get(cityIndex).getChildDictList().get(areaIndex).getId();
                    areaName = provinceList.get(provinceIndex).getChildDictList().get(cityIndex).getChildDictList().get(areaIndex).getName();
                } else {
                    areaId = null;
                    areaName = "";
                }
                tvProvince.setText(provinceName + cityName + areaName);
            }
        });

    }

    /**
     * The weak reference keeps a pending message from holding the activity. If the activity has
     * already been collected, the message is ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<BusinessInformationAuthActivity> mActivity;

        MyHandler(BusinessInformationAuthActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BusinessInformationAuthActivity activity = mActivity.get();
            super.handleMessage(msg);

            if (activity != null) {
                activity.initBusinessInfo();
            }
        }
    }


    /**
     * Every choice dismisses the popup first. Camera and album then ask for their own permissions
     * and pass a request code that checkPermission uses to pick the action.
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
     * checkPermissions comes from the base activity. Only onAllow continues, and the captured
     * requestCode decides between the camera and the gallery picker.
     */
    public void checkPermission(final int requestCode, String[] permissions) {
        checkPermissions(permissions, new PermissionBaseActivity.OnPermissionResultListener() {
            @Override
            public void onAllow() {
                if (requestCode == ArgConstant.CAMERA_PERMISSION_REQUEST_CODE) {
                    takeCamera();
                } else if (requestCode == ArgConstant.STORAGE_PERMISSION_REQUEST_CODE) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The picked image comes back in onActivityResult under RESULT_LOAD_IMAGE.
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
     * Nothing happens when no app can take the picture or the image file cannot be created. The
     * camera app writes into mCurrentPhotoPath through a FileProvider URI whose authority must
     * match the provider declared for the package plus ".provider".
     */
    private void takeCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有可处理拍照的应用
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            mCurrentPhotoPath = FileUtil.createImageFile(mContext);
            // Continue only if the File was successfully created
            if (null != mCurrentPhotoPath) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext,
                        getApplicationContext().getPackageName() + ".provider", mCurrentPhotoPath));
                startActivityForResult(takePictureIntent, ArgConstant.RESULT_CAMERA_IMAGE);
            }
        }
    }

    /**
     * Luban compresses asynchronously. On success the compressed file goes to upload; on failure
     * only a toast is shown.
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

    /**
     * Only RESULT_OK results are handled, so a cancelled picker, camera or category screen changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ArgConstant.RESULT_LOAD_IMAGE && data != null) {
                Uri selectedImage = data.getData();
                // The gallery returns a content URI, and the DATA column is queried to get a file
                // path. getColumnIndexOrThrow raises IllegalArgumentException when the column is
                // absent; that leaves imagePath null and shows the read-failure toast. The cursor
                // is closed in every case.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                String imagePath = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                            imagePath = cursor.getString(columnIndex);
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } finally {
                        cursor.close();
                    }
                }
                if (imagePath != null) {
                    compressWithLs(new File(imagePath));
                } else {
                    ToastUtil.showShort(mContext, "读取图片失败");
                }
            } else if (requestCode == ArgConstant.RESULT_CAMERA_IMAGE) {
                // The camera result is checked without data because the photo was written to
                // mCurrentPhotoPath.
                compressWithLs(mCurrentPhotoPath);
            } else if (requestCode == 200 && data != null && data.getIntExtra("id", -1) > 0) {
                mccCodeId = data.getIntExtra("id", -1);
                tvBusinessCategory.setText(data.getStringExtra("name"));
            }
        }
    }


    /**
     * 图片上传接口
     *
     * @param file 文件
     */
    public void upload(final File file) {
        if (!file.exists()) {
            ToastUtil.showShort(mContext, "文件不存在，请修改文件路径");
        } else {
            String picName = "";
            switch (witch) {
                case 1:
                    picName = "门头照.jpg";
                    break;
                case 2:
                    picName = "店内照.jpg";
                    break;
            }
            String upLoadUrl = OkNetUrl.UPLOAD_PIC;
            LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("fileType", "1");
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", picName, RequestBody.create(MediaType.parse("image/*"), file));
            RetrofitCreateHelper.getInstance().upload(upLoadUrl, paramsMap, part, new UploadObserver(mCompositeDisposable) {
                @Override
                public void onSuccess(String result) {
                    // Only status "1" updates the slot. The URL is kept for submit, while the
                    // preview is loaded from the local file rather than the URL. witch is read
                    // when the response arrives, so the slot chosen at that moment is the one
                    // updated.
                    UploadPicBean bean = new Gson().fromJson(result, UploadPicBean.class);
                    if (bean.getStatus().equals("1")) {
                        switch (witch) {
                            case 1:
                                tvUploadDoorHeaderPic.setVisibility(View.GONE);
                                ivDoorHeaderPic.setVisibility(View.VISIBLE);
                                doorHeaderPic = bean.getFileUrl();
                                Glide.with(mContext).load(file).into(ivDoorHeaderPic);
                                break;
                            case 2:
                                tvUploadDoorInsidePic.setVisibility(View.GONE);
                                ivDoorInsidePic.setVisibility(View.VISIBLE);
                                doorInsidePic = bean.getFileUrl();
                                Glide.with(mContext).load(file).into(ivDoorInsidePic);
                                break;
                        }
                    }
                }

                @Override
                public void onError(int code, String error) {
                    // The server's error code and text are not shown; the user sees only a generic
                    // failure toast.
                    ToastUtil.showShort(mContext, "上传文件失败");
                }
            });
        }
    }
}
