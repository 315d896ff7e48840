/*
 * Shows the scan QR code layout and runs view injection; initView is empty, so the screen has no
 * behavior beyond its layout.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ScanQRCodeActivity extends BaseActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {

    }
}
