/*
 * Holds the pending profile edits and saves them. Injection sets the view and collaborators and
 * then calls attachView; start shows the logged-in user, and the setters only record values.
 * saveProfile first uploads a picked portrait, if there is one. It then updates the service's
 * description and specialty and, once that succeeds, the user's birthday, nickname, gender and
 * portrait. On success the merged user is stored locally and the view reports success.
 * Subscriptions are kept in a CompositeDisposable that unsubscribe clears.
 */
package com.telladex.yingbao.ys_page.info;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.UriHolder;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.green.LoginDaoSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

class InfoPresenter implements InfoContract.Presenter {
    protected InfoContract.View view;
    LoginDaoSession loginDaoSession;
    LoginUser user;
    ServiceApi serviceApi;
    ImageUploader imageUploader;

    InfoPresenter() {}

    /**
     * Called last in injection, once view is set; without it the fragment's presenter field stays
     * null.
     */
    void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.showUser(user);
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    /**
     * Each edit stays null until its setter runs, and a null field is passed to the update calls
     * unchanged.
     */
    private BaseMedia portraitMedia;
    private String nickname;
    private String birthday;
    private String gender;
    private String description;
    private String specialty;

    @Override
    public void setPortraitMedia(BaseMedia portraitMedia) {
        this.portraitMedia = portraitMedia;
    }

    @Override
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }


    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void saveProfile() {
        // The saving dialog stays up through the upload and is dismissed by updateProfile's
        // finally step, or by onFailure if the upload fails.
        view.showSaving();
        if (portraitMedia != null) {
            imageUploader.uploadImage(portraitMedia.getPath(), "portrait")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthErrorObserver<UriHolder>() {
                @Override
                public void onNext(UriHolder uriHolder) {
                    // The uploaded file's uri becomes the portrait value sent with the user
                    // update.
                    updateProfile(uriHolder.uri);
                }
                @Override protected void onFailure(HttpError error) {
                    view.dismissDialog();
                }
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }
            });
        } else {
            updateProfile(null);
        }
    }

    private void updateProfile(final String portrait) {
        // The user update starts only after the service update emits, and its result replaces the
        // service result; if either call fails, onFailure runs instead. service must already be
        // set, or service.uuid throws a NullPointerException.
        serviceApi.updateYueSao(service.uuid, description, specialty).flatMap(new Function<YueSaoService, Observable<LoginUser>>() {
            @Override
            public Observable<LoginUser> apply(YueSaoService yueSaoService) throws Exception {
                return serviceApi.updateUser(user.uuid, birthday, nickname, gender, portrait);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on success, error or disposal, so the dialog is closed however the
                        // request ends.
                        view.dismissDialog();
                    }
                })
                .subscribe(new AuthErrorObserver<LoginUser>() {
                    @Override
                    public void onNext(LoginUser updatedUser) {
                        // Skips all work if the fragment has detached. Otherwise it merges the
                        // server's user into the shared one, writes it with insertOrReplace and
                        // reports success.
                        if (view.isFragmentAttached()) {
                            user.updateUserInfo(updatedUser);
                            loginDaoSession.getLoginUserDao().insertOrReplace(user);
                            view.showSaveSuccess();
                        }
                    }
                    @Override
                    protected void onFailure(HttpError error) {
                        if (view.isFragmentAttached()) { view.showToast(error.content); }
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    private YueSaoService service;

    public void setService(YueSaoService service) {
        this.service = service;
    }

    @Override
    public YueSaoService getService() {
        return service;
    }
}
