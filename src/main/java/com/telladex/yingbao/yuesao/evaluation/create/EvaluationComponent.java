/*
 * Declares the one injection entry point for EvaluationActivity, implemented by
 * DaggerEvaluationComponent.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

interface EvaluationComponent {
    void inject(EvaluationActivity activity);
}
