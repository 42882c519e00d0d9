/*
 * Uploads local image files as multipart POSTs and emits the server's UriHolder for each file. The
 * uploader is unusable until it is prepared: the factory sets the Retrofit instance and then calls
 * createApi to build the upload endpoint. uploadMedia and uploadMediaList only adapt picked media
 * to uploadImage, which builds the request body.
 */
package com.telladex.yingbao.api;

import android.text.TextUtils;

import com.bilibili.boxing.model.entity.BaseMedia;

import com.telladex.yingbao.data.UriHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 图片上传异步服务
 */

public class ImageUploader {

    /**
     * Package-private so the injector can set it. It must be set before createApi runs, or
     * createApi fails on a null Retrofit.
     */
    Retrofit retrofit;
    private UploadApi uploadApi;

    public ImageUploader() { }

    /**
     * Until this runs, uploadApi is null and every upload call throws.
     */
    void createApi() {
        uploadApi = retrofit.create(UploadApi.class);
    }

    public Observable<UriHolder> uploadImage(String path, String type) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        new File(path));
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("uri", new File(path).getName(), requestFile);

        // An empty or null type becomes a null part, and Retrofit leaves null parts out of the
        // request. So "" and null both send the file alone, with no "type" field.
        RequestBody requestType = TextUtils.isEmpty(type) ? null :
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        type);
        return uploadApi.upload(body, requestType);
    }

    public Observable<UriHolder> uploadMedia(BaseMedia media, String type) {
        return uploadImage(media.getPath(), type);
    }

    /**
     * flatMap runs the uploads concurrently, so results may arrive in a different order from the
     * list. Match them by content, not position. An empty list completes without emitting, and the
     * first failed upload ends the stream with that error.
     */
    public Observable<UriHolder> uploadMediaList(List<BaseMedia> medias, final String type) {
        return Observable.fromIterable(medias)
                .flatMap(new Function<BaseMedia, ObservableSource<UriHolder>>() {
                    @Override
                    public ObservableSource<UriHolder> apply(BaseMedia baseMedia) throws Exception {
                        return uploadMedia(baseMedia, type);
                    }
                });
    }

    interface UploadApi {
        /**
         * 上传图片
         */
        @Multipart
        @POST("api/storage/image_file_models/")
        Observable<UriHolder> upload(@Part MultipartBody.Part file, @Part("type") RequestBody type);


    }


}
