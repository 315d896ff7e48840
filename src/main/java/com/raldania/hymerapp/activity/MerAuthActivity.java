/*
 * Runs the merchant certification hub, with four sections (business, settlement, contact,
 * qualification) and a signing button. On every resume it posts to /merchantNew/detail, parses the
 * reply into merInfoBean, shows a badge for each finished section, stores the check status,
 * derives merType and the enterprise flag from the base info, and sets whether signing is enabled.
 * A click on a section opens its own screen with that section's saved data as an extra, and the
 * last three sections stay locked until base info has supplied merType.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MerContactsBean;
import com.raldania.hymerapp.bean.MerInfoBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户认证中心
 */
public class MerAuthActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bound by the generated injector during ButterKnife.inject in onCreate; they are null before
     * that call.
     */
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    TextView tvBusinessInformationStatus;
    LinearLayout llBusinessInformation;
    TextView tvSettlementInformationStatus;
    LinearLayout llSettlementInformation;
    TextView tvContactInformationStatus;
    LinearLayout llContactInformation;
    TextView tvQualificationInformationStatus;
    LinearLayout llQualificationInformation;
    Button btnSigning;
    /**
     * Last parsed detail reply; null until the first successful fetch and replaced on every later
     * one, so onClick reads the latest successful reply.
     */
    private MerInfoBean merInfoBean;
    /**
     * Merchant type taken from the base info map; it stays null while no reply has carried base
     * info, and that null is what locks the settlement, contact and qualification sections.
     */
    private String merType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mer_auth);
        // Injection must follow setContentView, because the injector looks the views up in the
        // layout just set, and must precede initView, which uses them.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageContent.setText("商户认证中心");
        titleImageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleImageRight.setVisibility(View.INVISIBLE);
        llBusinessInformation.setOnClickListener(this);
        llSettlementInformation.setOnClickListener(this);
        llContactInformation.setOnClickListener(this);
        llQualificationInformation.setOnClickListener(this);
        btnSigning.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume makes the badges and signing button reflect changes made in a
        // section screen once the user returns here.
        getMerInfo();
    }

    private void getMerInfo() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/detail", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                merInfoBean = new Gson().fromJson(json, MerInfoBean.class);
                if (EmptyUtil.isNotEmpty(merInfoBean)) {
                    // a status of 2 marks a completed section
                    MerInfoBean.StatusMapBean status = merInfoBean.getStatusMap();
                    // Each badge is shown only for status 2 and removed from layout otherwise,
                    // e.g. baseStatus 1 hides the business badge.
                    tvBusinessInformationStatus.setVisibility(status.getBaseStatus() == 2 ? View.VISIBLE : View.GONE);
                    tvSettlementInformationStatus.setVisibility(status.getSettleStatus() == 2 ? View.VISIBLE : View.GONE);
                    tvContactInformationStatus.setVisibility(status.getContractStatus() == 2 ? View.VISIBLE : View.GONE);
                    tvQualificationInformationStatus.setVisibility(status.getIdentifyStatus() == 2 ? View.VISIBLE : View.GONE);
                    SPUtils.getInstance().putString("sp_mer_info_check_status", status.getCheckStatus());
                    // merType is updated only when base info is present; if a later reply lacks
                    // it, the previous value and enterprise flag are kept.
                    if (EmptyUtil.isNotEmpty(merInfoBean.getDetailMap().getBaseInfoMap())) {
                        merType = merInfoBean.getDetailMap().getBaseInfoMap().getMerctype();
                        // Merchant type "3" sets the enterprise flag, which onClick reads through
                        // HyHelper.isEnterpriseMer() to choose the contact screen.
                        HyHelper.setEnterpriseMer(merType.equals("3"));
                    }
                    // Signing unlocks only when all four statuses equal 2; base 2, settle 2,
                    // contract 1, identify 2 leaves the button disabled.
                    if (status.getBaseStatus() == 2 && status.getSettleStatus() == 2
                            && status.getContractStatus() == 2 && status.getIdentifyStatus() == 2) {
                        btnSigning.setEnabled(true);
                    } else {
                        btnSigning.setEnabled(false);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only the message is shown; merInfoBean, merType and the button keep
                // their previous state.
                ToastUtil.showShort(mContext, msg);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Until a detail reply has been parsed, every click, the signing button included, is
        // ignored.
        if (EmptyUtil.isEmpty(merInfoBean)) return;
        Intent dataIntent = null;
        switch (view.getId()) {
            case R.id.ll_business_information:
                dataIntent = new Intent(mContext, BusinessInformationAuthActivity.class);
                if (EmptyUtil.isNotEmpty(merInfoBean.getDetailMap().getBaseInfoMap())) {
                    dataIntent.putExtra("baseInfo", merInfoBean.getDetailMap().getBaseInfoMap());
                }
                startActivity(dataIntent);
                break;
            case R.id.ll_settlement_information:
                // Settlement needs merType, which only a reply with base info sets, so the user is
                // told to finish the business section first.
                if (EmptyUtil.isEmpty(merType)) {
                    ToastUtil.showShort(mContext, "请先完成商户经营信息");
                    return;
                }
                dataIntent = new Intent(mContext, SettlementInformationAuthActivity.class);
                if (EmptyUtil.isNotEmpty(merInfoBean.getDetailMap().getSettleInfoMap())) {
                    dataIntent.putExtra("settleInfo", merInfoBean.getDetailMap().getSettleInfoMap());
                }
                startActivity(dataIntent);
                break;
            case R.id.ll_contact_information:
                if (EmptyUtil.isEmpty(merType)) {
                    ToastUtil.showShort(mContext, "请先完成商户经营信息");
                    return;
                }
                // Enterprise merchants go to the contacts screen without extras; others go to the
                // single-contact screen, prefilled with the first contact in the list if one
                // exists.
                if (HyHelper.isEnterpriseMer()) {
                    dataIntent = new Intent(mContext, ContactsInformationAuthActivity.class);
                } else {
                    dataIntent = new Intent(mContext, AddContactsActivity.class);
                    List<MerContactsBean> contactLst = merInfoBean.getDetailMap().getContractInfoList();
                    if (EmptyUtil.isNotEmpty(contactLst) && contactLst.size() > 0) {
                        dataIntent.putExtra("contacts", contactLst.get(0));
                    }
                }
                startActivity(dataIntent);
                break;
            case R.id.ll_qualification_information:
                if (EmptyUtil.isEmpty(merType)) {
                    ToastUtil.showShort(mContext, "请先完成商户经营信息");
                    return;
                }
                dataIntent = new Intent(mContext, QualificationInformationAuthActivity.class);
                if (EmptyUtil.isNotEmpty(merInfoBean.getDetailMap().getIdentifyInfoMap())) {
                    dataIntent.putExtra("identifyInfo", merInfoBean.getDetailMap().getIdentifyInfoMap());
                }
                startActivity(dataIntent);
                break;
            case R.id.btn_signing:
                dataIntent = new Intent(mContext, ElectronicsContractActivity.class);
                startActivity(dataIntent);
                break;
        }
    }

    private void initMerType(){
        JSONObject param = new JSONObject();
        try {
            param.put("type","MERCHANT_MAC_CODE");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(param);
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list",body,new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                SPUtils.getInstance().putString("merType",json);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }
}
