/*
 * Unwraps a BaseListResponse. A non-success code fails with the server's code and message, and a
 * successful list goes to onSafeSuccess as received.
 */
package com.mivotia.xp.network.response;

import android.text.TextUtils;

import java.util.List;

/**
 * detail:返回类型为BaseListResponse对象时的回调
 */

public class DisposableListCallBack<T> extends AbstractDisposableCallBack<BaseListResponse<T>> {

    public void onSafeSuccess(List<T> list) {
    }

    @Override
    public void onSafeFailed(String errCode, String msg) {
    }

    @Override
    public void onSuccess(BaseListResponse<T> tBaseListResponse) {
        if (!TextUtils.equals(tBaseListResponse.code, HttpErrorCode.SUCCESS)) {
            onFailed(tBaseListResponse.code, tBaseListResponse.message);
            return;
        }
        List<T> data = tBaseListResponse.data;
        // Only null fails here; unlike DisposableDataCallBack, an empty list still counts as
        // success.
        if (data == null) {
            onFailed(HttpErrorCode.EMPTY, "");
        }else {
            onSafeSuccess(data);
        }
    }
}
