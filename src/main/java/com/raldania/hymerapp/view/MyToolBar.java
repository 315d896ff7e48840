/*
 * Builds a title bar in code from four children: a back arrow that finishes the hosting Activity,
 * a centred single-line title, a text button pinned to the end, and an image placed at the
 * button's start. Three framework attributes read in the constructor fill the title, the button
 * text and the image. setRightButtonText shows the button only when its text is non-empty. The two
 * right-hand views are public so screens can attach listeners or change them directly.
 */
package com.raldania.hymerapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldania.hymerapp.R;

/**
 * The title bar of several screens: a back arrow that closes the screen, a centred title, and on
 * the right an image and a text button. Its children are built here. In XML, android:text sets
 * the title, android:hint the right button text and android:src the right image; the right views
 * are hidden while they have nothing to show.
 */
public class MyToolBar extends RelativeLayout {

    /**
     * Read by index in the constructor, so entries 0, 1 and 2 must stay src, text and hint in this
     * order.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.hint};

    public View mRightImg;
    public TextView tvRightText;
    private final TextView tvTitle;

    public MyToolBar(Context context) {
        this(context, null);
    }

    public MyToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setMinimumHeight((int) (48 * density));
        // A background from XML is already applied by the super constructor; white is only the
        // fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.abc_ic_ab_back_material);
        back.setColorFilter(Color.BLACK);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(v -> {
            // getContext may be a wrapper, so the chain is walked to reach the Activity; if none
            // is found the click does nothing.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_START);
        addView(back, backParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        tvRightText = new TextView(context);
        tvRightText.setTextColor(Color.BLACK);
        tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRightText.setGravity(Gravity.CENTER);
        tvRightText.setPadding(padding, 0, padding, 0);
        // The generated id lets the image's START_OF rule refer to this view.
        tvRightText.setId(View.generateViewId());
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textParams.addRule(ALIGN_PARENT_END);
        addView(tvRightText, textParams);

        ImageView rightImg = new ImageView(context);
        rightImg.setPadding(padding, padding, padding, padding);
        LayoutParams imgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        imgParams.addRule(START_OF, tvRightText.getId());
        // While the text button is GONE the rule falls back to the parent, so the image moves to
        // the end edge.
        imgParams.alignWithParent = true;
        addView(rightImg, imgParams);
        mRightImg = rightImg;

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable src = a.getDrawable(0);
        CharSequence title = a.getText(1);
        CharSequence rightText = a.getText(2);
        // The values are copied out before recycling; the TypedArray must not be read afterwards.
        a.recycle();
        rightImg.setImageDrawable(src);
        // Without an image from XML this view stays GONE, and nothing later in this class shows it
        // again.
        rightImg.setVisibility(src == null ? GONE : VISIBLE);
        tvTitle.setText(title);
        // A null hint and an empty hint both hide the button through setRightButtonText.
        setRightButtonText(rightText == null ? null : rightText.toString());
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setRightButtonText(String text) {
        tvRightText.setText(text);
        tvRightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
