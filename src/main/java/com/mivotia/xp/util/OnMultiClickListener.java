/*
 * A click listener that forwards clicks to onMultiClick but drops a repeat click on the same view
 * id that arrives less than 500 ms after the last forwarded one.
 */
package com.mivotia.xp.util;

import android.view.View;

/**防重复快速点击事件监听中间传递*/
public abstract class OnMultiClickListener implements View.OnClickListener {

	public abstract void onMultiClick(View view);
	public static final int MIN_CLICK_DELAY_TIME = 500;//设置点击的有效时间间隔
	public long mLastClickTime;
	public int mViewId = -1;//不可能的id

	@Override
	public void onClick(View view) {
		long currentTime = System.currentTimeMillis();
		int id = view.getId();
		// Example for one view clicked at 0, 300 and 600 ms: the 0 ms and 600 ms clicks pass and
		// the 300 ms click is dropped. A click on a different id always passes.
		if (mViewId == id) {
			if ((currentTime - mLastClickTime) >= MIN_CLICK_DELAY_TIME) {
				mLastClickTime = currentTime;
				onMultiClick(view);
			}
		} else {
			mViewId = id;
			mLastClickTime = currentTime;
			onMultiClick(view);
		}
	}

}
