/*
 * Single-line text that scrolls as a marquee forever without needing focus.
 */
package com.mivotia.xp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字：不需要获得焦点也一直滚动
 */
public class MarqueeView extends AppCompatTextView {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 means repeat without limit.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /**
     * TextView runs the marquee only for a focused or selected view, so always reporting focus
     * keeps it scrolling.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
