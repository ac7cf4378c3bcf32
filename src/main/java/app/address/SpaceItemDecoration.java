/*
 * Gives every RecyclerView item a gap of space pixels on its left and right sides and none above
 * or below.
 */
package app.address;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于给列表中某种布局的Item设置间距的 ItemDecoration 类
 * */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items therefore end up 2 × space apart horizontally.
        outRect.left = outRect.right = space;
        outRect.bottom = 0;
        outRect.top = 0;
    }
}
