/*
 * An abstract AdapterView base that remembers the width and height specs of its latest onMeasure
 * pass, so subclasses can later measure card children against the same constraints through the two
 * getters; selecting by index is refused.
 */
package com.mivotia.xp.widget.customcard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * 卡片堆的基类：记下最近一次的测量规格，供子类测量卡片
 */
public abstract class BaseFlingAdapterView extends AdapterView<Adapter> {

    private int widthMeasureSpec;
    private int heightMeasureSpec;

    public BaseFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int i) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The specs are stored after super.onMeasure, so both getters return 0 until the first
        // measure pass has run.
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
    }

    public int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }
}
