/*
 * Holds the view and service for one evaluation screen and hands them to the providers. Both are
 * checked non-null at construction, so a service missing from the intent fails here.
 */
package com.telladex.yingbao.yuesao.evaluation;

import static com.google.common.base.Preconditions.checkNotNull;

import com.telladex.yingbao.data.YueSaoService;

class EvaluationModule {

    private final EvaluationContract.EvaluationView view;

    private final YueSaoService service;

    EvaluationModule(EvaluationContract.EvaluationView view, YueSaoService service) {
        this.view = checkNotNull(view);
        this.service = checkNotNull(service);
    }

    EvaluationContract.EvaluationView provideView() {
        return view;
    }

    YueSaoService provideService() {
        return service;
    }
}
