package com.telladex.yingbao.ys_page.appointment;

public final class FragmentInjector {
  /**
   * Overwrites the field directly, so any presenter already held is dropped without unsubscribe.
   */
  public static void setPresenter(YYFragment instance, AppointmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
