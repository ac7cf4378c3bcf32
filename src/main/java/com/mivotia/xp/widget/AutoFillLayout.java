/*
 * Lays out label chips left to right, wrapping to a new row when the remaining width runs out.
 * setData stores the activity and label list in static fields. It then has the adapter build one
 * TextView per label, styled by its selected flag, and adds each with fixed right and bottom
 * margins. Each measure pass records children in childViews, precomputes their rectangles into
 * childBounds with layoutChildren, and sizes the container from the rows' totals; onLayout only
 * applies those rectangles. setAdapter, and setOnItemClickListener if clicks are wanted, must be
 * called before setData, because addItems reads both once.
 */
package com.mivotia.xp.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.address.DisplayUtil;
import app.address.ViewUtils;

import com.mivotia.xp.R;
import com.mivotia.xp.model.LabelModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoFillLayout extends ViewGroup implements View.OnClickListener {

    public static final String TAG = "AutoFillLayout";

    /**
     * Gap added above each child's top and counted twice in its row height; it stays 0 unless
     * assigned from outside.
     */
    public int itemSpacing;

    /**
     * Rebuilt on every measure pass: padding first, then the summed row heights are added by
     * layoutChildren.
     */
    public int totalHeight;

    public int totalWidth;

    /**
     * Children in the order first seen by onMeasure, which is the order addItems added them, so an
     * index here matches the label's position in the list.
     */
    public List<View> childViews = new ArrayList<>();

    /**
     * Filled by layoutChildren with each child's rectangle in this view's coordinates and read by
     * onLayout; keyed by view, so each child has one entry.
     */
    public Map<View, ItemBounds> childBounds = new HashMap<>();

    /**
     * Static, so every instance shares it and the last setData call wins; LabelAdapter reads it
     * through getActivity.
     */
    public static Activity activity;

    public OnItemClickListener onItemClickListener;

    public LabelAdapter adapter;

    /**
     * Static and shared like activity; LabelAdapter reads it through getLabels, so the adapter
     * only sees data after setData.
     */
    public static List<LabelModel> labels;

    public static List getLabels() {
        return labels;
    }

    public static Activity getActivity() {
        return activity;
    }

    public AutoFillLayout(Context context) {
        this(context, null);
    }

    public AutoFillLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFillLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置数据
     *
     * @param activity
     * @param labels
     */
    public void setData(Activity activity, List<LabelModel> labels) {
        this.activity = activity;
        removeAllViews();
        if (childViews != null) {
            childViews.clear();
        }
        if (childBounds != null) {
            childBounds.clear();
        }
        // The previous list object is emptied in place, which also empties the caller's copy of
        // it; passing the same list again skips this so the new data is not wiped.
        if (this.labels != null && this.labels != labels) {
            this.labels.clear();
        }
        this.labels = labels;
        // Runs after the static list is assigned because the adapter counts and reads items from
        // it.
        addItems();
    }

    private void addItems() {
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView convertView = adapter.createItemView();
            // 标签的间距
            MarginLayoutParams layoutParams = convertView.getLayoutParams() != null ? (MarginLayoutParams) convertView.getLayoutParams() : (MarginLayoutParams) generateDefaultLayoutParams();
            // The 15 and 13 values go through DisplayUtil.dip2px; layoutChildren adds these
            // margins to each child's width and row height.
            layoutParams.rightMargin = DisplayUtil.dip2px(getContext(), 15.0F);
            layoutParams.bottomMargin = DisplayUtil.dip2px(getContext(), 13.0F);
            adapter.bindItem(convertView, adapter.getItem(i).getName(), adapter.getItem(i).isSelect());

            addView(convertView, layoutParams);
        }
        // Listeners are attached only if one was set before this call; setting it later leaves
        // existing children without click handling.
        if (onItemClickListener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setOnClickListener(this);
            }
        }
    }

    /**
     * Restores the same background and text color that bindItem uses for unselected labels;
     * childViews is filled only after a measure pass, so calling this earlier fails on the index.
     */
    public void resetItem(int position) {
        TextView text = (TextView) ViewUtils.findView(childViews.get(position), R.id.item_layout);
        text.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
        text.setTextColor(activity.getResources().getColor(R.color.color_3D4145));
    }

    /**
     * Applies the selected styling from bindItem to the child at that label position.
     */
    public void highlightItem(int position) {
        TextView text = (TextView) ViewUtils.findView(childViews.get(position), R.id.item_layout);
        text.setBackgroundResource(R.drawable.color_27e08b_10dp_solid_shape);
        text.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // activity is static: once its screen is destroyed, it is let go.
        if (activity != null && activity.isDestroyed()) {
            activity = null;
        }
    }

    @Override
    public void onLayout(boolean arg0, int left, int top, int right, int bottom) {
        // Order does not matter because each child is placed at its own stored rectangle; the
        // passed bounds are ignored.
        for (View keys : childBounds.keySet()) {
            ItemBounds itemBounds = childBounds.get(keys);
            keys.layout(itemBounds.left,itemBounds.top,itemBounds.right,itemBounds.bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Called first so getMeasuredWidth below already holds this view's width for the overflow
        // check.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalWidth = getPaddingLeft() + getPaddingRight();
        totalHeight = getPaddingTop() + getPaddingBottom();
        // 遍历每个子元素
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // 为每个子元素调一下measure，要求view根据我们给的参数和自身的xml属性确定自己想要的尺寸，
            // 不过即使给了母view，是否最终尺寸还得看系统redraw时的结果 ??
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 分别记录单个view长宽
            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
            // 即使设置了相应的view为match_parent也还得单独处理下
            if ((getPaddingLeft() + mlp.leftMargin + child.getMeasuredWidth() + mlp.rightMargin + getPaddingRight()) > getMeasuredWidth()) {
                // Clamps a child wider than the row, for example measured 400, padding 10 and 10,
                // right margin 45, child 380: 445 > 400, so width becomes 400 - 0 - 45 - 20 = 335
                // and it is measured again.
                mlp.width = getMeasuredWidth() - mlp.leftMargin - mlp.rightMargin - getPaddingLeft() - getPaddingRight();
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            // The check keeps each child listed once across repeated measure passes.
            if (!childViews.contains(child)) {
                childViews.add(child);
            }
        }
        // Runs after all children are measured, because it reads their measured sizes and fills
        // totalWidth and totalHeight.
        layoutChildren();

        // 根据我们的具体情况测量实际容器布局内容尺寸
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With both modes exact, neither branch runs and the size set by the first super call
        // stands.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            if (widthMode != MeasureSpec.EXACTLY) {
                setMeasuredDimension(totalWidth, ViewGroup.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
            } else if (heightMode != MeasureSpec.EXACTLY) {
                setMeasuredDimension(ViewGroup.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), totalHeight);
            }
        } else {
            // With neither mode exact, the default sizes from super replace the computed totals.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 遍历子view描述内容尺寸，为呈现做布局准备
     */
    private void layoutChildren() {
        int width = this.getMeasuredWidth() - getPaddingLeft() - getPaddingRight(); // 计算所占用的宽高是母view的aviableWidth,aviableHeight
        int curLineHeight = 0; // 当前行内所有view最大height
        int curLineWidth = 0;  // 当前行总宽度
        boolean isNewLine = true; // 当前view是否是新起一行
        int usedLineHeight = 0; // 叠加各行后的累计高度
        int allViewLeft = 0;
        for (int i = 0; i < childViews.size(); i++) {
            View child = childViews.get(i);
            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = mlp.leftMargin + child.getMeasuredWidth() + mlp.rightMargin;

            // Example with 300 available and each child 130 wide including margins: the first
            // leaves 170, the second fits and leaves 40, and the third exceeds 40 and starts a
            // row.
            if (childWidth > width) {
                //解释当前行所有view，并清空从新变量，准备累加新的一行
                usedLineHeight += curLineHeight;
                curLineHeight = 0;
                width = this.getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                isNewLine = true;
            }
            int right = 0;
            int left = 0;

            if (isNewLine) {
                left = getPaddingLeft() + mlp.leftMargin;
                isNewLine = false;

                //新的一行开始绘制之前，比较上一行的宽度，取最大的赋值
                if (curLineWidth > totalWidth) {
                    totalWidth = curLineWidth;
                }
                //重置当前行的宽度
                curLineWidth = childWidth;
            } else { // 非新行则说明上个view与当前view在同一行
                View preChild = childViews.get(i - 1);
                MarginLayoutParams preLp = (MarginLayoutParams) preChild.getLayoutParams();
                // The previous child's left plus its width and right margin gives the new left; in
                // the example above the second child's left is padding + 130.
                left = preChild.getMeasuredWidth() + preLp.rightMargin + allViewLeft + mlp.leftMargin; // 当前view的左坐标应该是上个view的右坐标叠加
                curLineWidth += childWidth;
            }

            right = left + child.getMeasuredWidth();
            // Top is shared by every child in the row, offset only by its own top margin.
            int top = getPaddingTop() + usedLineHeight + itemSpacing + mlp.topMargin;
            int bottom = top + child.getMeasuredHeight();

            // The row height is the tallest child plus margins and double spacing; the next row's
            // top starts below it.
            int lineHeight = itemSpacing * 2 + mlp.topMargin + child.getMeasuredHeight() + mlp.bottomMargin; // 行高
            if (lineHeight > curLineHeight) {
                curLineHeight = lineHeight;
            }
            width -= childWidth;
            allViewLeft = left;
            if(childBounds.containsKey(child)) {
                childBounds.remove(child);
            }
            childBounds.put(child, new ItemBounds(left, top, right, bottom));
        }
        if (curLineWidth > totalWidth) {
            totalWidth = curLineWidth;
        }
        // Adds the finished rows and the last, still open row to the padding set in onMeasure.
        totalHeight += usedLineHeight + curLineHeight; // 叠加到总view高度
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Wrapped so the casts to MarginLayoutParams in addItems and onMeasure succeed for
        // children added without parameters.
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public void setAdapter(LabelAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Position comes from childViews, so it matches the label index; a view not in the list
        // gives -1.
        if (null != onItemClickListener)
            onItemClickListener.onItemClick(childViews.indexOf(v), (TextView) v);
    }

    public static class LabelAdapter {

        public int getCount() {
            if (getLabels() == null) return 0;
            return getLabels().size();
        }

        public TextView createItemView() {
            // Inflated with the shared static activity and no parent, so the item's root gets no
            // layout parameters from here.
            View tagView = LayoutInflater.from(getActivity()).inflate(R.layout.single_text_item, null);
            TextView text = (TextView) ViewUtils.findView(tagView, R.id.item_layout);
            return text;
        }

        public LabelModel getItem(int position) {
            return (LabelModel) getLabels().get(position);
        }

        public void bindItem(TextView text, String name, boolean is_selected) {
            text.setText(name);
            if (is_selected) {
                text.setBackgroundResource(R.drawable.color_27e08b_10dp_solid_shape);
                text.setTextColor(getActivity().getResources().getColor(R.color.color_FFFFFF));
            } else {
                text.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                text.setTextColor(getActivity().getResources().getColor(R.color.color_3D4145));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView text);
    }

    /**
     * Rectangle in this view's coordinates, padding and margins included, ready for View.layout.
     */
    public static final class ItemBounds {
        public int left;
        public int right;
        public int bottom;
        public int top;

        public ItemBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
