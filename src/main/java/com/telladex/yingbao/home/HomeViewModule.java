/*
 * Holds the home view to be provided to the presenter; the constructor rejects a null view with a
 * NullPointerException.
 */
package com.telladex.yingbao.home;

public class HomeViewModule {
  private HomeContract.View view;

  HomeViewModule(HomeContract.View view) {
    this.view =
        com.google.common.base.Preconditions.checkNotNull(view);
  }

  HomeContract.View getView() {
    return view;
  }
}
