/*
 * Assigns SmsLoginPresenter fields from outside the class. Each setter casts its first argument to
 * SmsLoginPresenter and sets one field, throwing ClassCastException for an object of another type.
 * attachView instead calls the presenter's attach, which passes it to the already injected view.
 * The component and the factory call it only after every setter.
 */
package com.telladex.yingbao.account.login.sms;

import com.google.gson.Gson;
import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

public final class SmsLoginPresenterMembersInjector {
    public static void injectView(Object instance, Object view) {
        ((SmsLoginPresenter) instance).view = ((SmsLoginContract.View) view);
    }

    public static void injectGson(Object instance, Gson gson) {
        ((SmsLoginPresenter) instance).gson = gson;
    }

    public static void injectUserManager(Object instance, LoginDaoSession userManager) {
        ((SmsLoginPresenter) instance).userManager = userManager;
    }

    public static void injectUser(Object instance, LoginUser user) {
        ((SmsLoginPresenter) instance).user = user;
    }

    public static void injectLoginApi(Object instance, AccountApi loginApi) {
        ((SmsLoginPresenter) instance).loginApi = loginApi;
    }

    public static void injectTokenStore(Object instance, TokenInterceptor tokenStore) {
        ((SmsLoginPresenter) instance).tokenStore = tokenStore;
    }

    public static void attachView(Object instance) {
        ((SmsLoginPresenter) instance).attach();
    }
}
