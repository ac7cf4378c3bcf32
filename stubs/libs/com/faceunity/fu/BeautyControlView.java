// Stand-in for the FaceUnity demo widget com.faceunity.fu.BeautyControlView: a row of beauty items (磨皮, 美白, 红润, 大眼,
// 瘦脸, 滤镜) and one slider for the chosen item; every change is reported to the OnFUControlListener.
package com.faceunity.fu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class BeautyControlView extends LinearLayout {
    private static final String[] ITEMS = {"磨皮", "美白", "红润", "大眼", "瘦脸", "滤镜"};
    private final float[] levels = {0.7f, 0.3f, 0.3f, 0.4f, 0.4f, 1.0f};
    private final LinearLayout itemBar;
    private final SeekBar seekBar;
    private int selected;
    private OnFUControlListener listener;

    public BeautyControlView(Context context) {
        this(context, null);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    levels[selected] = progress / 100f;
                    report(selected);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemBar = new LinearLayout(context);
        for (int i = 0; i < ITEMS.length; i++) {
            TextView item = new TextView(context);
            item.setText(ITEMS[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            itemBar.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(itemBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        select(0);
    }

    public void setOnFUControlListener(OnFUControlListener listener) {
        this.listener = listener;
    }

    // 把当前各项取值重新告诉监听者
    public void refresh() {
        for (int i = 0; i < ITEMS.length; i++) {
            report(i);
        }
    }

    // 渲染重建后恢复各项取值
    public void resume() {
        refresh();
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < itemBar.getChildCount(); i++) {
            ((TextView) itemBar.getChildAt(i)).setTextColor(i == index ? Color.rgb(0xFF, 0x5F, 0x8F) : Color.WHITE);
        }
        seekBar.setProgress(Math.round(levels[index] * 100));
    }

    private void report(int index) {
        if (listener == null) {
            return;
        }
        float level = levels[index];
        switch (index) {
            case 0:
                listener.onBlurLevelSelected(level);
                break;
            case 1:
                listener.onColorLevelSelected(level);
                break;
            case 2:
                listener.onRedLevelSelected(level);
                break;
            case 3:
                listener.onEyeEnlargeSelected(level);
                break;
            case 4:
                listener.onCheekThinningSelected(level);
                break;
            default:
                listener.onFilterLevelSelected(level);
                break;
        }
    }
}
