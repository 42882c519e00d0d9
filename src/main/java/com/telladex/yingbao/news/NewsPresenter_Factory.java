/*
 * Creates NewsPresenter objects in two ways: newInstance pulls the view, HomeApi and Gson from
 * providers, sets them and runs the attach step, while newEmptyInstance returns a bare presenter
 * for callers that set fields themselves. get() is the Provider route to newInstance.
 */
package com.telladex.yingbao.news;

import com.google.gson.Gson;
import com.telladex.yingbao.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
	private Provider<NewsContract.NewsView> viewProvider;
	private Provider<HomeApi> repositoryProvider;
	private Provider<Gson> gsonProvider;
	public NewsPresenter_Factory(Provider<NewsContract.NewsView> viewProvider,
			Provider<HomeApi> repositoryProvider, Provider<Gson> gsonProvider) {
		this.viewProvider = viewProvider;
		this.repositoryProvider = repositoryProvider;
		this.gsonProvider = gsonProvider;
	}

	@Override
	public NewsPresenter get() {
		return newInstance(viewProvider, repositoryProvider, gsonProvider);
	}

	public static NewsPresenter newInstance(Provider<NewsContract.NewsView> viewProvider,
			Provider<HomeApi> repositoryProvider, Provider<Gson> gsonProvider) {
		NewsPresenter result = new NewsPresenter();
		NewsPresenter_MembersInjector.injectView(result, viewProvider.get());
		NewsPresenter_MembersInjector.injectRepository(result, repositoryProvider.get());
		NewsPresenter_MembersInjector.injectGson(result, gsonProvider.get());
		// Last, because attach reads the view set above.
		NewsPresenter_MembersInjector.injectMembers(result);
		return result;
	}

	public static NewsPresenter newEmptyInstance() {
		return new NewsPresenter();
	}
}
