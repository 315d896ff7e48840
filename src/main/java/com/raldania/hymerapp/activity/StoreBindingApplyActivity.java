/*
 * Shows the store binding application layout and injects its views; it keeps no fields and handles
 * no clicks itself.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class StoreBindingApplyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_bing_apply);
        ButterKnife.inject(this);
    }
}
