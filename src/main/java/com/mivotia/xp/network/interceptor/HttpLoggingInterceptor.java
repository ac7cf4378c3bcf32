package com.mivotia.xp.network.interceptor;

import androidx.annotation.NonNull;

import android.text.TextUtils;

import com.mivotia.xp.model.BaseModel;
import com.mivotia.xp.util.JsonUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the response body, checks it as a {@link BaseModel}, and returns the response rebuilt
 * with the already consumed body.
 */
public final class HttpLoggingInterceptor implements Interceptor {

    public static final String TAG = "StarNetwork";

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response resp = chain.proceed(chain.request());
        String bodyString = "";
        ResponseBody body = resp.body();
        if (body != null) {
            // string() reads the whole body into memory and closes it, so it can be read once
            // only; everything after uses bodyString.
            bodyString = body.string();
        }
        try {
            // A body that fails to parse as BaseModel ends in the catch below; the response is
            // still passed on either way.
            BaseModel result = JsonUtil.jsonToObj(bodyString, BaseModel.class);
            if (!result.isSuccess() && !TextUtils.isEmpty(bodyString)) {

            }
        } catch (Exception e) {
            final StringBuilder sb = new StringBuilder();
            String reason;
            reason = e + "\n\n\n ";

            String sispatchForReason = "<<<<<<<<<<<<<<<<  HTTP FAILED  <<<<<<<<<<<<<<<<\n";
            sb.append(sispatchForReason).append(reason);
            String xlog = sb.toString();
            e.printStackTrace();
        }
        // Keeps the original content type; with no body, the rebuilt response has a null type and
        // empty content.
        MediaType mediaType = body != null ? body.contentType() : null;
        // the original body has been consumed, so the response gets a new one
        return resp.newBuilder().body(ResponseBody.create(mediaType
                , bodyString != null ? bodyString : ""
        )).build();
    }

}
