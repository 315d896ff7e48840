/*
 * Shows the outcome of a branch-store binding. onCreate injects the views, then reads the TYPE and
 * NAME extras; initView picks the state text and icon from TYPE and shows NAME as the description.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class StoreBranchStateActivity extends BaseActivity {

    ImageView mTitleImageLeft;
    ImageView mTitleImageCancel;
    TextView mTitleImageContent;
    TextView mTitleTextRight;

    ImageView mIvState;
    TextView mTvState;
    TextView mTvStateDesc;

    int mType;

    /**
     * TYPE 1 and 2 are the only values initView handles. Any other value, including the default 0,
     * leaves the layout's own state text and icon.
     */
    public static final int TYPE_APPROVAL = 1;
    public static final int TYPE_SUCCESS = 2;
    String mdesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_branch_bing_state);
        ButterKnife.inject(this);
        mType = getIntent().getIntExtra("TYPE", 0);
        mdesc = getIntent().getStringExtra("NAME");
        initView();
    }


    public void initView() {
        mTitleImageContent.setText("商户认证");
        if (mType == TYPE_APPROVAL) {
            mTvState.setText("已提交");
            mIvState.setImageResource(R.mipmap.icon_commit);
        } else if (mType == TYPE_SUCCESS) {
            mTvState.setText("已绑定");
            mIvState.setImageResource(R.mipmap.icon_success);
        }
        // Set in every case, so the description shows whatever NAME carried even when TYPE matched
        // neither state.
        mTvStateDesc.setText(mdesc);
    }


    /**
     * Only the back icon is wired to this, so every click leaves the screen.
     */
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
