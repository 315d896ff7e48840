/*
 * Stand-in for HappyBubble's BubbleLayout (com.xujiaji.happybubble), which no package registry
 * serves: a frame drawn as a white rounded bubble whose arrow sits on the side named by its Look.
 */
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int arrow;
    private final int radius;
    private Look look = Look.BOTTOM;

    /**
     * The XML attributes in attrs only reach FrameLayout in this stub, and colour, corner radius
     * and arrow size are fixed, unlike HappyBubble, which reads the bubble's colour, radius and
     * arrow size from them.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arrow = (int) (8 * density);
        radius = (int) (6 * density);
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        setLook(look);
    }

    /** Puts the arrow on the given side and keeps the content clear of it. */
    public void setLook(Look look) {
        this.look = look;
        int pad = radius;
        setPadding(pad, pad + (look == Look.TOP ? arrow : 0),
                pad + (look == Look.RIGHT ? arrow : 0), pad + (look == Look.BOTTOM ? arrow : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        RectF body = new RectF(0, look == Look.TOP ? arrow : 0,
                w - (look == Look.RIGHT ? arrow : 0), h - (look == Look.BOTTOM ? arrow : 0));
        Path path = new Path();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        Path tip = new Path();
        if (look == Look.TOP) {
            tip.moveTo(w / 2 - arrow, body.top);
            tip.lineTo(w / 2, 0);
            tip.lineTo(w / 2 + arrow, body.top);
        } else if (look == Look.BOTTOM) {
            tip.moveTo(w / 2 - arrow, body.bottom);
            tip.lineTo(w / 2, h);
            tip.lineTo(w / 2 + arrow, body.bottom);
        } else {
            tip.moveTo(body.right, h / 2 - arrow);
            tip.lineTo(w, h / 2);
            tip.lineTo(body.right, h / 2 + arrow);
        }
        tip.close();
        canvas.drawPath(path, paint);
        canvas.drawPath(tip, paint);
    }

    /**
     * This stub has no LEFT side, which HappyBubble's Look has.
     */
    public enum Look {
        TOP, RIGHT, BOTTOM
    }
}
