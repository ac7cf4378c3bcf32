/*
 * Turns each failure of a single-value RxJava request into a string code and a user-facing
 * message, then routes it through onFailed. onError sorts the throwable into HTTP, timeout, other
 * I/O, JSON or unknown cases. onFailed shows a toast or opens the login or freeze screen,
 * depending on the code, and then hands off to the subclass through onSafeFailed. Subclasses
 * implement onSuccess and call onFailed themselves when a response body carries a non-success
 * code.
 */
package com.mivotia.xp.network.response;

import androidx.annotation.StringRes;

import android.text.TextUtils;

import io.reactivex.observers.DisposableSingleObserver;

import com.google.gson.JsonSyntaxException;
import com.mivotia.xp.R;
import com.mivotia.xp.network.Network;
import com.mivotia.xp.util.GlobalContext;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.ToastUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * detail:缺省错误处理
 */

public abstract class AbstractDisposableCallBack<T> extends DisposableSingleObserver<T> {
    /**
     * Resolves resId with the application context and forwards the text to the public onFailed.
     */
    private void onFailed(String errCode, @StringRes int resId) {
        onFailed(errCode, GlobalContext.getAppContext().getString(resId));
    }

    /**
     * HTTP 504 becomes ERROR with the retry-later text. 500 keeps its numeric code but gets an
     * empty message. Any other status passes through unchanged; for example, a 404 arrives as
     * onFailed("404", httpException.message()).
     */
    private void onHttpError(HttpException httpException) {
        final int code = httpException.code();
        String msg;
        if (code == 504) {
            onFailed(HttpErrorCode.ERROR, R.string.retry_later);
        } else {
            msg = httpException.message();
            if (code == 500) {
                msg = "";
            }
            onFailed(String.valueOf(code), msg);
        }
    }

    /**
     * Connectivity is checked at failure time. With a network, the exception's own message is
     * reported under OTHER_IO; without one, the network_error text is reported under NET_ERROR.
     */
    private void onIOError(IOException e) {
        if (Network.isNetWorkAvailable(GlobalContext.getAppContext())) {
            onFailed(HttpErrorCode.OTHER_IO, e.getMessage());
        } else {
            onFailed(HttpErrorCode.NET_ERROR, R.string.network_error);
        }
    }

    private void onTimeOutError(SocketTimeoutException e) {
        onFailed(HttpErrorCode.ERROR, e.getMessage());
    }

    @Override
    public void onError(Throwable e) {

        // SocketTimeoutException is a subclass of IOException, so it must be tested before the
        // IOException branch, or timeouts would be handled as general I/O errors.
        if (e instanceof HttpException) {
            onHttpError((HttpException) e);
        } else if (e instanceof SocketTimeoutException) {
            onTimeOutError((SocketTimeoutException) e);
        } else if (e instanceof IOException) {
            onIOError((IOException) e);
        } else if (e instanceof JsonSyntaxException) {
            onFailed(HttpErrorCode.JSON_ERROR, R.string.retry_later);
        } else {
            onFailed(HttpErrorCode.ERROR, R.string.retry_later);
        }
    }

    /**
     * "2" and "3" are the values of TOKEN_FAILED and FREEZE_ACCOUNT. For "2" it toasts and opens
     * the login screen. For "3" it opens the login screen and then the freeze screen with msg,
     * without a toast. Any other code only toasts.
     */
    public void onFailed(String errCode, String msg) {
        if (TextUtils.equals(errCode,"2")){
            ToastUtils.showShort(msg);
            // 跳转历登录页
            IntentUtils.toLoginRegisterActivity(GlobalContext.getAppContext(),1);
        }else  if (TextUtils.equals(errCode,"3")){
           // 跳转到冻结账号页面
            IntentUtils.toLoginRegisterActivity(GlobalContext.getAppContext(),1);
            IntentUtils.toAccountFreezeActivity(GlobalContext.getAppContext(),msg);
        }else{
            ToastUtils.showShort(msg);
        }
        // Runs after the UI side effects for every code, so the subclass hook sees each failure.
        onSafeFailed(errCode, msg);
    }

    public abstract void onSafeFailed(String errCode, String msg);
}
