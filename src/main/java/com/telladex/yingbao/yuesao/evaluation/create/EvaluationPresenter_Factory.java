/*
 * Creates EvaluationPresenter either bare, through newInstance, or fully, through newPresenter.
 * newPresenter pulls each dependency from its provider, sets the fields and then attaches the
 * presenter to its view. get and createPresenter pass the instance's providers to newPresenter.
 * DaggerEvaluationComponent calls newInstance and sets the fields itself.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.green.LoginDaoSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
  private Provider<EvaluationContract.EvaluationView> viewProvider;

  private Provider<LoginDaoSession> greenRepositoryProvider;

  private Provider<LoginUser> loginUserProvider;

  private Provider<ServiceApi> evaluationApiProvider;

  private Provider<ImageUploader> apiClientProvider;

  private Provider<YService> serviceProvider;

  @Override
  public EvaluationPresenter get() {
    return createPresenter();
  }

  public EvaluationPresenter createPresenter() {
    return newPresenter(viewProvider, greenRepositoryProvider, loginUserProvider, evaluationApiProvider, apiClientProvider, serviceProvider);
  }

  /**
   * Calls get once on each provider; the setters may run in any order, but injectMembers must come
   * last because attach hands the presenter to the view it was just given.
   */
  public static EvaluationPresenter newPresenter(Provider<EvaluationContract.EvaluationView> viewProvider, Provider<LoginDaoSession> greenRepositoryProvider, Provider<LoginUser> loginUserProvider, Provider<ServiceApi> evaluationApiProvider, Provider<ImageUploader> apiClientProvider, Provider<YService> serviceProvider) {
    EvaluationPresenter instance = new EvaluationPresenter();
    EvaluationPresenter_MembersInjector.setView(instance, viewProvider.get());
    EvaluationPresenter_MembersInjector.setGreenRepository(instance, greenRepositoryProvider.get());
    EvaluationPresenter_MembersInjector.setLoginUser(instance, loginUserProvider.get());
    EvaluationPresenter_MembersInjector.setEvaluationApi(instance, evaluationApiProvider.get());
    EvaluationPresenter_MembersInjector.setApiClient(instance, apiClientProvider.get());
    EvaluationPresenter_MembersInjector.setService(instance, serviceProvider.get());
    EvaluationPresenter_MembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a presenter whose fields are all unset; it needs the member setters and then
   * injectMembers before use.
   */
  public static EvaluationPresenter newInstance() {
    return new EvaluationPresenter();
  }
}
