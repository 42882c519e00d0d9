/*
 * Application entry point that, once per process, sets up crash reporting, routing, the app-wide
 * dependency component, image picking and cropping, and swipe-back tracking; activities reach
 * shared objects through getAppComponent.
 */
package com.telladex.yingbao;

import android.app.Application;

import com.aitangba.swipeback.ActivityLifecycleHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.telladex.xm.util.boxing.CropHandler;
import com.telladex.xm.util.boxing.GlideImageLoader;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

@ReportsCrashes(
        formUri = "http://crashes.example:5984/acra-dev/_design/acra-storage/_update/report",
        httpMethod = HttpSender.Method.PUT,
        reportType = HttpSender.Type.JSON,
        formUriBasicAuthLogin = "YOUR_LOGIN",
        formUriBasicAuthPassword = "YOUR_PASSWORD",
        buildConfigClass = BuildConfig.class)
public class App extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting starts first so that failures in the rest of the setup are reported too.
        ACRA.init(this);
        initPlaceholder();
        initArouter();
        // Built from the application context, so the module holds no activity; activities that
        // call getAppComponent depend on this having run.
        appComponent = AppComponentImpl.builder().setModule(new AppModule(getApplicationContext())).build();
        //初始化 Boxing
        BoxingMediaLoader.getInstance().init(new GlideImageLoader());

        // 自定义裁剪
        BoxingCrop.getInstance().init(new CropHandler());
        //侧滑相关
        registerActivityLifecycleCallbacks(ActivityLifecycleHelper.build());
    }

    /**
     * Returns null until onCreate has run.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    private void initArouter() {
        ARouter.init(this);
    }

    private void initPlaceholder() {
    }
}
