/*
 * Shows merchant profile and brand details passed in through the intent, and lets the user change
 * them one at a time. Tapping a text row starts an editor activity with a request code.
 * onActivityResult writes the string it returns into the shared shopInfoBean and into the matching
 * TextView. Tapping a picture row sets imageType and opens a popup; after permission the camera or
 * gallery yields a path. That path passes through uploadImg, saveMyBitmap and uploadFile, and a
 * successful upload URL is saved by commit. imageType is shared state: it must be set before the
 * popup opens, and it is read again when the upload and commit run.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ShopInfoNew;
import com.raldania.hymerapp.bean.UploadPicBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.net.UploadObserver;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户信息设置之修改
 */
public class ShopInfoSetNewActivity extends BaseActivity {


    /**
     * Assigned by ShopInfoSetNewActivity$$ViewInjector.inject during onCreate and null before it.
     * They are package-private so that class can set them.
     */
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    RelativeLayout llHeadPic;
    RelativeLayout llZero;
    RelativeLayout llOne;
    RelativeLayout llTwo;
    RelativeLayout llThree;
    RelativeLayout llFour;
    ImageView ivSetHeadInfo;
    TextView tvShopName;
    TextView tvShopIntroduce;
    TextView tvShopQq;
    TextView tvShopScanCode;
    ImageView ivSetBrandInfo;
    RelativeLayout llBrandPic;
    TextView tvBrandName;
    RelativeLayout rlBrandName;
    TextView tvBrandDiscountDesc;
    RelativeLayout rlBrandDiscountDesc;
    TextView tvShopNumber;
    RelativeLayout rlShopNumber;

    //修改商户名
    public static final String NAME = "name";
    //修改商户简介
    public static final String INTRODUCE = "introduce";
    //修改商户QQ
    public static final String QQ = "qq";
    //修改商户二维码
    public static final String QRCODE = "qCode";

    /**
     * Merchant data from the "shopInfoBean" extra. onActivityResult keeps it in step with the
     * screen, and onViewClicked reads it to prefill each editor.
     */
    private ShopInfoNew shopInfoBean;
    //动态权限所需
    private static final int CAMERA_PERMISSION_REQUEST_CODE =  1;
    /**
     * Both permission codes are only compared inside checkPermission's callback to choose between
     * camera and album.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 2;

    /**
     * Request codes for the two picture sources, kept apart from the editor codes 10 to 13 so
     * onActivityResult can tell every result apart.
     */
    private static final int RESULT_LOAD_IMAGE = 10000;
    private static final int RESULT_CAMERA_IMAGE = 10001;
    /**
     * Set by createImageFile just before the camera starts. The camera writes the photo into this
     * file, and the RESULT_CAMERA_IMAGE branch uploads from it.
     */
    private String mCurrentPhotoPath;//file路径

    /**
     * Read by uploadFile to pick the upload name and the view to refresh, and sent as "type" by
     * commit.
     */
    private int imageType = 1;//1是商户头像、7是品牌图片

    /**
     * inject must follow setContentView so the ids can be found, and must precede initView, which
     * uses the bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info_set_new);
        ButterKnife.inject(this);

        initView();
    }

    /**
     * Needs a ShopInfoNew under the "shopInfoBean" extra, because its getters are called here
     * straight away.
     */
    private void initView() {
        titleImageContent.setText("信息设置");
        shopInfoBean = (ShopInfoNew) getIntent().getSerializableExtra("shopInfoBean");
        // When a head picture URL exists, the loaded circle image replaces the row's background.
        // An empty URL keeps the layout default.
        if(!TextUtils.isEmpty(shopInfoBean.getMerPic())){
            ImageUtils.loadCircle(this, shopInfoBean.getMerPic(), ivSetHeadInfo);
            llHeadPic.setBackground(null);

        }

        tvShopName.setText(shopInfoBean.getMerName());
        tvShopIntroduce.setText(shopInfoBean.getContent());
        tvShopQq.setText(shopInfoBean.getServiceQQ());
        // Only whether a QR code exists is shown: "not uploaded" for an empty value, "uploaded"
        // otherwise.
        if(TextUtils.isEmpty(shopInfoBean.getWxqrcode())){
            tvShopScanCode.setText("未上传");
        }else {
            tvShopScanCode.setText("已上传");
        }

        llZero.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(shopInfoBean.getBrandPic())){
            ImageUtils.loadCircle(this, shopInfoBean.getBrandPic(), ivSetBrandInfo);

        }
        tvBrandName.setText(shopInfoBean.getBrandName());
        tvBrandDiscountDesc.setText(shopInfoBean.getBrandDiscount());
        tvShopNumber.setText(shopInfoBean.getMerchantCoding());

    }

    /**
     * Opens a full-width popup at the bottom of the screen offering album, camera or cancel. The
     * window is dimmed to half opacity while it shows; the dismiss listener restores it however
     * the popup closes.
     */
    private void showPopupWindow() {
        // 利用layoutInflater获得View
        View view = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button mAblum = (Button) view.findViewById(R.id.btn_pop_album);
        Button mCamera = (Button) view.findViewById(R.id.btn_pop_camera);
        Button mCancel = (Button) view.findViewById(R.id.btn_pop_cancel);

        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // Divides before multiplying, so the popup takes a third of the height rounded down, e.g.
        // 2000 px gives 666.
        int height = heightPixels / 3 * 1;



        final PopupWindow popupWindow = new PopupWindow(view, widthPixels, height);

        popupWindow.setAnimationStyle(R.style.DialogAnimation);

        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup,
        // which also runs the opacity reset.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        mAblum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开相册
                popupWindow.dismiss();

                // The popup is dismissed first so the dimming ends before any permission dialog.
                // The album only needs read access to storage.
                checkPermission(STORAGE_PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });
        mCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开相机

                popupWindow.dismiss();

                // Capturing a photo asks for both the camera and storage write permission.
                checkPermission(CAMERA_PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        //设置pop关闭监听，用于改变背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        //设置背景透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //设置显示位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);


    }

    //请求权限
    public void checkPermission(int requestCode, String[] permissions) {
        // requestCode picks what onAllow runs: camera capture or album pick. Any other code does
        // nothing. A refusal only shows a toast.
        checkPermissions(permissions, new PermissionBaseActivity.OnPermissionResultListener() {
            @Override
            public void onAllow() {
                if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
                    takeCamera(RESULT_CAMERA_IMAGE);
                } else if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
                    // ACTION_PICK on the image media store returns a content Uri, handled under
                    // RESULT_LOAD_IMAGE.
                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, RESULT_LOAD_IMAGE);
                }

            }

            @Override
            public void onReject() {
                ToastUtil.showShort(mContext, "用户拒绝权限，部分功能无法正常使用");
            }
        });
    }

    /**
     * 照相
     */
    private void takeCamera(int requestCode) {

        // If no camera app resolves the intent, or the file cannot be created, the method returns
        // without starting anything.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有相机程序去处理这个意图
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 创建文件来保存图片
            File photoFile = createImageFile();
            if (photoFile != null) {
                // 第二个参数authority必须和你在AndroidManifest.xml中注册Provider的authorities保持一致
                Uri photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The full photo goes into the file rather than the result intent, which is why
                // onActivityResult reads mCurrentPhotoPath.
                startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    /**
     * 照片缓存
     */
    private File createImageFile() {
        File storageDir;
        // Uses the external cache when storage is mounted or built in, else the internal cache.
        // saveMyBitmap makes the same choice.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            storageDir = getExternalCacheDir();
        } else {
            storageDir = getCacheDir();
        }
        File image = null;
        try {
            // createTempFile adds digits between the prefix and ".jpg", so two photos taken in the
            // same second still get distinct names.
            image = File.createTempFile(generateFileName(), ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The path is recorded only when the file was created; on failure the old value stays and
        // null is returned.
        mCurrentPhotoPath = image.getAbsolutePath();

        return image;
    }

    /**
     * 照片名称
     */
    public static String generateFileName() {
        // Builds a prefix "JPEG_" + local time to the second + "_"; createTempFile makes it
        // unique.
        String format = "yyyyMMdd_HHmmss";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String timestamp = dateFormat.format(new Date());
        String imageFileName = "JPEG_" + timestamp + "_";
        return imageFileName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result is ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_LOAD_IMAGE:
                    // Maps the picked content Uri to a file path through the media DATA column.
                    // With no cursor, no row or no such column, path stays null and nothing is
                    // uploaded.
                    Uri dataUri = data.getData();
                    String[] projection = new String[]{MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(dataUri, projection, null, null, null);
                    String path = null;
                    if (cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex(projection[0]);
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                path = cursor.getString(columnIndex);
                            }
                        } finally {
                            // Closed in finally, so the cursor is released even if reading the
                            // column throws.
                            cursor.close();
                        }
                    }
                    if (path != null) {
                        uploadImg(path);
                    }
                    break;
                case RESULT_CAMERA_IMAGE:

                    uploadImg(mCurrentPhotoPath);
                    break;

                // Codes 10 to 13 match the editors started in onViewClicked. Each reads back the
                // extra key it sent, and the bean is updated only when present.
                case 10:
                    if (shopInfoBean!=null){
                        shopInfoBean.setMerName(data.getStringExtra("name"));
                    }
                    tvShopName.setText(data.getStringExtra("name"));
                    break;
                case 11:
                    if (shopInfoBean!=null){
                        shopInfoBean.setContent(data.getStringExtra("introduce"));
                    }
                    tvShopIntroduce.setText(data.getStringExtra("introduce"));
                    break;
                case 12:
                    if (shopInfoBean!=null){
                        shopInfoBean.setServiceQQ(data.getStringExtra("qq"));
                    }
                    tvShopQq.setText(data.getStringExtra("qq"));

                    break;
                case 13:
                    // For the QR code only the label changes; the stored value is kept in the
                    // bean.
                    shopInfoBean.setWxqrcode(data.getStringExtra("qCode"));
                    tvShopScanCode.setText("已上传");
                    break;



                // One request code serves three fields. The echoed brand_info_type 8, 9 or 10
                // selects the field; a missing value defaults to -1 and matches none.
                case ModifyShopBrandActivity.BRAND_INFO_REQUEST_CODE:
                    int brandInfoType = data.getIntExtra("brand_info_type",-1);
                    if (brandInfoType==8){
                        if (shopInfoBean!=null){
                            shopInfoBean.setBrandName(data.getStringExtra("brand_info_content"));
                        }
                        tvBrandName.setText(data.getStringExtra("brand_info_content"));
                    }else if (brandInfoType==9){
                        if (shopInfoBean!=null){
                            shopInfoBean.setBrandDiscount(data.getStringExtra("brand_info_content"));
                        }
                        tvBrandDiscountDesc.setText(data.getStringExtra("brand_info_content"));
                    }else if (brandInfoType==10){
                        if (shopInfoBean!=null){
                            shopInfoBean.setMerchantCoding(data.getStringExtra("brand_info_content"));
                        }
                        tvShopNumber.setText(data.getStringExtra("brand_info_content"));
                    }

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 20 into a new temp file and returns it. Any
     * exception, including a failed compress, gives null. The stream is closed in finally whether
     * or not compress succeeds.
     */
    public File saveMyBitmap(Bitmap mBitmap) {
        File storageDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            storageDir = getExternalCacheDir();
        } else {
            storageDir = getCacheDir();
        }
        File image = null;
        try {
            image = File.createTempFile(generateFileName(), ".jpg", storageDir);
            FileOutputStream fos = new FileOutputStream(image);
            try {
                if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return image;
    }

    /**
     * 上传图片
     */
    public void uploadFile(String path) {
        // Stops with a toast when the file is missing. Otherwise it shows a loading dialog and
        // posts the file as multipart part "file" with form field fileType=1.
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showShort(this, "文件不存在，请修改文件路径");
            return;
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");

        String fileName = "";

            // The upload name comes from imageType: 1 gives the merchant head picture name, any
            // other value the brand picture name.
            if (imageType == 1 ) {
                fileName = "商户头像" + ".jpg";
            } else {
                fileName = "品牌图片" + ".jpg";
            }



        Map<String, String> parames = new HashMap<>();
        parames.put("fileType", "1");
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, reqFile);
        // A response status of "1" means the upload was accepted. Its fileUrl is drawn into the
        // circle view for the current imageType and then handed to commit.
        RetrofitCreateHelper.getInstance().upload(OkNetUrl.UPLOAD_PIC, parames, body, new UploadObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                UploadPicBean picBean = new Gson().fromJson(response, UploadPicBean.class);
                if (picBean.getStatus().equals("1")) {
                    String picOne =  picBean.getFileUrl();
                    Log.i("123","picOne == "+picOne);
                    if (imageType == 1) {
                        ImageUtils.loadCircle(ShopInfoSetNewActivity.this, picOne, ivSetHeadInfo);
                        llHeadPic.setBackground(null);
                    } else {
                        ImageUtils.loadCircle(ShopInfoSetNewActivity.this, picOne, ivSetBrandInfo);
                    }
                    commit(picOne);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // An upload error shows one fixed message; no image or bean changes.
                ToastUtil.showShort(mContext, "上传文件失败");
            }
        });
    }

    /**
     * Saves the uploaded picture URL as {"type": imageType, "content": url}, wrapped by
     * RequestUtil.RequestProtocol and posted to /merchant/setInfo.
     */
    private void commit(String imgPath) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("type", imageType);
            jsonObject.put("content", imgPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // A successful reply is not read. On error the server's message is shown.
        RetrofitCreateHelper.getInstance().postJson("/merchant/setInfo", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext,msg);

            }
        });

    }

    /**
     * Single handler for every bound listener, keyed on view id. Editors are started with the
     * current bean value, under the request codes onActivityResult expects.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.ll_head_pic:
                // 头像
                imageType = 1;
                showPopupWindow();
                break;

            case R.id.ll_one:
                //修改商户名称
                Intent intentmodifyShopNameActivity = new Intent(this, ModifyShopNameActivity.class);
                // The name editor always receives a string, empty when the name is blank. The
                // other editors get the getter's value as is.
                if (!TextUtils.isEmpty(shopInfoBean.getMerName())){
                    intentmodifyShopNameActivity.putExtra("name",shopInfoBean.getMerName());
                }else {
                    intentmodifyShopNameActivity.putExtra("name","");
                }
                startActivityForResult(intentmodifyShopNameActivity, 10);
                break;

            case R.id.ll_two:
                //修改商户简介
                Intent intentModifyShopIntroduceActivity = new Intent(this, ModifyShopIntroduceActivity.class);
                intentModifyShopIntroduceActivity.putExtra("introduce",shopInfoBean.getContent());
                startActivityForResult(intentModifyShopIntroduceActivity, 11);
                break;

            case R.id.ll_three:
                //修改商户QQ
                Intent intentModifyShopQQActivity = new Intent(this, ModifyShopQQActivity.class);
                intentModifyShopQQActivity.putExtra("qq",shopInfoBean.getServiceQQ());
                startActivityForResult(intentModifyShopQQActivity, 12);

                break;
            case R.id.ll_four:
                //添加商户二维码
                Intent intentModifyShopQRCodeActivity = new Intent(this, ModifyShopQRCodeActivity.class);
                intentModifyShopQRCodeActivity.putExtra("qCode",shopInfoBean.getWxqrcode());
                startActivityForResult(intentModifyShopQRCodeActivity, 13);
                break;

            case R.id.ll_brand_pic:
                // 品牌图片
                imageType = 7;
                showPopupWindow();
                break;

            case R.id.rl_brand_name:
                //修改品牌名称
                Intent brandNameIntent = new Intent(this, ModifyShopBrandActivity.class);
                // brand_info_type tells the shared editor which field to edit; it comes back in
                // the result for onActivityResult.
                brandNameIntent.putExtra("brand_info_type",8);
                brandNameIntent.putExtra("brand_info_content",shopInfoBean.getBrandName());
                startActivityForResult(brandNameIntent, ModifyShopBrandActivity.BRAND_INFO_REQUEST_CODE);
                break;

            case R.id.rl_brand_discount_desc:
                //修改品牌折扣描述
                Intent brandDiscountIntent = new Intent(this, ModifyShopBrandActivity.class);
                brandDiscountIntent.putExtra("brand_info_type",9);
                brandDiscountIntent.putExtra("brand_info_content",shopInfoBean.getBrandDiscount());
                startActivityForResult(brandDiscountIntent, ModifyShopBrandActivity.BRAND_INFO_REQUEST_CODE);
                break;
            case R.id.rl_shop_number:
                //修改商户编号
                Intent shopNumberIntent = new Intent(this, ModifyShopBrandActivity.class);
                shopNumberIntent.putExtra("brand_info_type",10);
                shopNumberIntent.putExtra("brand_info_content",shopInfoBean.getMerchantCoding());
                startActivityForResult(shopNumberIntent, ModifyShopBrandActivity.BRAND_INFO_REQUEST_CODE);

                break;
        }
    }

    /**
     * Both the camera and album paths come through here. Glide decodes the path into a
     * center-cropped bitmap. The callback saves a quality-20 JPEG copy and uploads that copy, or
     * shows a failure toast if saving returned null.
     */
    public void uploadImg(String path) {

        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                File file = saveMyBitmap(bitmap);
                if (file != null) {
                    uploadFile(file.getAbsolutePath());
                } else {
                    ToastUtil.showShort(mContext, "上传文件失败");
                }
            }
        };
        // DiskCacheStrategy.SOURCE keeps the undecoded source data in Glide's disk cache.
        Glide.with(this)
                .load(path)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .dontAnimate()
                .into(target);
    }
}
