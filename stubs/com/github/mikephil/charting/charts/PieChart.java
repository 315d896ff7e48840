/*
 * Stand-in for MPAndroidChart 3.0's PieChart, which no package registry serves. Draws the slices
 * from the top clockwise in their colours with the gaps between them, the hole, the centre text
 * and, when enabled, each slice's value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawSliceText = true;
    private float mHoleRadius = 50f;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Entry labels; the entries here carry none. */
    public void setDrawSliceText(boolean enabled) {
        // onDraw never reads this flag, unlike MPAndroidChart, which draws entry labels on the
        // slices when it is set.
        mDrawSliceText = enabled;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    /**
     * Ignores the duration and easing and only redraws at once, whereas MPAndroidChart animates
     * the slices in over durationMillis.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSet() == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float total = 0;
        for (PieEntry e : set.getEntries()) {
            total += e.getValue();
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - dp(set.getSelectionShift());
        if (total <= 0 || radius <= 0) {
            return;
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float hole = radius * mHoleRadius / 100f;
        float angle = 270f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntries().get(i).getValue() / total * 360f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            if (set.getSliceSpace() > 0 && set.getEntryCount() > 1) {
                double rad = Math.toRadians(angle);
                mPaint.setColor(Color.WHITE);
                mPaint.setStrokeWidth(dp(set.getSliceSpace()));
                canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(rad), cy + radius * (float) Math.sin(rad), mPaint);
            }
            angle += sweep;
        }
        // The hole is always white here, while MPAndroidChart fills it with a settable hole
        // colour.
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, hole, mPaint);
        if (set.isDrawValuesEnabled()) {
            // Values are always black here, while MPAndroidChart uses the data set's value text
            // colour.
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(set.getValueTextSize()));
            angle = 270f;
            for (PieEntry e : set.getEntries()) {
                float sweep = e.getValue() / total * 360f;
                double mid = Math.toRadians(angle + sweep / 2);
                float r = (radius + hole) / 2;
                float v = e.getValue();
                canvas.drawText(v == (long) v ? String.valueOf((long) v) : String.format("%.1f", v),
                        cx + r * (float) Math.cos(mid), cy + r * (float) Math.sin(mid) + mPaint.getTextSize() / 3, mPaint);
                angle += sweep;
            }
        }
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(dp(mCenterTextSize));
        canvas.drawText(mCenterText.toString(), cx, cy + mPaint.getTextSize() / 3, mPaint);
    }
}
