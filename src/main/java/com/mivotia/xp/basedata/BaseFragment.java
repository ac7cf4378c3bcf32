/*
 * Abstract base for fragments that inflate a data-binding layout, own a presenter and load data
 * lazily based on visibility. onCreateView marks the view as initialised and builds the binding.
 * onViewCreated creates the presenter, runs initView, setListener and initData, then checks
 * visibility. setUserVisibleHint repeats that check, so lazyLoad and stopLoad follow the hint a
 * pager-style caller sets. onDestroy resets the flags, detaches the presenter and unregisters from
 * EventBus.
 */
package com.mivotia.xp.basedata;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding, P extends BasePresenterImpl> extends RxFragment {
    public V binding;
    public Activity mActivity;
    /**
     * 是否预处理
     **/
    public boolean isInit = false;
    /**
     * 是否已加载
     **/
    public boolean isLoad = false;
    public P mPresenter;

    public abstract int initContentView();

    public void initView() {

    }

    public void setListener() {
    }

    public void initData() {

    }

    /**
     * 延迟加载
     */
    public void lazyLoad() {

    }

    /**
     * 停止加载
     */
    public void stopLoad() {

    }

    public <T extends View> T findActivityViewById(@IdRes int id) {
        return mActivity.findViewById(id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the fragment is attached to an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isInit = true;
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        compatible();
        return binding.getRoot();
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPresenter();
        initView();
        setListener();
        initData();
        isCanLoadData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that later hint changes return early in isCanLoadData.
        isInit = false;
        isLoad = false;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        removeEventListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints delivered before onCreateView are ignored because isInit is still false;
        // onViewCreated then runs the check itself.
        isCanLoadData();
    }

    /**
     * Example: a page created off-screen gets hint false, so onViewCreated loads nothing. When it
     * becomes visible the hint turns true, lazyLoad runs and isLoad becomes true. When it is
     * hidden, stopLoad runs, and when it is shown again lazyLoad runs once more.
     */
    private void isCanLoadData() {
        //视图未创建时不处理
        if (!isInit) {
            return;
        }
        if (this.getUserVisibleHint()) {
            //可见时加载
            lazyLoad();
            isLoad = true;
        } else {
            //不可见的时候
            if (isLoad) {
                stopLoad();
            }
        }
    }

    public void setPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
    }


    /**
     * Create the Presenter if Presenter is not at all
     *
     * @return P
     */
    public abstract P createPresenter();


    public P getPresenter() {
        return mPresenter;
    }


    @TargetApi(26)
    private void compatible(){
        if (Build.VERSION.SDK_INT >= 27) {
            // Uses the host activity's window, so it affects the whole screen, not only this
            // fragment.
            getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }


    public void registerEventListener() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void removeEventListener() {

        EventBus.getDefault().unregister(this);
        EventBus.getDefault().clearCaches();
    }
}
