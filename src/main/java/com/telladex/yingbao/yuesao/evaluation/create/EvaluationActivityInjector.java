/*
 * Writes the activity's presenter field; the argument is cast, so anything other than an
 * EvaluationPresenter fails with ClassCastException.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

public final class EvaluationActivityInjector {
  public static void injectPresenter(EvaluationActivity instance, Object presenter) {
    instance.presenter = (EvaluationPresenter) presenter;
  }
}
