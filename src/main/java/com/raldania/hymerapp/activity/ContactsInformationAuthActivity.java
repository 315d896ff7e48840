/*
 * Lists a merchant's contacts, offers a footer button to add more up to a limit of six, and
 * deletes a contact after a confirm popup. Each onResume fetches the merchant detail and loads its
 * contract list into the adapter, so changes made in AddContactsActivity show when the user
 * returns. An item tap either opens AddContactsActivity with that contact and the whole list, or
 * goes through confirmDelDialog to delContactsInfo, which removes the row locally once the server
 * confirms. The footer's visibility is recomputed against CONTACTS_MAX_SIZE after every load and
 * every delete.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.ContactsAdapter;
import com.raldania.hymerapp.bean.MerContactsBean;
import com.raldania.hymerapp.bean.MerInfoBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.SizeUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人信息
 */
public class ContactsInformationAuthActivity extends BaseActivity {

    RecyclerView recyclerView;

    private ContactsAdapter mAdapter;
    /**
     * At this count the add footer hides: 5 contacts show it, 6 hide it.
     */
    private static final int CONTACTS_MAX_SIZE = 6;
    private TextView tvAddContacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_information);
        ButterKnife.inject(this);
        // initFooterView runs first because initView passes tvAddContacts to addFooterView; in the
        // reverse order that field would still be null.
        initFooterView();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also refreshes the list and footer after returning
        // from the add or details screen.
        getMerInfo();
    }


    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ContactsAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter's click and indexes its data; the same position
                // is used later to remove the row once deletion succeeds.
                MerContactsBean item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_contacts_details:
                        Intent intent = new Intent(mContext, AddContactsActivity.class);
                        intent.putExtra("contacts", item);
                        // The cast requires the adapter's data list to be an ArrayList of
                        // Parcelable contacts.
                        intent.putParcelableArrayListExtra("contactsList", (ArrayList<? extends Parcelable>) mAdapter.getData());
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        confirmDelDialog(position, item.getId());
                        break;
                }
            }
        });
        mAdapter.addFooterView(tvAddContacts);
        recyclerView.setAdapter(mAdapter);

    }

    public void initFooterView() {
        tvAddContacts = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The view keeps this same params object, so the margins set just below still reach it.
        tvAddContacts.setLayoutParams(params);
        // The dp values are converted to pixels so the 16dp margins and 10dp vertical padding look
        // the same on any screen density.
        int dp16 = SizeUtil.dp2px(mContext, 16);
        int dp10 = SizeUtil.dp2px(mContext, 10);
        params.setMargins(dp16, dp16, dp16, dp16);
        tvAddContacts.setPadding(0, dp10, 0, dp10);
        tvAddContacts.setBackgroundResource(R.drawable.shape_add_contacts_bg);
        tvAddContacts.setText("添加联系人");
        tvAddContacts.setTextColor(Color.parseColor("#2978E9"));
        tvAddContacts.setTextSize(15);
        tvAddContacts.setGravity(Gravity.CENTER);
        tvAddContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddContactsActivity.class);
                // Unlike the details path, no "contacts" extra is sent here, only the current
                // list.
                intent.putParcelableArrayListExtra("contactsList", (ArrayList<? extends Parcelable>) mAdapter.getData());
                startActivity(intent);
            }
        });
    }

    private void getMerInfo() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RequestBody body = RequestUtil.RequestProtocol();
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/detail", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                MerInfoBean merInfoBean = new Gson().fromJson(response, MerInfoBean.class);
                if (EmptyUtil.isNotEmpty(merInfoBean)) {
                    List<MerContactsBean> contractInfoList = merInfoBean.getDetailMap().getContractInfoList();
                    // A missing list becomes an empty one so the size check and setNewData still
                    // work; 0 is below the limit, so the footer shows.
                    if (contractInfoList == null) {
                        contractInfoList = new ArrayList<>();
                    }
                    if (contractInfoList.size() < CONTACTS_MAX_SIZE) {
                        tvAddContacts.setVisibility(View.VISIBLE);
                    } else {
                        tvAddContacts.setVisibility(View.GONE);
                    }
                    // setNewData replaces the adapter's data rather than appending to it, so
                    // repeated onResume calls do not duplicate rows.
                    mAdapter.setNewData(contractInfoList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(ContactsInformationAuthActivity.this.mContext, msg);
            }
        });
    }

    /**
     * 删除联系人信息
     */
    public void delContactsInfo(int position, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body carries only the contact's id.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext);
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/delContractInfo", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                ToastUtil.showShort(ContactsInformationAuthActivity.this.mContext, "删除成功");
                // The row is dropped locally instead of fetching the list again. Example: deleting
                // one of 6 contacts leaves 5, which is below the limit, so the footer reappears.
                mAdapter.getData().remove(position);
                if (mAdapter.getData().size() < CONTACTS_MAX_SIZE) {
                    tvAddContacts.setVisibility(View.VISIBLE);
                } else {
                    tvAddContacts.setVisibility(View.GONE);
                }
                // A full refresh redraws every row, so positions reported by later clicks match
                // the shortened list.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(ContactsInformationAuthActivity.this.mContext, msg);
            }
        });
    }

    /**
     * 删除二次确认
     */
    private void confirmDelDialog(int position, String id) {
        ConfirmPopupWindow authConfirmPopupWindow = new ConfirmPopupWindow(mContext);
        authConfirmPopupWindow.setTitle("提示");
        authConfirmPopupWindow.setContent("是否删除联系人");
        authConfirmPopupWindow.setLeftText("取消");
        authConfirmPopupWindow.setRightText("确定");
        // Cancel only closes the popup; confirm closes it and then sends the delete with the
        // position and id captured when the row was tapped.
        authConfirmPopupWindow.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                authConfirmPopupWindow.dismiss();
            }

            @Override
            public void onRightClick() {
                authConfirmPopupWindow.dismiss();
                delContactsInfo(position, id);
            }
        });
        authConfirmPopupWindow.showPopupWindow();
    }
}
