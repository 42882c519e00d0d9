/*
 * Creates presenters in two ways: create pulls a view and a service API from providers and
 * attaches the presenter to that view, while newInstance returns a bare presenter whose fields the
 * caller fills, as the activity component does.
 */
package com.telladex.yingbao.yuesao.service2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<YPresenter> {
    private Provider<YContract.View> viewProvider;

    private Provider<com.telladex.yingbao.api.ServiceApi> repositoryProvider;

    /**
     * Delegates to create with this factory's two provider fields.
     */
    @Override
    public YPresenter get() {
        return create(viewProvider, repositoryProvider);
    }

    public static YPresenter create(
            Provider<YContract.View> viewProvider,
            Provider<com.telladex.yingbao.api.ServiceApi> repositoryProvider) {
        YPresenter instance = new YPresenter();
        PresenterInjector.injectView(instance, viewProvider.get());
        PresenterInjector.injectRepository(instance, repositoryProvider.get());
        PresenterInjector.injectFields(instance);
        return instance;
    }

    public static YPresenter newInstance() {
        return new YPresenter();
    }

}
