/*
 * Collects a physical product's details and images, then posts them to /goods/add. The details are
 * a name, a brand, a two-level category, a keyword, a slogan, promotion labels, market and sale
 * prices and stock; the images are up to five product pictures and one detail picture. On creation
 * it fetches the brand, category and label dictionaries, and those responses fill the lists that
 * the selection dialogs and the label popup read. An image from the album or the camera comes back
 * through onActivityResult. It is re-encoded by Glide and saveMyBitmap, then uploaded. The witch,
 * clickType and clickIndex fields, set before the picker popup opens, decide where the returned
 * URL lands. uploadProduct checks each field in turn and stops at the first one that is missing.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.CreatShopProductShiWuRcAdapter;
import com.raldania.hymerapp.bean.MerTypeBean;
import com.raldania.hymerapp.bean.UploadPicBean;
import com.raldania.hymerapp.dialog.CatagorySelectDialog;
import com.raldania.hymerapp.dialog.MerTypeSelectDialog;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.net.UploadObserver;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：实物商品上传界面
 */
public class CreatShopProductShiWuActivity extends BaseActivity implements View.OnClickListener, MerTypeSelectDialog.SelectMerTypeListener, CatagorySelectDialog.SelectAddressListener {
    /**
     * The view fields are package-visible so the injector in the same package can assign them.
     * They stay null until onCreate has run ButterKnife.inject.
     */
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    EditText etCreatShopProductShiwuName;
    TextView tvCreatShopProductShiwuPingpai;
    TextView tvCreatShopProductShiwuLeimu;
    EditText etCreatShopProductShiwuKeyword;
    EditText etCreatShopProductShiwuXuanchuan;
    TextView tvCreatShopProductShiwuBiaoqian;
    EditText etCreatShopProductShiwuShichangjia;
    EditText etCreatShopProductShiwuXiaoshoujia;
    EditText etCreatShopProductShiwuKucun;
    RelativeLayout rlCreatShopProductShiwuRule;
    RelativeLayout rlCreatShopProductShiwuTuwenDetail;
    LinearLayout llCreatShopProductShiwuUpload;
    GridView gvCreatShopProductShiwu;
    LinearLayout llUploadChildOne;
    LinearLayout llUploadOne;
    Button btUploadProduct;


    /**
     * 品牌选择
     */
    private final static int BRANDTYPE = 0x01;

    /**
     * 类目选择
     */
    private final static int CATAGROYTYPE = 0x02;

    /**
     * Rebuilt on every brand click from the current brandList, so a brand list that arrives after
     * an earlier click appears the next time the dialog opens.
     */
    private MerTypeSelectDialog merTypeSelectDialog;

    //品牌id
    private String brandId;

    //上传类型 49商品详情图 50商品图片
    private int witch;
    //商品详情图
    private String productPicDetail;

    /**
     * Image URLs returned by the upload server, in grid order. The five-image cap is checked both
     * in the click handler and in the upload callback. uploadProduct sends the list as picList.
     */
    private List<String> uploadPicUrls = new ArrayList<>();
    /**
     * Request code passed to the permission check and matched in onRequestPermissionsResult before
     * the camera starts.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 1;
    /**
     * The two request codes below let onActivityResult tell an album pick from a camera shot.
     */
    private static final int RESULT_LOAD_IMAGE = 10000;
    private static final int RESULT_CAMERA_IMAGE = 10001;
    /**
     * Absolute path of the temp file the camera app writes into. createImageFile sets it, and
     * onActivityResult reads it for RESULT_CAMERA_IMAGE, so it must hold between those two calls.
     */
    private String mCurrentPhotoPath;

    //类型 0添加图片   1修改图片
    private int clickType = 0;
    //修改图片item索引值
    private int clickIndex = 99;

    /**
     * Each of these three lists is replaced by its dictionary response. It stays empty until that
     * response arrives, or for good if the request fails.
     */
    private List<MerTypeBean> brandList = new ArrayList<>();
    private List<MerTypeBean> catagroyList = new ArrayList<>();
    private List<MerTypeBean> labelList = new ArrayList<>();
    /**
     * Label names in the same order as labelList, so a LabelsView position j maps back to
     * labelList.get(j).
     */
    private List<String> labelStrList = new ArrayList<>();
    //选中标签json
    private JSONArray labelArray;
    // -1 means nothing is chosen.
    private int catagroyIndex = -1;
    /**
     * Index into catagroyList.get(catagroyIndex).getChildList(). The category dialog sets both
     * indexes together, and both must differ from -1 for the form to submit.
     */
    private int catagoryChildIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_shop_product_shiwu);
        // Has to come after setContentView, because the injector finds views in the inflated
        // layout, and before initView, which attaches listeners to those views.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        llCreatShopProductShiwuUpload.setOnClickListener(this);
        tvCreatShopProductShiwuPingpai.setOnClickListener(this);
        tvCreatShopProductShiwuLeimu.setOnClickListener(this);
        tvCreatShopProductShiwuBiaoqian.setOnClickListener(this);
        llUploadOne.setOnClickListener(this);
        btUploadProduct.setOnClickListener(this);

        //修改图片
        gvCreatShopProductShiwu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid tap replaces an existing product image. clickType 1 with clickIndex set
                // to the tapped position makes the upload callback call set(position, url) instead
                // of add.
                witch = 50;
                clickType = 1;
                clickIndex = position;
                showPopueWindow();
            }
        });

        // The three dictionary requests are issued one after another without waiting for each
        // other. Each response replaces only its own list, so the order in which they finish does
        // not matter.
        initProductBrand();
        initProductCatalog();
        initProductLabel();

    }

    /**
     * 获取商品品牌
     */
    private void initProductBrand() {
        // Asks the dictionary endpoint for BRAND entries with selDicType "2". The two other
        // dictionary methods send the same shape with a different type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "BRAND");
            jsonObject.put("selDicType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                // The raw response is stored under productBrand and read back before parsing, so
                // brandList always matches what was just stored. onError leaves brandList
                // unchanged, and the brand dialog then opens with whatever list it held before.
                SPUtils.getInstance().putString("productBrand", result);
                brandList = Tools.getData(CreatShopProductShiWuActivity.this, SPUtils.getInstance().getString("productBrand"));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 商品类目
     */
    private void initProductCatalog() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "CATALOG");
            jsonObject.put("selDicType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                // Same store-then-parse step as for brands. The parsed entries each carry a child
                // list, which the category dialog and uploadProduct index into.
                SPUtils.getInstance().putString("productCatalog", result);
                catagroyList = Tools.getData(CreatShopProductShiWuActivity.this, SPUtils.getInstance().getString("productCatalog"));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 商品推广标签
     */
    private void initProductLabel() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "GOODS_ADV_LABEL");
            jsonObject.put("selDicType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                SPUtils.getInstance().putString("productLabel", result);
                // Each label's name is copied in list order so that LabelsView positions line up
                // with labelList indexes.
                labelList = Tools.getData(CreatShopProductShiWuActivity.this, SPUtils.getInstance().getString("productLabel"));
                for (MerTypeBean labelBean : labelList) {
                    labelStrList.add(labelBean.getName());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 设置gridView参数，绑定数据
     */
    private void changeGridView() {
        // Sizes the grid to hold every image in a single row. With three images at density 2,
        // itemWidth is 280 px and spacing is 30 px, so the width is 3 × 310 = 930 px and
        // numColumns is 3. The width includes one spacing after the last item.
        int itemWidth = dip2px(this, 140);
        int horizontalSpace = dip2px(this, 15);
        int gridviewWidth = uploadPicUrls.size() * (itemWidth + horizontalSpace);
        LinearLayout.LayoutParams gvParams = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gvCreatShopProductShiwu.setLayoutParams(gvParams);
        gvCreatShopProductShiwu.setColumnWidth(itemWidth);
        gvCreatShopProductShiwu.setHorizontalSpacing(horizontalSpace);
        gvCreatShopProductShiwu.setStretchMode(GridView.NO_STRETCH);
        gvCreatShopProductShiwu.setNumColumns(uploadPicUrls.size());
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 15 dp at
        // density 1.5 gives 22.5 + 0.5 = 23 px instead of the truncated 22.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids registered in initView. Any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.title_image_left:
                //返回
                finish();
                break;
            //商品详情图
            case R.id.ll_upload_one:
                // Setting witch to 49 sends the next uploaded URL to productPicDetail and the
                // detail-image view. clickType and clickIndex are left untouched.
                witch = 49;
                showPopueWindow();
                break;
            //添加图片
            case R.id.ll_creat_shop_product_shiwu_upload:
                // The cap is checked before picking, and for additions again when the upload
                // returns.
                if (uploadPicUrls.size() >= 5) {
                    ToastUtil.showShort(CreatShopProductShiWuActivity.this, "最多只能上传5张");
                    return;
                }
                witch = 50;
                clickType = 0;
                showPopueWindow();
                break;
            //品牌
            case R.id.tv_creat_shop_product_shiwu_pingpai:
                // onSelectListener(bean, type) acts only when the type it receives equals
                // BRANDTYPE.
                merTypeSelectDialog = new MerTypeSelectDialog(CreatShopProductShiWuActivity.this, brandList, BRANDTYPE);
                merTypeSelectDialog.setSelectMerTypeListener(CreatShopProductShiWuActivity.this);
                merTypeSelectDialog.show();
                break;
            //类目
            case R.id.tv_creat_shop_product_shiwu_leimu:
                CatagorySelectDialog categoryDialog = new CatagorySelectDialog(CreatShopProductShiWuActivity.this, catagroyList);
                // Reopening the dialog restores the earlier choice only when both levels were
                // picked.
                if (catagroyIndex != -1 && catagoryChildIndex != -1) {
                    categoryDialog.selectInitData(catagroyIndex, catagoryChildIndex);
                }
                categoryDialog.setListener(CreatShopProductShiWuActivity.this);
                categoryDialog.show();
                break;
            //标签
            case R.id.tv_creat_shop_product_shiwu_biaoqian:
                showProductLabelPop();
                break;
            //上传商品
            case R.id.bt_upload_product:
                uploadProduct();
                break;
        }
    }

    /**
     * 商品上传
     */
    private void uploadProduct() {
        // The checks run in this order: images, name, brand, category, keyword, slogan, labels,
        // market price, sale price, stock, detail image. The first failure shows its toast, and
        // nothing is sent.
        if (uploadPicUrls == null || uploadPicUrls.size() == 0) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请上传商品图片");
            return;
        }
        String name = etCreatShopProductShiwuName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请填写商品名称");
            return;
        }
        if (TextUtils.isEmpty(brandId)) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请选择品牌");
            return;
        }
        if (catagroyIndex == -1 || catagoryChildIndex == -1) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请选择类目");
            return;
        }
        String keyword = etCreatShopProductShiwuKeyword.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请填写关键字");
            return;
        }
        String xuanchuanyu = etCreatShopProductShiwuXuanchuan.getText().toString();
        if (TextUtils.isEmpty(xuanchuanyu)) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请填写宣传语");
            return;
        }
        if (labelArray == null || labelArray.length() == 0) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请选择宣传标签");
            return;
        }
        String shichangjia = etCreatShopProductShiwuShichangjia.getText().toString();
        if (TextUtils.isEmpty(shichangjia)) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请填写市场价");
            return;
        }
        int shichang;
        try {
            // The price is sent in hundredths: "12.5" becomes 1250. It is rounded to the nearest
            // fen, as "9.9" times 100 gives 989.99994 in a float, and text that is not a number is
            // reported instead of sent.
            shichang = Math.round(Float.parseFloat(shichangjia) * 100);
        } catch (Exception e) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "市场价格式不正确");
            return;
        }
        String xiaoshoujia = etCreatShopProductShiwuXiaoshoujia.getText().toString();
        if (TextUtils.isEmpty(xiaoshoujia)) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请填写销售价");
            return;
        }
        int xiaoshou;
        try {
            // Same hundredths conversion as the market price, so "8" becomes 800.
            xiaoshou = Math.round(Float.parseFloat(xiaoshoujia) * 100);
        } catch (Exception e) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "销售价格式不正确");
            return;
        }
        // Stock is checked only for being empty. It is sent as the typed text, not parsed.
        String kucun = etCreatShopProductShiwuKucun.getText().toString();
        if (TextUtils.isEmpty(kucun)) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请输入库存");
            return;
        }
        if (TextUtils.isEmpty(productPicDetail)) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请上传商品详情图");
            return;
        }
        // Each URL is wrapped as {"picUrl": url}, keeping the upload order.
        JSONArray picList = new JSONArray();
        JSONObject jsonObject;
        for (String picUrl : uploadPicUrls) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("picUrl", picUrl);
                picList.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("picList", picList);
            jsonObject1.put("name", name);
            jsonObject1.put("brandId", brandId);
            // The ids sent come from the list items at the chosen indexes.
            jsonObject1.put("categoryAId", catagroyList.get(catagroyIndex).getId());
            jsonObject1.put("categoryBId", catagroyList.get(catagroyIndex).getChildList().get(catagoryChildIndex).getId());
            jsonObject1.put("keyword", keyword);
            jsonObject1.put("paopagate", xuanchuanyu);
            jsonObject1.put("labelList", labelArray);
            // Both prices are sent as decimal strings of the hundredths values, for example
            // "1250".
            jsonObject1.put("marketAmt", String.valueOf(shichang));
            jsonObject1.put("saleAmt", String.valueOf(xiaoshou));
            jsonObject1.put("stock", kucun);
            jsonObject1.put("goodsDesc", productPicDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // On success the screen closes. On error the server's message is shown and the form stays
        // filled, so the user can submit again.
        RetrofitCreateHelper.getInstance().postJson("/goods/add", RequestUtil.RequestProtocol(jsonObject1), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                ToastUtil.showShort(mContext, "上传成功");
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 选择图片
     */
    private void showPopueWindow() {
        View view = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button btn_pop_album = view.findViewById(R.id.btn_pop_album);
        Button btn_pop_camera = view.findViewById(R.id.btn_pop_camera);
        Button btn_pop_cancel = view.findViewById(R.id.btn_pop_cancel);
        //获取屏幕宽高
        int weight = getResources().getDisplayMetrics().widthPixels;
        //控制高度
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        // The chooser spans the full screen width and one third of the screen height, anchored to
        // the bottom.
        final PopupWindow popupWindow = new PopupWindow(view, weight, height);
        popupWindow.setAnimationStyle(R.style.DialogAnimation);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        btn_pop_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image comes back under RESULT_LOAD_IMAGE, with the content Uri in the
                // result intent.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, RESULT_LOAD_IMAGE);
                popupWindow.dismiss();
            }
        });
        btn_pop_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkPermission returns true the camera starts at once. Otherwise it can
                // still start from onRequestPermissionsResult under the same request code, once
                // every permission has been granted.
                initPermissions();

                popupWindow.dismiss();
            }
        });
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the activity to half opacity while the popup shows. The dismiss listener sets it
        // back to 1 whichever button closes the popup.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    /*
     *产品标签选择
     */
    private void showProductLabelPop() {
        // labelList is empty until the label dictionary request succeeds, so opening the popup
        // before then shows only a toast.
        if (labelList.isEmpty()) {
            ToastUtil.showShort(CreatShopProductShiWuActivity.this, "获取标签失败");
            return;
        }
        View view = View.inflate(this, R.layout.pop_product_lable, null);
        ImageView imageClose = view.findViewById(R.id.iv_X);
        final LabelsView labelsView = view.findViewById(R.id.product_labels);
        labelsView.setLabels(labelStrList);
        List<Integer> seleList = new ArrayList<>();
        // Preselects the labels committed earlier by matching each stored labelId against the
        // labelList ids. Ids not found in the list are skipped.
        if (labelArray != null && labelArray.length() > 0) {
            JSONObject labelJson;
            MerTypeBean merTypeBean;
            for (int i = 0; i < labelArray.length(); i++) {
                labelJson = labelArray.optJSONObject(i);
                for (int j = 0; j < labelList.size(); j++) {
                    merTypeBean = labelList.get(j);
                    if (labelJson.optString("labelId").equals(merTypeBean.getId())) {
                        seleList.add(j);
                        break;
                    }
                }
            }
        }
        labelsView.setSelects(seleList);
        Button btnReset = view.findViewById(R.id.bt_pop_product_lable_reset);
        Button btnCommit = view.findViewById(R.id.bt_pop_product_lable_commit);

        int weight = ViewGroup.LayoutParams.MATCH_PARENT;
        //控制高度
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final PopupWindow popupWindow = new PopupWindow(view, weight, height);
        popupWindow.setAnimationStyle(R.style.DialogAnimation);
        // With focus and outside touches both off, the back key and taps outside do not close it.
        // Only the close icon and the commit button dismiss it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears only the on-screen selection. labelArray keeps its last committed
                // value until commit is pressed.
                labelsView.clearAllSelect();
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commit rebuilds labelArray from scratch as [{"labelId": id}, ...]. With nothing
                // selected it becomes empty, the label text is cleared, and uploadProduct will
                // refuse to submit.
                List<Integer> selLabel = labelsView.getSelectLabels();
                labelArray = new JSONArray();
                JSONObject labelJson;
                for (Integer i : selLabel) {
                    labelJson = new JSONObject();
                    try {
                        labelJson.put("labelId", labelList.get(i).getId());
                        labelArray.put(labelJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                tvCreatShopProductShiwuBiaoqian.setText(labelArray.length() > 0 ? "已选择" : "");
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void initPermissions() {
        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (new PermissionUtil().checkPermission(permissions, this, MY_PERMISSION_REQUEST_CODE)) {
            takeCamera(RESULT_CAMERA_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            boolean hasAllGranted = grantResults.length > 0;
            // An empty grantResults counts as not granted.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }
            // The camera opens only when every requested permission is granted. Otherwise the user
            // is told to enable permissions.
            if (hasAllGranted) {
                takeCamera(RESULT_CAMERA_IMAGE);
            } else {
                ToastUtil.showShort(CreatShopProductShiWuActivity.this, "请在应用里开启权限");
            }
        }
    }

    /**
     * 点击拍照按钮后获取图片的相关逻辑
     */
    private void takeCamera(int requestCode) {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 确保有一个可以处理Intent的Camera应用
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            // 创建文件去保存图片
            File photoFile = createImageFile();

            // 文件创建成功
            if (photoFile != null) {
                // The authority is the package name plus ".provider", which must match the app's
                // FileProvider declaration. The content Uri lets the camera app write into this
                // app's cache directory.
                Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            }
            startActivityForResult(takePictureIntent, requestCode);
        }
    }

    private File createImageFile() {
        //  创建与时间有关的唯一文件名
        String imageFileName = generateFileName();
        File storageDir;
        // Uses the external cache when external storage is mounted or not removable, and the
        // internal cache otherwise.
        if (Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            storageDir = getExternalCacheDir();
        } else {
            storageDir = getCacheDir();
        }
        // 创建临时文件，以及地址
        File imageFile = null;
        try {
            // createTempFile inserts a generated number between prefix and suffix, so two files
            // made within the same second still get different names.
            imageFile = File.createTempFile(imageFileName, /*前缀*/
                    ".jpg", /*后缀*/
                    storageDir /*文件夹*/
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        //为本地图片，保存当前图片路径
        if (imageFile != null) {
            mCurrentPhotoPath = imageFile.getAbsolutePath();
        }
        return imageFile;
    }

    public static String generateFileName() {

        // Yields a prefix such as JPEG_yyyyMMdd_HHmmss_ in the device's default locale and time
        // zone.
        String timeStampe = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStampe + "_";
        return imageFileName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot skips everything. Both branches load the image as a
        // center-cropped bitmap through Glide, then save it as JPEG and upload that copy rather
        // than the original.
        if (resultCode == RESULT_OK) {
            SimpleTarget simpleTarget = null;
            if (requestCode == RESULT_LOAD_IMAGE && null != data) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Resolves the picked content Uri to a file path through the DATA column, and
                // Glide then loads that path.
                Cursor cursor = this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                //相册选择的图片
                simpleTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        File bitmapFile = saveMyBitmap(bitmap);
                        if (bitmapFile == null) {
                            ToastUtil.showShort(mContext, "上传文件失败");
                            return;
                        }
                        upload(bitmapFile.getAbsolutePath());
                    }
                };
                Glide.with(this)
                        .load(picturePath)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .dontAnimate()
                        .into(simpleTarget);
            } else if (requestCode == RESULT_CAMERA_IMAGE) {
                simpleTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        File bitmapFile = saveMyBitmap(bitmap);
                        if (bitmapFile == null) {
                            ToastUtil.showShort(mContext, "上传文件失败");
                            return;
                        }
                        upload(bitmapFile.getAbsolutePath());
                    }
                };
                Glide.with(this)
                        .load(mCurrentPhotoPath)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .dontAnimate()
                        .into(simpleTarget);
            }
        }
    }

    /**
     * 把bitmap生成文件
     *
     * @param mBitmap
     */
    public File saveMyBitmap(Bitmap mBitmap) {
        File f = null;
        File storageDir;
        if (Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            storageDir = getExternalCacheDir();
        } else {
            storageDir = getCacheDir();
        }
        try {
            //  创建与时间有关的唯一文件名
            String imageFileName = generateFileName();
            f = File.createTempFile(imageFileName, /*前缀*/
                    ".jpg", /*后缀*/
                    storageDir /*文件夹*/
            );
            FileOutputStream fOut = new FileOutputStream(f);
            try {
                // Quality 20 keeps uploads small at the cost of detail. f is null, and the caller
                // shows its failure toast, only when the temp file could not be created.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 20, fOut);
                fOut.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                fOut.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Sends the file as the multipart part "file" under a fixed filename, with fileType "1" in the
     * form map. On success the returned fileUrl goes wherever the current witch value points.
     */
    public void upload(String path) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showShort(mContext, "文件不存在，请修改文件路径");
            return;
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("fileType", "1");
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"),
                file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file",
                "商品上传图片.jpg", requestFile);
        RetrofitCreateHelper.getInstance().upload(OkNetUrl.UPLOAD_PIC, map, photo, new UploadObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                UploadPicBean uploadPicBean = new Gson().fromJson(result, UploadPicBean.class);
                // Only status "1" is acted on. Any other status returns with no message.
                if (uploadPicBean.getStatus().equals("1")) {
                    switch (witch) {
                        case 49:
                            //商品详情图
                            productPicDetail = uploadPicBean.getFileUrl();
                            Log.i("123", "productPicDetail == " + productPicDetail);
                            llUploadChildOne.setVisibility(View.GONE);
                            ImageUtils.initDrawable(mContext, productPicDetail, llUploadOne);
                            break;
                        case 50:
                            // Repeats the five-image cap for additions only. Replacing an image
                            // with clickType 1 is still allowed at five.
                            if (clickType == 0 && uploadPicUrls.size() >= 5) {
                                ToastUtil.showShort(mContext, "最多只能上传5张");
                                return;
                            }
                            if (clickType == 0) {
                                //添加图片
                                uploadPicUrls.add(uploadPicBean.getFileUrl());
                            } else if (clickType == 1) {
                                //修改图片
                                if (clickIndex != 99) {
                                    // clickIndex keeps its initial 99 until a grid item is tapped.
                                    // Otherwise set replaces the URL at the tapped position and
                                    // the list length stays the same.
                                    uploadPicUrls.set(clickIndex, uploadPicBean.getFileUrl());
                                }
                            }
                            // The grid is resized before the new adapter is attached, so the
                            // column count and width match the new list size.
                            changeGridView();
                            CreatShopProductShiWuRcAdapter commodityRcAdapter = new CreatShopProductShiWuRcAdapter(mContext, uploadPicUrls);
                            gvCreatShopProductShiwu.setAdapter(commodityRcAdapter);
                            break;

                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showShort(mContext, "上传文件失败");
            }
        });
    }

    /**
     * 选中商品品牌
     */
    @Override
    public void onSelectListener(MerTypeBean bean, int type) {
        // Only brand selections are handled, and they record both the shown name and the id that
        // uploadProduct sends.
        if (type == BRANDTYPE) {
            tvCreatShopProductShiwuPingpai.setText(bean.getName());
            brandId = bean.getId();
        }
    }

    @Override
    public void onSelectListener(int position1, int position2) {
        // Indexes are stored rather than ids. uploadProduct resolves them against catagroyList at
        // submit time, so the list must not change in between.
        catagroyIndex = position1;
        catagoryChildIndex = position2;
        tvCreatShopProductShiwuLeimu.setText(catagroyList.get(position1).getName() + "  " + catagroyList.get(position1).getChildList().get(catagoryChildIndex).getName());

    }
}
