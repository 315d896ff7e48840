/*
 * Shows the about screen. The layout is inflated and ButterKnife binds its views into the fields.
 * The title is then set, and the text from Tools.getVersionName is shown with a V prefix. Tapping
 * the left title image closes the screen.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.utils.Tools;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    TextView tvVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; initView then relies on these fields being set.
        ButterKnife.inject(this);
        initView();

    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("关于我们");
        String versionName = Tools.getVersionName(this);
        tvVersion.setText("V" + versionName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_image_left:
                this.finish();
                break;
        }
    }
}
