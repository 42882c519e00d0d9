/*
 * Holds the view and the service that the evaluation presenter is built with. Both are checked at
 * construction with Guava's checkNotNull, so a missing intent extra fails here with a
 * NullPointerException.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import com.google.common.base.Preconditions;
import com.telladex.yingbao.data.YService;

class EvaluationPresenterModule {

    private final EvaluationContract.EvaluationView view;
    private final YService service;

    EvaluationPresenterModule(EvaluationContract.EvaluationView view, YService service) {
        this.view = Preconditions.checkNotNull(view);
        this.service = Preconditions.checkNotNull(service);
    }

    EvaluationContract.EvaluationView getView() {
        return view;
    }

    YService getService() {
        return service;
    }
}
