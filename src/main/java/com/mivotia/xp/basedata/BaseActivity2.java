/*
 * Abstract data-binding activity base without ImmersionBar. onCreate registers the activity with
 * ActivityCollector, turns on ViewConfiguration's marquee fading flag by reflection and sets the
 * layout from initContentView. It then creates the presenter, runs init followed by initData,
 * makes the status bar transparent with light-mode icons and excludes the window from autofill.
 * onDestroy detaches the presenter, drops any EventBus registration and removes the activity from
 * ActivityCollector before super runs.
 */
package com.mivotia.xp.basedata;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.util.BarUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity2<V extends ViewDataBinding, P extends BasePresenterImpl> extends RxAppCompatActivity {
	public V binding;
	public P mPresenter;
	public Activity baseContext;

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
		// Runs before the layout is inflated, so views from it are built after the flag is set.
		setMarquee();
		initViewDataBinding();
		setPresenter();
		init(savedInstanceState);
		initData();
		BarUtils.setStatusBarAlpha(this, 0);
		BarUtils.setStatusBarLightMode(this, true);

		compatible();

	}

	// 通过反射开启 ViewConfiguration 的跑马灯渐隐效果
	private void setMarquee() {
		// Searches the declared fields of the runtime class of the ViewConfiguration instance; if
		// no name matches, nothing changes.
		Field[] fields = ViewConfiguration.get(this).getClass().getDeclaredFields();

		for(Field i : fields){
			if(i.getName().equalsIgnoreCase("mFadingMarqueeEnabled")){
				i.setAccessible(true);
				try {
					// Writes into the object ViewConfiguration.get returns for this context. An
					// access failure is only printed, and the loop continues.
					i.setBoolean(ViewConfiguration.get(this), true);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onDestroy() {

		if (mPresenter != null) {
			mPresenter.detachView();
		}
		removeEventListener();
		ActivityCollector.removeActivity(this);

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


		// No runtime permission check happens before API 23; false is returned there and for an
		// empty argument list.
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

		List<String> permissionLisi = new ArrayList<>();

		for (String permission : permissions) {
			// Passing one permission at a time makes the result the list of permissions not yet
			// granted.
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
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
			EventBus.getDefault().clearCaches();
		}
	}


}
