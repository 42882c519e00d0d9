/*
 * Supplies the Activity held by a PayModule and rejects a null one with a NullPointerException
 * that carries the provider message. PayComponent uses provideActivityChecked to hand that
 * activity to the presenter.
 */
package com.telladex.yingbao.yuesao.pay;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityFactory implements Factory<Activity> {
  private PayModule module;

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static Activity provideActivity(PayModule instance) {
    return provideActivityChecked(instance);
  }

  public static Activity provideActivityChecked(PayModule instance) {
    return checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
