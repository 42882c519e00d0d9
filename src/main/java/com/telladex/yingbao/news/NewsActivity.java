/*
 * Hosts the news list: it finds or adds a NewsFragment in the container, then builds the news
 * component around that fragment and injects itself, which creates the presenter and links it to
 * the fragment.
 */
package com.telladex.yingbao.news;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;

public class NewsActivity extends ThemeActivity {

	NewsPresenter presenter;

	@Override protected void onCreate(Bundle savedInstanceState) {
		ARouter.getInstance().inject(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ae);
		NewsFragment fragment =
				(NewsFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
		// After recreation the fragment manager restores its fragments, so a new one is only added
		// when none is found.
		if (fragment == null) {
			fragment = NewsFragment.newInstance();
			FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
		}

		DaggerNewsComponent.builder().newsModule(new NewsModule(fragment))
				.appComponent(((App) getApplication()).getAppComponent())
				.build()
				.inject(this);
	}
}
