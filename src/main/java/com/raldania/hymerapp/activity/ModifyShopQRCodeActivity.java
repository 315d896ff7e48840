/*
 * Lets a merchant view and replace a shop QR-code image, then save it. The starting image URL
 * comes from the "qCode" extra and is kept in wxQrCode. The save text opens a bottom popup
 * offering the gallery or the camera; the camera path first checks permissions. Either path ends
 * in onActivityResult, where Glide decodes the picture, saveMyBitmap writes it as a small JPEG and
 * upload sends it. A successful upload replaces wxQrCode, and the title's right action posts
 * wxQrCode to the server and returns it to the caller. mCurrentPhotoPath carries the camera output
 * file from createImageFile to onActivityResult.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.UploadPicBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.net.UploadObserver;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.PermissionUtil;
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

public class ModifyShopQRCodeActivity extends BaseActivity implements View.OnClickListener{
    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.iv_shop_set_qr_code)
    ImageView ivShopSetQrCode;
    @InjectView(R.id.ll_save_shop_qrcode)
    TextView llSaveShopQrcode;
    @InjectView(R.id.title_text_right)
    TextView titleTextRight;

    //上传文件相关
    private String mCurrentPhotoPath;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a gallery pick
     * from a camera shot.
     */
    private static final int RESULT_LOAD_IMAGE = 10000;
    private static final int RESULT_CAMERA_IMAGE = 10001;
    /**
     * Must match the code checked in onRequestPermissionsResult, or the reply to the permission
     * request is ignored.
     */
    private static final int MY_PERMISSION_REQUEST_CODE=0x00001;
    /**
     * URL of the QR image on screen: set from the intent, replaced after each successful upload,
     * and sent by commit.
     */
    private String wxQrCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_modify_qr_code);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must precede initView, which uses the bound fields.
        ButterKnife.inject(this);
        initView();
    }
    private void initView() {
        titleImageLeft.setOnClickListener(this);
        llSaveShopQrcode.setOnClickListener(this);
        titleTextRight.setText("完成");
        titleTextRight.setOnClickListener(this);
        Intent intent = getIntent();
        wxQrCode = intent.getStringExtra("qCode");
        // With no "qCode" extra or an empty one, the image view keeps whatever the layout gives
        // it.
        if(!TextUtils.isEmpty(wxQrCode)){
            ImageUtils.initPic(this,ivShopSetQrCode,
                    wxQrCode, Priority.HIGH,
                    getResources().getDrawable(R.drawable.product_default),
                    getResources().getDrawable(R.drawable.product_default));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_image_left:
                finish();
                break;
            case R.id.ll_save_shop_qrcode:
                showPopueWindow();
                break;
            case R.id.title_text_right:
                commit();
                break;
        }
    }

    private void showPopueWindow() {
        View view = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button btnCamera = (Button) view.findViewById(R.id.btn_pop_camera);
        Button btnAlbum = (Button) view.findViewById(R.id.btn_pop_album);
        Button btnCancel = (Button) view.findViewById(R.id.btn_pop_cancel);
        //获取屏幕的宽、高
        int weight = getResources().getDisplayMetrics().widthPixels;
        // Evaluated left to right in int arithmetic as (heightPixels * 1) / 3, so a 1920 px screen
        // gives 640 and a 1000 px screen gives 333.
        int height = getResources().getDisplayMetrics().heightPixels * 1/3;
        final PopupWindow popupWindow = new PopupWindow(view, weight, height);
        //设置进出动画
        popupWindow.setAnimationStyle(R.style.DialogAnimation);
        // A focusable popup takes key and touch focus, so the back key and outside taps can close
        // it.
        popupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setOutsideTouchable(true);
        //为按钮绑定事件
        //相册选择图片
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The picker's answer comes back in onActivityResult under RESULT_LOAD_IMAGE.
                // Dismissing also fires the dismiss listener that restores the window alpha.
                startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
                popupWindow.dismiss();
            }
        });
        //拍照 然后选择
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the camera at once only when the check passes; otherwise the camera can
                // start later from onRequestPermissionsResult.
                initPermissions();
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //窗口消失时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Undoes the 0.5 dimming set below. Because of this, every way of closing the popup
            // must go through dismiss, or the activity stays dimmed.
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        //设置PopupWindow显示在底部
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Dims the activity to half opacity while the popup is shown at the bottom of the screen.
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    // 权限配置
    public void initPermissions(){
        // 创建一个权限列表，把需要使用的权限放进去
        PermissionUtil permis = new PermissionUtil();
        // Both the camera and storage read permissions must be granted before takeCamera runs.
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        //先查看是否有权限，如果有就走拍照
        boolean isOk = permis.checkPermission(permissions, this, MY_PERMISSION_REQUEST_CODE);
        if (isOk){
            takeCamera(RESULT_CAMERA_IMAGE);
        }

    }
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 拒绝时, 提示并引导用户开启权限
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, counts as denied, and one
            // non-granted entry is enough to deny. For example, [GRANTED, DENIED] gives false and
            // shows the toast.
            boolean isOK = grantResults.length > 0;
            for(int i : grantResults){
                if( i != PackageManager.PERMISSION_GRANTED){
                    isOK = false;
                    break;
                }
            }
            if(isOK){
                takeCamera(RESULT_CAMERA_IMAGE);
            }else {
                ToastUtil.showShort(this,"请在应用里开启权限");
            }
        }
    }
    /**
     * The parameter is the request code, and both callers pass RESULT_CAMERA_IMAGE. When no app
     * can handle the capture intent, or the file can't be created, nothing happens and the user
     * sees nothing.
     */
    private void takeCamera(int RESULT_CAMERA_IMAGE) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有相机存在来处理意图
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 创建图像文件
            File photoFile = createImageFile();
            // 继续只有文件是成功创建
            if (photoFile != null) {
                // The authority must match a FileProvider declared for this package; otherwise
                // getUriForFile throws IllegalArgumentException. The content URI lets the camera
                // app write into this app's cache file.
                Uri photoURI = FileProvider.getUriForFile(this,getApplicationContext().getPackageName()+".provider" , photoFile);
                // With EXTRA_OUTPUT the camera writes the full picture to photoFile rather than
                // returning it in the result intent. That is why the camera branch of
                // onActivityResult reads mCurrentPhotoPath and not data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoURI);
                startActivityForResult(takePictureIntent, RESULT_CAMERA_IMAGE);
            }
        }
    }
    /**
     * Creates the empty file the camera will write into and records its path in mCurrentPhotoPath.
     * It returns null on IOException, and takeCamera then skips the capture.
     */
    private File createImageFile() {
        // 需要有独特的照片名称
        String imageFileName = generateFileName();
        String state = Environment.getExternalStorageState();
        File storageDir = null;
        // Internal cache is used only when external storage is not mounted and is removable; in
        // every other case the external cache directory is used.
        if(!state.equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()){
            storageDir = this.getCacheDir();
        }else{
            storageDir = this.getExternalCacheDir();
        }
        File image = null;
        try {
            // createTempFile adds random characters between the prefix and ".jpg", so two shots in
            // the same second still get different names.
            image = File.createTempFile(
                    imageFileName,  /* 前缀 */
                    ".jpg",         /* 后缀 */
                    storageDir      /* 目录 */
            );
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // 保存图片的位置
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @SuppressLint("SimpleDateFormat")
    public static String generateFileName() {
        String imageFileName = "JPEG_";
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFileName += timeStamp+"_";

        return imageFileName;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and shots are ignored without a message.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_LOAD_IMAGE&& null != data) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Resolves the picked content URI to a file path through the DATA column. A null
                // cursor, no row, or a missing column each end with the "read failed" toast.
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                if (cursor == null) {
                    ToastUtil.showShort(this, "读取图片失败");
                    return;
                }
                String filePath = null;
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    filePath = cursor.getString(columnIndex);
                }
                // Closed before the null check, so the cursor is released on both the success and
                // failure paths.
                cursor.close();
                if (filePath == null) {
                    ToastUtil.showShort(this, "读取图片失败");
                    return;
                }
                // Glide decodes on its own schedule. The upload starts only from this callback,
                // and only if saveMyBitmap produced a file.
                SimpleTarget target = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        File file = saveMyBitmap(bitmap);
                        if (file != null) {
                            upload(file.getAbsolutePath());
                        }
                    }
                };
                Glide.with(this)
                        .load(filePath)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .dontAnimate()
                        .into(target);

            } else if (requestCode == RESULT_CAMERA_IMAGE) {

                // data is not checked here, because the picture was written to the file chosen in
                // createImageFile.
                SimpleTarget target = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        File file = saveMyBitmap(bitmap);
                        if (file != null) {
                            upload(file.getAbsolutePath());
                        }
                    }
                };

                Glide.with(this)
                        .load(mCurrentPhotoPath)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .dontAnimate()
                        .into(target);
            }
        }
    }
    /**
     * 存储图片的方法
     * @param bitmap
     * @return
     *
     */
    @SuppressLint("SimpleDateFormat")
    public File saveMyBitmap(Bitmap bitmap) {

        // Re-encodes the decoded bitmap into a new temporary JPEG, using the same cache-directory
        // rule as createImageFile, and returns that file or null.
        String state = Environment.getExternalStorageState();
        File storageDir = null;
        if(!state.equals(Environment.MEDIA_MOUNTED) && android.os.Environment.isExternalStorageRemovable()){
            storageDir = this.getCacheDir();
        }else{
            storageDir = this.getExternalCacheDir();
        }
        File image = null;
        FileOutputStream fos = null;
        try {
            image = File.createTempFile(
                    generateFileName(),  /* 前缀 */
                    ".jpg",         /* 后缀 */
                    storageDir      /* 目录 */
            );
            fos = new FileOutputStream(image);
            // Quality 20 of 100 keeps the uploaded file small at a visible cost in detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos);
            fos.flush();
            fos.close();
            // Clearing the reference after a successful close keeps the catch block from closing
            // the stream a second time.
            fos = null;
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (image != null) {
                // Removes a partly written file, so a failure leaves no file behind and callers
                // see only null.
                image.delete();
            }
            return null;
        }
        return image;

    }
    //上传文件
    public void upload(String filePath){
        // Stops with a toast if the file is gone. Otherwise it sends the JPEG as the multipart
        // part "file" under a fixed file name, along with the form value fileType "1".
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtil.showShort(this, "文件不存在，请修改文件路径");
            return;
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        Map<String, String> paMap = new HashMap<>();
        paMap.put("fileType", "1");

        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "商户上传二维码.jpg", RequestBody.create(MediaType.parse("image/*"), file));

        RetrofitCreateHelper.getInstance().upload(OkNetUrl.UPLOAD_PIC, paMap, part, new UploadObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                UploadPicBean data = new Gson().fromJson(result, UploadPicBean.class);
                // Only a status of "1" counts as success. In that case the returned URL becomes
                // wxQrCode, so the next commit sends the new image, and it is shown right away.
                if (data.getStatus().equals("1")){
                    wxQrCode = data.getFileUrl();
                    ImageUtils.initPic(ModifyShopQRCodeActivity.this,ivShopSetQrCode,
                            wxQrCode, Priority.HIGH,
                            getResources().getDrawable(R.drawable.product_default),
                            getResources().getDrawable(R.drawable.product_default));
                } else {
                    ToastUtil.showShort(mContext,"上传文件失败");
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext,"上传文件失败");
            }
        });
    }

    /**
     * Saves the current wxQrCode as "content" with type "5". JSONObject.put with a null value
     * removes the key, so with no image the request has no "content" field.
     */
    private void commit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type","5");
            jsonObject.put("content",wxQrCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/merchant/setInfo", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                ToastUtil.showShort(mContext,"修改成功");
                // Hands the saved URL back under the same "qCode" key this screen reads at start,
                // and closes the screen only after the server accepts it.
                Intent intent = new Intent();
                intent.putExtra("qCode",wxQrCode);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext,msg);
            }
        });
    }
}
