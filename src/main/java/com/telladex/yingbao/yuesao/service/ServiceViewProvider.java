/*
 * Factory that supplies the ServiceContract.View held by a ServiceViewModule; get and provideView
 * both end in proxyProvideView.
 */
package com.telladex.yingbao.yuesao.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceViewProvider implements Factory<ServiceContract.View> {
  private ServiceViewModule module;

  public ServiceViewProvider(ServiceViewModule module) {
    this.module = module;
  }

  @Override
  public ServiceContract.View get() {
    return provideView(module);
  }

  public static ServiceContract.View provideView(ServiceViewModule module) {
    return proxyProvideView(module);
  }

  public static ServiceContract.View proxyProvideView(ServiceViewModule instance) {
    // A null module makes getView throw NullPointerException, and a null view fails this check
    // with the message shown.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
