/*
 * Declares the single injection entry point for the news list activity.
 */
package com.telladex.yingbao.news;

public interface NewsComponent {
	void inject(NewsActivity news);
}
