/*
 * Creates SmsLoginPresenter instances in two ways. newInstance, reached through get and
 * newPresenter, reads one value from each provider, injects it into a new presenter and attaches
 * the view last, in the same order the component uses. createEmpty returns a presenter with no
 * dependencies set, which the component then fills through SmsLoginPresenterMembersInjector.
 */
package com.telladex.yingbao.account.login.sms;

import com.google.gson.Gson;
import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsLoginPresenterFactory implements Factory<SmsLoginPresenter> {
    private Provider<SmsLoginContract.View> viewProvider;
    private Provider<Gson> gsonProvider;
    private Provider<LoginDaoSession> userManagerProvider;
    private Provider<LoginUser> userProvider;
    private Provider<AccountApi> loginApiProvider;
    private Provider<TokenInterceptor> tokenStoreProvider;

    @Override
    public SmsLoginPresenter get() {
        return newPresenter();
    }

    public SmsLoginPresenter newPresenter() {
        return newInstance(viewProvider, gsonProvider, userManagerProvider, userProvider, loginApiProvider, tokenStoreProvider);
    }

    public static SmsLoginPresenter newInstance(Provider<SmsLoginContract.View> viewProvider, Provider<Gson> gsonProvider, Provider<LoginDaoSession> userManagerProvider, Provider<LoginUser> userProvider, Provider<AccountApi> loginApiProvider, Provider<TokenInterceptor> tokenStoreProvider) {
        SmsLoginPresenter instance = new SmsLoginPresenter();
        SmsLoginPresenterMembersInjector.injectView(instance, viewProvider.get());
        SmsLoginPresenterMembersInjector.injectGson(instance, gsonProvider.get());
        SmsLoginPresenterMembersInjector.injectUserManager(instance, userManagerProvider.get());
        SmsLoginPresenterMembersInjector.injectUser(instance, userProvider.get());
        SmsLoginPresenterMembersInjector.injectLoginApi(instance, loginApiProvider.get());
        SmsLoginPresenterMembersInjector.injectTokenStore(instance, tokenStoreProvider.get());
        // attachView must follow injectView, because it calls setPresenter on the injected view.
        SmsLoginPresenterMembersInjector.attachView(instance);
        return instance;
    }

    /**
     * The returned presenter has no view, api or token store yet. Calling login or requestAuthCode
     * on it before injection throws NullPointerException.
     */
    public static SmsLoginPresenter createEmpty() {
        return new SmsLoginPresenter();
    }
}
