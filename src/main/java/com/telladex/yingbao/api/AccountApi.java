/*
 * Declares the Retrofit endpoints for account actions: password login, SMS-code login, sending an
 * SMS code, registration and password reset. Each method sends its arguments as URL-encoded form
 * fields in a POST. Each returns a cold Observable, so no request is made until it is subscribed.
 * The two login calls parse the reply as a LoginUser; the others return the reply as a String.
 */
package com.telladex.yingbao.api;

import com.telladex.yingbao.data.LoginUser;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi {

    /**
     * 短信验证码登录
     */
    @FormUrlEncoded
    @POST("api/sms_login/")
    Observable<LoginUser> loginBySms(@Field("phone") String phone, @Field("code") String code);

    /**
     * 登录
     * @param username 用户名
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("api/login/")
    Observable<LoginUser> login(@Field("username") String username, @Field("password") String password);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("api/send_sms/")
    Observable<String> sendSmsCode(@Field("flag") String flag, @Field("phone_number") String phoneNumber, @Field("q") String q, @Field("k") String k);

    /**
     * 注册用户
     */
    @FormUrlEncoded
    @POST("api/app/system_user/register/")
    Observable<String> register(@Field("phone_number") String phoneNumber, @Field("code") String code, @Field("pass") String pass, @Field("reg_type") String regType);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("api/app/system_user/forgot_password/")
    Observable<String> resetPassword(@Field("phone_number") String phoneNumber, @Field("code") String code, @Field("pass") String pass);


}
