/*
 * Supplies the view held by an EvaluationPresenterModule. get, provideView and provideViewFrom all
 * lead to requireView, which throws NullPointerException with a message when the module holds no
 * view.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationViewModule implements Factory<EvaluationContract.EvaluationView> {
    private EvaluationPresenterModule presenterModule;

    @Override
    public EvaluationContract.EvaluationView get() {
        return provideView();
    }

    public EvaluationContract.EvaluationView provideView() {
        return provideViewFrom(presenterModule);
    }

    public static EvaluationContract.EvaluationView provideViewFrom(EvaluationPresenterModule presenterModule) {
        return requireView(presenterModule);
    }

    /**
     * DaggerEvaluationComponent calls this directly for the presenter's view; a null module fails
     * on getView before the check.
     */
    public static EvaluationContract.EvaluationView requireView(EvaluationPresenterModule presenterModule) {
        return Preconditions.checkNotNull(presenterModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
