/*
 * OkHttp interceptor that rebuilds each outgoing request with extra headers before passing it down
 * the chain. The token lives in a mutable field, so a setToken call affects only requests
 * intercepted after it.
 */
package com.telladex.xm.util;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Adds the platform header and, when set, the authorization token to each request.
 */
public class TokenInterceptor implements Interceptor {
    private String token;
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request.Builder requestBuilder = originRequest.newBuilder();
        // header replaces any existing value of the same name instead of adding a second one.
        requestBuilder.header("System","android");
        // TextUtils.isEmpty treats null and an empty string alike, so no AUTHORIZATION header is
        // sent until a token is set.
        if (!TextUtils.isEmpty(token)) {
            // For example, the token abc produces the header value TOKEN abc.
            requestBuilder.header("AUTHORIZATION",String.format("TOKEN %s",token));
        }
        return chain.proceed(requestBuilder.build());
    }

    public void setToken(String token) {
        this.token = token;
    }
}
