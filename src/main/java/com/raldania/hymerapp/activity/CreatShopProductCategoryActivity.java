/*
 * Category screen for creating a shop product. Its views are bound by
 * CreatShopProductCategoryActivity$$ViewInjector, and the screen sets the title text. The back
 * icon finishes the screen, and the one category image opens CreatShopProductShiWuActivity.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class CreatShopProductCategoryActivity extends BaseActivity implements View.OnClickListener {


    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    /**
     * The only selectable category image on this screen.
     */
    ImageView ivCreatShopProductShiwu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_shop_product_category);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("类目");
        // The right title icon gets no listener, so clicks on it are not handled by onClick.
        ivCreatShopProductShiwu.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            // Starts the next screen without finishing this one, so going back returns here.
            case R.id.iv_creat_shop_product_shiwu:
                startActivity(new Intent(this, CreatShopProductShiWuActivity.class));
                break;
        }

    }
}
