package com.raldania.hymerapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the product manager screen (its tabs switch the pages).
 */
public class ShopProductManagerViewPager extends ViewPager {

    public ShopProductManagerViewPager(Context context) {
        super(context);
    }

    public ShopProductManagerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
