/*
 * Two-tab approval screen for branch shops. onCreate injects the views, sets the title, then calls
 * initFragment. initFragment builds a MagicIndicator navigator from CHANNELS and a ViewPager
 * holding two BranchBindingApprovalFragment instances, one per type. ViewPagerHelper.bind keeps
 * the two in step: tapping a tab title moves the pager, and paging moves the indicator. The back
 * icon reaches onBackPressed through onClick.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.fragment.BranchBindingApprovalFragment;
import com.raldania.hymerapp.utils.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BranchApprovalActivity extends BaseActivity {

    /**
     * Tab titles. Their order must match the fragments added in initFragment: index 0 is
     * getInstance(TYPE_BINDG) and index 1 is getInstance(TYPE_ADD).
     */
    private String[] CHANNELS = new String[]{"绑定分店审批", "添加分店审批"};
    ImageView mTitleImageLeft;
    ImageView mTitleImageCancel;
    TextView mTitleImageContent;
    TextView mTitleTextRight;
    MagicIndicator mMc;
    ViewPager mVp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_approval);
        ButterKnife.inject(this);

        mTitleImageContent.setText("分店审批");
        initFragment();
    }

    /**
     * The left title image's listener calls this, so the icon acts like the system back key.
     */
    public void onClick() {
        onBackPressed();
    }

    private void initFragment() {
        // Arrays.asList wraps CHANNELS and never returns null, so getCount's null check always
        // ends in size 2.
        final List<String> mDataList = Arrays.asList(CHANNELS);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the full width. Each tab's weight is 1.0f, so each
        // of the two tabs takes half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal black to the selected
                // orange as the page scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each tab jumps to its own page.
                        mVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text. Its height is 2 dp,
                // converted to pixels by Tools.dip2px.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(Tools.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.orange));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        BranchBindingApprovalFragment bindingApprovalFragment = BranchBindingApprovalFragment.getInstance(BranchBindingApprovalFragment.TYPE_BINDG);
        BranchBindingApprovalFragment addApprovalFragment = BranchBindingApprovalFragment.getInstance(BranchBindingApprovalFragment.TYPE_ADD);
        fragments.add(bindingApprovalFragment);
        fragments.add(addApprovalFragment);
        SelectItemAdapter mAdapter = new SelectItemAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(mAdapter);
        // A limit equal to the page count (2) keeps both fragments alive while tabs are switched.
        mVp.setOffscreenPageLimit(fragments.size());
        mMc.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMc, mVp);
        // Opens on index 0, the binding approvals tab, matching CHANNELS[0].
        mVp.setCurrentItem(0);
    }

}
