/*
 * Wraps the view that a new presenter will report to. A null view is rejected at construction with
 * NullPointerException, so getView never returns null.
 */
package com.telladex.yingbao.ys_page.appointment;

import static com.google.common.base.Preconditions.checkNotNull;

/**提供View实例
 * 用于创建对应的Presenter
 */
public class ViewModule {
  private AppointmentContract.View view;

  public ViewModule(AppointmentContract.View view) {
    this.view = checkNotNull(view);
  }
  AppointmentContract.View getView() {
    return view;
  }

}
