/*
 * Shows a merchant's payment QR code and the accepted payment types as icon grids. It also lets
 * the user save a printable code card to the gallery or open a card-application web page. onCreate
 * binds the views, then initView reads the merchant name and wires the clicks. initData encodes
 * the wap pay URL as a QR image and posts /merchant/getPayType, and the response fills the icon
 * list shown in both grids. merName and url, set during that startup, are read later by
 * SaveBitmapFromView and by the right button. Saving first passes a storage permission check, and
 * onRequestPermissionsResult resumes the save after the user answers.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.PicGridViewAdapter;
import com.raldania.hymerapp.bean.CashIerPayWayBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.SavePicUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.ZXingUtils;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-private with no modifier so the generated injector in the same package can assign
     * them.
     */
    ImageView ivBack;
    TextView tvReceiptCodeTitle;
    ImageView ivReceiptQcode;
    LinearLayout llLeft;
    LinearLayout llRight;
    TextView tvName;
    ImageView ivQcode;
    LinearLayout llCode;
    GridView gvScanCode;
    GridView gvScanCodePrint;

    private String merName;
    private String url;
    private String ossId;
    private List<CashIerPayWayBean> cashIerPayWayBeanList = new ArrayList<>();
    /**
     * Icon URLs in response order, backing both grid adapters; each successful response appends to
     * it.
     */
    private List<String> urls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_code);
        // Must come after setContentView because views are found in the content view, and before
        // initView and initData, which use the injected fields.
        ButterKnife.inject(this);
        initView();
        initData();

    }


    private void initData() {
        url = HyHelper.getUserInfo().getWapPayUrl();
        Log.i("123", "url==" + url);
        // The QR code is drawn before the request, so it shows even if the payment-type call
        // fails.
        ivReceiptQcode.setImageBitmap(ZXingUtils.createQRImage(url, 400, 400));
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/merchant/getPayType", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // A missing payTypeList key throws JSONException, caught below, leaving both
                    // grids empty; optString gives an empty string for a missing field.
                    JSONArray jsonArray = json.getJSONArray("payTypeList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        CashIerPayWayBean cashIerPayWayBean = new CashIerPayWayBean();
                        cashIerPayWayBean.setPic(object.optString("iconUrl"));
                        cashIerPayWayBean.setName(object.optString("name"));
                        cashIerPayWayBeanList.add(cashIerPayWayBean);
                        urls.add(object.optString("iconUrl"));
                    }
                    // One adapter instance serves both grids, so they always show the same icons.
                    PicGridViewAdapter picGridViewAdapter = new PicGridViewAdapter(ReceiptCodeActivity.this, urls);
                    gvScanCode.setAdapter(picGridViewAdapter);
                    gvScanCodePrint.setAdapter(picGridViewAdapter);
                    picGridViewAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });

    }

    private void initView() {
        // When the extra is missing or empty, the title keeps its layout text.
        merName = getIntent().getStringExtra("merName");
        ossId = SPUtils.getInstance().getString("ossId");
        if (!TextUtils.isEmpty(merName)) {
            tvReceiptCodeTitle.setText(merName);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llLeft.setOnClickListener(this);
        llRight.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionUtil permissionUtil = new PermissionUtil();
                // When checkPermission returns false nothing is saved here; the save runs from
                // onRequestPermissionsResult only if the result carries
                // MY_PERMISSION_REQUEST_CODE.
                if (permissionUtil.checkPermission(permissions, ReceiptCodeActivity.this, MY_PERMISSION_REQUEST_CODE)) {
                    Log.i("123", "走到了这里");
                    SaveBitmapFromView();
                }
                break;
            case R.id.ll_right:
                Intent intent = new Intent(this, ActiveWebActivity.class);
                // Uri.encode percent-escapes the user name and merchant name so characters such as
                // & or spaces cannot split the query string.
                intent.putExtra("url", "https://h5.merchant.example/wxmall/loan/newMakeCard.do?channel=android&sign=" + Uri.encode(SPUtils.getInstance().getString("userName")) + "&merchantName=" + Uri.encode(merName));
                intent.putExtra("title", "申请卡台");
                startActivity(intent);
                break;

        }
    }

    /**
     * Renders llCode as an image: it fills in the name and a 200 by 200 QR code, then draws the
     * view at its current width and height into an ARGB_8888 bitmap. The width and height come
     * from the last layout pass, so a zero value makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public void SaveBitmapFromView() {
        View v = llCode;
        tvName.setText(merName);
        ivQcode.setImageBitmap(ZXingUtils.createQRImage(url, 200, 200));
        int w = v.getWidth();
        int h = v.getHeight();
        Log.i("123", "宽：" + w + "高：" + h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Positions the view at the origin so its drawing lands at the canvas's top-left corner.
        v.layout(0, 0, w, h);
        v.draw(c);
        Matrix matrix = new Matrix();
        // With an identity Matrix this yields a same-size copy of the drawn bitmap.
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        if (SavePicUtils.saveImageToGallery(ReceiptCodeActivity.this, bmp)) {
            ToastUtil.showShort(ReceiptCodeActivity.this, "保存成功");
        } else {
            ToastUtil.showShort(ReceiptCodeActivity.this, "保存失败");
        }
    }


    /**
     * Must equal the code passed to checkPermission, or the result below is ignored.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            boolean hasAllGranted = grantResults.length > 0;
            // An empty grantResults, as from an interrupted request, counts as not granted.
            for (int grantResult : grantResults) {
                // A single denial ends the scan; for example, results {GRANTED, DENIED} give false
                // and show the enable-permission toast.
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }
            if (hasAllGranted) {
                SaveBitmapFromView();
            } else {
                ToastUtil.showShort(this, "请在应用里开启权限");
            }

        }
    }
}
