/*
 * Single injection entry point that fills a LoginActivity's fields; DaggerLoginComponent
 * implements it.
 */
package com.telladex.yingbao.account.login;

interface LoginComponent {
    void inject(LoginActivity activity);
}
