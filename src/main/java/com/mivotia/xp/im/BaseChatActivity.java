/*
 * Chat screens build on this class. When the activity is recreated from saved state, onCreate
 * removes every fragment the system restored, so subclasses can add fresh ones without duplicates.
 * onDestroy unregisters from EventBus only if a subclass registered, and hideInputKeyboard closes
 * the soft keyboard for this window.
 */
package com.mivotia.xp.im;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 聊天界面的基类: 重建时先清掉系统恢复的 Fragment，关闭时收起软键盘，销毁时注销子类登记的 EventBus
 */
public class BaseChatActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 系统恢复的 Fragment 会与重新添加的叠在一起显示
        if (savedInstanceState != null) {
            clearAllFragmentExistBeforeCreate();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 移除所有已存在的 Fragment，子类自己复用时重写为空
     */
    public void clearAllFragmentExistBeforeCreate() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // With no fragments there is nothing to remove, so no transaction is started.
        if (fragments.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        // commitNow removes the fragments synchronously, before the subclass's onCreate adds new
        // ones, so the new fragments are not caught in this removal.
        transaction.commitNow();
    }

    /**
     * 收起软键盘
     */
    public void hideInputKeyboard() {
        // peekDecorView returns null before the window has a view; then there is no keyboard to
        // hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
