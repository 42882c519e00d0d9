package com.telladex.xm.util;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.aa;
import okhttp3.t;
import okhttp3.y;

/**
 * Adds the platform header and, when set, the authorization token to each request.
 */
public class TokenInterceptor implements t {
    private String token;
    @Override
    public aa a(t.a_2 chain) throws IOException {
        y originRequest = chain.a();
        y.a_2 newrequest = originRequest.e();
        newrequest.a("System","android");
        if (!TextUtils.isEmpty(token)) {
            // Header value is formatted as "TOKEN <token>".
            newrequest.a("AUTHORIZATION",String.format("TOKEN %s",token));
        }
        return chain.a(newrequest.a());
    }

    public void setToken(String token) {
        this.token = token;
    }
}
