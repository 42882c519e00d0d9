/*
 * Creates the three API interfaces from whatever Retrofit it is given, so the caller's choice of
 * Retrofit decides the base URL, the timeouts and whether the token interceptor applies.
 */
package com.telladex.yingbao;

import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.api.ServiceApi;

import retrofit2.Retrofit;

public final class ServiceModule {
    AccountApi provideAccountApi(Retrofit retrofit){
        return retrofit.create(AccountApi.class);
    }

    HomeApi provideHomeApi(Retrofit retrofit){
        return retrofit.create(HomeApi.class);
    }


    ServiceApi provideServiceApi(Retrofit retrofit){
        return retrofit.create(ServiceApi.class);
    }
}
