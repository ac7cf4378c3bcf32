/*
 * Unwraps a BaseDataResponse and fails on a non-success code or on a null or empty list. Otherwise
 * it passes a copy of the list with null elements removed to onSafeSuccess.
 */
package com.mivotia.xp.network.response;

import android.text.TextUtils;

import com.mivotia.xp.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DisposableDataCallBack<T> extends AbstractDisposableCallBack<BaseDataResponse<T>> {
    public void onSafeSuccess(List<T> data) {
    }

    @Override
    public void onSafeFailed(String errCode, String msg) {
    }

    @Override
    public void onSuccess(BaseDataResponse<T> tBaseResponse) {
        if (!TextUtils.equals(tBaseResponse.code, HttpErrorCode.SUCCESS)) {
            onFailed(tBaseResponse.code, tBaseResponse.msg);
            return;
        }
        List<T> data = tBaseResponse.data;
        // A null list and an empty list both report EMPTY with an empty message.
        if (data == null) {
            onFailed(HttpErrorCode.EMPTY, "");
            return;
        }
        if (CollectionUtils.isEmpty(data)){
            onFailed(HttpErrorCode.EMPTY, "");
            return;
        }
        // Null entries are skipped, so [a, null, b] arrives as [a, b]. A list made only of nulls
        // still reaches onSafeSuccess, as an empty list.
        ArrayList<T> entityList = new ArrayList<>(tBaseResponse.data.size());
        for (T t : tBaseResponse.data) {
            if (t == null) {
                continue;
            }
            entityList.add(t);
        }
        onSafeSuccess(entityList);
    }
}
