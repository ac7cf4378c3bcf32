/*
 * Holds the views of the system message detail screen: a title bar, two text views and a web view,
 * with no bound variables. The static inflate methods and bind look up
 * R.layout.activity_system_message_detail through ViewDataBinding, which builds the concrete
 * subclass and passes the four views into the constructor. The short overloads supply the default
 * binding component and delegate to the deprecated overloads that accept one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public abstract class SystemMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final WebView webView;

  public SystemMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView titleView, TextView textViewOne, TextView textViewTwo, WebView webView) {
    // Only stores the references; with no variables, there is nothing to bind later.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.webView = webView;
  }

  @NonNull
  public static SystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SystemMessageDetailBinding>inflateInternal(inflater, R.layout.activity_system_message_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller adds the root view.
    return ViewDataBinding.<SystemMessageDetailBinding>inflateInternal(inflater, R.layout.activity_system_message_detail, null, false, component);
  }

  public static SystemMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for an existing view from activity_system_message_detail.
    return (SystemMessageDetailBinding)bind(component, view, R.layout.activity_system_message_detail);
  }
}
