/*
 * Writes the presenter straight into the activity's package-private presenter field.
 */
package com.telladex.yingbao.yuesao.evaluation;

public final class ActivityFieldInjector {
    public static void injectPresenter(EvaluationActivity instance, EvaluationPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
