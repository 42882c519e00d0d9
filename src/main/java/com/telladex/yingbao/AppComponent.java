/*
 * Declares the app-wide dependency graph: two activities can have their fields filled through
 * inject, and the getters hand out shared objects such as the JSON parser, network APIs, database
 * session, login state and login guard.
 */
package com.telladex.yingbao;

import android.content.Context;

import com.google.gson.Gson;
import com.telladex.xm.util.ToastUtils;
import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;
import com.telladex.yingbao.news.NewsDetailActivity;
import com.telladex.yingbao.yuesao.AppointmentManagement;

public interface AppComponent{

    /**
     * Each inject overload fills the given activity's injectable fields from this graph;
     * MainActivity calls it from initData.
     */
    void inject(MainActivity mainActivity);
    void inject(NewsDetailActivity newsDetailActivity);
    /*
    提供了get方法就可以使用了
     */
    ToastUtils getToastUtils();
    TokenInterceptor getTokenInterceptor();
    LoginUser getLoginUser();
    Gson getGson();
    Context getContext();
    AccountApi getUserApi();
    HomeApi getHomeApi();
    ServiceApi getServiceApi();

    ImageUploader getImageUploader();
    LoginDaoSession getDaoSession();
    AppointmentManagement getAppointmentManagement();

    LoginGuard getLoginGuard();
}
