package com.telladex.yingbao.home;

/**
 * Supplies the home view to the presenter graph.
 */
public class HomeViewModule {
  private HomeContract.View2 view;

  HomeViewModule(HomeContract.View2 view) {
    this.view =
        com.google.a.a.a_2.a(view);
  }

  HomeContract.View2 getView() {
    return view;
  }
}
