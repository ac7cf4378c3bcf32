/*
 * Subclass of the library seek bar that records the registered listener in two public fields and
 * can replay a synthetic touch to move its thumbs.
 */
package com.mivotia.xp.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 双向滑动条（com.pelrinix.BidirectionalSeekBar）：记下区间监听者，便于页面直接回报区间；
 * simulateTouch 用于按保存的区间摆放滑块
 */
public class BidirectionalSeekBar extends com.pelrinix.BidirectionalSeekBar {

    public OnSeekBarChangeListener rangeListener;
    public OnSeekBarChangeListener changeListener;

    public BidirectionalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // The listener is still passed to the superclass, so the normal callbacks keep working.
        super.setOnSeekBarChangeListener(listener);
        rangeListener = listener;
        changeListener = listener;
    }

    /**
     * 模拟一次触摸：action 为 MotionEvent 的动作（0 按下，2 移动），坐标 (x, y)
     */
    public void simulateTouch(int x, int action, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state. The event goes straight to
        // onTouchEvent and is recycled afterwards, because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        onTouchEvent(event);
        event.recycle();
    }
}
