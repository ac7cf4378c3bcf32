/*
 * Links one CustomDialog and its window to a ViewFinder, and holds the Params that a builder fills
 * in. Params.apply turns the collected settings into real state. It picks the root view and sets
 * it as the dialog's content, then installs the finder. Next it replays the texts, click listeners
 * and visibilities by id, and finally sets gravity, animation and size on the window. The
 * controller's id-based methods all forward to the finder, so they need apply to have run first.
 */
package app.dialog2;

import androidx.annotation.IdRes;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogController {

    public CustomDialog dialog;
    public Window window;
    /**
     * Null until Params.apply calls setViewFinder; the forwarding methods below dereference it
     * directly.
     */
    public ViewFinder viewFinder;

    public DialogController(CustomDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    public void setViewFinder(ViewFinder viewFinder) {
        this.viewFinder = viewFinder;
    }

    public Window getWindow() {
        return window;
    }

    public void setText(@IdRes int viewId, CharSequence text) {
        viewFinder.setText(viewId, text);
    }

    public <T extends View> T findView(@IdRes int viewId) {
        return viewFinder.findView(viewId);
    }

    public void setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        viewFinder.setOnClickListener(viewId, listener);
    }

    public void setVisibility(int viewId, int visibility) {
        viewFinder.setVisibility(viewId, visibility);
    }

    public CustomDialog getDialog() {
        return dialog;
    }

    /**
     * Settings collected by the builder. The defaults are WRAP_CONTENT size, centered gravity, no
     * animation and not cancelable.
     */
    public static class Params {

        public Context context;
        public View customView;
        public SparseArray<CharSequence> texts = new SparseArray<>();
        public SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
        public SparseArray<Integer> visibilities = new SparseArray<>();
        public int gravity;
        public int width;
        public int height;
        /**
         * 0 means the theme's window animations are kept.
         */
        public int animRes;
        public int themeRes;
        /**
         * 0 means no layout resource, so customView must be set instead.
         */
        public int layoutRes;
        public boolean cancelable = false;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnKeyListener onKeyListener;

        public Params(Context context, int themeRes) {
            this.width = WindowManager.LayoutParams.WRAP_CONTENT;
            this.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.animRes = 0;
            this.gravity = Gravity.CENTER;
            this.context = context;
            this.themeRes = themeRes;
        }

        public void apply(DialogController dialogController) {

            ViewFinder viewFinder = null;
            // If both were set, the custom view check below replaces the inflated layout; the
            // builder setters normally leave only one of them.
            if (layoutRes != 0) {
                viewFinder = new ViewFinder(context, layoutRes);
            }
            if (customView != null) {
                // A View can have only one parent, and setContentView rejects a view that still
                // has one. A view attached elsewhere, for example by an earlier build from the
                // same builder, is detached first.
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                viewFinder = new ViewFinder();
                viewFinder.setRootView(customView);
            }
            if (viewFinder == null) {
                throw new IllegalArgumentException("请设置布局setContentView()");
            }

            //Dialog
            dialogController.getDialog().setContentView(viewFinder.getRootView());


            //dialog controller
            dialogController.setViewFinder(viewFinder);

            //setText
            int textSize = texts.size();
            // The finder was installed just above these loops because the controller's setters
            // forward to it. Entries are applied in ascending id order, and the finder skips ids
            // that are absent from the layout.
            for (int i = 0; i < textSize; i++) {
                dialogController.setText(texts.keyAt(i), texts.valueAt(i));
            }

            //setOnClickListener
            int clickSize = clickListeners.size();
            for (int i = 0; i < clickSize; i++) {
                dialogController.setOnClickListener(clickListeners.keyAt(i), clickListeners.valueAt(i));
            }

            //setVisibility
            int visibleSize = visibilities.size();
            for (int i = 0; i < visibleSize; i++) {
                dialogController.setVisibility(visibilities.keyAt(i), visibilities.valueAt(i));
            }

            // Width and height are written into the window's current attributes and applied with
            // setAttributes. For example, setFullWidth gives a MATCH_PARENT width with the default
            // WRAP_CONTENT height.
            Window window = dialogController.getWindow();

            //Gravity
            window.setGravity(gravity);
            if (animRes != 0) {
                window.setWindowAnimations(animRes);
            }

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = width;
            layoutParams.height = height;
            window.setAttributes(layoutParams);
        }

    }
}
