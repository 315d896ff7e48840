/*
 * Shows a merchant detail record fetched from /merchantNew/detail; unlike MerExpandInfoActivity,
 * it puts no id in the request body. onCreate inflates activity_mer_info, injects the views, and
 * runs initView to set up the title bar and load the account-type and business-type lists from
 * SPUtils. initData then sends the request. On success the JSON becomes an UploadMerExpandBean
 * whose values fill the text views, whose settlement account type id is turned into a name through
 * the account-type list, and whose seven picture values are drawn into the seven containers. On
 * error a toast shows the message.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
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

import java.util.List;

public class MerInfoActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.title_image_content)
    TextView titleImageContent;
    @InjectView(R.id.title_image_right)
    ImageView titleImageRight;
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
    @InjectView(R.id.tv_mer_info_range)
    TextView tvMerInfoRange;
    @InjectView(R.id.tv_mer_info_data)
    TextView tvMerInfoData;
    @InjectView(R.id.tv_mer_info_legal_card_num)
    TextView tvMerInfoLegalCardNum;
    @InjectView(R.id.tv_mer_info_account)
    TextView tvMerInfoAccount;
    @InjectView(R.id.tv_mer_info_account_name)
    TextView tvMerInfoAccountName;
    @InjectView(R.id.tv_mer_info_account_code)
    TextView tvMerInfoAccountCode;
    @InjectView(R.id.tv_mer_info_bank_union)
    TextView tvMerInfoBankUnion;
    @InjectView(R.id.tv_mer_info_bank_name)
    TextView tvMerInfoBankName;

    /**
     * Account-type entries parsed from the SPUtils string under "accountType"; the initData
     * callback looks up the settlement account type in this list.
     */
    private List<MerTypeBean> accountList;
    /**
     * Entries parsed from the SPUtils string under "businessType".
     */
    private List<MerTypeBean> businessList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mer_info);
        ButterKnife.inject(this);
        // initView must run first, because it assigns accountList, which onSuccess iterates, and
        // sets up the title views before the request starts.
        initView();
        initData();
    }

    private void initData() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // RequestProtocol is called with no JSON object here, so this request carries no merchant
        // id of its own.
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/detail", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String dataJson) {
                UploadMerExpandBean bean = new Gson().fromJson(dataJson, UploadMerExpandBean.class);
                tvMerInfoName.setText(bean.getName());
                tvMerInfoAddress.setText(bean.getAddress());
                tvMerInfoContact.setText(bean.getContract());
                tvMerInfoContactMobile.setText(bean.getContractTel());
                // The industry name comes straight from the response, so no type-list lookup is
                // needed here, unlike in MerExpandInfoActivity.
                tvMerInfoType.setText(bean.getIndustryName());
                tvMerInfoJc.setText(bean.getShortName());
                tvMerInfoLegal.setText(bean.getLegalName());
                tvMerInfoRange.setText(bean.getBusiScope());
                // Joins both ends of the period with "  至  ": a start "S" and an end "E" give "S
                // 至  E".
                tvMerInfoData.setText(bean.getStartDate() + "  至  " + bean.getEndDate());
                tvMerInfoLegalCardNum.setText(bean.getLegalCard());
                // The settlement account type is optional: when it is null the loop is skipped and
                // tvMerInfoAccount keeps its layout text. Otherwise the ids are compared as
                // strings with no break, so the last matching entry's name is shown, and no match
                // leaves the text unchanged.
                if (bean.getSettleAccountTypeId() != null) {
                    for (MerTypeBean type : accountList) {
                        if (type.getId().equals(bean.getSettleAccountTypeId())) {
                            tvMerInfoAccount.setText(type.getName());
                        }
                    }
                }
                tvMerInfoAccountName.setText(bean.getSettleBankAccountName());
                tvMerInfoBankName.setText(bean.getSettleBankName());
                tvMerInfoAccountCode.setText(bean.getSettleBankNo());
                tvMerInfoBankUnion.setText(bean.getUnionBankNo());


                // Here llSix takes the door-header picture and llSeven the door-inside picture.
                ImageUtils.initDrawable(MerInfoActivity.this, bean.getFoodBusiLicePic(), llOne);
                ImageUtils.initDrawable(MerInfoActivity.this, bean.getBusiLicenPic(), llTwo);
                ImageUtils.initDrawable(MerInfoActivity.this, bean.getOpenPermitPic(), llThree);
                ImageUtils.initDrawable(MerInfoActivity.this, bean.getLegalCardPic(), llFour);
                ImageUtils.initDrawable(MerInfoActivity.this, bean.getOthLegalCardPic(), llFive);
                ImageUtils.initDrawable(MerInfoActivity.this, bean.getDoorHeaderPic(), llSix);
                ImageUtils.initDrawable(MerInfoActivity.this, bean.getDoorInsidePic(), llSeven);
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtil.showShort(mContext, errorMsg);
            }
        });
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("商户信息");
        // INVISIBLE hides the right icon but keeps its space in the title bar.
        titleImageRight.setVisibility(View.INVISIBLE);
        accountList = Tools.getData(this, SPUtils.getInstance().getString("accountType"));
        businessList = Tools.getData(this, SPUtils.getInstance().getString("businessType"));
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view given this listener, so finish is the only action.
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
        }
    }
}
