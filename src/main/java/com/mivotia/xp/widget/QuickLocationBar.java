/*
 * Vertical index of 26 letters plus "#", drawn in equal slots. A touch position is turned into a
 * slot index. On a press or a drag into a new slot, the index is stored in choose, the listener
 * gets that letter, and the view redraws with it highlighted. Release or cancel clears the
 * highlight.
 */
package com.mivotia.xp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mivotia.xp.util.SizeUtils;

/**
 * 好友列表右侧的字母索引条：按下或滑过某个字母时通知监听者
 */
public class QuickLocationBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public OnTouchLetterChangedListener listener;
    /**
     * -1 means no letter is highlighted.
     */
    public int choose = -1;
    public Paint paint;

    public QuickLocationBar(Context context) {
        this(context, null);
    }

    public QuickLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(SizeUtils.sp2px(context, 11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF27E08B : 0xFF999999);
            // ascent is negative, so subtracting half of descent + ascent centers the glyph in its
            // slot. A 540 px view gives 20 px slots.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // E.g. y 100 in a 540 px view gives 100/540*27 = 5, which is "F". The cast truncates
        // toward zero, so a point less than one slot above the top still maps to 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the slot changes, and positions below the bar are
                // ignored.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.touchLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Consuming DOWN is what lets the view receive the MOVE events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting lets the next press on the same letter notify the listener again.
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 选中的字母改变
     */
    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String letter);
    }
}
