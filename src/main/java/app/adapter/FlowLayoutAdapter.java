/*
 * Supplies item views for a FlowLayout from a list, and reports list changes to one registered
 * listener. Subclasses choose a layout for each item and fill it through a ViewHolder in convert.
 * getView inflates that layout, wires the click and long-click callbacks, and returns the filled
 * view. The mutating helpers change the shared list, and all of them except append and addFirst
 * then call notifyDataSetChanged. That call does nothing until setOnDataSetChangedListener has
 * been called.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivotia.xp.widget.flowlayout.FlowLayout;

import java.util.Collection;
import java.util.List;

public abstract class FlowLayoutAdapter<T> {

    /**
     * This is the list passed to the constructor, held as is, so every mutation below writes
     * through to it; it must support add, remove and clear.
     */
    public List<T> items;
    public OnDataSetChangedListener listener;

    public FlowLayoutAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * getView calls this for each position to choose the layout resource, so different items can
     * use different layouts.
     */
    public abstract int getLayoutId(int position, T t);

    /**
     * Runs after the click listeners are set, so setting a listener on itemView here replaces
     * them.
     */
    public abstract void convert(ViewHolder viewHolder, int position, T t);


    public abstract void onItemClick(int position, T t);

    /**
     * Empty by default, but the long-click handler still returns true, so the event is consumed
     * even when this is not overridden.
     */
    public void onItemLongClick(int position, T t) {

    }

    public int getCount() {
        return items.size();
    }

    /**
     * Inflates a new view on every call, with no reuse. attachToRoot is false, so the parent only
     * supplies layout params and the view is returned unattached.
     */
    public View getView(FlowLayout parent, final int position) {
        int layoutResId = getLayoutId(position, items.get(position));
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read from the list at click time rather than captured, so it is
                // whatever sits at this index when the user taps.
                onItemClick(position, (T) getItems(FlowLayoutAdapter.this).get(position));
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClick(position, (T) getItems(FlowLayoutAdapter.this).get(position));
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
        ViewHolder viewHolder = new ViewHolder(view);
        convert(viewHolder, position, items.get(position));
        return viewHolder.itemView;
    }

    /**
     * Does nothing when no listener is set, so changes made before registration are not reported.
     */
    public void notifyDataSetChanged() {
        if (listener != null) {
            listener.onDataSetChanged();
        }
    }

    public static List getItems(FlowLayoutAdapter flowLayoutAdapter) {
        return flowLayoutAdapter.items;
    }

    public void setOnDataSetChangedListener(OnDataSetChangedListener listener) {
        this.listener = listener;
    }

    public interface OnDataSetChangedListener {
        void onDataSetChanged();
    }


    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, so the result is the size of the argument list; adding 3
     * items to 5 existing ones returns 3, not 8.
     */
    public int addAll(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
        return items.size();
    }

    public void addAll(Collection<T> collection) {
        items.addAll(collection);
        notifyDataSetChanged();
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }


    /**
     * Clears, then copies and notifies once; like addAll, it returns the size of the argument
     * list.
     */
    public int replaceAll(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        return items.size();
    }

    /**
     * Neither this method nor addFirst notifies the listener, so notifyDataSetChanged must be
     * called after such a batch.
     */
    public void append(T item) {
        this.items.add(item);
    }

    public void addFirst(T item) {
        this.items.add(0, item);
    }

    public void addAllFirst(List<T> items) {
        this.items.addAll(0, items);
        notifyDataSetChanged();
    }

    /**
     * List.remove(int) shifts later items down by one, so a click listener built for index 3 now
     * reaches the item that was at index 4.
     */
    public void removeAt(int index) {
        items.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Holds one inflated item view plus an id-to-view cache that findView fills lazily. The
     * setters assume the id exists and has the cast type.
     */
    public static class ViewHolder {

        public View itemView;
        public SparseArray<View> views;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            views = new SparseArray<>();
        }

        /**
         * Maps null to the empty string so that setText2 never shows the text "null".
         */
        public String toStringOrEmpty(Object object) {
            return object == null ? "" : object.toString();
        }

        public void setText2(int id, String text) {
            TextView view = findView(id);
            view.setText(toStringOrEmpty(text));
        }

        /**
         * Prefixes the yen sign to Java's default number text, so 10f shows as "¥10.0" and 12.5f
         * as "¥12.5".
         */
        public void setPriceText(int id, float price) {
            ((TextView) findView(id)).setText("¥" + price);
        }

        /**
         * toStringOrEmpty is not used here, so a null price is concatenated as "¥null".
         */
        public void setPriceText(int id, String price) {
            ((TextView) findView(id)).setText("¥" + price);
        }

        public void setPriceText(int id, int price) {
            ((TextView) findView(id)).setText("¥" + price);
        }

        public void setTextColor2(int id, int color) {
            ((TextView) findView(id)).setTextColor(color);
        }

        /**
         * Prefixes "x", so a quantity of "3" shows as "x3".
         */
        public void setQuantityText(int id, String quantity) {
            ((TextView) findView(id)).setText("x" + quantity);
        }

        public void setCountText(int id, int count) {
            ((TextView) findView(id)).setText("x" + count);
        }

        /**
         * The int is boxed before toStringOrEmpty, so it is never null; 0 shows as "0".
         */
        public void setIntText(int id, int i) {
            ((TextView) findView(id)).setText(String.valueOf(toStringOrEmpty(i)));
        }

        /**
         * Surrounding whitespace is trimmed, so "  ab " reads back as "ab".
         */
        public String getText2(int id) {
            return ((TextView) findView(id)).getText().toString().trim();
        }

        public String getEditText(int id) {
            return ((EditText) findView(id)).getText().toString().trim();
        }

        public void setImageResource2(int id, int drawableId) {
            ImageView imageView = findView(id);
            imageView.setImageResource(drawableId);
        }

        public void setVisible(int id) {
            View view = findView(id);
            view.setVisibility(View.VISIBLE);
        }

        /**
         * Same as setVisible, but it returns this so calls can be chained, as setInvisible does.
         */
        public ViewHolder setVisibleChained(int id) {
            View view = findView(id);
            view.setVisibility(View.VISIBLE);
            return this;
        }

        public void setBackgroundResource2(int id, int drawableId) {
            findView(id).setBackgroundResource(drawableId);
        }

        public void setImageBitmap2(int id, Bitmap bitmap) {
            ImageView imageView = findView(id);
            imageView.setImageBitmap(bitmap);
        }

        public ViewHolder setInvisible(int id) {
            findView(id).setVisibility(View.INVISIBLE);
            return this;
        }

        public void setGone(int id) {
            findView(id).setVisibility(View.GONE);
        }

        public void setOnClickListener2(int id, View.OnClickListener listener) {
            findView(id).setOnClickListener(listener);
        }

        public void setOnLongClickListener2(int id, View.OnLongClickListener listener) {
            findView(id).setOnLongClickListener(listener);
        }


        public void setProgress2(int id, int progress) {
            ((ProgressBar) findView(id)).setProgress(progress);
        }

        /**
         * The cast is unchecked, so a wrong target type fails with ClassCastException at the
         * caller's assignment. A missing id stores null, which SparseArray.get reports as absent,
         * so that id is searched again on every call.
         */
        public <T extends View> T findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }


    }


}
