/*
 * Shows one merchant's expansion details for the id passed in the launching Intent's "merId"
 * extra. onCreate inflates the layout, injects the views and calls initView, which stores the id,
 * loads the city tree and the merchant-type list from local data, and only then starts the request
 * in getMerInfo. The request posts the id to /merchant/expandDetail. On success the JSON is parsed
 * into an UploadMerExpandBean whose fields fill the text views, whose industry and region ids are
 * turned into names through the two loaded lists, and whose seven picture values are drawn into
 * the seven containers. Errors appear as a short toast.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CityAddressBean;
import com.raldania.hymerapp.bean.MerTypeBean;
import com.raldania.hymerapp.bean.UploadMerExpandBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerExpandInfoActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.title_image_content)
    TextView titleImageContent;
    @InjectView(R.id.title_image_right)
    ImageView titleImageRight;
    @InjectView(R.id.tv_mer_info_name)
    TextView tvMerInfoName;
    @InjectView(R.id.tv_mer_info_jc)
    TextView tvMerInfoJc;
    @InjectView(R.id.tv_mer_info_type)
    TextView tvMerInfoType;
    @InjectView(R.id.tv_mer_info_address)
    TextView tvMerInfoAddress;
    @InjectView(R.id.tv_mer_info_contact)
    TextView tvMerInfoContact;
    @InjectView(R.id.tv_mer_info_contact_mobile)
    TextView tvMerInfoContactMobile;
    @InjectView(R.id.tv_mer_info_legal)
    TextView tvMerInfoLegal;
    @InjectView(R.id.ll_one)
    LinearLayout llOne;
    @InjectView(R.id.ll_two)
    LinearLayout llTwo;
    @InjectView(R.id.ll_three)
    LinearLayout llThree;
    @InjectView(R.id.ll_four)
    LinearLayout llFour;
    @InjectView(R.id.ll_five)
    LinearLayout llFive;
    @InjectView(R.id.ll_six)
    LinearLayout llSix;
    @InjectView(R.id.ll_seven)
    LinearLayout llSeven;

    /**
     * City tree from Tools.getCityData: provinces whose getChildDictList holds cities, which in
     * turn hold districts. It is replaced in initView before the request is sent.
     */
    private List<CityAddressBean> list = new ArrayList<>();
    /**
     * Merchant-type entries parsed by Tools.getData from the string stored under the "merType" key
     * in SPUtils, used to turn the response's industry id into a name.
     */
    private List<MerTypeBean> merTypeList = new ArrayList<>();
    private UploadMerExpandBean uploadMerExpandBean;
    private String merId;
    /**
     * Industry id from the response as an int, set in onSuccess.
     */
    private int merTypeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mer_expand_info);
        // Injection must come after setContentView, because the views are looked up in the
        // inflated layout, and before initView, which uses them.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageContent.setText("商户拓展信息");
        titleImageLeft.setOnClickListener(this);
        Intent intent = getIntent();
        merId = intent.getStringExtra("merId");
        // Both lists are assigned before the request is sent, and onSuccess relies on that when it
        // loops over them.
        list = Tools.getCityData(this);
        merTypeList = Tools.getData(this, SPUtils.getInstance().getString("merType"));
        getMerInfo();
    }

    private void getMerInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If the "merId" extra was absent, merId is null, and org.json's put with a null value
            // removes the key, so the body would carry no id.
            jsonObject.put("id", merId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // The observer is tied to mCompositeDisposable, and the result arrives either in onSuccess
        // as a JSON string or in onError with a code and message.
        RetrofitCreateHelper.getInstance().postJson("/merchant/expandDetail", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String dataJson) {
                // Gson maps JSON keys onto the bean's fields; any key missing from the response
                // leaves that field null.
                uploadMerExpandBean = new Gson().fromJson(dataJson, UploadMerExpandBean.class);
                tvMerInfoName.setText(uploadMerExpandBean.getName());
                tvMerInfoAddress.setText(uploadMerExpandBean.getAddress());
                tvMerInfoContact.setText(uploadMerExpandBean.getContract());
                tvMerInfoLegal.setText(uploadMerExpandBean.getLegalName());
                tvMerInfoContactMobile.setText(uploadMerExpandBean.getContractTel());
                // Integer.parseInt throws NumberFormatException for a null or non-numeric industry
                // id, which ends onSuccess before the type, address and pictures are shown.
                merTypeId = Integer.parseInt(uploadMerExpandBean.getIndustryId());
                // The match compares id strings, not merTypeId. The loop has no break, so with
                // duplicate ids the last entry's name wins, and with no match the type text stays
                // as the layout set it.
                for (MerTypeBean data : merTypeList) {
                    if (uploadMerExpandBean.getIndustryId().equals(data.getId())) {
                        tvMerInfoType.setText(data.getName());
                    }
                }

                // A null or non-numeric province, city or district id makes parseInt throw here,
                // so nothing after this point runs for such a response.
                Integer provinceId = Integer.parseInt(uploadMerExpandBean.getProvinceId());
                Integer cityId = Integer.parseInt(uploadMerExpandBean.getCityId());
                Integer districtId = Integer.parseInt(uploadMerExpandBean.getDistrictId());
                String provinceName = "";
                String cityName = "";
                String disName = "";
                // Walks the tree one level at a time: districts are only searched inside a matched
                // city, and cities only inside a matched province. If no province matches, all
                // three names stay empty. Because cityName and disName use +=, every matching name
                // is appended, so duplicates at one level are joined.
                for (CityAddressBean province : list) {
                    if (uploadMerExpandBean.getProvinceId().equals(province.getId())) {
                        provinceName = province.getName();
                        Log.i("123", "str 1== " + provinceName);
                        for (CityAddressBean city : province.getChildDictList()) {
                            if (uploadMerExpandBean.getCityId().equals(city.getId())) {
                                cityName += city.getName();
                                Log.i("123", "str 2== " + provinceName + cityName);
                                for (CityAddressBean district : city.getChildDictList()) {
                                    if (uploadMerExpandBean.getDistrictId().equals(district.getId())) {
                                        disName += district.getName();
                                        Log.i("123", "str 3== " + provinceName + cityName + disName);
                                    }
                                }
                            }
                        }
                    }
                }
                // This replaces the getAddress() text set earlier with the region names followed by
                // that street address.
                String street = uploadMerExpandBean.getAddress();
                // Without the null check, a null street would be appended as the text "null". For
                // example, province "P", city "C", district "D" and street "No. 5" give "PCDNo.
                // 5", with no separators between the parts.
                cityName = provinceName + cityName + disName + (street == null ? "" : street);
                tvMerInfoAddress.setText(cityName);

                // Each call passes a picture value from the bean and the container to fill. Here
                // llSix gets the door-inside picture and llSeven the door-header picture, the
                // reverse of the order used in MerInfoActivity.
                ImageUtils.initDrawable(MerExpandInfoActivity.this, uploadMerExpandBean.getFoodBusiLicePic(), llOne);
                ImageUtils.initDrawable(MerExpandInfoActivity.this, uploadMerExpandBean.getBusiLicenPic(), llTwo);
                ImageUtils.initDrawable(MerExpandInfoActivity.this, uploadMerExpandBean.getOpenPermitPic(), llThree);
                ImageUtils.initDrawable(MerExpandInfoActivity.this, uploadMerExpandBean.getLegalCardPic(), llFour);
                ImageUtils.initDrawable(MerExpandInfoActivity.this, uploadMerExpandBean.getOthLegalCardPic(), llFive);
                ImageUtils.initDrawable(MerExpandInfoActivity.this, uploadMerExpandBean.getDoorInsidePic(), llSix);
                ImageUtils.initDrawable(MerExpandInfoActivity.this, uploadMerExpandBean.getDoorHeaderPic(), llSeven);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On failure the message is shown as a short toast, and the detail views keep the
                // text the layout gave them.
                ToastUtil.showShort(mContext, errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only titleImageLeft is given this listener, in initView, so the back arrow is the one
        // case handled and it closes the screen.
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
        }
    }
}
