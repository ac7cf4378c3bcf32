/*
 * Looks up the child views of one root by id and caches them with weak references, so an entry
 * that has been cleared is simply looked up again. The root is either inflated from a layout or
 * given through setRootView, and the setters do nothing for ids that are not found.
 */
package app.dialog2;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ViewFinder {

    public View rootView;
    public SparseArray<WeakReference<View>> cache = new SparseArray<>();

    public ViewFinder() {

    }

    public ViewFinder(Context context, @LayoutRes int layoutResId) {
        this();
        // With a null parent, the layout root's own layout_ attributes are not turned into layout
        // params.
        rootView = LayoutInflater.from(context).inflate(layoutResId, null, false);
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setText(@IdRes int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public <T extends View> T findView(@IdRes int viewId) {
        WeakReference<View> viewWeakReference = cache.get(viewId);
        View view = null;
        if (viewWeakReference != null) {
            view = viewWeakReference.get();
        }
        if (view == null) {
            // A root view must be set. A null result is not cached, so a missing id is searched
            // again on every call.
            view = rootView.findViewById(viewId);
            if (view != null) {
                cache.put(viewId, new WeakReference<>(view));
            }
        }
        return (T) view;
    }

    public void setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setVisibility(@IdRes int viewId, int visibility) {
        View view = findView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public View getRootView() {
        return rootView;
    }
}
