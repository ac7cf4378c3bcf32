/*
 * Abstract base for activities that inflate a data-binding layout and own a presenter. onCreate
 * registers the activity with ActivityCollector, sets the layout from initContentView and creates
 * the presenter. It then runs init followed by initData, styles the status and navigation bars and
 * excludes the window from autofill. onDestroy detaches the presenter, drops any EventBus
 * registration, unregisters from ActivityCollector and releases ImmersionBar before calling super.
 * Subclasses supply initContentView, init and createPresenter, and call registerEventListener
 * themselves if they subscribe.
 */
package com.mivotia.xp.basedata;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.barlibrary.ImmersionBar;
import com.mivotia.xp.R;
import com.mivotia.xp.util.BarUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<V extends ViewDataBinding, P extends BasePresenterImpl> extends RxAppCompatActivity {
    public V binding;
    public P mPresenter;
    public Activity baseContext;
    public String TAG;
    public ImmersionBar mImmersionBar;

    @TargetApi(26)
    private void compatible() {
        // Runs only on API 27 and above, marking the decor view and all its descendants as not
        // important for autofill.
        if (Build.VERSION.SDK_INT >= 27) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContext = this;
        TAG = this.getClass().getSimpleName();
        ActivityCollector.addActivity(this);
        Log.e("TAG", "onCreate:" + this.getClass().getSimpleName());
        // The binding is created before setPresenter and init, so init can use both binding and an
        // already set mPresenter.
        initViewDataBinding();
        setPresenter();
        init(savedInstanceState);
        initData();
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // ImmersionBar is configured after BarUtils, so its white status bar with dark icons is
        // applied last.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.color_FFFFFF)
                .init();
        compatible();

    }

    @Override
    public void onDestroy() {

        if (mPresenter != null) {
            mPresenter.detachView();
        }
        removeEventListener();
        ActivityCollector.removeActivity(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }

        super.onDestroy();
    }

    public abstract int initContentView();

    public abstract void init(Bundle savedInstanceState);

    public void initData() {

    }

    public void setPresenter() {
        // An mPresenter already assigned, for example by a subclass field initializer, is kept;
        // createPresenter runs only while it is null.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
    }


    /**
     * Create the Presenter if Presenter is not at all
     */
    public abstract P createPresenter();


    private void initViewDataBinding() {
        binding = DataBindingUtil.setContentView(this, initContentView());
    }

    public boolean needsPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED;
    }

    public boolean needPermissions(String... permissions) {


        // Below API 23 nothing is checked and false is returned; an empty argument list also
        // returns false.
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        for (String permission : permissions) {
            if (needsPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    public List<String> noPermissions(String... permissions) {

        // Each permission is checked alone. On API 23+, CAMERA granted and READ_CONTACTS denied
        // gives [READ_CONTACTS]; below 23 the list is always empty.
        List<String> permissionLisi = new ArrayList<>();

        for (String permission : permissions) {
            if (needPermissions(permission)) {
                permissionLisi.add(permission);
            }
        }
        return permissionLisi;
    }

    public P getPresenter() {
        return mPresenter;
    }


    public void registerEventListener() {
        // EventBus throws if a subscriber registers twice, so repeated calls do nothing after the
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void removeEventListener() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().clearCaches();
        }
    }
}
