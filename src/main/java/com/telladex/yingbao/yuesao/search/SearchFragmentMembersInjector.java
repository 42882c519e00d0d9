/*
 * Writes injected values straight into SearchFragment's package-visible fields;
 * DaggerSearchComponent calls all three setters on each inject.
 */
package com.telladex.yingbao.yuesao.search;

import com.telladex.yingbao.LoginGuard;
import com.telladex.yingbao.data.LoginUser;

public final class SearchFragmentMembersInjector {
  public static void injectPresenter(SearchFragment instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(SearchFragment instance, LoginGuard navigator) {
    instance.navigator = navigator;
  }

  public static void injectLoginUser(SearchFragment instance, LoginUser loginUser) {
    instance.loginUser = loginUser;
  }
}
