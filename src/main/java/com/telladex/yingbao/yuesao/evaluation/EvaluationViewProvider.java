/*
 * Gets the EvaluationView from an EvaluationModule and turns a null result into a
 * NullPointerException with a fixed message; get, getView and createView all end in
 * provideViewNonNull.
 */
package com.telladex.yingbao.yuesao.evaluation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class EvaluationViewProvider implements Factory<EvaluationContract.EvaluationView> {
  private EvaluationModule module;

  @Override
  public EvaluationContract.EvaluationView get() {
    return getView();
  }

  public EvaluationContract.EvaluationView getView() {
    return createView(module);
  }

  public static EvaluationContract.EvaluationView createView(EvaluationModule instance) {
    return provideViewNonNull(instance);
  }

  public static EvaluationContract.EvaluationView provideViewNonNull(EvaluationModule instance) {
    // EvaluationComponent calls this directly when it sets a presenter's view.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
