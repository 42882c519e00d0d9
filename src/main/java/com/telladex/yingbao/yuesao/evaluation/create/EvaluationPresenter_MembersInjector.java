/*
 * Static setters that write the package-visible fields of EvaluationPresenter, used by
 * DaggerEvaluationComponent and EvaluationPresenter_Factory. Each takes the instance as Object and
 * casts it, so a wrong type fails with ClassCastException.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.green.LoginDaoSession;

public final class EvaluationPresenter_MembersInjector {
  /**
   * The view is cast to EvaluationView as well; a null view passes the cast and is stored as null.
   */
  public static void setView(Object instance, Object view) {
    ((EvaluationPresenter) instance).view = (EvaluationContract.EvaluationView) view;
  }

  public static void setGreenRepository(Object instance, LoginDaoSession greenRepository) {
    ((EvaluationPresenter) instance).greenRepository = greenRepository;
  }

  public static void setLoginUser(Object instance, LoginUser loginUser) {
    ((EvaluationPresenter) instance).loginUser = loginUser;
  }

  public static void setEvaluationApi(Object instance, ServiceApi evaluationApi) {
    ((EvaluationPresenter) instance).evaluationApi = evaluationApi;
  }

  public static void setApiClient(Object instance, ImageUploader apiClient) {
    ((EvaluationPresenter) instance).apiClient = apiClient;
  }

  public static void setService(Object instance, YService service) {
    ((EvaluationPresenter) instance).service = service;
  }

  /**
   * Calls attach, which registers the presenter with its view; this must follow setView, or attach
   * dereferences a null view.
   */
  public static void injectMembers(Object presenter) {
    ((EvaluationPresenter) presenter).attach();
  }
}
