/*
 * Gets the YueSaoService from an EvaluationModule and turns a null result into a
 * NullPointerException with a fixed message; get, getService and createService all end in
 * provideServiceNonNull.
 */
package com.telladex.yingbao.yuesao.evaluation;

import com.telladex.yingbao.data.YueSaoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class EvaluationServiceProvider implements Factory<YueSaoService> {
  private EvaluationModule module;

  @Override
  public YueSaoService get() {
    return getService();
  }

  public YueSaoService getService() {
    return createService(module);
  }

  public static YueSaoService createService(EvaluationModule instance) {
    return provideServiceNonNull(instance);
  }

  public static YueSaoService provideServiceNonNull(EvaluationModule instance) {
    // The module already rejects a null service at construction, so this is a second check on the
    // same value.
    return Preconditions.checkNotNull(
        instance.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
