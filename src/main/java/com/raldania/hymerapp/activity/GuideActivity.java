/*
 * On launch, either shows a four-page image guide or moves straight on. When the stored isFirst
 * flag is true, it opens login if no token is saved, or the main screen otherwise. The guide pages
 * are full-size image views built from drawables and handed to a pager, and the login and register
 * row becomes visible only on the last page. The skip label sets isFirst to true and goes to
 * login, while the login and register buttons set it to false before they navigate.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.GuidePageAdapter;
import com.raldania.hymerapp.login.AccountLoginActivity;
import com.raldania.hymerapp.login.RegisterOneActivity;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    ViewPager vpSplash;

    TextView tvSkip;

    Button btGuideLogin;
    Button btGuideRegister;

    LinearLayout llGuide;

    private int[] imageIdArray;//图片资源的数组
    private List<View> viewList;//图片资源的集合

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // The default is false, so when no flag has been stored yet the guide is shown.
        boolean isFirst = SPUtils.getInstance().getBoolean("isFirst", false);
        if (isFirst) {
            if (TextUtils.isEmpty(HyHelper.getToken())) {

                this.startActivity(new Intent(this, AccountLoginActivity.class));

                this.finish();
            } else {
                this.startActivity(new Intent(this, MainActivity.class));
                this.finish();
            }
        }
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.getInstance().putBoolean("isFirst", true);
                Intent intent = new Intent(GuideActivity.this, AccountLoginActivity.class);
                startActivity(intent);
                GuideActivity.this.finish();
            }
        });

        //点击登录
        btGuideLogin.setOnClickListener(this);
        //点击注册
        btGuideRegister.setOnClickListener(this);

        initViewPager();
    }

    private void initViewPager() {
        //初始化引导页图片
        imageIdArray = new int[]{
                R.drawable.yindao01,
                R.drawable.yindao02,
                R.drawable.yindao03,
                R.drawable.yindao04};

        //初始化要显示的View
        viewList = new ArrayList<>();

        // One params object is shared by every page, and it makes each image fill the pager.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Builds one page per drawable, so the page count equals imageIdArray.length, which is 4.
        for (int i = 0; i < imageIdArray.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(params);
            //设置图片图拉伸或者缩放方式
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            //添加资源图片
            iv.setImageResource(imageIdArray[i]);
            //添加到List中
            viewList.add(iv);
        }
        vpSplash.setAdapter(new GuidePageAdapter(viewList));
        //添加 Viewpager 页面改变监听
        vpSplash.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Index 3 is tied to the last of the four images, so the button row appears only there; a
        // different image count would change which page that is.
        if (i == 3) {
            llGuide.setVisibility(View.VISIBLE);
        } else {
            llGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_guide_register:
                // Register leaves this activity open, unlike login, so going back returns to the
                // guide; it also passes the isguidetoregister extra as true.
                SPUtils.getInstance().putBoolean("isFirst", false);
                Intent intent = new Intent(this, RegisterOneActivity.class);
                intent.putExtra("isguidetoregister",true);
                startActivity(intent);
                break;
            case R.id.bt_guide_login:
                SPUtils.getInstance().putBoolean("isFirst", false);
                startActivity(new Intent(this, AccountLoginActivity.class));
                this.finish();
                break;
        }
    }
}
