/*
 * Arranges child views in left-to-right rows that wrap when the next child no longer fits in the
 * width inside the padding. onMeasure measures every child, groups the children into FlowLine rows
 * held in lines, and sums the row heights. onLayout then walks the same rows from top to bottom,
 * and each FlowLine places its own children. Rows other than the final one stretch their children
 * so that the leftover width is shared evenly. setAdapter fills the layout with views from the
 * adapter and rebuilds it whenever the adapter reports a data change.
 */
package com.mivotia.xp.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.FlowLayoutAdapter;

import com.mivotia.xp.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

	public float horizontalSpacing;//每个子元素的水平间距
	public float verticalSpacing;//每行之间的竖直间距
	/**
	 * Rows built by onMeasure and read by onLayout, so layout relies on a measure pass having run
	 * with the current children.
	 */
	public List<FlowLine> lines = new ArrayList<FlowLayout.FlowLine>();
	public int availableWidth;//有效宽度 = 测量宽度-左右padding值
	public FlowLine currentLine;//当前行
	public FlowLayoutAdapter adapter;
	
	public FlowLayout(Context context) {
		this(context, null);
	}
	
	public FlowLayout(Context context, float horizontalSpacing,
			float verticalSpacing ) {
		this(context, null);
		this.horizontalSpacing = horizontalSpacing;
		this.verticalSpacing = verticalSpacing;
	}

	/**
	 * Both spacings come from the FlowLayout styleable attributes, read by index, and are 0 when
	 * the attribute is absent.
	 */
	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
		horizontalSpacing = array.getDimension(3, 0);
		verticalSpacing = array.getDimension(0,0);
		array.recycle();
	}
	
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		//每一行加一块，子元素横向排列
		int left = this.getPaddingLeft();
		int top = this.getPaddingTop();
		
		// Each row starts at the running top, and verticalSpacing is added only between rows,
		// which matches the height computed in onMeasure.
		for (int i = 0; i < lines.size(); i++) {
			FlowLine line = lines.get(i);
			line.layoutChildren(top, left);
			top += line.getMaxHeight(line);
			if (i!=lines.size()-1) {
				top += verticalSpacing;
			}
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//清除之前的行信息
				lines.clear();
				currentLine = null;
				
				//1.获取允许的宽度
				int widAllowedSize = MeasureSpec.getSize(widthMeasureSpec);
				
				//遍历每个孩子，计算宽高，得到每行的信息
				availableWidth = widAllowedSize-this.getPaddingLeft()-this.getPaddingRight();
				int childCount = this.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View childView = this.getChildAt(i);
					//对流式中的每个子元素尺寸进行测量
					measureChild(childView, widthMeasureSpec, heightMeasureSpec);
				// The first child always opens a row. A later child joins the current row when
				// canFit allows it, and otherwise starts a new row. Only the row that receives the
				// last child is flagged lastLine, so only that row is left unstretched in
				// layoutChildren.
				if (currentLine==null) {
					currentLine = new FlowLine(availableWidth,horizontalSpacing);
					if (i==childCount-1) {
						currentLine.setLastLine(true);
					}
					currentLine.addChild(childView);
					lines.add(currentLine);
				}else {
					//目标view是否能放入当前行
					if (currentLine.canFit(childView)) {
						currentLine.addChild(childView);
						//判断是否为最后一个孩子，
						if (i==childCount-1) {
							currentLine.setLastLine(true);
						}
					}else {
						//当前行放不下，创建新的行
						currentLine = new FlowLine(availableWidth,horizontalSpacing);
						currentLine.addChild(childView);
						if (i==childCount-1) {
							currentLine.setLastLine(true);
						}
						lines.add(currentLine);
					}
				}
			}
				//计算流式布局的高
				//高度 = 每行的最大高度之和+行之间的间隔+布局padding值
				//宽度取父控件允许的宽度
				int height = getPaddingBottom()+getPaddingTop();
				for (int i = 0; i < lines.size(); i++) {
					FlowLine line = lines.get(i);
					height+=line.getMaxHeight(line);
				}
				//添加行之间的间距
				if (lines.size() > 0) {
					// Example: two rows of heights 40 and 50, with verticalSpacing 8 and padding
					// 10 at top and bottom, give 10+10+40+50+8 = 118.
					height+=(lines.size()-1)*verticalSpacing;
				}
				// The width is always the size from the spec, whatever its mode, so the layout
				// takes the full width it is offered.
				setMeasuredDimension(widAllowedSize, (int)height);
	}
	
	/**
	 * 记录每行高度是取 行内最大子元素的高度
	 * 1.并由此计算最终的宽高尺寸
	 * 2.并由此记录每个元素的布局位置
	 *
	 */
	public class FlowLine{
		
		// 1.可用的宽度（最大宽度），
		public int lineWidth;
		public float spacing;//最后一个元素后面没有空隙
		// 2.当前已经使用的宽度
		public int usedWidth;
		// 3.保存当前行中所有子元素的集合
		public List<View> children = new ArrayList<View>();
		// 4.最大子元素高度
		public int maxHeight;
		// 5.是否为最后一行
		public boolean lastLine;
		public FlowLine(int lineWidth,float spacing){
			super();
			this.lineWidth = lineWidth;
			this.spacing = spacing;
		}
		/**
		 * Returns the height of the line passed in, not of this one; callers pass the line itself.
		 */
		public int getMaxHeight(FlowLine line){
			return line.maxHeight;
		}
		//查询view是否可以放到该行中，
		//不能放下时由父容器进行换行与添加。
		public boolean canFit(View target){
			//若该行不包括任何子元素，则无条件接收该元素
			if (children.size() == 0) {
				return true;
			}
			//目标子元素的宽度+子元素水平间距+ 已使用的宽度 小于等于流式布局宽度，则说明该行装得下
			boolean canFit = target.getMeasuredWidth()<=(lineWidth-usedWidth-spacing)?true:false;
			return canFit;
		}
		public boolean isLastLine(){
			return lastLine;
		}
		public void setLastLine(boolean isLast) {
			this.lastLine = isLast;
		}
		
		/**
		 * 将目标view添加至行中，并修改usedWidth的值
		 * @param target
		 */
		public void addChild(View target){
			//目标子元素的宽高
			int tWidth= target.getMeasuredWidth();
			int tHeight = target.getMeasuredHeight();
			if (this.children.size()==0) {//每一行的子元素，若超长度需要缩放至一行可以完整显示出来
				// A lone child wider than the row sets usedWidth to lineWidth, so no spare width
				// is shared out, and the child keeps its own measured width.
				if (tWidth > lineWidth) {//如果这行还没有子元素并且子元素超过每行的最有宽度
					this.usedWidth = lineWidth;
					this.maxHeight = tHeight;//一行的高度，肯定就是子元素的高度
				}else {
					this.usedWidth = tWidth;//在前面已经测量过宽高和模式，可以获取！！
					this.maxHeight = tHeight;//一行的高度，肯定就是子元素的高度
				}
			}else {
				// The spacing in front of each later child counts toward usedWidth, and the
				// compound assignment truncates the float sum to int.
				this.usedWidth += tWidth+spacing;
				//更新最大高度
				this.maxHeight = Math.max(tHeight, this.maxHeight);
			}
			//添加目标子元素
			children.add(target);
		}
		
		public void layoutChildren(int t,int l){
			//剩余空间均分
			int leftMoreSpace = (this.lineWidth-this.usedWidth)/this.children.size();
			for (View child: children) {
				int childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();
				//如果不是布局中最后一行，每个view的宽度都增大，并且均分剩余空间
				if (lastLine) {
					// Children are re-measured with EXACTLY specs so that getMeasuredWidth below
					// reports the final width, stretched or not.
					child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
				}else {
					child.measure(MeasureSpec.makeMeasureSpec(childWidth+leftMoreSpace, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
				}
				//布局
				int width = child.getMeasuredWidth();
				child.layout(l, t, l+width, t+childHeight);
				l += width+spacing;
			}
		}
	}
	/**
	 * On a data change the listener calls setAdapter again. That call registers the listener
	 * again, discards all children and creates one view per position, in order.
	 */
	public void setAdapter(FlowLayoutAdapter adapter) {
		this.adapter = adapter;
		adapter.setOnDataSetChangedListener(new FlowLayoutAdapter.OnDataSetChangedListener() {
			@Override
			public void onDataSetChanged() {
				FlowLayout.this.setAdapter(FlowLayout.this.adapter);
			}
		});
		FlowLayout instance = this;
		
		instance.removeAllViews();
		int count = adapter.getCount();
		for (int position = 0; position < count; position++) {
			final View view = adapter.getView(instance, position);
			this.addView(view);
		}
	}
}
