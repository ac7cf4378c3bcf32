/*
 * Soft-keyboard helpers built on InputMethodManager, plus an MD5 hex digest helper that shares no
 * state with them. hideKeyboard checks getIsOpen first and then hides through the window's decor
 * view token. openKeyboard shows the keyboard for an EditText from a one-shot timer one second
 * later.
 */
package com.mivotia.xp.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.security.MessageDigest;
import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtil {

	/**隐藏键盘*/
	public static void hideKeyboard(Activity aty) {
		if (getIsOpen(aty)) {
			InputMethodManager inputmethodManager = (InputMethodManager) aty
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// peekDecorView returns null when the window has no decor yet, and hiding is skipped
			// in that case.
			View currentFocus = aty.getWindow().peekDecorView();
			if (currentFocus != null) {
				inputmethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
			}
		}
	}

	/**判断键盘是否打开*/
	public static boolean getIsOpen(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument is true when some view is being served by the input method;
        // the code treats that as the keyboard being open.
        return imm.isActive();//isOpen若返回true，则表示输入法打开
    }
	
	/**打开键盘*/
	public static void openKeyboard(final Context context, final EditText editText){
		// run() cancels the timer first, so the timer's thread ends after this single task. The
		// task runs on that thread 1000 ms after scheduling.
		final Timer timer = new Timer();  
        timer.schedule(new TimerTask() {  
            @Override
            public void run() {  
                timer.cancel();
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);  
                inputMethodManager.showSoftInput(editText,InputMethodManager.SHOW_FORCED);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }  
        }, 1000);  
	}
	
	/**MD5摘要*/
	public static String MD5(String inStr) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so the digest depends on it for
			// non-ASCII input.
			md5.update(inStr.getBytes());
			byte[] md5Bytes = md5.digest();
			StringBuffer hexValue = new StringBuffer();
			for (int i = 0; i < md5Bytes.length; i++) {
				// Masking gives 0..255 so negative bytes print correctly, and values under 16 get
				// a leading zero; for example 0x0a gives "0a". The result is therefore always 32
				// hex characters. Any exception returns null.
				int val = ((int) md5Bytes[i]) & 0xff;
				if (val < 16) {
					hexValue.append("0");
				}
				hexValue.append(Integer.toHexString(val));
			}
			return hexValue.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
}
