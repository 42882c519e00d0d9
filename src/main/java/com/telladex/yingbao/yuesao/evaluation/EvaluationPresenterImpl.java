/*
 * Loads a service's evaluations from the API fifteen at a time and passes each batch to the view,
 * replacing the list for the first page and appending for later ones. Each request runs on the io
 * scheduler, delivers on the main thread, and registers its subscription in disposables so that
 * unsubscribe can cancel pending loads. Results and errors are dropped once the view's fragment is
 * no longer attached. The four package-private fields must be set before attach or any load.
 */
package com.telladex.yingbao.yuesao.evaluation;

import com.google.gson.Gson;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Evaluation;
import com.telladex.yingbao.data.YueSaoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EvaluationPresenterImpl implements EvaluationContract.EvaluationPresenter {

    EvaluationContract.EvaluationView view;
    ServiceApi repository;
    Gson gson;
    YueSaoService service;

    /**
     * clear() disposes the held subscriptions but keeps the container usable, so loads started
     * after unsubscribe still register.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    EvaluationPresenterImpl() {

    }

    void attach() {
        // Hands this presenter to the view, which stores it and calls it on refresh and page
        // changes.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadFirstPage() {
        // Requests the first 15 evaluations for the service's id; the result replaces the list
        // through showEvaluations.
        repository.getServiceEvaluations(0, 15, service.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver() {
                    @Override
                    public void onNext(Object value) {
                        handleResult((Evaluation.EvaluationResult) value);
                    }
                    @Override
                    protected void onFailure(HttpError error) {
                        // The error's content text is shown as a toast before the view switches to
                        // its load-error state.
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                            view.showLoadError();
                        }
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    public void handleResult(Evaluation.EvaluationResult evaluationResult) {
                        if (view.isFragmentAttached()) {
                            view.showEvaluations(evaluationResult.results);
                        }
                    }
                });
    }

    @Override
    public void loadPage(int page) {
        // pages start at 1, 15 evaluations per page
        repository.getServiceEvaluations((page - 1) * 15, 15, service.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver() {
                    @Override
                    public void onNext(Object value) {
                        handleResult((Evaluation.EvaluationResult) value);
                    }
                    @Override
                    protected void onFailure(HttpError error) {
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                            view.showLoadError();
                        }
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    public void handleResult(Evaluation.EvaluationResult evaluationResult) {
                        if (view.isFragmentAttached()) {
                            view.appendEvaluations(evaluationResult.results);
                        }
                    }
                });
    }
}
