/*
 * Supplies the YService held by an EvaluationPresenterModule. get, provideService and
 * provideServiceFrom all lead to requireService, which throws NullPointerException with a message
 * if the module holds no service.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import com.telladex.yingbao.data.YService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationServiceModule implements Factory<YService> {
  private EvaluationPresenterModule presenterModule;

  @Override
  public YService get() {
    return provideService();
  }

  public YService provideService() {
    return provideServiceFrom(presenterModule);
  }

  public static YService provideServiceFrom(EvaluationPresenterModule presenterModule) {
    return requireService(presenterModule);
  }

  /**
   * DaggerEvaluationComponent calls this directly; a null module fails on getService before the
   * check.
   */
  public static YService requireService(EvaluationPresenterModule presenterModule) {
    return Preconditions.checkNotNull(presenterModule.getService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
