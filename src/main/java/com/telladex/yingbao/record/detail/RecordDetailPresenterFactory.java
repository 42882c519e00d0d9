/*
 * Creates record detail presenters. The component uses create(), which returns an empty instance
 * that the component then fills. createPresenter does the same wiring itself from providers,
 * setting view, repository and record before attach so that setPresenter receives a complete
 * presenter.
 */
package com.telladex.yingbao.record.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Record;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RecordDetailPresenterFactory implements Factory<RecordDetailPresenterImpl> {
  private Provider<RecordDetailContract.RecordDetailView> viewProvider;

  private Provider<ServiceApi> repositoryProvider;

  private Provider<Record> recordProvider;

  @Override
  public RecordDetailPresenterImpl get() {
    return createPresenter(viewProvider, repositoryProvider, recordProvider);
  }

  public static RecordDetailPresenterImpl createPresenter(Provider<RecordDetailContract.RecordDetailView> view, Provider<ServiceApi> repository, Provider<Record> record) {
    RecordDetailPresenterImpl instance = new RecordDetailPresenterImpl();
    RecordDetailPresenterInjector.setView(instance, view.get());
    RecordDetailPresenterInjector.setRepository(instance, repository.get());
    RecordDetailPresenterInjector.setRecord(instance, record.get());
    // attach comes last because attachView needs the view that was set above.
    RecordDetailPresenterInjector.attach(instance);
    return instance;
  }

  public static RecordDetailPresenterImpl create() {
    return new RecordDetailPresenterImpl();
  }
}
