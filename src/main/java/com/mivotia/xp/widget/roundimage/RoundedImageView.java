/*
 * Image view that clips everything it draws to a rounded rectangle covering the whole view, with a
 * 10 dp corner radius that callers may change through the public field.
 */
package com.mivotia.xp.widget.roundimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivotia.xp.util.SizeUtils;

/**
 * 圆角图片
 */
public class RoundedImageView extends AppCompatImageView {

    public float cornerRadius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = SizeUtils.dp2px(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so a new size or cornerRadius takes effect at the
        // next draw.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving and restoring around super.onDraw limits the clip to the image itself.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
