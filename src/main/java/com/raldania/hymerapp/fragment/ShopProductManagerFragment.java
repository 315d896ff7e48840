/*
 * Shows the shop's goods in a list fetched from /goods/my, filtered by one of four status tabs,
 * and lets the user select rows and post a batch action on them. initView wires every clickable
 * view to onClick and loads status 1, and each tab click resets to page 1 and calls initDate with
 * that tab's status. The edit toggle flips isEdit and reloads, so initDate installs the editable
 * adapter, which reports checked rows through exchangeCheckBox into goodsIdList. initOperation
 * posts those ids to a change, remove or recommend endpoint, and on success it leaves edit mode
 * and reloads the current tab.
 */
package com.raldania.hymerapp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ShopProductManagerActivity;
import com.raldania.hymerapp.adapter.ShopProductManagerEditAdapter;
import com.raldania.hymerapp.adapter.ShopProductManagerRcAdapter;
import com.raldania.hymerapp.bean.ShopProductManagerBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopProductManagerFragment extends BaseFragment implements View.OnClickListener {

    RadioButton rbShopProductManagerFragmentOne;
    RadioButton rbShopProductManagerFragmentTwo;
    RadioButton rbShopProductManagerFragmentThree;
    RecyclerView rcShopProductManager;
    LinearLayout llRcEmpty;
    TextView tvShopProductManagerFragmentEdit;
    RadioButton rbShopProductManagerFragmentFour;
    TextView tvShopProductManagerFragmentXiajia;
    TextView tvShopProductManagerFragmentDelete;
    TextView tvShopProductManagerFragmentRecommend;
    LinearLayout llShopProductManagerFragmentGroup;
    private ShopProductManagerRcAdapter shopProductManagerRcAdapter;
    private ShopProductManagerActivity shopProductManagerActivity;
    private ShopProductManagerEditAdapter shopProductManagerEditAdapter;
    private ShopProductManagerBean shopProductManagerBean;
    /**
     * Page passed to initDate; every assignment shown sets it to 1.
     */
    private  int page=1;
    /**
     * Edit-mode flag. initDate's own isEdit parameter shadows it inside that method and its
     * callback.
     */
    private Boolean isEdit=false;
    /**
     * Current tab, 1 to 4. It equals the status sent to /goods/my and decides which action buttons
     * onClick shows.
     */
    private  int selectState=1;
    /**
     * Same host cast as shopProductManagerActivity; initOperation uses it as the toast context.
     */
    private ShopProductManagerActivity activity;
    /**
     * goodsPriceId values of the checked rows. exchangeCheckBox rebuilds it, and every initDate
     * empties it, so row positions from an earlier list do not carry over.
     */
    private List<String> goodsIdList=new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_shop_product_manager;
    }

    @Override
    protected void initView(View rootView) {
        // The first tab is checked to match the status 1 load at the end. The action group starts
        // hidden because edit mode starts off.
        rcShopProductManager.setLayoutManager(new LinearLayoutManager(getActivity()));
        rbShopProductManagerFragmentOne.setChecked(true);
        rbShopProductManagerFragmentOne.setOnClickListener(this);
        rbShopProductManagerFragmentTwo.setOnClickListener(this);
        rbShopProductManagerFragmentThree.setOnClickListener(this);
        shopProductManagerActivity = (ShopProductManagerActivity) getActivity();
        tvShopProductManagerFragmentEdit.setOnClickListener(this);
        rbShopProductManagerFragmentFour.setOnClickListener(this);
        tvShopProductManagerFragmentXiajia.setOnClickListener(this);
        tvShopProductManagerFragmentDelete.setOnClickListener(this);
        tvShopProductManagerFragmentRecommend.setOnClickListener(this);
        llShopProductManagerFragmentGroup.setVisibility(View.GONE);
        activity = (ShopProductManagerActivity) getActivity();
        initDate(1,1 ,false);
    }

    /**
     * Posts status, curPage and a fixed fetchNum of 8, then replaces the list adapter with one
     * built from the reply. If putting a field throws, the error is only printed and the request
     * still goes out with the fields added before it.
     */
    private void initDate(int status, int curPage, Boolean isEdit) {
        goodsIdList.clear();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status",status);
            jsonObject.put("curPage",curPage);
            jsonObject.put("fetchNum",8);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(getContext(),"请稍等");
        // On a non-empty reply the isEdit argument picks the adapter. The edit adapter receives
        // this fragment so it can call exchangeCheckBox, while the plain adapter receives the
        // activity, and the edit label is set to match. On an empty reply the label is left as it
        // was.
        RetrofitCreateHelper.getInstance().postJson("/goods/my", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String stringRnt) {
                shopProductManagerBean = new Gson().fromJson(stringRnt, ShopProductManagerBean.class);
                // An empty page shows the empty view and drops the old rows.
                if (shopProductManagerBean.getGoodsList().size() == 0) {
                    rcShopProductManager.setAdapter(null);
                    llRcEmpty.setVisibility(View.VISIBLE);
                } else {
                    llRcEmpty.setVisibility(View.GONE);
                    if (isEdit){
                        tvShopProductManagerFragmentEdit.setText("完成");
                        shopProductManagerEditAdapter = new ShopProductManagerEditAdapter(ShopProductManagerFragment.this,shopProductManagerBean.getGoodsList());
                        rcShopProductManager.setAdapter(shopProductManagerEditAdapter);
                    }else {
                        tvShopProductManagerFragmentEdit.setText("编辑");
                        shopProductManagerRcAdapter = new ShopProductManagerRcAdapter(shopProductManagerBean.getGoodsList(),getActivity());
                        rcShopProductManager.setAdapter(shopProductManagerRcAdapter);
                    }

                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(getContext(),message);
            }
        });
    }

    /**
     * Keys are row positions in the list last parsed by initDate, and only entries mapped to true
     * count. For {0=true, 2=false, 3=true} the list ends up holding the goodsPriceId of rows 0 and
     * 3, in the map's key iteration order.
     */
    public void exchangeCheckBox(HashMap<Integer, Boolean> selected) {
        goodsIdList.clear();
        for (Integer key:selected.keySet()){
            if (selected.get(key)){
                goodsIdList.add(shopProductManagerBean.getGoodsList().get(key).getGoodsPriceId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This switch performs the clicked action. The switch below runs after every click and
        // sets the action buttons for selectState.
        switch (v.getId()){
            case R.id.rb_shop_product_manager_fragment_one:
                page=1;
                selectState=1;
                initDate(1,1,isEdit);
                break;
            case R.id.rb_shop_product_manager_fragment_two:
                page=1;
                selectState=2;
                initDate(2,1,isEdit);
                break;
            case R.id.rb_shop_product_manager_fragment_three:
                page=1;
                selectState=3;
                initDate(3,1,isEdit);
                break;
            case R.id.rb_shop_product_manager_fragment_four:
                page=1;
                selectState=4;
                initDate(4,1,isEdit);
                break;
            case R.id.tv_shop_product_manager_fragment_edit:
                if (isEdit){
                    tvShopProductManagerFragmentEdit.setText("编辑");
                    llShopProductManagerFragmentGroup.setVisibility(View.GONE);
                }else {
                    tvShopProductManagerFragmentEdit.setText("完成");
                    llShopProductManagerFragmentGroup.setVisibility(View.VISIBLE);

                }
                isEdit=!isEdit;
                // isEdit is flipped before the reload, so initDate installs the adapter for the
                // new mode on the same tab and page.
                initDate(selectState,page,isEdit);
                break;
            case R.id.tv_shop_product_manager_fragment_xiajia://下架或者上架
               initOperation("/goods/change");
                break;
            case R.id.tv_shop_product_manager_fragment_delete://删除商品
                initOperation("/goods/remove");
                break;
            case R.id.tv_shop_product_manager_fragment_recommend://推荐商品
                initOperation("/goods/recommend");
                break;
        }
        // Tab 1 offers 下架, recommend and delete. Tab 2 relabels the same button 上架 and hides
        // recommend, tab 3 keeps only delete, and tab 4 hides all three.
        switch (selectState){
            case 1:
                tvShopProductManagerFragmentXiajia.setText("下架");
                tvShopProductManagerFragmentXiajia.setVisibility(View.VISIBLE);
                tvShopProductManagerFragmentRecommend.setVisibility(View.VISIBLE);
                tvShopProductManagerFragmentDelete.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvShopProductManagerFragmentXiajia.setText("上架");
                tvShopProductManagerFragmentXiajia.setVisibility(View.VISIBLE);
                tvShopProductManagerFragmentRecommend.setVisibility(View.GONE);
                tvShopProductManagerFragmentDelete.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvShopProductManagerFragmentXiajia.setVisibility(View.GONE);
                tvShopProductManagerFragmentRecommend.setVisibility(View.GONE);
                tvShopProductManagerFragmentDelete.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvShopProductManagerFragmentXiajia.setVisibility(View.GONE);
                tvShopProductManagerFragmentRecommend.setVisibility(View.GONE);
                tvShopProductManagerFragmentDelete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds {"goodsList":[{"goodsId":...}]} and hands it to RequestUtil.RequestProtocol. For
     * goodsIdList ["a","b"] the array holds two objects, with goodsId a and b. An empty list still
     * sends an empty array, and a JSONException returns before the loading dialog or the request.
     */
    private void initOperation(String path) {
        Log.i("123", "goodsIdList.size() == " + goodsIdList.size());
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for(int i=0;i<goodsIdList.size();i++){
                JSONObject entry = new JSONObject();
                entry.put("goodsId",goodsIdList.get(i));
                jsonArray.put(entry);
            }
            jsonObject.put("goodsList",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        LoadingDialog.getLoadingDialog().showDialog(getContext(),"请稍等");
        RetrofitCreateHelper.getInstance().postJson(path, RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String stringRnt) {
                ToastUtil.showShort(activity,"操作成功");
                isEdit=false;
                tvShopProductManagerFragmentEdit.setText("编辑");
                llShopProductManagerFragmentGroup.setVisibility(View.GONE);
                page=1;
                initDate(selectState,page,isEdit);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(activity,message);
            }
        });
    }
}
