/*
 * Offers two ways to get an evaluation presenter. providePresenter takes one value from each of
 * four providers, sets the presenter's view, API client, Gson and service, and then attaches it to
 * the view. newPresenter returns a bare instance for the caller to fill, as EvaluationComponent
 * does. get and createPresenter pass this instance's provider fields to providePresenter.
 */
package com.telladex.yingbao.yuesao.evaluation;

import com.google.gson.Gson;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.YueSaoService;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class EvaluationPresenterFactory implements Factory<EvaluationPresenterImpl> {
  private Provider<EvaluationContract.EvaluationView> viewProvider;
  private Provider<ServiceApi> repositoryProvider;
  private Provider<Gson> gsonProvider;
  private Provider<YueSaoService> serviceProvider;

  @Override
  public EvaluationPresenterImpl get() {
    return createPresenter();
  }

  public EvaluationPresenterImpl createPresenter() {
    return providePresenter(viewProvider, repositoryProvider, gsonProvider, serviceProvider);
  }
  public static EvaluationPresenterImpl providePresenter(Provider<EvaluationContract.EvaluationView> viewProvider, Provider<ServiceApi> repositoryProvider, Provider<Gson> gsonProvider,
                                                         Provider<YueSaoService> serviceProvider) {
    EvaluationPresenterImpl evaluationPresenterImpl = new EvaluationPresenterImpl();
    PresenterMemberInjector.setView(evaluationPresenterImpl, viewProvider.get());
    PresenterMemberInjector.setRepository(evaluationPresenterImpl, repositoryProvider.get());
    PresenterMemberInjector.setGson(evaluationPresenterImpl, gsonProvider.get());
    PresenterMemberInjector.setService(evaluationPresenterImpl, serviceProvider.get());
    // Attach comes after every setter, because it hands the presenter to the view, and the
    // presenter's fields must already be usable by then.
    PresenterMemberInjector.attachPresenter(evaluationPresenterImpl);
    return evaluationPresenterImpl;
  }

  public static EvaluationPresenterImpl newPresenter() {
    return new EvaluationPresenterImpl();
  }
}
