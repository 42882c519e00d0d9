/*
 * Contract that EvaluationComponent implements to fill an activity's injected fields.
 */
package com.telladex.yingbao.yuesao.evaluation;

public interface ActivityInjector {
    void inject(EvaluationActivity evaluationActivity);
}
