/*
 * Draws a 1dp stroke with 4dp corners around the text after the normal text drawing, so the frame
 * lies over the background.
 */
package com.raldania.hymerapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView framed by a rounded border in its text colour.
 */
public class BorderTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // view: at density 3 the 3px stroke starts 1.5px in.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // Reading the colour on each draw lets the border follow setTextColor and state-dependent
        // colours.
        paint.setColor(getCurrentTextColor());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
