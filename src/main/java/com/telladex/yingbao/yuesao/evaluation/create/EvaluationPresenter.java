/*
 * Sends the user's score and text for the held service to the server and reports loading, success
 * or error to the view. The presenter is built with its fields already set, then attach gives it
 * to the view. subscribe shows the service and submit posts the evaluation. Pending requests are
 * tracked in one CompositeDisposable, which unsubscribe clears.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Evaluation;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.green.LoginDaoSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

class EvaluationPresenter implements EvaluationContract.EvaluationPresenterContract {

    protected EvaluationContract.EvaluationView view;
    LoginDaoSession greenRepository;
    LoginUser loginUser;
    ServiceApi evaluationApi;
    ImageUploader apiClient;

    YService service;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called last during injection, once view and service are set.
     */
    void attach() {
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        view.showService(service);
    }

    @Override
    public void unsubscribe() {
        // clear, unlike dispose, leaves the container usable, so a submit made after unsubscribe
        // is still tracked.
        disposables.clear();
    }

    @Override
    public void submit(int score, String content) {
        view.showLoading();
        // Needs service and service.yuesao to be non-null; the request runs on the io scheduler
        // and its results are delivered on the main thread.
        evaluationApi.createEvaluation(content, score, service.yuesao.id, service.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.dismissDialog();
                    }
                }).subscribe(new AuthErrorObserver<Evaluation>() {
            @Override
            public void onNext(Evaluation evaluation) {
                handleSuccess(evaluation);
            }

            @Override
            protected void onFailure(HttpError error) {
                // Skips UI work once the fragment has left, for example when the screen was closed
                // while the request ran.
                if (view.isFragmentAttached()) {
                    view.showToast(error.content);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets unsubscribe cancel a request still in flight.
                disposables.add(d);
            }

            public void handleSuccess(Evaluation evaluation) {
                if (view.isFragmentAttached()) {
                    view.showSuccess();
                }
            }
        });

    }

}
