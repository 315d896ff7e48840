/*
 * A tap on either card side records which side is wanted and opens a photo popup. Album or camera
 * is then chosen and its permissions checked. The result flows from onActivityResult through
 * copyToCache for album picks, then compressWithLs, then upload, which keeps the server URL for
 * that side and shows the local file in its slot. next checks the inputs and forwards them.
 * pickFront and mCurrentPhotoPath are the state shared across these asynchronous steps.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.UploadPicBean;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.net.UploadObserver;
import com.raldania.hymerapp.utils.FileUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.SelectPhotoPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Personal authentication, the step after face liveness: the user's real name, ID number and the
 * two sides of the ID card. The pictures are uploaded as they are picked; their URLs go on to
 * BankAuthActivity with the name and number.
 */
public class UserAuthActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so the view injector can assign them; they stay null until
     * ButterKnife.inject runs in onCreate.
     */
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    EditText etUserName;
    EditText etUserIdCard;
    ImageView ivIdCardFront;
    ImageView ivIdCardBack;
    Button btUserAuthNext;

    /**
     * Request codes that let onActivityResult tell an album pick from a camera shot.
     */
    private static final int ALBUM_RESULT_CODE = 10000;
    private static final int CAMERA_RESULT_CODE = 10001;

    private SelectPhotoPopup selectPhotoPopup;
    /**
     * File the camera app writes into; set by takeCamera and read back when the camera result
     * arrives.
     */
    private File mCurrentPhotoPath;
    /**
     * The picture being picked: true for the portrait side, false for the emblem side.
     */
    private boolean pickFront;
    /**
     * Server URLs of the two uploaded sides; each stays null until its upload succeeds, and next
     * refuses to go on while either is null.
     */
    private String picOne;
    private String picTwo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth);
        // Must follow setContentView, because the injector looks the views up in that layout, and
        // must precede the listener calls below, which would otherwise hit null fields.
        ButterKnife.inject(this);
        titleImageContent.setText("实名认证");
        titleImageRight.setVisibility(View.GONE);
        titleImageLeft.setOnClickListener(this);
        ivIdCardFront.setOnClickListener(this);
        ivIdCardBack.setOnClickListener(this);
        btUserAuthNext.setOnClickListener(this);
        initPopup();
    }

    private void initPopup() {
        selectPhotoPopup = new SelectPhotoPopup(mContext);
        selectPhotoPopup.setPopupClickListener(new SelectPhotoPopup.OnPopupClickListener() {
            @Override
            public void onAlbum() {
                selectPhotoPopup.dismiss();
                // The album only needs read access to storage; the camera path also needs the
                // camera and write access for the output file.
                checkPermission(false, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            }

            @Override
            public void onCamera() {
                selectPhotoPopup.dismiss();
                checkPermission(true, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }

            @Override
            public void onCancel() {
                selectPhotoPopup.dismiss();
            }
        });
    }

    private void checkPermission(final boolean camera, String[] permissions) {
        // onAllow opens the chosen source and onReject only shows a toast, so a refusal leaves
        // both pictures as they were.
        checkPermissions(permissions, new PermissionBaseActivity.OnPermissionResultListener() {
            @Override
            public void onAllow() {
                if (camera) {
                    takeCamera();
                } else {
                    // A pick from the external image store returns a content Uri in the result's
                    // data, which onActivityResult copies before use.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, ALBUM_RESULT_CODE);
                }
            }

            @Override
            public void onReject() {
                ToastUtil.showShort(mContext, "用户拒绝权限，部分功能无法正常使用");
            }
        });
    }

    private void takeCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null file means no target could be created, so the camera is never launched without
        // somewhere to write.
        mCurrentPhotoPath = FileUtil.createImageFile(mContext);
        if (mCurrentPhotoPath == null) {
            ToastUtil.showShort(mContext, "无法创建图片文件");
            return;
        }
        // FileProvider requires the authority, package name plus ".provider", to match a provider
        // the app declares, otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mContext, getApplicationContext().getPackageName() + ".provider", mCurrentPhotoPath);
        // With EXTRA_OUTPUT the camera writes the full image into the file, and the returned
        // Intent may carry no data, which is why the camera branch below looks at
        // mCurrentPhotoPath instead of data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            // Thrown when no installed app handles image capture; the user gets a toast and
            // nothing else changes.
            startActivityForResult(intent, CAMERA_RESULT_CODE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(mContext, "未找到可用的相机应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results end here, leaving both sides untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == ALBUM_RESULT_CODE && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                compressWithLs(file);
            }
        } else if (requestCode == CAMERA_RESULT_CODE && mCurrentPhotoPath != null) {
            // Uses the file passed to the camera; it is only set by takeCamera, so a camera result
            // is only handled after a launch was attempted.
            compressWithLs(mCurrentPhotoPath);
        }
    }

    /**
     * Copies the picked picture into the cache, whatever provider serves it.
     */
    private File copyToCache(Uri uri) {
        // The timestamp gives each copy its own name, so a front and a back picked in turn do not
        // overwrite each other.
        File file = new File(getCacheDir(), "id_card_" + System.currentTimeMillis() + ".jpg");
        // Both streams are closed by try-with-resources on every path. openInputStream can return
        // null, and that returns null before any copying.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read reports -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            ToastUtil.showShort(mContext, "读取图片失败");
            return null;
        }
    }

    private void compressWithLs(File file) {
        // Luban compresses the file and calls back with the smaller file in onSuccess, which is
        // what gets uploaded; a failure only shows a toast.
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

    private void upload(final File file) {
        // Captures the side now, so a tap on the other side while this upload runs cannot send the
        // reply to the wrong slot. For example, after a front pick a tap on the back sets
        // pickFront to false, but this upload still fills picOne.
        final boolean front = pickFront;
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        Map<String, String> params = new HashMap<>();
        params.put("fileType", "1");
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", front ? "身份证人像面.jpg" : "身份证国徽面.jpg",
                RequestBody.create(MediaType.parse("image/*"), file));
        // The observer is given the activity's mCompositeDisposable, so the request's subscription
        // is tracked with the screen's other ones.
        RetrofitCreateHelper.getInstance().upload(OkNetUrl.UPLOAD_PIC, params, body, new UploadObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                UploadPicBean uploadPicBean = new Gson().fromJson(result, UploadPicBean.class);
                // Only a reply that parses and has status "1" counts. Anything else, including a
                // null bean, shows the failure toast and keeps the previous URL for that side.
                if (uploadPicBean != null && "1".equals(uploadPicBean.getStatus())) {
                    if (front) {
                        picOne = uploadPicBean.getFileUrl();
                        // Shows the local compressed file rather than the returned URL, so the
                        // preview needs no second download.
                        Glide.with(mContext).load(file).into(ivIdCardFront);
                    } else {
                        picTwo = uploadPicBean.getFileUrl();
                        Glide.with(mContext).load(file).into(ivIdCardBack);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.iv_id_card_front:
                // The side is set before the popup opens, because later steps read pickFront to
                // decide which slot the result fills.
                pickFront = true;
                selectPhotoPopup.showPopupWindow();
                break;
            case R.id.iv_id_card_back:
                pickFront = false;
                selectPhotoPopup.showPopupWindow();
                break;
            case R.id.bt_user_auth_next:
                next();
                break;
        }
    }

    private void next() {
        // Both values are trimmed, and the ID is upper-cased so a final lower-case x passes the
        // check below.
        String userName = etUserName.getText().toString().trim();
        String idCard = etUserIdCard.getText().toString().trim().toUpperCase();
        if (userName.isEmpty()) {
            ToastUtil.showShort(mContext, "请输入真实姓名");
            return;
        }
        // Needs exactly 18 characters: 17 digits, then a digit or X. "11010519491231002x" becomes
        // "...002X" and passes; "12345" or a value with spaces inside fails.
        if (!idCard.matches("\\d{17}[\\dX]")) {
            ToastUtil.showShort(mContext, "请输入正确的身份证号");
            return;
        }
        // Checks run in order (name, ID, front, back) and stop at the first failure, so only one
        // toast shows at a time.
        if (picOne == null) {
            ToastUtil.showShort(mContext, "请上传身份证人像面照片");
            return;
        }
        if (picTwo == null) {
            ToastUtil.showShort(mContext, "请上传身份证国徽面照片");
            return;
        }
        // BankAuthActivity reads these four extra keys; renaming one here means renaming it there.
        Intent intent = new Intent(this, BankAuthActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("userIdCard", idCard);
        intent.putExtra("picOne", picOne);
        intent.putExtra("picTwo", picTwo);
        startActivity(intent);
    }
}
