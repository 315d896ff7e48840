/*
 * A FrameLayout that shows an empty-state layout with a text, an image and a background colour.
 * Each constructor stores its arguments first and then calls initView, which inflates the layout
 * once and adds it as a child.
 */
package com.raldania.hymerapp.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldania.hymerapp.R;

/**
 * <p> 描述：空对象</p>
 */

public class BaseEmptyView extends FrameLayout{
    private String mEmptyText;
    private int mEmptyResId  = R.mipmap.kong;
    /**
     * ARGB colour given to the inflated layout; the leading ff makes it fully opaque.
     */
    private int backGroundColor = 0xfff5f5f5;

    public BaseEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The text is assigned before initView because initView reads mEmptyText; passing null gives
     * the default text.
     */
    public BaseEmptyView(Context context, String emptyText) {
        super(context);
        mEmptyText = emptyText;
        initView(context);
    }

    public BaseEmptyView(Context context, String emptyText,int emptyResId) {
        super(context);
        mEmptyText = emptyText;
        mEmptyResId = emptyResId;
        initView(context);
    }

    /**
     * Reads the text, image and colour fields at the moment it runs, which is why every
     * constructor assigns them first.
     */
    private void initView(Context context) {
        View inflate = View.inflate(context, R.layout.layout_base_empty_view, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_empty_text);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_empty_img);
        textView.setText(mEmptyText == null ? "暂无数据" : mEmptyText);
        imageView.setImageResource(mEmptyResId);
        inflate.setBackgroundColor(backGroundColor);
        this.addView(inflate);
    }
    public void setBackGroudColor(int backGroundColor){
        this.backGroundColor = backGroundColor;
    }
}
