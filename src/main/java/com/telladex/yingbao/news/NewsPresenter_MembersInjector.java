/*
 * Assigns NewsPresenter's package-visible fields from outside the class; injectMembers runs the
 * presenter's attach step and so needs the view already set.
 */
package com.telladex.yingbao.news;

import com.google.gson.Gson;
import com.telladex.yingbao.api.HomeApi;

public final class NewsPresenter_MembersInjector {
	public static void injectView(NewsPresenter instance, NewsContract.NewsView view) {
		instance.view = view;
	}

	public static void injectRepository(NewsPresenter instance, HomeApi repository) {
		instance.repository = repository;
	}

	public static void injectGson(NewsPresenter instance, Gson gson) {
		instance.gson = gson;
	}

	public static void injectMembers(NewsPresenter instance) {
		instance.attach();
	}
}
