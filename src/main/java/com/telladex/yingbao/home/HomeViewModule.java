package com.telladex.yingbao.home;

/**
 * Supplies the home view to the presenter graph.
 */
public class HomeViewModule {
  private HomeContract.View2 view;

  HomeViewModule(HomeContract.View2 view) {
    this.view =
        com.google.common.base.Preconditions.checkNotNull(view);
  }

  HomeContract.View2 getView() {
    return view;
  }
}
