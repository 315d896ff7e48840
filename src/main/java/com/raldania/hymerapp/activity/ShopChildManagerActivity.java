/*
 * Shows the shop child manager layout and binds no views or listeners.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;

import com.raldania.hymerapp.R;

public class ShopChildManagerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_child_manager);

    }
}
