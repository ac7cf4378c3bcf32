/*
 * Lays out the adapter's views as cards on a rotating sphere. setAdapter gives each child a unit
 * point spread over the sphere, onLayout centers every child, and placeChildren projects the
 * points through angleX and angleY into translation, scale and drawing order. While attached, a
 * self-reposting task adds autoSpeed to angleY every 30 ms, and drags add to angleY or angleX.
 * Children and points share indexes, so setAdapter rebuilds both together.
 */
package com.mivotia.xp.widget.planetView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.address.card.CardStackAdapter;

import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.SizeUtils;

import java.util.List;

/**
 * 附近的人星球：用户均匀分布在球面上，球缓慢自转，手指拖动可转动；越靠前的星球越大越清楚
 */
public class SoulPlanetsView extends ViewGroup {

    private static final long FRAME_DELAY = 30;

    public CardStackAdapter adapter;
    // 每个子 View 在球面上的单位坐标
    public float[][] points = new float[0][];
    public float angleX, angleY;
    public float autoSpeed = 0.01f;
    public float lastX, lastY;
    public int childWidth, childHeight;

    private final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            angleY += autoSpeed;
            placeChildren();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public SoulPlanetsView(Context context) {
        this(context, null);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        childWidth = SizeUtils.dp2px(80);
        childHeight = SizeUtils.dp2px(110);
    }

    public void setAdapter(CardStackAdapter adapter, List<UserModel> users, Activity activity) {
        this.adapter = adapter;
        adapter.setData(users, activity);
        removeAllViews();
        int count = adapter.getCount();
        points = new float[count][];
        for (int i = 0; i < count; i++) {
            // 斐波那契球面，均匀分布
            float y = count == 1 ? 0 : 1 - 2f * i / (count - 1);
            // r is the radius of the circle of latitude at height y, so every point has length 1.
            float r = (float) Math.sqrt(1 - y * y);
            // Each index turns by the golden angle, about 2.4 radians, so successive points spread
            // round the sphere instead of lining up.
            double theta = Math.PI * (3 - Math.sqrt(5)) * i;
            points[i] = new float[]{(float) (Math.cos(theta) * r), y, (float) (Math.sin(theta) * r)};
            // The child added here gets index i, the same as its point, which placeChildren relies
            // on.
            addView(adapter.getView(i), new LayoutParams(childWidth, childHeight));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is measured at exactly the fixed card size, whatever specs the parent
        // passes.
        measureChildren(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // All children share one centered frame; their spread comes only from the translations set
        // in placeChildren.
        int left = (getWidth() - childWidth) / 2;
        int top = (getHeight() - childHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(left, top, left + childWidth, top + childHeight);
        }
        placeChildren();
    }

    /**
     * 按当前转角把球面坐标投影到平面：位移、缩放与前后顺序
     */
    public void placeChildren() {
        // radius keeps a whole card inside the view: a 1080 by 1600 px view with 240 by 330 px
        // cards gives min(840, 1270) / 2 = 420, and a view smaller than a card gives 0.
        float radius = Math.max(0, Math.min(getWidth() - childWidth, getHeight() - childHeight) / 2f);
        double sinX = Math.sin(angleX), cosX = Math.cos(angleX);
        double sinY = Math.sin(angleY), cosY = Math.cos(angleY);
        // Bounding by both counts keeps the loop within points even if the child count differs.
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            float[] p = points[i];
            // 绕 Y 轴，再绕 X 轴
            double x1 = p[0] * cosY + p[2] * sinY;
            double z1 = -p[0] * sinY + p[2] * cosY;
            double y2 = p[1] * cosX - z1 * sinX;
            double z2 = p[1] * sinX + z1 * cosX;
            // z2 lies in -1..1, so scale runs from 1/3 at the back to 1 at the front; a point with
            // z2 = 0 gets 2/3.
            float scale = (float) ((z2 + 2) / 3);
            View child = getChildAt(i);
            child.setTranslationX((float) (x1 * radius));
            child.setTranslationY((float) (y2 * radius));
            // Using scale as translationZ draws nearer cards above farther ones.
            child.setTranslationZ(scale);
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (child instanceof PlanetView) {
                ((PlanetView) child).setScale(scale);
                child.invalidate();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The down position is recorded here because a child may consume the down event, and
        // onTouchEvent would then never see it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        // Touches are taken from the children only once a move is more than 8 dp from the down
        // point, so short taps still reach the cards.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - lastX, event.getY() - lastY) > SizeUtils.dp2px(8);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag across the whole shorter side turns the sphere by pi; max with 1 avoids
                // dividing by zero before layout.
                float size = Math.max(1, Math.min(getWidth(), getHeight()));
                angleY += (event.getX() - lastX) / size * Math.PI;
                angleX -= (event.getY() - lastY) / size * Math.PI;
                // Resetting the last position on each move makes every turn relative to the
                // previous event, not to the down point.
                lastX = event.getX();
                lastY = event.getY();
                placeChildren();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The rotation loop starts on attach; run keeps reposting itself until removeCallbacks on
        // detach ends it.
        postDelayed(rotateTask, FRAME_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rotateTask);
        super.onDetachedFromWindow();
    }
}
