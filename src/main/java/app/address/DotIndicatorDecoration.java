/*
 * Draws a row of page-indicator dots under a horizontal RecyclerView. getItemOffsets reserves a
 * 16dp strip below every item, and onDrawOver centers the dots in that strip, paints them all in
 * the faded color, then paints the highlight for the first visible position. The highlight is
 * split between the current and the next dot in proportion to how far the current child has
 * scrolled off the left edge, eased by an accelerate-decelerate interpolator. All sizes are dp
 * values converted with the system display density.
 */
package app.address;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.mivotia.xp.util.GlobalContext;

public class DotIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Taken from the system resources, so it reflects the device display rather than any
     * per-context override.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    public final int dotBottomMargin;
    public final float strokeWidth;
    public final float dotDiameter;
    public final float dotSpacing;
    /**
     * Both colors are resolved once per instance through the app context.
     */
    public int selectedColor = ContextCompat.getColor(GlobalContext.getAppContext(),R.color.color_27E08B);
    public int normalColor = ContextCompat.getColor(GlobalContext.getAppContext(),R.color.color_27E08B_30);

    public final Interpolator interpolator;
    public final Paint paint;

    public DotIndicatorDecoration() {
        dotBottomMargin = (int) (16 * DENSITY);
        strokeWidth = 3 * DENSITY;
        dotDiameter = 3 * DENSITY;
        dotSpacing = 8 * DENSITY;
        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Each item gets this margin below it, and the parent's bottom strip of that height is
        // where the dots are drawn.
        outRect.bottom = dotBottomMargin;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // There is one dot per adapter item, so the adapter must be set before the first draw.
        int dotCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotDiameter * dotCount;
        float paddingBetweenItems = Math.max(0, dotCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // For example, 4 items at density 2 give 4×6 + 3×16 = 72 px, so the row starts at (width −
        // 72) / 2.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - dotBottomMargin / 2F;

        drawNormalDots(c, indicatorStartX, indicatorPosY, dotCount);

        // The cast requires a LinearLayoutManager; any other layout manager throws here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // Progress is how far the first visible child has slid left, as a fraction of its width.
        // For example, left −270 with width 1080 gives 0.25, eased to about 0.15.
        float progress = interpolator.getInterpolation(left * -1 / (float) width);

        drawSelectedDots(c, indicatorStartX, indicatorPosY, activePosition, progress, dotCount);
    }

    private void drawNormalDots(Canvas c, float indicatorStartX, float indicatorPosY, int count) {
        paint.setColor(normalColor);

        // Each dot advances by its diameter plus the gap between dots.
        float itemWidth = dotDiameter + dotSpacing;

        float start = indicatorStartX;
        for (int i = 0; i < count; i++) {
            c.drawOval(start, indicatorPosY, start + dotDiameter, indicatorPosY + dotDiameter, paint);
            start += itemWidth;
        }
    }

    private void drawSelectedDots(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress, int dotCount) {
        paint.setColor(selectedColor);

        // width of item indicator including padding
        float itemWidth = dotDiameter + dotSpacing;

        // Zero progress means the page has settled, so one whole dot is highlighted.
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            c.drawOval(highlightStart, indicatorPosY, highlightStart + dotDiameter, indicatorPosY + dotDiameter, paint);
        } else {
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            // calculate partial highlight
            {
                // The current dot loses progress × diameter from its left side as the swipe
                // advances.
                float partialLength = dotDiameter * progress;

                // draw the cut off highlight
                c.drawOval(highlightStart + partialLength, indicatorPosY, highlightStart + dotDiameter, indicatorPosY + dotDiameter, paint);
            }

            // draw the highlight apearing behind the cut off highlight
            if (highlightPosition < dotCount - 1) {
                // For every position except the last, the next dot grows from its top-left corner
                // by the same amount; at progress 0.5 with a 6 px dot, it is 3 px square.
                float nextHighlightStart = highlightStart + itemWidth;

                float partialLength = dotDiameter * progress;

                c.drawOval(nextHighlightStart, indicatorPosY, nextHighlightStart + partialLength, indicatorPosY + partialLength, paint);
            }
        }
    }
}
