// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView): lists the adapter's items, the centre one is selected; drag to scroll.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic = true;
    private int textSize;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private int gravity = Gravity.CENTER;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private float touchY;
    private float scrollOffset;//拖动中的偏移，单位像素

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = (int) (18 * context.getResources().getDisplayMetrics().density);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setTextSize(float size) {
        textSize = (int) (getContext().getResources().getDisplayMetrics().density * size);
        requestLayout();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setItemsVisibleCount(int visibleCount) {
        // 保持奇数，中间一项为选中项
        itemsVisibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    // 返回 -1 表示该位置没有条目（非循环时越界）
    private int indexAt(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setTextSize(textSize);
        int half = itemsVisibleCount / 2 + 1;
        int shift = Math.round(scrollOffset / itemHeight);
        float rest = scrollOffset - shift * itemHeight;
        float maxTextWidth = 0;
        // The library draws items on a curved, drum-like wheel whose outer rows shrink. This stub
        // draws flat rows at even spacing.
        for (int i = -half; i <= half; i++) {
            int index = indexAt(currentItem - shift + i);
            if (index < 0) {
                continue;
            }
            String text = String.valueOf(adapter.getItem(index));
            float textWidth = paint.measureText(text);
            maxTextWidth = Math.max(maxTextWidth, textWidth);
            float x;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = 0;
                    break;
                case Gravity.RIGHT:
                    x = getWidth() - textWidth;
                    break;
                default:
                    x = (getWidth() - textWidth) / 2;
            }
            float y = centerY + i * itemHeight + rest;
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            left = (getWidth() - maxTextWidth) / 2 - 12;
            right = (getWidth() + maxTextWidth) / 2 + 12;
        }
        canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, paint);
        canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = event.getY() - touchY;
                break;
            // The library flings with inertia, eases onto an item and scrolls to an item that is
            // tapped. Here a release jumps straight to the nearest item, and a tap without a drag
            // keeps the current item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手后停在最近的条目上；非循环时不越过首尾
                int target = currentItem - Math.round((event.getY() - touchY) / itemHeight());
                int count = adapter == null ? 0 : adapter.getItemsCount();
                if (count > 0) {
                    currentItem = cyclic ? indexAt(target) : Math.max(0, Math.min(count - 1, target));
                }
                scrollOffset = 0;
                break;
        }
        invalidate();
        return true;
    }
}
