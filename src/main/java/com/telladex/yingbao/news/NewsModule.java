/*
 * Carries the non-null news list view that the component supplies to the presenter.
 */
package com.telladex.yingbao.news;

import static com.google.common.base.Preconditions.checkNotNull;

public class NewsModule {

	private NewsContract.NewsView view;

	public NewsModule(NewsContract.NewsView view) {
		this.view = checkNotNull(view);
	}

	NewsContract.NewsView getView() {
		return view;
	}
}
