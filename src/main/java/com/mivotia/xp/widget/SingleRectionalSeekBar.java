/*
 * Single-thumb seek bar drawn on a horizontal track. It reads its range, thumb radius and bar
 * height from the library's BidirectionalSeekBar attributes. value starts at the minimum, and
 * drags map the touch x onto the track. Each change of the integer value redraws the bar and calls
 * onRangeChanged(value, maxNum). Setting the minimum resets value to it, setting the maximum
 * clamps value down, and simulateTouch feeds synthetic events into the same path.
 */
package com.mivotia.xp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelrinix.BidirectionalSeekBar;
import com.pelrinix.R;

/**
 * 单向滑动条：一个滑块，取值范围 text_left_num ~ text_right_num；拖动时回报 (当前值, 最大值)。
 * 属性与监听者沿用 com.pelrinix.BidirectionalSeekBar 的
 */
public class SingleRectionalSeekBar extends View {

    public BidirectionalSeekBar.OnSeekBarChangeListener rangeListener;
    public BidirectionalSeekBar.OnSeekBarChangeListener changeListener;
    /**
     * The listener stored here is the one that onTouchEvent notifies.
     */
    public BidirectionalSeekBar.OnSeekBarChangeListener seekBarListener;

    public int minNum;
    public int maxNum;
    public int value;
    public float ballRadius;
    public float pbHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SingleRectionalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BidirectionalSeekBar);
        // Defaults are a range of 0..100, a thumb radius of 10 dp and a bar height of 3 dp.
        minNum = a.getInt(R.styleable.BidirectionalSeekBar_text_left_num, 0);
        maxNum = a.getInt(R.styleable.BidirectionalSeekBar_text_right_num, 100);
        ballRadius = a.getDimension(R.styleable.BidirectionalSeekBar_ball_radius_size, 10 * density);
        pbHeight = a.getDimension(R.styleable.BidirectionalSeekBar_pb_height, 3 * density);
        a.recycle();
        value = minNum;
    }

    public void setOnSeekBarChangeListener(BidirectionalSeekBar.OnSeekBarChangeListener listener) {
        rangeListener = listener;
        changeListener = listener;
        seekBarListener = listener;
    }

    /**
     * 最小值（滑块回到最小值）
     */
    public void setText_left_num(int minNum) {
        this.minNum = minNum;
        value = minNum;
        invalidate();
    }

    /**
     * 最大值
     */
    public void setText_right_num(int maxNum) {
        this.maxNum = maxNum;
        if (value > maxNum) {
            value = maxNum;
        }
        invalidate();
    }

    /**
     * 模拟一次触摸：action 为 MotionEvent 的动作（0 按下，2 移动），坐标 (x, y)
     */
    public void simulateTouch(int x, int action, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        onTouchEvent(event);
        event.recycle();
    }

    /**
     * The track is inset by the thumb radius on each side, so the thumb stays inside the padding
     * at both ends. Width 400, no padding and radius 30 give start 30 and width 340.
     */
    private float trackStart() {
        return getPaddingLeft() + ballRadius;
    }

    private float trackWidth() {
        return getWidth() - getPaddingRight() - ballRadius - trackStart();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the thumb diameter plus vertical padding; resolveSize lets the parent's limit
        // win.
        int height = (int) (2 * ballRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Equal bounds would divide by zero, so the thumb then stays at the start. With range
        // 0..100, value 25 and the track above, x = 30 + 340 * 25 / 100 = 115.
        float x = maxNum == minNum ? trackStart() : trackStart() + trackWidth() * (value - minNum) / (maxNum - minNum);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE9E9E9);
        canvas.drawRect(trackStart(), cy - pbHeight / 2, trackStart() + trackWidth(), cy + pbHeight / 2, paint);
        paint.setColor(0xFF27E08B);
        // The full gray track is drawn first, then the filled part up to the thumb and the thumb
        // itself in a second color.
        canvas.drawRect(trackStart(), cy - pbHeight / 2, x, cy + pbHeight / 2, paint);
        canvas.drawCircle(x, cy, ballRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only MOVE changes value; a press alone does not move the thumb.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float ratio = trackWidth() <= 0 ? 0 : (event.getX() - trackStart()) / trackWidth();
            // The ratio is clamped to 0..1 and rounded. With the track above, x 200 gives (200 -
            // 30) / 340 = 0.5, which is value 50. A track with no width gives ratio 0, the
            // minimum.
            int newValue = minNum + Math.round(Math.max(0, Math.min(1, ratio)) * (maxNum - minNum));
            if (newValue != value) {
                value = newValue;
                invalidate();
                if (seekBarListener != null) {
                    seekBarListener.onRangeChanged(value, maxNum);
                }
            }
        }
        // Returning true for every event keeps MOVE events coming after DOWN.
        return true;
    }
}
