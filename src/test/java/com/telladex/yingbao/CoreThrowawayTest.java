package com.telladex.yingbao;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.yingbao.account.login.LoginActivity;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.News;
import com.telladex.yingbao.green.LoginDaoSession;
import com.telladex.yingbao.news.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CoreThrowawayTest {
    @Test
    public void routesLoad() {
        String[] paths = {"/wch/login", "/wch/sms_login", "/wch/register", "/wch/forget_password", "/wch/setting/", "/wch/info/",
                "/wch/news/detail/", "/wch/record/detail/", "/wch/record/create/", "/wch/yuesao/info/", "/wch/yuesao/evaluation/",
                "/wch/yuesao/evaluation/create/", "/wch/yuesao/appointment/self_detail/", "/wch/yuesao/y/service/detail",
                "/wch/yuesao/y/service/pay/", "/wch/yuesao/y/service/list/", "/wch/ys/info/", "/wch/yuesao/yy/image/",
                "/wch/yuesao/yy/appointment/list/", "/wch/yuesao/ys/service/list/", "/wch/yuesao/appointment/"};
        for (String path : paths) {
            Postcard p = ARouter.getInstance().build(path);
            LogisticsCenter.completion(p);
            assertNotNull(path, p.getDestination());
            System.out.println(path + " -> " + p.getDestination().getName());
        }
    }

    @Test
    public void navigates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        News news = new News();
        news.title = "t";
        ARouter.getInstance().build("/wch/news/detail/").withParcelable("news_object", news).navigation(activity);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t", ((News) next.getParcelableExtra("news_object")).title);
        ARouter.getInstance().build("/wch/login").navigation(activity);
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginStoredAcrossStarts() {
        AppModule m1 = new AppModule(RuntimeEnvironment.getApplication());
        LoginUser shared = m1.readLoginUser(m1.provideReadableSession());
        assertFalse(shared.isLogin());
        LoginDaoSession writable = m1.provideWritableSession();
        LoginUser resp = new com.google.gson.Gson().fromJson("{\"token\":\"abc\",\"is_yuesao\":true,\"uuid\":\"u1\",\"name\":\"n\"}", LoginUser.class);
        writable.getLoginUserDao().deleteAll();
        writable.saveUser(resp);
        shared.updateUser(resp);
        // profile refresh writes the shared user back
        shared.name = "n2";
        writable.getLoginUserDao().insertOrReplace(shared);
        assertEquals(1, writable.getLoginUserDao().count());
        AppModule m2 = new AppModule(RuntimeEnvironment.getApplication());
        LoginUser next = m2.readLoginUser(m2.provideReadableSession());
        assertTrue(next.isLogin());
        assertTrue(next.is_yuesao);
        assertEquals("n2", next.name);
        // logout
        m2.provideWritableSession().getLoginUserDao().delete(next);
        AppModule m3 = new AppModule(RuntimeEnvironment.getApplication());
        assertFalse(m3.readLoginUser(m3.provideReadableSession()).isLogin());
    }
}
