/*
 * Defines the two sides of SMS login: the view shows results, dialogs and the resend countdown,
 * while the presenter accepts login and code requests. Dialog, toast and attachment checks come
 * from StateView, and subscribe and unsubscribe come from LoadingCallback.
 */
package com.telladex.yingbao.account.login.sms;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.LoginUser;

interface SmsLoginContract {
    // update UI
    interface View extends StateView<Presenter> {
        void onLoginSuccess(LoginUser user);

        void showNetworkError();

        void showLoadingDialog();

        void showCountdown(long secondCount);

        void resetCountdown();
    }

    // user login
    interface Presenter extends LoadingCallback {
        void login(String phoneNumber, String authCode);

        void requestAuthCode(String phoneNumber);
    }
}
