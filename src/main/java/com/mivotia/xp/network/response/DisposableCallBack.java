/*
 * Unwraps a BaseResponse. A non-success code fails with the server's code and message, and a
 * success with null data fails with EMPTY. Only non-null data reaches onSafeSuccess. Subclasses
 * override onSafeSuccess and onSafeFailed as needed.
 */
package com.mivotia.xp.network.response;

import android.text.TextUtils;

/**
 * detail:返回类型为BaseResponse<T>对象时的缺省回调
 */

public class DisposableCallBack<T> extends AbstractDisposableCallBack<BaseResponse<T>> {

    public void onSafeSuccess(T data) {
    }

    @Override
    public void onSafeFailed(String errCode, String msg) {
    }

    @Override
    public void onSuccess(BaseResponse<T> tBaseResponse) {
        if (!TextUtils.equals(tBaseResponse.code, HttpErrorCode.SUCCESS)) {
            onFailed(tBaseResponse.code, tBaseResponse.message);
            return;
        }
        T data = tBaseResponse.data;
        if (data == null) {
            onFailed(HttpErrorCode.EMPTY, "");
            return;
        }
        onSafeSuccess(data);
    }
}
