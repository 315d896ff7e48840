/*
 * Runs the merchant registration form. onCreate binds views, then sends two POSTs to
 * /dictionary/list: type AREA fills the nested province, city and district list, and type INDUSTRY
 * fills the merchant type list. Taps on the type and address fields open selection dialogs over
 * those lists, and their callbacks store the chosen positions and type id. register validates the
 * form, turns the stored positions into ids by walking the area tree, posts to /merchant/register,
 * and on success opens RegisterSuccessActivity with the contact mobile and closes this screen.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CityAddressBean;
import com.raldania.hymerapp.bean.MerTypeBean;
import com.raldania.hymerapp.dialog.AddressSelectDialog;
import com.raldania.hymerapp.dialog.MerTypeSelectDialog;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, AddressSelectDialog.SelectAddressListener, MerTypeSelectDialog.SelectMerTypeListener {

    /**
     * -1 means not chosen; province, city and area are positions into list and its nested child
     * lists, not ids, and onSelectListener sets all three together.
     */
    private int province = -1;
    private int city = -1;
    private int area = -1;
    /**
     * Holds the parsed id of the chosen merchant type, not a list position.
     */
    private int merTypeId = -1;
    /**
     * Replaced wholesale when the AREA response arrives; until then it is empty, so an address
     * dialog opened early receives an empty list.
     */
    private List<CityAddressBean> list = new ArrayList<>();
    private List<MerTypeBean> merTypeList = new ArrayList<>();

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    EditText etRegisterName;
    TextView tvRegisterType;
    EditText etRegisterAddress;
    TextView tvRegisterAddress;
    EditText etRegisterContact;
    EditText etRegisterContactMobile;
    Button btRegister;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        initView();
        initArea();
        initMerType();
    }

    /**
     * A JSONException from put is only printed, and the request is still sent with whatever the
     * body holds.
     */
    private void initMerType() {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("type", "INDUSTRY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list", RequestUtil.RequestProtocol(requestParams), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                try {
                    // Each array element is turned into a MerTypeBean through Gson; a
                    // JSONException on one element ends the loop there but keeps the beans already
                    // appended.
                    JSONArray array = new JSONArray(result);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        Gson gson = new Gson();
                        MerTypeBean bean = gson.fromJson(object.toString(), MerTypeBean.class);
                        merTypeList.add(bean);
                    }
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

    private void initArea() {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("type", "AREA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list", RequestUtil.RequestProtocol(requestParams), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                // The TypeToken subclass carries the generic type List<CityAddressBean>, which a
                // plain class literal cannot express to Gson.
                Type type = new TypeToken<List<CityAddressBean>>() {
                }.getType();
                // Swaps in a new list reference; positions chosen afterwards index into this list.
                list = new Gson().fromJson(result, type);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("注册");
        titleImageRight.setVisibility(View.INVISIBLE);
        tvRegisterAddress.setOnClickListener(this);
        tvRegisterType.setOnClickListener(this);
        btRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                // When the launching intent sets isguidetoregister to true, the back icon logs out
                // through HyHelper instead of just closing; without the extra it defaults to
                // false.
                if (getIntent().getBooleanExtra("isguidetoregister", false))
                    HyHelper.logout();
                else
                    finish();
                break;
            case R.id.tv_register_type:
                MerTypeSelectDialog merTypeSelectDialog = new MerTypeSelectDialog(this, merTypeList, 0);
                merTypeSelectDialog.setSelectMerTypeListener(this);
                merTypeSelectDialog.show();
                break;
            case R.id.tv_register_address:
                AddressSelectDialog addressSelectDialog = new AddressSelectDialog(this, list);
                // A previous selection is restored in the dialog only when all three positions
                // have been set.
                if ((province != -1 && city != -1 && area != -1))
                    addressSelectDialog.selectInitData(province, city, area);
                addressSelectDialog.setListener(this);
                addressSelectDialog.show();
                break;
            case R.id.bt_register:
                register();
                break;

        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns, so a tap
     * produces at most one message and no request.
     */
    private void register() {
        String registerName = etRegisterName.getText().toString();
        String registerAddress = etRegisterAddress.getText().toString();
        String registerContact = etRegisterContact.getText().toString();
        String registerContactMobile = etRegisterContactMobile.getText().toString();
        if (TextUtils.isEmpty(registerName)) {
            ToastUtil.showShort(this, "请填写商户名");
            return;
        }
        if ((city == -1 || province == -1 || area == -1)) {
            ToastUtil.showShort(this, "请选择地址");
            return;
        }
        if (merTypeId == -1) {
            ToastUtil.showShort(this, "请选择商户类型");
            return;
        }
        if (TextUtils.isEmpty(registerAddress)) {
            ToastUtil.showShort(this, "请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(registerContact)) {
            ToastUtil.showShort(this, "请填写联系人");
            return;
        }
        // The mobile must be exactly 11 characters long; a 10-character entry is refused, and its
        // characters are not checked for digits.
        if (TextUtils.isEmpty(registerContactMobile) || registerContactMobile.length() != 11) {
            ToastUtil.showShort(this, "请填写联系电话");
            return;
        }
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("name", registerName);
            requestParams.put("industryId", merTypeId);
            // Positions become ids by walking the tree: for province 2, city 0, area 3, the
            // district id is
            // list.get(2).getChildDictList().get(0).getChildDictList().get(3).getId().
            requestParams.put("provinceId", list.get(province).getId());
            requestParams.put("cityId", list.get(province).getChildDictList().get(city).getId());
            requestParams.put("districtId", list.get(province).getChildDictList().get(city).getChildDictList().get(area).getId());
            requestParams.put("address", registerAddress);
            requestParams.put("contract", registerContact);
            requestParams.put("contractTel", registerContactMobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/merchant/register", RequestUtil.RequestProtocol(requestParams), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                Intent intent = new Intent(RegisterActivity.this, RegisterSuccessActivity.class);
                // Passes the mobile entered in the form to the result screen under the
                // RegisterSuccessActivity.CONTRACT_MOBILE key.
                intent.putExtra(RegisterSuccessActivity.CONTRACT_MOBILE, registerContactMobile);
                startActivity(intent);
                // Closing this screen keeps back navigation from returning to the submitted form.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }


    @Override
    public void onSelectListener(int provincePosition, int cityPosition, int districtPosition) {
        province = provincePosition;
        city = cityPosition;
        area = districtPosition;
        tvRegisterAddress.setText(list.get(province).getName() + list.get(province).getChildDictList().get(city).getName() + list.get(province).getChildDictList().get(city).getChildDictList().get(area).getName());
    }

    @Override
    public void onSelectListener(MerTypeBean merTypeBean, int position) {
        tvRegisterType.setText(merTypeBean.getName());
        // The bean's string id is parsed to int; a non-numeric id throws NumberFormatException,
        // and merTypeId keeps its previous value.
        merTypeId = Integer.parseInt(merTypeBean.getId());
    }
}
