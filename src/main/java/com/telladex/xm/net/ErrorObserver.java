/*
 * Base RxJava observer that turns a stream's error into an HttpError and hands it to the subclass
 * through onFailure. onError unwraps the exception to its innermost cause, then picks a status,
 * message and code from the cause's type. A 401 response goes to onUnauthorized instead, and no
 * onFailure call follows.
 */
package com.telladex.xm.net;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.telladex.xm.util.GsonHolder;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import logging.debug.DebugLog;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ErrorObserver<T> implements Observer<T> {

    /**
     * Subclasses return true to have onError log the innermost cause's message.
     */
    public boolean shouldLog() {
        return false;
    }

    protected abstract void onFailure(HttpError error);

    @Override
    public void onComplete() {
    }

    private String noConnectionMessage = "无法连接到服务器，请检查网络连接";
    private String parseErrorMessage = "解析数据失败";
    private String unknownErrorMessage = "未知错误";


    protected void onUnauthorized(HttpException exception) {
    }

    protected void onTimeout() {
    }

    @Override
    public void onError(Throwable e) {
        // Walks getCause down to the deepest throwable, so a SocketTimeoutException wrapped in
        // another exception is still classified as a timeout and gets code 4005.
        Throwable cause = e;
        while (e.getCause() != null) {
            cause = e.getCause();
            e = cause;
        }

        if (shouldLog())
            DebugLog.log(cause.getMessage());

        HttpError httpError = null;

        if (cause instanceof HttpException) {
            HttpException exception = (HttpException) cause;
            switch (exception.code()) {
                // Only the hook runs here; httpError stays null, so onFailure is not called for
                // 401.
                case 401:
                    onUnauthorized(exception);
                    break;
                case 400:
                case 403:
                    // The body is read as JSON with status, detail and code keys. A missing body
                    // or malformed JSON falls back to an unknown error carrying the HTTP code, and
                    // a null result from Gson leaves onFailure uncalled.
                    try {
                        String jsonError = exception.response().errorBody().string();
                        httpError = GsonHolder.GSON.fromJson(jsonError, HttpError.class);
                    } catch (Exception jsonException) {
                        httpError = new HttpError("unknown error", unknownErrorMessage, exception.code());
                    }
                    break;
                // Any other HTTP status, such as 404 or 500, gets the no-connection message and
                // keeps its HTTP code.
                default:
                    httpError = new HttpError("network error", noConnectionMessage, exception.code());
                    break;
            }
        } else if (cause instanceof JsonParseException || cause instanceof JSONException
                || cause instanceof ParseException) {
            httpError = new HttpError("parse error", parseErrorMessage, 4001);
        } else if (cause instanceof SocketTimeoutException) {
            // The hook runs first, and onFailure still follows with code 4005.
            onTimeout();
            httpError = new HttpError("network error", "连接服务器超时，请检查网络连接", 4005);
        } else if (cause instanceof UnknownHostException) {
            httpError = new HttpError("network error", noConnectionMessage, 5000);
        } else if (cause instanceof ConnectException) {
            httpError = new HttpError("network error", noConnectionMessage, 5000);
        } else if (TextUtils.isEmpty(cause.getMessage())) {
            httpError = new HttpError("unknown error", unknownErrorMessage, 4002);
        } else {
            httpError = new HttpError("unknown error", cause.getMessage(), 4002);
        }

        if (httpError != null)
            onFailure(httpError);
    }
}
