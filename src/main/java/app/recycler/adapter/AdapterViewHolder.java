/*
 * Row holder that caches child views by id in a SparseArray, so each found view is looked up once
 * per holder. The chainable setters all fetch through getView and return the holder.
 */
package app.recycler.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * SimpleRecyclerAdapter 的 ViewHolder，按 id 缓存子 View
 */
public class AdapterViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public AdapterViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException at the call site. An id
     * not found is looked up again on every call, because the stored null reads back as absent.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public AdapterViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public AdapterViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public AdapterViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public AdapterViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Hidden views use INVISIBLE, so they keep their space in the row layout.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
