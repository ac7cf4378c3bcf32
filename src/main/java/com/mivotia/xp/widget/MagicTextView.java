/*
 * Draws an outline behind normal text. onDraw first paints the layout with a stroke in
 * strokeColor, then lets TextView draw the text on top.
 */
package com.mivotia.xp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mivotia.xp.util.SizeUtils;

/**
 * 描边文字（礼物数量）：先画白色描边，再画文字
 */
public class MagicTextView extends AppCompatTextView {

    public int strokeColor = Color.WHITE;
    public float strokeWidth;

    public MagicTextView(Context context) {
        this(context, null);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2 dp at system density, e.g. 6 px at density 3.
        strokeWidth = SizeUtils.dp2px(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getLayout is null before the first layout pass; in that case only the normal text is
        // drawn.
        if (getLayout() != null) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.save();
            // Translating by the same paddings TextView uses lines the outline up with the text
            // that super.onDraw draws.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            // The shared paint is set back to fill style and zero width, so super.onDraw draws
            // filled text.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        super.onDraw(canvas);
    }
}
