/*
 * Row click callback; position is the adapter position when clicked.
 */
package app.recycler.adapter.listener;

import android.view.View;

/**
 * 列表项点击
 */
public interface OnRecyclerItemClickListener {

    void onItemClick(View itemView, int position);
}
