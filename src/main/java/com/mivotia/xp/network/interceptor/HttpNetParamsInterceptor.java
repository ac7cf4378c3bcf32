package com.mivotia.xp.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 公共参数拦截器: 接口的 token 由 ApiService 的 Header 传入, 这里没有要追加的参数
 */
public class HttpNetParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
