// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoading;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void addData(int position, Collection<? extends T> newData) {
        // The library notifies an inserted range so that RecyclerView can animate the change. This
        // stub, like the overload below, redraws the whole list instead.
        mData.addAll(position, newData);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.removeAllViews();
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private int getLoadMoreViewCount() {
        return mRequestLoadMoreListener != null && mLoadMoreEnable && mNextLoadEnable && !mData.isEmpty() ? 1 : 0;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoading = false;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        mLoading = false;
        notifyDataSetChanged();
    }

    // 没有更多数据：不再请求，加载条目移除
    public void loadMoreEnd(boolean gone) {
        // The library keeps a "no more data" footer when gone is false. This stub ignores gone and
        // always drops the loading item.
        mNextLoadEnable = false;
        mLoading = false;
        notifyDataSetChanged();
    }

    // 本页加载完成：加载条目再次显示时请求下一页
    public void loadMoreComplete() {
        mLoading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        int adjPosition = position - header;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            case LOADING_VIEW:
                // The library shows its LoadMoreView layout, which has loading, failed and end
                // states. This stub shows one fixed text row with no failed state.
                TextView loading = new TextView(mContext);
                loading.setGravity(Gravity.CENTER);
                loading.setPadding(0, 30, 0, 30);
                loading.setText("正在加载中...");
                loading.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = createBaseViewHolder(loading);
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                holder.adapter = this;
        }
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                autoLoadMore();
                break;
            default:
                convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    // 加载更多条目显示时请求下一页，直到 setNewData 之前只请求一次
    private void autoLoadMore() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        });
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
