package com.mivotia.xp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 单向滑动条：只移动左侧滑块，右侧滑块停在最大值
 */
public class SingleRectionalSeekBar extends BidirectionalSeekBar {

    public OnSeekBarChangeListener seekBarListener;

    public SingleRectionalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(listener);
        seekBarListener = listener;
    }
}
