/*
 * Keeps the profile edits made on screen and saves them to the server on submit. The setters only
 * store values. Submit shows the loading dialog; if a new portrait was picked it uploads it first
 * and passes the returned URI to saveUserInfo, and otherwise it calls saveUserInfo with no
 * portrait. saveUserInfo sends the pending fields with the user's uuid, copies the server's answer
 * into the injected LoginUser, passes it to the DAO and reports success.
 */
package com.telladex.yingbao.me.info;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.UriHolder;
import com.telladex.yingbao.green.LoginDaoSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

class InfoPresenterImpl implements InfoContract.InfoPresenter {
    protected InfoContract.InfoView view;
    /**
     * These fields are set by InfoPresenterInjector before attachToView runs; nothing in this
     * class assigns them.
     */
    LoginDaoSession userManager;
    LoginUser user;
    ServiceApi api;
    ImageUploader uploader;
    private CompositeDisposable disposables = new CompositeDisposable();

    //是否修改了个人信息
    private BaseMedia portraitMedia;
    /**
     * A field the user never edited stays null and is passed to updateUser as null.
     */
    private String nickname;
    private String birthday;
    private String gender;

    void attachToView() {
        // Hands this presenter to the view, which stores it; this is called only after the fields
        // are injected.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Pushes the injected user to the view; the fragment calls this once its view is made.
        view.showUserInfo(user);
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void setPortrait(BaseMedia portrait) {
        portraitMedia = portrait;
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
    public void submit() {
        view.showSubmitting();
        // The upload's callbacks run on the main thread, as saveUserInfo's results do.
        if (portraitMedia != null) {
            uploader.uploadImage(portraitMedia.getPath(), "portrait").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthErrorObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Object holder) {
                            onPortraitUploaded((UriHolder) holder);
                        }

                        public void onPortraitUploaded(UriHolder holder) {
                            // The URI of the uploaded image becomes the portrait value sent in the
                            // update.
                            saveUserInfo(holder.uri);
                        }

                        @Override
                        protected void onFailure(HttpError error) {
                            // If the upload fails, only the dialog is closed: no message is shown
                            // and the pending edits stay for another submit.
                            view.dismissDialog();
                        }
                    });
        } else {
            // Without a new portrait, null is sent as the portrait.
            saveUserInfo(null);
        }
    }


    private void saveUserInfo(String portrait) {
        api.updateUser(user.uuid, birthday, nickname, gender, portrait)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.dismissDialog();
                    }
                })
                .subscribe(new AuthErrorObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object holder) {
                        onUserInfoSaved((LoginUser) holder);
                    }

                    public void onUserInfoSaved(LoginUser loginUser) {
                        // The response can arrive after the fragment is gone; in that case the
                        // check skips both the local update and the view calls.
                        if (view.isFragmentAttached()) {
                            // The server's answer is merged into the injected LoginUser, which is
                            // then passed to the login user DAO before success is shown.
                            user.updateUserInfo(loginUser);
                            userManager.getLoginUserDao().insertOrReplace(user);
                            view.showUpdateSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        if (view.isFragmentAttached()) {
                            // Shows the server's error text taken from HttpError.content.
                            view.showToast(error.content);
                        }
                    }
                });
    }

}
