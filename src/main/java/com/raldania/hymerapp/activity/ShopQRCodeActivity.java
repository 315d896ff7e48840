/*
 * Shows a QR code for the logged-in user's shop link and saves a picture of it to the gallery.
 * onCreate binds the views, then initView builds the link from HyHelper's login user id, draws a
 * 200x200 QR code of it and wires the back and save clicks. A save click asks PermissionUtil about
 * storage read and write access. SaveBitmapFromView then runs either at once or later from
 * onRequestPermissionsResult, once every requested permission was granted. The url field is the
 * state these paths share.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.SavePicUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.ZXingUtils;

public class ShopQRCodeActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView ivReceiptQcode;
    TextView tvShopName;
    TextView llSaveShopQrcode;
    LinearLayout llSavePic;
    TextView tvShopNameSave;
    ImageView ivReceiptQcodeSave;
    /**
     * Set in initView and reused by SaveBitmapFromView, so the saved picture encodes the same link
     * as the one on screen.
     */
    private String url;
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;  //标识权限申请回调

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_qr_code);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        String shopName = getIntent().getStringExtra("name");
        tvShopName.setText(shopName);
        tvShopNameSave.setText(shopName);
        url="https://h5.shop.example/hyshop/shop/index.do?shopId=" + HyHelper.getUserInfo().getLoginUserId();
        ivReceiptQcode.setImageBitmap(ZXingUtils.createQRImage(url, 200, 200));
        llSaveShopQrcode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.ll_save_shop_qrcode:
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // Only a true result saves here; otherwise the save waits for
                // onRequestPermissionsResult, which reacts only to this same request code.
                if (new PermissionUtil().checkPermission(permissions, this, MY_PERMISSION_REQUEST_CODE)) {
                        // 权限已授予
                        Log.i("123","走到了这里");
                    SaveBitmapFromView();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // This starts as false for an empty grantResults array, so an interrupted request
            // does not count as granted.
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                // A single denial clears the flag. For results [GRANTED, DENIED] the loop stops at
                // the second entry, and the toast asks the user to enable the permissions.
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // 如果所有的权限都授予了
                SaveBitmapFromView();
            } else {
                // 提示用户需要权限
                ToastUtil.showShort(this, "请在应用里开启权限");
            }
        }
    }

    /**
     * 保存二维码图片
     */
    public void SaveBitmapFromView() {
        // Fills the second QR image inside llSavePic, so the captured layout carries the code next
        // to tvShopNameSave's name.
        ivReceiptQcodeSave.setImageBitmap(ZXingUtils.createQRImage(url, 200, 200));
        View view = llSavePic;
        int width = view.getWidth();
        int height = view.getHeight();
        Log.i("123","宽："+width+"高："+height);
        // Uses llSavePic's current size, so the view must already be laid out; Bitmap.createBitmap
        // throws IllegalArgumentException for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f,0.5f);
        // Halves both sides with filtering: a 600x800 capture is saved as 300x400.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (SavePicUtils.saveImageToGallery(this, bitmap)) {
            ToastUtil.showShort(this, "保存成功");
        } else {
            ToastUtil.showShort(this, "保存失败");
        }
    }
}
