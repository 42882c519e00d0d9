/*
 * Pairs the news list view with its presenter: the view replaces or appends pages of news, and the
 * presenter refreshes, loads numbered pages and keeps the chosen type keyword and type list.
 */
package com.telladex.yingbao.news;

import com.telladex.xm.common.DataStateView;
import com.telladex.xm.common.LoadingCallback;
import com.telladex.yingbao.data.News;
import com.telladex.yingbao.data.NewsType;

import java.util.List;

public interface NewsContract {
	interface NewsView extends DataStateView<Presenter> {

		void showNews(List<News> data);

		void appendNews(List<News> data);
	}

	interface Presenter extends LoadingCallback {

		void refresh();

		void setKeyword(String type);

		void loadPage(int page);

		String getKeyword();

		List<NewsType> getNewsTypes();
	}
}
