/*
 * Sends the user back to the splash screen when a request gets an unauthorized HTTP error, and
 * turns off logging for these errors. The base class's own handling runs first; the redirect
 * happens only when a current context can be found.
 */
package com.telladex.yingbao.api;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.telladex.xm.net.ErrorObserver;
import com.telladex.xm.util.AppManager;
import com.telladex.yingbao.R;
import com.telladex.yingbao.splash.SplashActivity;

import retrofit2.HttpException;

/**
 * 需要Auth验证的Error Observer
 */

public abstract class AuthErrorObserver<T> extends ErrorObserver<T> {
    @Override
    protected void onUnauthorized(HttpException e) {
        super.onUnauthorized(e);

        Context context = AppManager.getInstance().getCurrentContext();
        // No screen may be current, for example while the app is in the background; then only the
        // base handling has run and nothing is shown.
        if (context != null) {
            Toast.makeText(context, R.string.h1, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, SplashActivity.class);
            // NEW_TASK is required because the context may not be an Activity, and Android rejects
            // starting an activity from a non-Activity context without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("clear_token", true);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean shouldLog() {
        return false;
    }
}
