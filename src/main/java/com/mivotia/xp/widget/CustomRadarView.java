/*
 * Draws three concentric rings and a rotating sweep gradient. A runnable posted while the view is
 * attached advances the angle and redraws every 30 ms. It is removed on detach, so the loop stops.
 */
package com.mivotia.xp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 匹配中的雷达扫描动画：同心圆加旋转的扫描扇面
 */
public class CustomRadarView extends View {

    private static final long FRAME_DELAY = 30;
    private static final int COLOR = 0xFF27E08B;

    public Paint circlePaint;
    public Paint sweepPaint;
    public float degrees;

    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            // At 3 degrees per 30 ms frame, one turn takes 120 frames, about 3.6 s. The modulo
            // keeps the angle within 0..357.
            degrees = (degrees + 3) % 360;
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public CustomRadarView(Context context) {
        this(context, null);
    }

    public CustomRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2);
        circlePaint.setColor(COLOR);
        sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient's center depends on the view size, so it is rebuilt whenever the size
        // changes.
        sweepPaint.setShader(new SweepGradient(w / 2f, h / 2f, Color.TRANSPARENT, 0x8027E08B));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is subtracted so the outer ring is not clipped. A 300x200 view gives
        // radius 98, with rings at about 32.7, 65.3 and 98.
        float radius = Math.min(cx, cy) - circlePaint.getStrokeWidth();
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, circlePaint);
        }
        // save and restore limit the rotation to the sweep circle.
        canvas.save();
        canvas.rotate(degrees, cx, cy);
        canvas.drawCircle(cx, cy, radius, sweepPaint);
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(scanTask, FRAME_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scanTask);
        super.onDetachedFromWindow();
    }
}
