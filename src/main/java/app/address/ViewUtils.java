/*
 * Static helpers for Android views: typed view lookup and layout-param access, inflation,
 * soft-keyboard control, window dimming, and finding which child of a RecyclerView crosses the
 * list's vertical or horizontal centre line. The generic helpers cast to whatever type the caller
 * assigns to, so a wrong type only shows up as a ClassCastException at the call site.
 */
package app.address;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewUtils {
    /**
     * 在给定的父布局对象中寻找指定id的view
     *
     * @param id R.id
     * @return 与R.id对应的View
     */
    public static <T extends View> T findView(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Unchecked cast; the four typed getters below rely on this inference, and a view whose params
     * are of another class fails at the caller.
     */
    public static <T extends ViewGroup.LayoutParams> T getLayoutParams(View view) {
        return (T) view.getLayoutParams();
    }

    public static LinearLayout.LayoutParams getLinearLayoutParams(View view) {
        return getLayoutParams(view);
    }

    public static RelativeLayout.LayoutParams getRelativeLayoutParams(View view) {
        return getLayoutParams(view);
    }

    public static FrameLayout.LayoutParams getFrameLayoutParams(View view) {
        return getLayoutParams(view);
    }

    public static ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        return getLayoutParams(view);
    }

    /**
     * Does nothing when the view's params carry no margins; requestLayout makes the new margins
     * take effect.
     */
    public static void setMargins2(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            view.requestLayout();
        }
    }

    public static <T extends View> T inflateLayout(Context ctx, int layout) {
        return (T) LayoutInflater.from(ctx).inflate(layout, null, false);
    }

    /**
     * A non-ViewGroup root fails the cast to ViewGroup.
     */
    public static <T extends View> T inflateLayoutInto(View root, int layout, boolean attachToRoot) {
        if (root == null) {
            throw new NullPointerException("Root view cannot be null");
        }
        return (T) LayoutInflater.from(root.getContext()).inflate(layout, (ViewGroup) root, attachToRoot);
    }

    public static <T extends View> T inflateView(View parent, int layout) {
        return inflateLayoutInto(parent, layout, false);
    }

    /**
     * With attachToRoot set, LayoutInflater returns the root it attached to, so this gives back
     * parent, not the new view.
     */
    public static <T extends View> T inflateAttachedView(View parent, int layout) {
        return inflateLayoutInto(parent, layout, true);
    }

    public static <T extends View> T findActivityView(Activity act, int id) {
        return act.findViewById(id);
    }

    public static void setTextOrEmpty(TextView tv, String str) {
        if (tv == null) return;
        // A null string and an empty string both clear the text.
        tv.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    public static void showSoftInput2(Activity context, EditText v) {
        v.setFocusable(true);
        v.requestFocus();
        InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public static void hideKeyboard(Activity context) {
        // Does nothing when no view in the activity has focus; otherwise hides the keyboard using
        // the focused view's window token.
        if (context.getCurrentFocus() == null)
            return;

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideSoftInput(Activity context, EditText v) {
        // The focus check looks at the activity, but the keyboard is hidden through v's own window
        // token.
        if (context.getCurrentFocus() == null)
            return;

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                0);
    }

    /**
     * Sets the alpha of the whole activity window; AddressPopup uses 0.7 to dim and 1 to restore.
     */
    public static void setWindowAlpha(Activity activity, float alpha){
        WindowManager.LayoutParams windowManager = activity.getWindow().getAttributes();
        windowManager.alpha = alpha;
        activity.getWindow().setAttributes(windowManager);
    }

    public static void setVisibleOrGone(View v, boolean isVisible){
        if (v == null)
            return;
        if (isVisible)
            v.setVisibility(View.VISIBLE);
        else v.setVisibility(View.GONE);
    }

    /**
     * The centre line is the list's top on screen plus half its height; for a list at 200 with
     * height 600 it is 500, so a child at 450 with height 100 (450 to 550) counts, boundaries
     * included.
     */
    public static boolean isVerticallyCentered(RecyclerView listView, View v) {
        int childCount = listView.getChildCount();
        int[] parentLoc = new int[2];
        int[] childLoc = new int[2];
        listView.getLocationOnScreen(parentLoc);
        int x = parentLoc[1] + listView.getHeight() / 2;
        if (childCount > 0) {
            v.getLocationOnScreen(childLoc);
            if (childLoc[1] <= x && (childLoc[1] + v.getHeight()) >= x)
                return true;
        }

        return false;
    }

    /**
     * Returns the adapter position of the first child that crosses the centre line; when none does
     * it returns childCount, so five children with no match give 5.
     */
    public static int findVerticalCenterPosition(RecyclerView listView) {
        int childCount = listView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; ++i) {
                View child = listView.getChildAt(i);
                if (isVerticallyCentered(listView, child)) {
                    return listView.getChildAdapterPosition(child);
                }
            }
        }
        return childCount;//在视野之外
    }

    /**
     * Same search, but returns the view itself, or null when no child crosses the line.
     */
    public static View findVerticalCenterView(RecyclerView listView) {
        int childCount = listView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; ++i) {
                View child = listView.getChildAt(i);
                if (isVerticallyCentered(listView, child)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Horizontal counterpart: the line is the list's left edge on screen plus half its width, and
     * a child counts when its x span covers it.
     */
    public static boolean isHorizontallyCentered(RecyclerView listView, View v) {
        int childCount = listView.getChildCount();
        int[] parentLoc = new int[2];
        int[] childLoc = new int[2];
        listView.getLocationOnScreen(parentLoc);
        int x = parentLoc[0] + listView.getWidth() / 2;
        if (childCount > 0) {
            v.getLocationOnScreen(childLoc);
            if (childLoc[0] <= x && (childLoc[0] + v.getWidth()) >= x)
                return true;
        }

        return false;
    }

    /**
     * Returns childCount when no child crosses the centre line, matching
     * findVerticalCenterPosition.
     */
    public static int findHorizontalCenterPosition(RecyclerView listView) {
        int childCount = listView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; ++i) {
                View child = listView.getChildAt(i);
                if (isHorizontallyCentered(listView, child)) {
                    return listView.getChildAdapterPosition(child);
                }
            }
        }
        return childCount;//在视野之外
    }

    public static View findHorizontalCenterView(RecyclerView listView) {
        int childCount = listView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; ++i) {
                View child = listView.getChildAt(i);
                if (isHorizontallyCentered(listView, child)) {
                    return child;
                }
            }
        }
        return null;
    }
}
