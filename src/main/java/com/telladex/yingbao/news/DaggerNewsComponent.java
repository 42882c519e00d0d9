/*
 * Builds the news screen's objects by hand: the Builder collects a NewsModule and an AppComponent,
 * build() rejects a missing one, and inject() fills a NewsActivity. Injection sets the activity's
 * toaster from the AppComponent, then creates a new NewsPresenter and sets its view, HomeApi and
 * Gson before its attach step, so each inject call yields a fresh presenter.
 */
package com.telladex.yingbao.news;

import static dagger.internal.Preconditions.checkNotNull;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

public final class DaggerNewsComponent implements NewsComponent {
	private NewsModule newsModule;
	private AppComponent appComponent;

	private DaggerNewsComponent(Builder builder) {

		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Starts from a bare presenter and leaves every field to injectPresenter.
	 */
	private NewsPresenter providePresenter() {
		return injectPresenter(NewsPresenter_Factory.newEmptyInstance());
	}

	private void initialize(final Builder builder) {
		this.appComponent = builder.appComponent;
		this.newsModule = builder.newsModule;
	}

	@Override public void inject(NewsActivity activity) {
		injectActivity(activity);
	}

	private NewsPresenter injectPresenter(NewsPresenter instance) {
		NewsPresenter_MembersInjector.injectView(instance,
				NewsModule_ProvideViewFactory.proxyProvideView(newsModule));
		NewsPresenter_MembersInjector.injectRepository(
				instance,
				checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
		NewsPresenter_MembersInjector.injectGson(instance,
				checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
		// Must come last: it runs attach(), which hands the presenter to the view set first.
		NewsPresenter_MembersInjector.injectMembers(instance);
		return instance;
	}

	private NewsActivity injectActivity(NewsActivity instance) {
		ActivityHelper.injectToaster(instance, checkNotNull(appComponent.getToastUtils(),
				"Cannot return null from a non-@Nullable component method"));
		NewsActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private NewsModule newsModule;
		private AppComponent appComponent;

		private Builder() {

		}

		public NewsComponent build() {
			// Checked at build time so a missing dependency fails here with the type's name, not
			// as a null during injection.
			if (newsModule == null) {
				throw new IllegalStateException(NewsModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new DaggerNewsComponent(this);
		}

		public Builder newsModule(NewsModule newsModule) {
			this.newsModule = checkNotNull(newsModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
