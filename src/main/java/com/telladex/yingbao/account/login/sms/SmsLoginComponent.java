/*
 * Declares the single entry point that fills an SmsLoginActivity's dependencies.
 */
package com.telladex.yingbao.account.login.sms;

interface SmsLoginComponent {
    void inject(SmsLoginActivity activity);
}
