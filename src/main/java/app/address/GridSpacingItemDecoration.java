/*
 * Gives grid items spacing so that every column ends up the same width. Each side offset is a
 * share of the spacing based on the item's column, with optional outer edges.
 */
package app.address;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public boolean includeEdge;
    public int spanCount;
    public int spacing;// 1边的间隔大小

    /**
     * @param spanCount   网格列数
     * @param spacing     间隔
     * @param includeEdge 是否包含边距
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column comes from the adapter position, which assumes each item fills exactly one
        // span.
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        if (includeEdge) {
            // 实际的间隔就变成： spacing*(spanCount+1)/spanCount ，尽量保证不出现负值
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top offset, while every item gets one below, so rows are
            // separated once.
            if (position < spanCount) { // 上边缘
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // 下边缘
        } else {
            // 实际的间隔就变成： spacing*((spanCount-1)/spanCount ，尽量保证不出现负值
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Rows after the first get the gap above them.
            if (position >= spanCount) { // 上边缘
                outRect.top = spacing;
            }
        }
    }
}
