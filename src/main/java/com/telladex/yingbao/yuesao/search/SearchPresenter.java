/*
 * Holds the current search criteria and runs paged search requests through HomeApi on the io
 * scheduler, delivering results to the view on the main thread. loadFirstPage and loadPage share
 * the criteria fields, so setFilters and setKeyword take effect on the next load. Each request's
 * disposable goes into one CompositeDisposable, which unsubscribe clears. appointmentManagement,
 * view, repository and gson are set by DaggerSearchComponent after construction.
 */
package com.telladex.yingbao.yuesao.search;

import com.google.gson.Gson;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.yuesao.AppointmentManagement;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads pages of 15 results using the current filters and keyword. Results are delivered only
 * while view.isFragmentAttached().
 */
public class SearchPresenter implements SearchContract.Presenter {
    AppointmentManagement appointmentManagement;
    SearchContract.View view;
    HomeApi repository;
    Gson gson;

    private List<String> ageFilter;
    private List<String> areaFilter;
    private List<String> serviceTimeFilter;
    private List<String> workingYearsFilter;
    private List<String> specialtyFilter;
    private List<String> typeFilter;
    private String keyword;
    /**
     * Starts true and becomes false on the first setFilters or setKeyword call. Nothing in this
     * class sets it back, so after any search the view's recommended header stays hidden.
     */
    private boolean unfiltered = true;

    private CompositeDisposable subscriptions = new CompositeDisposable();

    SearchPresenter() {
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes every tracked request but keeps the container usable, so later loads can
        // still add to it.
        subscriptions.clear();
    }

    @Override
    public void loadFirstPage() {
        // Offset 0 with a page size of 15; the unfiltered flag is sent along with the criteria.
        repository.searchYueSaoServices(
                0,
                15,
                ageFilter,
                areaFilter,
                serviceTimeFilter,
                workingYearsFilter,
                keyword,
                specialtyFilter,
                typeFilter,
                unfiltered)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<YueSaoService.YueSaoServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(YueSaoService.YueSaoServiceResult result) {
                        if (view.isFragmentAttached()) {
                            view.showFirstPage(result.results);
                        }
                    }

                    @Override
                    protected void onFailure(HttpError e) {
                        if (view.isFragmentAttached()) {
                            view.showToast(e.content);
                            view.showLoadError();
                        }
                    }
                });
    }

    @Override
    public void loadPage(int page) {
        // page is 1-based: page 1 asks for offset 0 and page 3 for offset 30.
        repository.searchYueSaoServices (
                (page - 1) * 15,
                15,
                ageFilter,
                areaFilter,
                serviceTimeFilter,
                workingYearsFilter,
                keyword,
                specialtyFilter,
                typeFilter,
                unfiltered)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<YueSaoService.YueSaoServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(YueSaoService.YueSaoServiceResult result) {
                        if (view.isFragmentAttached()) {
                            view.appendPage(result.results);
                        }
                    }

                    @Override
                    protected void onFailure(HttpError e) {
                        if (view.isFragmentAttached()) {
                            view.showToast(e.content);
                            view.showLoadError();
                        }
                    }
                });
    }

    public AppointmentManagement getAppointmentManagement() {
        return appointmentManagement;
    }

    public void setFilters(List<String> age, List<String> area, List<String> serviceTime,
                           List<String> workingYears, List<String> specialty, List<String> yuesaoType) {
        // The lists are stored as given, with no copy, and a null list is stored as null.
        // unfiltered becomes false even when every list is empty.
        ageFilter = age;
        areaFilter = area;
        serviceTimeFilter = serviceTime;
        workingYearsFilter = workingYears;
        specialtyFilter = specialty;
        typeFilter = yuesaoType;
        unfiltered = false;
    }

    public void setKeyword(String keyword) {
        // A null keyword clears the area criterion but still marks the search as filtered.
        this.keyword = keyword;
        unfiltered = false;
    }

    public boolean isUnfiltered() {
        return unfiltered;
    }
}
