/*
 * Supplies the search view from a SearchViewModule and throws NullPointerException if the module
 * yields null. get and the static provideView both route through provideViewOrThrow, which
 * DaggerSearchComponent calls directly.
 */
package com.telladex.yingbao.yuesao.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewFactory implements Factory<SearchContract.View> {
  private SearchViewModule module;

  public SearchViewFactory(SearchViewModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    return provideView(module);
  }

  public static SearchContract.View provideView(SearchViewModule instance) {
    return provideViewOrThrow(instance);
  }

  public static SearchContract.View provideViewOrThrow(SearchViewModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
