/*
 * Builds the app's shared objects from one application context. A database helper opened in the
 * constructor backs both session methods, the stored login user feeds the token interceptor and
 * the login guard, and the two Retrofit clients differ only in whether that interceptor is added.
 * The token thus moves from the database, through LoginUser, into the token-carrying Retrofit.
 */
package com.telladex.yingbao;

import android.content.Context;

import com.google.gson.Gson;
import com.telladex.xm.util.GsonHolder;
import com.telladex.xm.util.TokenInterceptor;
import com.telladex.xm.util.ToastUtils;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;
import com.telladex.yingbao.green.LoginDatabaseSchema;
import com.telladex.yingbao.green.UpgradingOpenHelper;
import com.telladex.yingbao.yuesao.AppointmentManagement;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.greendao.DaoException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 提供一些APP相关的依赖
 */
public final class AppModule {
    private final Context context;
    /**
     * Created once in the constructor for the database named db_default, and shared by both
     * session providers.
     */
    private UpgradingOpenHelper daoHelper;

    AppModule(Context ctx){
        context = ctx;
        daoHelper =  new UpgradingOpenHelper(this.context, "db_default", null);
    }
    /**
     * Reads the single stored login row. greenDAO throws DaoException when there is no row or more
     * than one, and either case yields a blank LoginUser, so callers never get null.
     */
    LoginUser readLoginUser(LoginDaoSession daoSession){
        try{
            return daoSession.getLoginUserDao().queryBuilder().uniqueOrThrow();
        }catch (DaoException e){
            return new LoginUser();
        }
    }
    /**
     * The server's base URL, from the system property "yingbao.api" (https://api.example/ when
     * unset); both Retrofits and MainActivity's update check use it.
     */
    static String baseUrl() {
        // Retrofit rejects a base URL that does not end in a slash, and MainActivity appends a
        // path directly, so any value set here must end with one.
        return System.getProperty("yingbao.api", "https://api.example/");
    }
    Context getContext() {
        return context;
    }

    ToastUtils provideToastUtils(){
        return new ToastUtils(context);
    }
    LoginDaoSession provideWritableSession(){
        LoginDatabaseSchema daoMaster = new LoginDatabaseSchema(daoHelper.getWritableDatabase());
        return daoMaster.newSession();
    }
    LoginDaoSession provideReadableSession(){
        LoginDatabaseSchema daoMaster = new LoginDatabaseSchema(daoHelper.getReadableDatabase());
        return daoMaster.newSession();
    }
    /**
     * The token is read only once, when the interceptor is built, from the login user passed in.
     */
    TokenInterceptor provideTokenInterceptor(LoginUser loginUser){
        TokenInterceptor tokenInterceptor = new TokenInterceptor();
        tokenInterceptor.setToken(loginUser.token);
        return tokenInterceptor;
    }
    Gson provideGson(){
        return GsonHolder.GSON;
    }
    /**
     * Both Retrofit builders use 120-second connect, read and write timeouts and the same Gson
     * converter and RxJava 2 call adapter; only this one adds the token interceptor, so requests
     * made through it pass that interceptor.
     */
    Retrofit provideRetrofitWithToken(Gson gson,TokenInterceptor tokenInterceptor){
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS);
        builder.addInterceptor(tokenInterceptor);
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build())
                .baseUrl(baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
    Retrofit provideRetrofit(Gson gson){
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS);
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build())
                .baseUrl(baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
    AppointmentManagement provideAppointmentManagement(){
        return new AppointmentManagement();
    }
    LoginGuard provideLoginGuard(LoginUser loginUser, ToastUtils toastUtils){
        return new LoginGuard(loginUser,toastUtils);
    }
}
