/*
 * Shows the first items of an adapter as a stacked deck of cards, with touch handling only on the
 * top card through a TopCardListener. onLayout drives the stack: it recycles old children, gets
 * views for positions 0 up to maxVisible, inserts each beneath the previous one, places it like a
 * FrameLayout child and offsets, scales and fades it by depth, then, on a full rebuild, wires the
 * top card. Drag progress from that listener comes back through scrollStack to pull the lower
 * cards up, while exits, swipes, clicks and a low item count are forwarded to the host listeners.
 * Adapter changes request a new layout.
 */
package com.mivotia.xp.widget.customcard;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

import app.shared.core.address.card.TopCardListener;

import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;

import java.util.ArrayList;

public class SwipeFlingAdapterView extends BaseFlingAdapterView {

    /**
     * Scale drop per stack level: level 1 is drawn at 0.92 and level 2 or deeper at 0.84.
     */
    public final static float SCALE_STEP = 0.08f;
    /**
     * Upper bound on the adapter positions laid out as cards; fillStack covers positions below
     * min(count, maxVisible).
     */
    public int maxVisible = 4;
    /**
     * onLayout calls onAdapterAboutToEmpty on every pass while the adapter holds fewer items than
     * this.
     */
    public int minStackInAdapter = 6;
    public float rotationDegrees = 2.f;
    public Adapter adapter;
    /**
     * Child index of the top card. Each new card is inserted at child index 0, so the last
     * position laid out sits at the highest index; with four visible cards, adapter position 0
     * ends up at child index 3 and topIndex is 3.
     */
    public int topIndex = 0;
    public AdapterDataSetObserver adapterObserver;
    /**
     * True while onLayout adds and styles children, so requestLayout calls made meanwhile are
     * dropped instead of scheduling another pass.
     */
    public boolean inLayout = false;
    /**
     * lastTop and lastLeft hold the position of the first top card seen, captured once while both
     * are still 0; scrollStack measures the lower cards' horizontal slide from lastLeft.
     */
    public int lastTop;
    public int lastLeft;
    /**
     * The card currently wired to flingCardListener; cleared when that card exits left.
     */
    public View selectedView = null;
    /**
     * Horizontal pixel shift per stack level, taken from the fourth styled attribute and 0 when
     * that attribute is unset.
     */
    public int stackOffset;
    /**
     * Views taken out of the stack, handed back to the adapter as convertView in fillStack.
     */
    public ArrayList<View> recycledViews = new ArrayList<>();
    public TopCardListener flingCardListener;
    public OnFlingListener flingListener;
    public OnItemClickListener itemClickListener;
    /**
     * Copied into each new TopCardListener in attachTopCard, so setIsNeedSwipe takes effect on the
     * next top card attached, not the current one.
     */
    public boolean needSwipe = true;

    public SwipeFlingAdapterView(Context context) {
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by position in the styleable array (0 maxVisible, 1
        // minStackInAdapter, 2 rotationDegrees, 3 stackOffset); absent ones keep the field
        // defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeFlingAdapterView, defStyle, 0);
        maxVisible = a.getInt(0, maxVisible);
        minStackInAdapter = a.getInt(1, minStackInAdapter);
        rotationDegrees = a.getFloat(2, rotationDegrees);
        stackOffset = a.getDimensionPixelOffset(3, 0);
        a.recycle();
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Binds host and adapter in one step: the context must implement OnFlingListener or a
     * RuntimeException is thrown, and it also becomes the click listener when it implements
     * OnItemClickListener.
     */
    public void attachHost(Context context, Adapter adapter) {
        if (!(context instanceof OnFlingListener)) {
            throw new RuntimeException("Activity does not implement SwipeFlingAdapterView.onFlingListener");
        }
        flingListener = (OnFlingListener) context;
        if (context instanceof OnItemClickListener) {
            itemClickListener = (OnItemClickListener) context;
        }
        setAdapter(adapter);
    }

    /**
     * Set the listener that will be notified when an adapter is emptied.
     *
     * @param onFlingListener The event to notify for a {@link OnFlingListener}.
     */
    public void setFlingListener(OnFlingListener onFlingListener) {
        this.flingListener = onFlingListener;
    }

    /**
     * Set the listener that will be notified when an Item in the AdapterView has been clicked.
     *
     * @param onItemClickListener The event the fire when an Item inside the {@link com.mivotia.xp.widget.customcard.SwipeFlingAdapterView}
     *                            has been clicked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // layoutChild casts every child's params to FrameLayout.LayoutParams, so children inflated
        // against this parent get that type, with gravity and margins.
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return selectedView;
    }

    /**
     * Throws NullPointerException until onLayout has attached a top card; the swipe and scroll
     * helpers at the end of the class all go through here.
     */
    public TopCardListener getTopCardListener() throws NullPointerException {
        if(flingCardListener == null){
            throw new NullPointerException("flingCardListener is null");
        }
        return flingCardListener;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        inLayout = true;
        int adapterCount = adapter.getCount();
        if (adapterCount == 0) {
            // An empty adapter leaves no cards: every child is moved to the recycle list.
            recycleExtraChildren(0);
        } else {
            View topCard = getChildAt(topIndex);
            // The top card is still the one handled by the listener, so it is kept in place with
            // its touch listener and only the cards beneath it are rebuilt from position 1.
            if (selectedView != null && topCard != null && topCard == selectedView) {
                recycleExtraChildren(1);
                fillStack(1, adapterCount);
            } else {
                // Otherwise the whole stack is rebuilt from position 0 and a fresh listener is
                // attached to the new top card.
                recycleExtraChildren(0);
                fillStack(0, adapterCount);
                attachTopCard();
            }
        }
        inLayout = false;
        if (lastTop == 0 && lastLeft == 0 && selectedView != null) {
            lastTop = selectedView.getTop();
            lastLeft = selectedView.getLeft();
        }
        // Fires on every layout pass while the count is low; with the default of 6 and 4 items
        // left it reports 4 each time.
        if (adapterCount < minStackInAdapter && flingListener != null)
            flingListener.onAdapterAboutToEmpty(adapterCount);
    }


    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }


    @Override
    public void setAdapter(Adapter adapter) {
        // Moves the single observer from the old adapter to the new one; a null adapter leaves
        // none registered.
        if (this.adapter != null && adapterObserver != null) {
            this.adapter.unregisterDataSetObserver(adapterObserver);
            this.adapterObserver = null;
        }
        this.adapter = adapter;
        if (this.adapter != null && adapterObserver == null) {
            adapterObserver = new AdapterDataSetObserver();
            this.adapter.registerDataSetObserver(adapterObserver);
        }
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void layoutChild(View child, int pos) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
        // Inserted at index 0, so each card added lands beneath the ones added before it in this
        // pass.
        addViewInLayout(child, 0, params, true);
        final boolean needToMeasure = child.isLayoutRequested();
        // Children that need measuring get the parent's specs minus padding and margins; the rest
        // only have their layout flags reset.
        if (needToMeasure) {
            int childWidthSpec = getChildMeasureSpec(getWidthMeasureSpec(),
                    getPaddingLeft() + getPaddingRight() + params.leftMargin + params.rightMargin, params.width);
            int childHeightSpec = getChildMeasureSpec(getHeightMeasureSpec(),
                    getPaddingTop() + getPaddingBottom() + params.topMargin + params.bottomMargin,
                    params.height);
            child.measure(childWidthSpec, childHeightSpec);
        } else {
            cleanupLayoutState(child);
        }
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        int gravity = params.gravity;
        // -1 means no gravity was set on the child
        if (gravity == -1) {
            gravity = Gravity.TOP | Gravity.START;
        }
        int layoutDirection = 0;

        // getLayoutDirection is read only above API 16; below that the direction stays 0, so START
        // and END resolve as left-to-right.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            layoutDirection = getLayoutDirection();
        }
        final int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);
        final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int childLeft;
        int childTop;
        // Horizontal placement follows FrameLayout; for example, centered in a width of 1080 with
        // no padding or margins and a child width of 900, childLeft = (1080 - 900) / 2 = 90.
        switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                childLeft = (getWidth() + getPaddingLeft() - getPaddingRight() - w) / 2 +
                        params.leftMargin - params.rightMargin;
                break;
            case Gravity.END:
                childLeft = getWidth() - getPaddingRight() - w - params.rightMargin;
                break;
            case Gravity.START:
            default:
                childLeft = getPaddingLeft() + params.leftMargin;
                break;
        }
        // Vertical placement uses the raw gravity, since vertical gravity has no relative form.
        switch (verticalGravity) {
            case Gravity.CENTER_VERTICAL:
                childTop = (getHeight() + getPaddingTop() - getPaddingBottom() - h) / 2 +
                        params.topMargin - params.bottomMargin;
                break;
            case Gravity.BOTTOM:
                childTop = getHeight() - getPaddingBottom() - h - params.bottomMargin;
                break;
            case Gravity.TOP:
            default:
                childTop = getPaddingTop() + params.topMargin;
                break;
        }
        child.layout(childLeft, childTop, childLeft + w, childTop + h);
        // Styling runs after layout so the stack offset is added to the laid-out position.
        styleStackCard(child, pos);
    }


    private void recycleExtraChildren(int stackCount) {
        // Removes from index 0, the bottom of the stack, so with stackCount 1 only the
        // highest-index child, the top card, survives.
        while (getChildCount() - stackCount > 0) {
            View childToRecycle = getChildAt(0);
            removeViewInLayout(childToRecycle);
            recycledViews.add(childToRecycle);
        }
    }

    /**
     * Fills the stack with child views
     */
    private void fillStack(int startingIndex, int adapterCount) {
        int endIndex = Math.min(adapterCount, maxVisible);
        for (int nextIndex = startingIndex; nextIndex < endIndex; nextIndex++) {
            View newView = null;
            // Reuses the first recycled view, which the adapter may fill or replace.
            if (recycledViews.size() > 0) {
                newView = recycledViews.get(0);
                recycledViews.remove(newView);
            }
            newView = adapter.getView(nextIndex, newView, this);
            // GONE views are not added to the stack and do not update topIndex.
            if (newView.getVisibility() != View.GONE) {
                layoutChild(newView, nextIndex);
                topIndex = nextIndex;
            }
        }
    }

    /**
     * Offsets, scales and fades a card according to its position in the stack.
     */
    private void styleStackCard(View view, int index) {
        // index is the adapter position; depth is capped at 2, so positions 2 and 3 share the same
        // offset (2 × stackOffset) and scale (0.84), while positions at or past maxVisible are
        // left unstyled.
        if (index > -1 && index < maxVisible) {
            int i = index > 2 ? 2 : index;
            view.offsetLeftAndRight(stackOffset * i);
            float step = 1 - (SCALE_STEP * i);
            view.setScaleX(step);
            view.setScaleY(step);
            // Only positions 0 to 3 get an alpha; a card at a larger position keeps whatever alpha
            // its view already had.
            switch (index) {
                case 0:
                    view.setAlpha(1);
                    break;
                case 1:
                    view.setAlpha(0.5f);
                    break;
                case 2:
                    view.setAlpha(0.05f);
                    break;
                case 3:
                    view.setAlpha(0.05f);
                    break;
            }
        }
    }


    private void attachTopCard() {

        if (getChildCount() > 0) {

            // After fillStack, topIndex is the child index of the top card.
            selectedView = getChildAt(topIndex);
            if (selectedView != null && flingListener != null) {
                //This sets up the listener for the top card
                flingCardListener = new TopCardListener(selectedView,
                        (UserModel) adapter.getItem(0),
                        rotationDegrees,
                        new TopCardListener.CardEvents() {
                    @Override
                    public void onCardExitedLeft() {
                        // A left exit removes the card here and clears selectedView, so the next
                        // onLayout rebuilds the whole stack and attaches a new listener; the
                        // right-exit path only forwards the event.
                        removeViewInLayout(selectedView);
                        selectedView = null;
                        flingListener.onCardExitedLeft();
                    }

                    @Override
                    public void onCardExitedRight(UserModel userModel) {
                        flingListener.onCardExitedRight(userModel);
                    }

                    @Override
                    public void onScroll(float scrollProgressPercent, float scrollXDistance) {
                        scrollStack(scrollProgressPercent);
                        flingListener.onScroll(scrollProgressPercent,scrollXDistance);
                    }

                    @Override
                    public void onCardSwipedUp(UserModel userModel) {
                        flingListener.onCardSwipedUp(userModel);
                    }

                    @Override
                    public void onItemClick(MotionEvent event, View view, UserModel userModel) {
                        if (itemClickListener != null)
                            itemClickListener.onItemClick(event, view, userModel);
                    }
                });
                flingCardListener.setNeedSwipe(needSwipe);
                selectedView.setOnTouchListener(flingCardListener);
            }

        }

    }

    /**
     * Moves and scales the cards under the top card toward the top position while it is dragged.
     */
    private void scrollStack(float progress) {
        int childCount = getChildCount();
        if (childCount > 1) {
            int startIndex;
            int level;
            // With two children only one card lies beneath the top (level 1); with three or more
            // the two nearest ones move (levels 2 and 1) and deeper cards stay put.
            if (childCount == 2) {
                startIndex = topIndex - 1;
                level = 1;
            } else {
                startIndex = topIndex - 2;
                level = 2;
            }
            // Drag direction is ignored; only its magnitude moves the stack.
            progress = Math.abs(progress);
            for (int i = startIndex; i < topIndex; i++) {
                View view = getChildAt(i);
                // Places each card at lastLeft + stackOffset × (level − progress) by first undoing
                // its current left; level drops by one per card, so the lower child index is
                // treated as the deeper card.
                int xOffset = (int)(stackOffset * (level - progress)) - view.getLeft() + lastLeft;
                view.offsetLeftAndRight(xOffset);
                // Example: level 2 at progress 0.5 gives a scale of 1 − 0.16 + 0.04 = 0.88 and a
                // left of lastLeft + 1.5 × stackOffset; at progress 1 each card reaches the scale
                // and offset of the level above it.
                float step = 1 - (SCALE_STEP * level) + (SCALE_STEP * progress);
                view.setScaleX(step);
                view.setScaleY(step);
                level--;
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(MotionEvent event, View selectedView, UserModel dataObject);
    }

    public interface OnFlingListener {
        void onCardExitedLeft();

        void onCardExitedRight(UserModel selectedView);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onCardSwipedUp(UserModel selectedView);

        void onScroll(float progress, float scrollXProgress);
    }

    public class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // Both callbacks only request a layout; onLayout then rebuilds or refills the stack
            // from the adapter's current contents.
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }

    }

    /**
     * Set the amount of visible cards, default is 4
     *
     * @param visibleCount Number of visible cards
     */
    public void setMaxVisible(int visibleCount) {
        this.maxVisible = visibleCount;
    }

    /**
     * Set minimum number of cards in the adapter to fire onAdapterAboutToEmpty event
     *
     * @param minStack Minimum number of items in the adapter
     */
    public void setMinStackInAdapter(int minStack) {
        minStackInAdapter = minStack;
    }


    public void swipeLeft() {
        getTopCardListener().swipeLeft();
    }

    public void swipeRight() {
        getTopCardListener().swipeRight();
    }

    public void scrollTopCard(int scrollCount){
        getTopCardListener().scrollCard(scrollCount);
    }

    public void flingTopCard(int dataObject) { getTopCardListener().flingCard(dataObject);}

    public void setIsNeedSwipe(boolean needSwipe) {this.needSwipe = needSwipe;}

}
