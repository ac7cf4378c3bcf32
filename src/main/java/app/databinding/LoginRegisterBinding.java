/*
 * Exposes the views of the login/register layout as typed final fields: phone, code and password
 * inputs, two image buttons, an image, layout containers, a title bar, seven text views and a web
 * view. It also holds one bindable ViewClickListener. Instances come from the inflate or bind
 * factories. Each factory reaches ViewDataBinding with the layout resource and a binding
 * component, using the default component when none is given. A concrete subclass implements
 * setPresenter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

import app.address.ViewClickListener;

public abstract class LoginRegisterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final ImageButton clearPhoneButton;

    @NonNull
    public final ImageButton togglePasswordButton;

    @NonNull
    public final ImageView thirdPartyImage;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final TextView protocolText;

    @NonNull
    public final TextView switchText;

    @NonNull
    public final WebView webView;

    /**
     * Read back through getPresenter and null until assigned, so any code using it must allow for
     * null. The field is public, so it can also be written directly, bypassing setPresenter.
     */
    @Bindable
    public ViewClickListener mPresenter;

    public LoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logoImage, EditText phoneEdit, EditText codeEdit, EditText passwordEdit,
        ImageButton clearPhoneButton, ImageButton togglePasswordButton, ImageView thirdPartyImage,
        LinearLayout phoneLayout, RelativeLayout rootLayout, LinearLayout passwordLayout,
        TitleView titleView, TextView agreementText, TextView sendCodeText, TextView loginText,
        TextView registerText, TextView forgotText, TextView protocolText, TextView switchText,
        WebView webView) {
        // The base class is set up first. Every view arrives already located by the caller, and
        // none is looked up here. The order of the parameters decides which view lands in which
        // field, so callers must keep it.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.clearPhoneButton = clearPhoneButton;
        this.togglePasswordButton = togglePasswordButton;
        this.thirdPartyImage = thirdPartyImage;
        this.phoneLayout = phoneLayout;
        this.rootLayout = rootLayout;
        this.passwordLayout = passwordLayout;
        this.titleView = titleView;
        this.agreementText = agreementText;
        this.sendCodeText = sendCodeText;
        this.loginText = loginText;
        this.registerText = registerText;
        this.forgotText = forgotText;
        this.protocolText = protocolText;
        this.switchText = switchText;
        this.webView = webView;
    }

    /**
     * Declared only here; the concrete subclass decides how the listener is stored and published
     * to the layout.
     */
    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Nullable
    public ViewClickListener getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, then continues in the deprecated four-argument
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view's layout params are not
        // resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The two deprecated inflate overloads are where the layout resource id is named. The
        // non-deprecated overloads only add the default component and delegate here.
        return (LoginRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (LoginRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_register, null, false, bindingComponent);
    }
    public static LoginRegisterBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginRegisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout. The cast assumes the base class returns a
        // binding of this type for that layout id.
        return (LoginRegisterBinding)bind(bindingComponent, view, R.layout.activity_login_register);
    }
}
