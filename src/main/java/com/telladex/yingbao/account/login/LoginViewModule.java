/*
 * Holds the login fragment as the LoginContract.View for injection, rejecting null at
 * construction; LoginActivity builds it around its fragment.
 */
package com.telladex.yingbao.account.login;

import com.google.common.base.Preconditions;

class LoginViewModule {
    private final LoginContract.View view;

    LoginViewModule(LoginContract.View view) {
        this.view = Preconditions.checkNotNull(view);
    }

    LoginContract.View getView() {
        return view;
    }
}
