/*
 * Stores a presenter into an SmsLoginActivity's presenter field, casting both arguments to those
 * types.
 */
package com.telladex.yingbao.account.login.sms;

public final class ActivityPresenterInjector {
    public static void injectPresenter(Object instance, Object presenter) {
        ((SmsLoginActivity) instance).presenter = (SmsLoginPresenter) presenter;
    }
}
