/*
 * Resends a request whose response is not 2xx, up to the count in its retry_max_num header capped
 * at MAX_RETRY_NUM; requests without the header go through once.
 */
package com.mivotia.xp.network.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    public static final int MAX_RETRY_NUM = 5;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String retryMaxNum = request.header("retry_max_num");
        if (!TextUtils.isEmpty(retryMaxNum)) {
            int num = 0;
            try {
                // A non-numeric value leaves num at 0, so the request runs once.
                num = Integer.parseInt(retryMaxNum);
            } catch (Exception e) {
            }
            // For a header of "8", num becomes 5, so there are at most six calls; zero or a
            // negative value falls through to the single call below.
            num = Math.min(num, MAX_RETRY_NUM);
            if (num > 0) {
                int attempts = 0;    //假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）
                Response response = chain.proceed(request);
                while (!response.isSuccessful() && attempts < num) {
                    attempts++;
                    // Closing releases the failed response before the next attempt; an IOException
                    // from proceed is not retried.
                    response.close();
                    response = chain.proceed(request);
                }
                return response;
            }
        }
        return chain.proceed(request);
    }
}
