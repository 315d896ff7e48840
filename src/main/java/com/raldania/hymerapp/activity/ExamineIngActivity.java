/*
 * Fixed under-review screen whose only action is to close itself when the complete text is tapped,
 * through the listener the view injector attaches during ButterKnife.inject.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ExamineIngActivity extends BaseActivity {

    TextView tvComplete;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_ing);
        ButterKnife.inject(this);
    }

    public void onViewClicked() {
        //返回

        finish();
    }
}
