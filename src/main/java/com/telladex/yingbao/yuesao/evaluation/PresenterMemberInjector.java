/*
 * Sets the presenter's package-private fields from outside the presenter and triggers its attach,
 * so the factory and the component can fill a presenter step by step. setView casts its argument,
 * so anything that is not an EvaluationView throws ClassCastException.
 */
package com.telladex.yingbao.yuesao.evaluation;

import com.google.gson.Gson;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.YueSaoService;

public final class PresenterMemberInjector {
    public static void setView(EvaluationPresenterImpl instance, Object view) {
        instance.view = (EvaluationContract.EvaluationView) view;
    }

    public static void setRepository(EvaluationPresenterImpl instance, ServiceApi repository) {
        instance.repository = repository;
    }

    public static void setGson(EvaluationPresenterImpl instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setService(EvaluationPresenterImpl instance, YueSaoService service) {
        instance.service = service;
    }

    /**
     * Call this after the setters, since attach hands the presenter to its view.
     */
    public static void attachPresenter(EvaluationPresenterImpl instance) {
        instance.attach();
    }
}
