/*
 * Handles bodies that are BaseModel subclasses. A null body fails with EMPTY, and a code equal to
 * SUCCESS goes to onSafeSuccess. Any other code fails with the model's own code and message. Both
 * hooks are no-ops unless overridden.
 */
package com.mivotia.xp.network.response;

import android.text.TextUtils;

import com.mivotia.xp.model.BaseModel;

/**
 * detail:返回类型为BaseModel对象时的回调
 */

public class BaseModelCallBack<T extends BaseModel> extends AbstractDisposableCallBack<T> {

    public void onSafeSuccess(T t) {
    }

    @Override
    public void onSuccess(T t) {
        if (t == null) {
            onFailed(HttpErrorCode.EMPTY, "");
        } else if (TextUtils.equals(t.code, HttpErrorCode.SUCCESS)) {
            onSafeSuccess(t);
        } else {
            onFailed(t.code, t.message);
        }
    }

    @Override
    public void onSafeFailed(String errCode, String msg) {
    }
}
