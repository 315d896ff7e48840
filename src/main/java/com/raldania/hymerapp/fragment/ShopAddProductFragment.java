/*
 * Offers two image buttons, each of which opens a different activity. initView makes the fragment
 * itself the click listener for both, and onClick picks the activity from the id of the clicked
 * view.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.CreatShopProductCategoryActivity;
import com.raldania.hymerapp.activity.HeiMarketActivity;

public class ShopAddProductFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.iv_shop_add_product_one)
    ImageView ivShopAddProductOne;
    @InjectView(R.id.iv_shop_add_product_two)
    ImageView ivShopAddProductTwo;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_shop_add_product;
    }

    @Override
    protected void initView(View view) {
        // Both views share this fragment as their listener, so onClick has to tell them apart by
        // id.
        ivShopAddProductOne.setOnClickListener(this);
        ivShopAddProductTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id not listed below falls through the switch and starts nothing.
        switch (v.getId()) {
            case R.id.iv_shop_add_product_one:
                startActivity(new Intent(getActivity(), CreatShopProductCategoryActivity.class));
                break;
            case R.id.iv_shop_add_product_two:
                startActivity(new Intent(getActivity(), HeiMarketActivity.class));
                break;
        }
    }
}
