/*
 * Builds a Dialog from a layout resource or a ready view, and lets callers set texts, click
 * listeners and visibility by view id. Builder gathers all settings into DialogController.Params.
 * build then creates the dialog and has Params.apply install the content view and window settings
 * through the dialog's controller. After that it copies the cancel flag and the listeners onto the
 * dialog. Once built, the setters on CustomDialog act at once through the controller, which
 * forwards them to the view finder that apply installed.
 */
package app.dialog2;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.mivotia.xp.R;

public class CustomDialog extends Dialog {

    /**
     * Created in the constructor with the dialog's window. It has no view finder until
     * Params.apply runs, so the id-based methods work only on dialogs made by Builder.build.
     */
    public DialogController controller;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        controller = new DialogController(this, getWindow());
    }

    /**
     * Static accessor that Builder.build uses to reach the controller.
     */
    public static DialogController getController(CustomDialog customDialog) {
        return customDialog.controller;
    }

    public CustomDialog setVisibility(@IdRes int viewId, int visibility) {
        controller.setVisibility(viewId, visibility);
        return this;
    }

    public CustomDialog setText(@IdRes int viewId, CharSequence text) {
        controller.setText(viewId, text);
        return this;
    }

    /**
     * The string is resolved with the dialog's own context before it is set.
     */
    public CustomDialog setTextRes(@IdRes int viewId, @StringRes int textRes) {
        controller.setText(viewId, getContext().getString(textRes));
        return this;
    }

    public CustomDialog setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        controller.setOnClickListener(viewId, listener);
        return this;
    }

    /**
     * Returns null when the id is not in the content view; the result type is cast unchecked.
     */
    public <T extends View> T findView(@IdRes int viewId) {
        return controller.findView(viewId);
    }

    public static class Builder {

        public Context context;
        public DialogController.Params params;

        /**
         * build passes this theme to the Dialog constructor; all other settings start from the
         * Params defaults.
         */
        public Builder(Context context, int themeResId) {
            this.context = context;
            params = new DialogController.Params(context, themeResId);
        }

        public static Builder create(Context context, int themeResId) {
            return new Builder(context, themeResId);
        }

        /**
         * Uses the app's dialog style as the theme.
         */
        public static Builder createDefault(Context context) {
            Builder builder = new Builder(context, R.style.dialog);
            return builder;
        }

        /**
         * A value of 0 leaves the window's animations unchanged, because apply skips a zero value.
         */
        public Builder setWindowAnimations(int animRes){
            params.animRes = animRes;
            return this;
        }

        /**
         * Entries are stored per id, so a second call with the same id replaces the first; texts
         * and click listeners work the same way.
         */
        public Builder setVisibility(@IdRes int viewId, int visibility) {
            params.visibilities.put(viewId, visibility);
            return this;
        }

        /**
         * A layout and a custom view exclude each other, because each setter clears the other, so
         * the last one called wins.
         */
        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            params.layoutRes = layoutRes;
            params.customView = null;
            return this;
        }

        public Builder setCustomView(View customView) {
            params.customView = customView;
            params.layoutRes = 0;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * Sets the same flag as setCancelable. build applies that flag both to back-button cancel
         * and to touches outside, so the two cannot differ.
         */
        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            return setCancelable(cancelable);
        }


        /**
         * Changes only the width; the height keeps its WRAP_CONTENT default unless set separately.
         */
        public Builder setFullWidth() {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setFullHeight() {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Builder setScaleAnimation() {
            params.animRes = R.style.dialog_scale_anim;
            return this;
        }

        public Builder setText(@IdRes int viewId, CharSequence text) {
            params.texts.put(viewId, text);
            return this;
        }

        /**
         * The string is resolved now with the builder's context, not when the dialog is built.
         */
        public Builder setTextRes(@IdRes int viewId, @StringRes int textRes) {
            params.texts.put(viewId, context.getString(textRes));
            return this;
        }

        public Builder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
            params.clickListeners.put(viewId, listener);
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            params.onKeyListener = onKeyListener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            params.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            params.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        /**
         * Gravity becomes BOTTOM even when fromBottom is false; only the slide animation depends
         * on the flag. Passing true after setScaleAnimation replaces the scale animation.
         */
        public Builder setFromBottom(boolean fromBottom) {
            if (fromBottom) {
                params.animRes = R.style.dialog_from_bottom_anim;
            }
            params.gravity = Gravity.BOTTOM;
            return this;
        }

        /**
         * Params.apply runs first because it sets the content view; it throws
         * IllegalArgumentException when neither a layout nor a custom view was given. The cancel
         * and dismiss listeners are set even when null, but the key listener only when present.
         */
        public CustomDialog build() {
            CustomDialog customDialog = new CustomDialog(params.context, params.themeRes);
            params.apply(getController(customDialog));
            customDialog.setCancelable(params.cancelable);
            customDialog.setCanceledOnTouchOutside(params.cancelable);
            customDialog.setOnCancelListener(params.onCancelListener);
            customDialog.setOnDismissListener(params.onDismissListener);
            if (params.onKeyListener != null) {
                customDialog.setOnKeyListener(params.onKeyListener);
            }
            return customDialog;
        }

        /**
         * Builds a new dialog on every call, so calling show twice on one builder gives two
         * dialogs.
         */
        public CustomDialog show() {
            CustomDialog customDialog;
            customDialog = build();
            customDialog.show();
            return customDialog;
        }
    }
}
