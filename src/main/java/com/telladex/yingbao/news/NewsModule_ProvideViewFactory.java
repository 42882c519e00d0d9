/*
 * Provides the module's view to the presenter, either per instance through get() or statically;
 * both routes end in proxyProvideView, which rejects a null view with an error.
 */
package com.telladex.yingbao.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsModule_ProvideViewFactory implements Factory<NewsContract.NewsView> {
	private NewsModule module;

	public NewsModule_ProvideViewFactory(NewsModule module) {
		this.module = module;
	}

	@Override
	public NewsContract.NewsView get() {
		return provideView(module);
	}

	public static NewsContract.NewsView provideView(NewsModule instance) {
		return proxyProvideView(instance);
	}

	public static NewsContract.NewsView proxyProvideView(NewsModule instance) {
		return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
