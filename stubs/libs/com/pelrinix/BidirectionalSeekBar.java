// Stand-in for the com.pelrinix BidirectionalSeekBar library module (its R is in src/main/java): a two-thumb range seek bar.
package com.pelrinix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BidirectionalSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onRangeChanged(int minValue, int maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable leftDrawable;
    private final Drawable rightDrawable;
    private final int leftSolidColor;
    private final int rightSolidColor;
    private final int leftStrokeColor;
    private final int rightStrokeColor;
    private final float ballRadius;
    private final float ballStroke;
    private final float pbHeight;
    private final int withinColor;
    private final int withoutColor;
    private final int minNum;
    private final int maxNum;
    private int leftValue;
    private int rightValue;
    private int dragging;//0 无 1 左 2 右
    private OnSeekBarChangeListener onSeekBarChangeListener;

    public BidirectionalSeekBar(Context context) {
        this(context, null);
    }

    public BidirectionalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BidirectionalSeekBar);
        leftDrawable = a.getDrawable(R.styleable.BidirectionalSeekBar_ball_left_drawable);
        rightDrawable = a.getDrawable(R.styleable.BidirectionalSeekBar_ball_right_drawable);
        leftSolidColor = a.getColor(R.styleable.BidirectionalSeekBar_ball_left_solid_color, 0xFFFFFFFF);
        rightSolidColor = a.getColor(R.styleable.BidirectionalSeekBar_ball_right_solid_color, 0xFFFFFFFF);
        leftStrokeColor = a.getColor(R.styleable.BidirectionalSeekBar_ball_left_stroke_color, 0xFF27E08B);
        rightStrokeColor = a.getColor(R.styleable.BidirectionalSeekBar_ball_right_stroke_color, 0xFF27E08B);
        ballRadius = a.getDimension(R.styleable.BidirectionalSeekBar_ball_radius_size, 10 * density);
        ballStroke = a.getDimension(R.styleable.BidirectionalSeekBar_ball_stroke_size, 1 * density);
        pbHeight = a.getDimension(R.styleable.BidirectionalSeekBar_pb_height, 3 * density);
        withinColor = a.getColor(R.styleable.BidirectionalSeekBar_pb_within_color, 0xFF27E08B);
        withoutColor = a.getColor(R.styleable.BidirectionalSeekBar_pb_without_color, 0xFFE9E9E9);
        minNum = a.getInt(R.styleable.BidirectionalSeekBar_text_left_num, 0);
        maxNum = a.getInt(R.styleable.BidirectionalSeekBar_text_right_num, 100);
        a.recycle();
        leftValue = minNum;
        rightValue = maxNum;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.onSeekBarChangeListener = listener;
    }

    private float trackStart() {
        return getPaddingLeft() + ballRadius + ballStroke;
    }

    private float trackWidth() {
        return getWidth() - getPaddingRight() - ballRadius - ballStroke - trackStart();
    }

    private float xOf(int value) {
        return maxNum == minNum ? trackStart() : trackStart() + trackWidth() * (value - minNum) / (maxNum - minNum);
    }

    private int valueAt(float x) {
        float ratio = trackWidth() <= 0 ? 0 : (x - trackStart()) / trackWidth();
        ratio = Math.max(0, Math.min(1, ratio));
        return minNum + Math.round(ratio * (maxNum - minNum));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * (ballRadius + ballStroke)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = xOf(leftValue);
        float right = xOf(rightValue);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(withoutColor);
        canvas.drawRect(trackStart(), cy - pbHeight / 2, trackStart() + trackWidth(), cy + pbHeight / 2, paint);
        paint.setColor(withinColor);
        canvas.drawRect(left, cy - pbHeight / 2, right, cy + pbHeight / 2, paint);
        drawBall(canvas, left, cy, leftDrawable, leftSolidColor, leftStrokeColor);
        drawBall(canvas, right, cy, rightDrawable, rightSolidColor, rightStrokeColor);
    }

    private void drawBall(Canvas canvas, float cx, float cy, Drawable drawable, int solidColor, int strokeColor) {
        if (drawable != null) {
            drawable.setBounds((int) (cx - ballRadius), (int) (cy - ballRadius), (int) (cx + ballRadius), (int) (cy + ballRadius));
            drawable.draw(canvas);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(solidColor);
        canvas.drawCircle(cx, cy, ballRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ballStroke);
        paint.setColor(strokeColor);
        canvas.drawCircle(cx, cy, ballRadius, paint);
    }

    // 按下时取离得近的滑块，拖动时左右滑块不交叉
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x - xOf(leftValue)) <= Math.abs(x - xOf(rightValue)) ? 1 : 2;
                break;
            case MotionEvent.ACTION_MOVE:
                int value = valueAt(x);
                int newLeft = dragging == 1 ? Math.min(value, rightValue) : leftValue;
                int newRight = dragging == 2 ? Math.max(value, leftValue) : rightValue;
                if (newLeft != leftValue || newRight != rightValue) {
                    leftValue = newLeft;
                    rightValue = newRight;
                    invalidate();
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onRangeChanged(leftValue, rightValue);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                break;
        }
        return true;
    }
}
