/*
 * Reacts only to errors: onSuccess ignores the body, even one with a non-success code.
 */
package com.mivotia.xp.network.response;

/**
 * detail:缺省回调,仅仅处理错误情况
 */

public class EmptyDisposableCallBack extends AbstractDisposableCallBack<BaseResponse<EmptyModel>> {
    @Override
    public void onSafeFailed(String errCode, String msg) {
    }

    @Override
    public void onSuccess(BaseResponse<EmptyModel> emptyModelBaseResponse) {
    }
}
