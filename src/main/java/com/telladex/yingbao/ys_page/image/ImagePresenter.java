/*
 * Handles the image screen's network work: paged loading, plus uploading and deleting images for
 * one service. Each request runs on an IO thread, delivers on the main thread, and adds its
 * subscription to one CompositeDisposable, which unsubscribe clears to stop pending work. Success
 * callbacks reach the view only while its fragment is attached, and a successful upload or delete
 * asks the view to start a refresh. The injected fields and setService must be filled before any
 * request method is called.
 */
package com.telladex.yingbao.ys_page.image;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Images;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.UriHolder;
import com.telladex.yingbao.data.YueSaoService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Response;

public class ImagePresenter implements ImageContract.Presenter {
    ImageContract.View view;
    ServiceApi api;
    ImageUploader imageUploader;
    LoginUser loginUser;

    private YueSaoService service;

    /**
     * clear() disposes every tracked subscription but leaves the container usable, so requests
     * made after unsubscribe are still tracked.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    ImagePresenter() {

    }

    @Override
    public void subscribe() {
        prepare();
    }

    public void loadFirstPage() {
        // Requests offset 0 with a fixed page size of 15, and loginUser.yuesaoUuid selects whose
        // images to fetch.
        api.getYueSaoImages(0, 15, loginUser.yuesaoUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<Images.ImagesResult>() {
                    @Override
                    public void onNext(Images.ImagesResult result) {
                        if(view.isFragmentAttached()) {
                            view.showImages(result.results);
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        if(view.isFragmentAttached()) {
                            view.showToast(error.content);
                            // The refresh state is reset through showLoadError when loading
                            // fails.
                            view.showLoadError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    public void loadPage(int page) {
        // The offset is (page - 1) * 15, so page 1 maps to 0 and page 3 maps to 30.
        api.getYueSaoImages((page-1)*15, 15, loginUser.yuesaoUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<Images.ImagesResult>() {
                    @Override
                    public void onNext(Images.ImagesResult result) {
                        if(view.isFragmentAttached()) {
                            view.appendImages(result.results);
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        if(view.isFragmentAttached()) {
                            view.showToast(error.content);
                            view.showLoadError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    public void uploadImage(BaseMedia media) {
        // The progress message is shown through showProgress, which the fragment turns into a dialog.
        view.showProgress("正在上传照片...");
        // Uploads the file under the "images" target; flatMap then registers the returned uri
        // against the service's id, so the add request starts only after the upload emits.
        imageUploader.uploadImage(media.getPath(), "images")
                .flatMap(new Function<UriHolder, Observable<Object>>() {
                    @Override
                    public Observable<Object> apply(UriHolder uriHolder) throws Exception {
                        return api.addYueSaoImage(uriHolder.uri, String.valueOf(service.id));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<Object>() {
                    @Override
                    protected void onFailure(HttpError error) {
                        // On failure, the progress dialog is closed and no message is shown.
                        view.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if(view.isFragmentAttached()) {
                            view.dismissDialog();
                            view.showToast("上传成功!");
                            view.startRefresh();
                        }
                    }
                });
    }

    public void deleteImage(Images images) {
        view.showProgress("正在删除照片...");
        // The image is identified by its uuid.
        api.deleteYueSaoImage(images.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<Response<Void>>() {
                    @Override
                    public void onNext(Response<Void> response) {
                        // A refused delete still arrives here; it goes through the error path.
                        if (!response.isSuccessful()) {
                            // Returning after onError keeps a failed response from also showing
                            // the success toast and the refresh.
                            onError(new HttpException(response));
                            return;
                        }
                        if(view.isFragmentAttached()) {
                            view.dismissDialog();
                            view.showToast("删除成功!");
                            view.startRefresh();
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        if(view.isFragmentAttached()) {
                            view.dismissDialog();
                            view.showToast(error.content);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Stops every request still running from loadFirstPage, loadPage, uploadImage and
        // deleteImage.
        disposables.clear();
    }

    public void setService(YueSaoService service) {
        // uploadImage reads the id from this service when registering an uploaded image.
        this.service = service;
    }

    private void prepare() {
    }

    void onInjected() {

    }
}
