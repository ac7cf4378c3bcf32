/*
 * Adapter for one row layout plus an optional trailing loading footer. getItemCount adds one slot
 * when loadMoreEnabled is set, and getItemViewType marks any position past the data as the footer.
 * The footer gets a bare ProgressBar and is never bound. Subclasses fill rows in bindItem, and
 * each bound row gets a click handler that reports the holder's adapter position at click time.
 */
package app.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.adapter.listener.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器：子类在 bindItem 中绑定数据；开启加载更多时列表末尾多一个加载中的尾部
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<AdapterViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOAD_MORE = 1;

    public Context mContext;
    public List<T> mData;
    public int mLayoutId;
    public boolean loadMoreEnabled = true;
    public OnRecyclerItemClickListener onRecyclerItemClickListener;

    public SimpleRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        // A null list becomes an empty one, so the size checks below do not meet a null list from
        // the constructor or setData.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutId = layoutId;
    }

    public abstract void bindItem(AdapterViewHolder helper, T item);

    public void setData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Notifies only on a real change, since toggling adds or removes the footer slot.
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.onRecyclerItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items and the footer on, positions 0 to 2 are rows and 3 is the footer.
        return position < mData.size() ? TYPE_ITEM : TYPE_LOAD_MORE;
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            // The footer is a plain ProgressBar built in code, so mLayoutId is not inflated for
            // it.
            return new AdapterViewHolder(new ProgressBar(mContext));
        }
        return new AdapterViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_LOAD_MORE) {
            return;
        }
        bindItem(holder, mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerItemClickListener != null) {
                    // The position and listener are both read when the click happens, so the
                    // position stays right after inserts above the row; it can be NO_POSITION
                    // while the row is being removed.
                    onRecyclerItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size() + (loadMoreEnabled ? 1 : 0);
    }
}
