/*
 * Shows product management as two pages, a manager page and an add-product page, with a pair of
 * radio buttons to choose between them. The pager and the buttons mirror each other: a page change
 * checks the matching button, and a button click moves the pager. The pager then checks that same
 * button again, which changes nothing. The left title image finishes the activity.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.fragment.ShopAddProductFragment;
import com.raldania.hymerapp.fragment.ShopProductManagerFragment;
import com.raldania.hymerapp.view.ShopProductManagerViewPager;

public class ShopProductManagerActivity extends BaseActivity implements View.OnClickListener {

    RadioButton rbShopManager;
    RadioButton rbShopAddProduct;
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    ShopProductManagerViewPager vpShopManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_manager);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("商品管理");

        // getItem builds a new fragment whenever the adapter asks for one. Any position other than
        // 0 or 1 returns null, but getCount is 2, so no other position is requested.
        vpShopManager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new ShopProductManagerFragment();
                    case 1:
                        return new ShopAddProductFragment();
                }
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        vpShopManager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the radio buttons in step with swipes: page 0 checks the manager button,
                // page 1 checks the add-product button.
                switch (i) {
                    case 0:
                        rbShopManager.setChecked(true);
                        break;
                    case 1:
                        rbShopAddProduct.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Checked by hand because the listener was added after the adapter, so it does not fire
        // for the page 0 shown at start.
        rbShopManager.setChecked(true);
        rbShopManager.setOnClickListener(this);
        rbShopAddProduct.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back image and both radio buttons send their clicks here. The radio ids map to pages
        // 0 and 1, matching the adapter's order.
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.rb_shop_manager:
                vpShopManager.setCurrentItem(0);
                break;
            case R.id.rb_shop_add_product:
                vpShopManager.setCurrentItem(1);
                break;
        }
    }
}
