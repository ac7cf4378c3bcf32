/*
 * Base presenter that holds its view, a context and a CompositeDisposable for Rx subscriptions,
 * and can show a lazily built LoadingDialog. detachView dismisses and drops the dialog. When
 * isDetachView returns true, which is always unless overridden, it also disposes the subscriptions
 * and clears the disposable container and the context.
 */
package com.mivotia.xp.basedata;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dialog2.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenterImpl<V extends BaseView> {
	public CompositeDisposable mDisposable;

	public LoadingDialog loadingDialog;

	public V view;

	public Context mContext;


	public BasePresenterImpl(@NonNull Context context, @NonNull V view) {
		this.view = view;
		this.mContext = context;
		mDisposable = new CompositeDisposable();

	}

	private void onUnSubscribe() {
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();// 结束订阅事件
		}
		// After this point addDisposable() disposes new disposables at once instead of tracking
		// them.
		mDisposable = null;
		mContext = null;

	}

	public void addDisposable(Disposable disposable) {
		if (mDisposable != null) {
			mDisposable.add(disposable);
		} else if (disposable != null) {
			disposable.dispose();
		}
	}

	/**
	 * detachView 时是否取消订阅
	 */
	public boolean isDetachView() {
		return true;
	}

	public void detachView() {
		dismisLoading();
		loadingDialog = null;
		// Subclasses return false from isDetachView to keep subscriptions and context after
		// detach.
		if(isDetachView()){
			this.onUnSubscribe();
		}
	}

	public V getView() {
		return view;
	}

	public Context getContext() {
		return mContext;
	}


	public void showLoading() {
		if (loadingDialog == null) {
			// Built from mContext on first use, so it expects mContext to be set, which means
			// before detachView.
			loadingDialog = new LoadingDialog.Builder(mContext).build();
		}
		loadingDialog.show();
	}

	public void dismisLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}
}
