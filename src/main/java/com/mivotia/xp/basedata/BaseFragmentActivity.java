/*
 * Abstract base, built on RxFragmentActivity, for activities with a data-binding layout and a
 * presenter. onCreate adds the activity to ActivityCollector, sets the layout from
 * initContentView, creates the presenter and calls init and initData. It then sets a transparent
 * light status bar, followed by ImmersionBar's white status bar with dark icons, and excludes the
 * window from autofill. onDestroy detaches the presenter, drops EventBus registration, removes the
 * activity from ActivityCollector and destroys the ImmersionBar instance before super runs.
 */
package com.mivotia.xp.basedata;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.barlibrary.ImmersionBar;
import com.mivotia.xp.R;
import com.mivotia.xp.util.BarUtils;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentActivity<V extends ViewDataBinding, P extends BasePresenterImpl> extends RxFragmentActivity {
	public V binding;
	public P mPresenter;
	public Activity baseContext;
	public ImmersionBar mImmersionBar;

	@TargetApi(26)
	private void compatible() {
		if (Build.VERSION.SDK_INT >= 27) {
			getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseContext = this;

		ActivityCollector.addActivity(this);


		// The binding and the presenter exist before init, so init may use both.
		initViewDataBinding();
		setPresenter();
		init(savedInstanceState);
		initData();
		BarUtils.setStatusBarAlpha(this, 0);
		BarUtils.setStatusBarLightMode(this, true);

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

		// Detaching first dismisses the loading dialog and disposes subscriptions before
		// super.onDestroy runs.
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


		// Below API 23 this returns false without checking. An empty argument list skips the loop
		// and also returns false.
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

		// Example on API 23+: CAMERA granted and RECORD_AUDIO denied gives [RECORD_AUDIO]; below
		// 23 the list stays empty.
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
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	public void removeEventListener() {
		// Unregisters only when registered, so a call with no registration does nothing.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
			EventBus.getDefault().clearCaches();
		}
	}
}
