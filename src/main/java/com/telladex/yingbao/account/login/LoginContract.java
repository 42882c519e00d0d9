/*
 * Pairs the login view and presenter: the presenter checks input and calls the API, then answers
 * through the view's error, loading and success callbacks, and getUser exposes the current
 * LoginUser.
 */
package com.telladex.yingbao.account.login;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.LoginUser;

interface LoginContract {
    interface View extends StateView<Presenter> {
        void showAccountEmptyError();

        void showPasswordEmptyError();

        void onLoginSuccess();

        void showNetworkError();

        void showLoadingDialog();
    }

    interface Presenter extends LoadingCallback {
        void login(String mobile, String password);

        LoginUser getUser();
    }

}
