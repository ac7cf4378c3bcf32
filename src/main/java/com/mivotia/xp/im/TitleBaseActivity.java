/*
 * Gives subclasses a shared base layout. onCreate installs activity_base and finds its
 * ViewFlipper, and both setContentView overrides add the subclass view into that flipper instead
 * of replacing the window content. Subclasses must call super.onCreate before their own
 * setContentView, otherwise contentContainer is still null.
 */
package com.mivotia.xp.im;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.mivotia.xp.R;

public abstract class TitleBaseActivity extends BaseChatActivity {

    public ViewFlipper contentContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling super directly skips this class's override, which would otherwise try to add the
        // base layout into a flipper that does not exist yet.
        super.setContentView(R.layout.activity_base);
        contentContainer = (ViewFlipper) findViewById(R.id.layout_container);
    }

    @Override
    public void setContentView(View view) {
        // Match-parent size with weight 1 makes the added view fill the container.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,1f);
        contentContainer.addView(view, lp);
    }

    @Override
    public void setContentView(int layoutResID) {
        View view = LayoutInflater.from(this).inflate(layoutResID,null);
        setContentView(view);
    }

    @Override
    public void finish() {
        super.finish();
        hideInputKeyboard();
    }
}
