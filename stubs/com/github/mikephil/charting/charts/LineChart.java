/*
 * Stand-in for MPAndroidChart 3.0's LineChart, which no package registry serves. Draws its data
 * sets plainly: axes with labels and optional grid lines, each line (straight or cubic) with its
 * fill, circles and values, and the legend. zoom and setVisibleXRangeMaximum narrow the visible x
 * range, a drag pans it when dragging is on, and a tap shows the marker at the nearest point.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class LineChart extends Chart<LineData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private float mScaleX = 1f;
    private float mMaxVisibleX;
    /** First visible x value; NaN until the data is first drawn. */
    private float mViewStart = Float.NaN;
    private Entry mHighlighted;
    private int mHighlightedSet;
    // Geometry of the last drawing, used to map touches back to values.
    private float mLeft, mTop, mWidth, mHeight, mXMin, mXMax, mYMin, mYMax, mVisible;
    private float mDownX, mLastX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public void setData(LineData data) {
        mHighlighted = null;
        mViewStart = Float.NaN;
        super.setData(data);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * This flag and the pinch-zoom flag are only stored in this stub, and no pinch, double-tap or
     * other scale gesture is handled, unlike MPAndroidChart, whose chart zooms on those gestures
     * when scaling is enabled.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** At most this many x units are shown at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mMaxVisibleX = maxXRange;
        invalidate();
    }

    /** Zooms the x axis by scaleX (never below the whole range); the view starts at the left. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Only scaleX is used here; scaleY and the pivot x and y are ignored, unlike
        // MPAndroidChart, which scales both axes about the given point.
        mScaleX = Math.max(1f, mScaleX * scaleX);
        invalidate();
    }

    private float px(float x) {
        return mLeft + (x - mViewStart) / mVisible * mWidth;
    }

    private float py(float y) {
        return mTop + (1 - (y - mYMin) / (mYMax - mYMin)) * mHeight;
    }

    private static String number(float v) {
        return v == (long) v ? String.valueOf((long) v) : String.format("%.1f", v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            for (Entry e : mData.getDataSetByIndex(s).getEntries()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (mXMin > mXMax) {
            return;
        }
        mYMin = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : yMin;
        mYMax = yMax + (yMax - mYMin) * 0.1f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
        }
        float range = Math.max(mXMax - mXMin, 1f);
        mVisible = range / mScaleX;
        if (mMaxVisibleX > 0) {
            mVisible = Math.min(mVisible, mMaxVisibleX);
        }
        if (Float.isNaN(mViewStart)) {
            mViewStart = mXMin;
        }
        mViewStart = Math.max(mXMin, Math.min(mViewStart, mXMin + range - mVisible));

        boolean leftLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        boolean rightLabels = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled();
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        mText.setTextSize(dp(mAxisLeft.getTextSize()));
        float yLabelWidth = mText.measureText(number(mYMax)) + dp(6);
        mText.setTextSize(dp(mXAxis.getTextSize()));
        float legendHeight = mLegend.isEnabled() ? dp(mLegend.getTextSize()) + dp(8) : 0;
        mLeft = leftLabels ? yLabelWidth : dp(8);
        mTop = dp(8);
        mWidth = getWidth() - mLeft - (rightLabels ? yLabelWidth : dp(8));
        mHeight = getHeight() - mTop - (xLabels ? mText.getTextSize() + dp(6) : dp(4)) - legendHeight;
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }
        float right = mLeft + mWidth, bottom = mTop + mHeight;
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mLeft, mTop, right, bottom, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mLeft, true);
        drawYAxis(canvas, mAxisRight, right, false);
        drawXAxis(canvas, bottom);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mLeft, mTop, right, bottom, mPaint);
        }

        int saved = canvas.save();
        canvas.clipRect(mLeft - dp(6), 0, right + dp(6), bottom);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s), bottom);
        }
        canvas.restoreToCount(saved);
        // The description is never drawn by this stub, even when enabled, unlike MPAndroidChart,
        // which draws an enabled description's text in a corner of the chart.
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
        if (mHighlighted != null && mMarker != null && mDrawMarkers) {
            mMarker.refreshContent(mHighlighted, new Highlight(mHighlighted.getX(), mHighlighted.getY(), mHighlightedSet));
            mMarker.draw(canvas, px(mHighlighted.getX()), py(mHighlighted.getY()));
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mText.setTextSize(dp(axis.getTextSize()));
        mText.setColor(axis.getTextColor());
        mText.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(Color.GRAY);
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Labels fall at even splits of the range from the minimum to the top, unlike
            // MPAndroidChart, which rounds the label interval to a readable step.
            float value = mYMin + (mYMax - mYMin) * i / (count - 1);
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(mLeft, y, mLeft + mWidth, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(value), left ? x - dp(3) : x + dp(3),
                        y + mText.getTextSize() / 3, mText);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x, mTop, x, mTop + mHeight, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float bottom) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mText.setTextSize(dp(mXAxis.getTextSize()));
        mText.setColor(mXAxis.getTextColor());
        mText.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(Color.GRAY);
        float step = Math.max(mXAxis.getGranularity(), (float) Math.ceil(mVisible / mXAxis.getLabelCount()));
        for (float x = (float) Math.ceil(mViewStart / step) * step; x <= mViewStart + mVisible + 1e-3f; x += step) {
            float p = px(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(p, mTop, p, bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                canvas.drawText(mXAxis.getFormattedLabel(x), p, bottom + dp(3) + mText.getTextSize(), mText);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(mLeft, bottom, mLeft + mWidth, bottom, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float bottom) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        line.moveTo(px(entries.get(0).getX()), py(entries.get(0).getY()));
        for (int i = 1; i < entries.size(); i++) {
            Entry cur = entries.get(i);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry prev = entries.get(i - 1);
                Entry before = entries.get(Math.max(i - 2, 0));
                Entry next = entries.get(Math.min(i + 1, entries.size() - 1));
                float k = set.getCubicIntensity();
                line.cubicTo(px(prev.getX()) + (px(cur.getX()) - px(before.getX())) * k,
                        py(prev.getY()) + (py(cur.getY()) - py(before.getY())) * k,
                        px(cur.getX()) - (px(next.getX()) - px(prev.getX())) * k,
                        py(cur.getY()) - (py(next.getY()) - py(prev.getY())) * k,
                        px(cur.getX()), py(cur.getY()));
            } else {
                line.lineTo(px(cur.getX()), py(cur.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(entries.get(entries.size() - 1).getX()), bottom);
            fill.lineTo(px(entries.get(0).getX()), bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mLeft, (int) mTop, (int) (mLeft + mWidth), (int) bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(0));
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor(0));
        canvas.drawPath(line, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mText.setTextSize(dp(set.getValueTextSize()));
        mText.setColor(Color.BLACK);
        mText.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            float x = px(e.getX()), y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(number(e.getY()), x, y - dp(set.getCircleRadius()) - dp(3), mText);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        mText.setTextSize(dp(mLegend.getTextSize()));
        mText.setColor(mLegend.getTextColor());
        mText.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        float x = mLeft, y = getHeight() - dp(4);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            float size = dp(set.getFormSize());
            mPaint.setColor(set.getColor(0));
            canvas.drawRect(x, y - size, x + size, y, mPaint);
            x += size + dp(4);
            canvas.drawText(set.getLabel(), x, y, mText);
            x += mText.measureText(set.getLabel()) + dp(8);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mVisible <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled) {
                    mViewStart -= (event.getX() - mLastX) / mWidth * mVisible;
                    invalidate();
                } else {
                    highlight(event.getX());
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // Tapping the entry that is already marked keeps it marked here, unlike
                    // MPAndroidChart, where tapping the highlighted entry again clears the
                    // highlight.
                    highlight(event.getX());
                }
                return true;
            default:
                return true;
        }
    }

    /** Marks the entry whose x lies nearest to the touched x. */
    private void highlight(float touchX) {
        float x = mViewStart + (touchX - mLeft) / mWidth * mVisible;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            for (Entry e : mData.getDataSetByIndex(s).getEntries()) {
                if (Math.abs(e.getX() - x) < best) {
                    best = Math.abs(e.getX() - x);
                    mHighlighted = e;
                    mHighlightedSet = s;
                }
            }
        }
        invalidate();
    }
}
