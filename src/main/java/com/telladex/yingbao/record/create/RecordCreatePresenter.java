/*
 * Submits a new record in two network steps. It uploads the chosen media and collects the returned
 * URIs, then sends the record text with those URIs as one JSON string. Both steps subscribe on the
 * io scheduler, observe on the Android main thread, and add their subscription to a shared
 * CompositeDisposable that unsubscribe clears. Progress text goes through the view's showError and
 * is closed with dismissDialog. The injector fills the fields, and view must be set before
 * attachView.
 */
package com.telladex.yingbao.record.create;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.google.gson.Gson;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.UriHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

class RecordCreatePresenter implements RecordCreateContract.Presenter {

    protected RecordCreateContract.View view;
    /**
     * Holds both upload subscriptions; clear disposes them but keeps the container usable for
     * later submits.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    ServiceApi recordRepository;
    ImageUploader mediaRepository;
    LoginUser user;
    Gson gson;

    void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void submitRecord(final String birthday, final String title, final String date, final String desc,
                             final String who, List<BaseMedia> mediaList) {
        // Progress text shown through the same dialog path as errors; it stays until a
        // dismissDialog call.
        view.showError("正在上传图片...");
        // Filled in emission order by onNext and read in onComplete, after every upload has
        // emitted.
        final List<String> uris = new ArrayList<>();
        mediaRepository.uploadMediaList(mediaList, "record")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object object) {
                        // Each emitted item is expected to be a UriHolder; any other type fails
                        // the cast.
                        collectUri((UriHolder) object);
                    }

                    public void collectUri(UriHolder holder) {
                        uris.add(holder.uri);
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        // Clearing disposes the upload subscription. isFragmentAttached guards the
                        // toast and dialog calls when the screen has gone.
                        disposables.clear();
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                            view.dismissDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The record is sent only after the media stream completes. With two URIs
                        // u1 and u2, Gson produces the string ["u1","u2"]; with none it produces
                        // [].
                        super.onComplete();
                        uploadRecord(birthday, title, date, desc, who, gson.toJson(uris));
                    }

                });
    }

    private void uploadRecord(String birthday, String title, String date, String desc,
                              String who, String photos) {
        // Replaces the upload progress text in the same dialog.
        view.showError("正在上传记录信息...");
        recordRepository.createRecord(birthday, title, date, desc, who, photos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally runs on completion, error or disposal, so this dialog is
                        // closed on each of those paths.
                        view.dismissDialog();
                    }
                })
                .subscribe(new AuthErrorObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object object) {
                        // The value is cast to Appointment but only acts as a signal: an emission
                        // triggers showSuccess, which finishes the activity.
                        handleAppointment((Appointment) object);
                    }

                    public void handleAppointment(Appointment appointment) {
                        view.showSuccess();
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        // Here the dialog is closed by doFinally, so only the toast needs the
                        // attachment check.
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                        }
                    }
                });
    }

    @Override
    public LoginUser getUser() {
        return user;
    }
}
