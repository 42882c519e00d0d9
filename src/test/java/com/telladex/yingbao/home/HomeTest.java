/*
 * Robolectric tests of the home tab of MainActivity, run against the stub HTTP server that the
 * "yingbao.api" property names. Each test waits for content from the server to appear, clicks a
 * row or view, and checks which activity `nextActivity` gets and what its intent carries. Videos
 * and ad pages are also fetched back from the server to prove the URLs are real. The refresh test
 * points the property at a server of its own and restores the shared one in `finally`, so later
 * tests are not affected.
 */
package com.telladex.yingbao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.account.login.LoginActivity;
import com.telladex.yingbao.data.News;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.news.NewsDetailActivity;
import com.telladex.yingbao.super_web.SuperWebActivity;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.yuesao.detail.YueSaoInfoActivity;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;


public class HomeTest extends AppTestCase {

    @Test
    public void c1_homeShowsSectionsAndOpensNewsOrYueSao() throws IOException {
        MainActivity main = startApp();
        View screen = main.getWindow().getDecorView();
        // Content comes from the server, so nothing is asserted until a known title is on screen.
        waitUntil(() -> texts(screen).contains("新生儿黄疸怎么护理"));
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("母乳喂养的正确姿势", "十二年月嫂的工作心得", "金牌月嫂 李阿姨")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gm).getVisibility());

        // The title's TextView is usually not the clickable view itself; `rowWithText` climbs to
        // the ancestor that holds the listener.
        rowWithText(screen, "新生儿黄疸怎么护理").performClick();
        NewsDetailActivity detail = nextActivity(NewsDetailActivity.class);
        News news = detail.getIntent().getParcelableExtra("news_object");
        assertEquals("新生儿黄疸怎么护理", news.title);
        // The ad row and the images of the grid open their news too.
        screen.findViewById(R.id.gm).performClick();
        assertEquals("预约月嫂 享专属服务", ((News) nextActivity(NewsDetailActivity.class).getIntent().getParcelableExtra("news_object")).title);
        ((ViewGroup) screen.findViewById(R.id.at)).getChildAt(1).performClick();
        assertEquals("下奶汤的做法", ((News) nextActivity(NewsDetailActivity.class).getIntent().getParcelableExtra("news_object")).title);
        // The other ad has a web page of its own on the server.
        screen.findViewById(R.id.gn).performClick();
        String adUrl = nextActivity(SuperWebActivity.class).getIntent().getStringExtra("url");
        // The URL is the failure message, so a wrong host or path shows in the report.
        assertTrue(adUrl, adUrl.startsWith(server.baseUrl() + "ad/"));
        assertTrue(new String(fetch(adUrl), StandardCharsets.UTF_8).contains("育儿课堂 免费报名"));
        // A video of the 趣味视频 grid plays full screen in JiaoZi, from the server.
        ViewGroup videos = screen.findViewById(R.id.au);
        assertEquals(2, videos.getChildCount());
        videos.getChildAt(1).performClick();
        // Clicking the video puts the JiaoZi player into the activity under the library's
        // fullscreen id, so it is looked up on `main` and not inside `videos`.
        Jzvd player = main.findViewById(cn.jzvd.R.id.jz_fullscreen_id);
        assertEquals(Jzvd.SCREEN_WINDOW_FULLSCREEN, player.currentScreen);
        String videoUrl = (String) player.jzDataSource.getCurrentUrl();
        assertTrue(videoUrl, videoUrl.startsWith(server.baseUrl() + "media/"));
        // `getInt` reads the first four bytes big-endian and `%08x` pads them to eight hex digits,
        // so the downloaded file must begin with exactly those bytes.
        assertEquals("000001b3", String.format("%08x", ByteBuffer.wrap(fetch(videoUrl)).getInt()));

        // A yue sao row needs a login: logged out it says so and opens the login screen.
        rowWithText(screen, "金牌月嫂 李阿姨").performClick();
        // Logged out, the click both shows this toast and starts LoginActivity; both are checked.
        assertEquals("无法使用该功能，请先登录", ShadowToast.getTextOfLatestToast());
        nextActivity(LoginActivity.class);
    }

    @Test
    public void c1_loggedInYueSaoRowOpensHerPage() {
        MainActivity main = loginAs("13800000001", "Passw0rd");
        View screen = main.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("金牌月嫂 李阿姨"));
        rowWithText(screen, "金牌月嫂 李阿姨").performClick();
        YueSaoInfoActivity info = nextActivity(YueSaoInfoActivity.class);
        YueSaoService service = info.getIntent().getParcelableExtra("yue_sao_service_object");
        // A non-empty uuid shows the parcel carried a real service from the server, not an empty
        // object.
        assertFalse(service.uuid.isEmpty());
    }

    @Test
    public void c1_refreshReloadsAndAFailedLoadShowsErrorUntilReloaded() {
        // Port 0 lets the server take any free port; the port it got is kept so the same address
        // can be brought back after `stop`.
        StubServer own = StubServer.start(0);
        int port = own.port();
        // Set before `startApp` so the app reads this server's URL.
        System.setProperty("yingbao.api", own.baseUrl());
        try {
            MainActivity main = startApp();
            View screen = main.getWindow().getDecorView();
            waitUntil(() -> texts(screen).contains("新生儿黄疸怎么护理"));
            // The home fragment is the first fragment and is also the refresh listener that `pull`
            // calls.
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
            SwipeRefreshLayout refresh = screen.findViewById(R.id.j8);

            // `pull` sets the spinner and calls the listener directly, in place of a drag gesture.
            pull(refresh, home);
            waitUntil(() -> !refresh.isRefreshing());
            assertTrue(texts(screen).contains("新生儿黄疸怎么护理"));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.gn).getVisibility());

            // The server is gone: the pull ends and the error view says so.
            own.stop();
            // With the server stopped, this refresh fails, and the error text must appear once the
            // spinner stops.
            pull(refresh, home);
            waitUntil(() -> !refresh.isRefreshing());
            assertTrue(texts(screen).contains("加载失败，请检查网络"));

            // Restarted on the same port, so the base URL the app already holds reaches it again.
            own = StubServer.start(port);
            rowWithText(screen, "重新加载").performClick();
            waitUntil(() -> texts(screen).contains("新生儿黄疸怎么护理"));
            assertFalse(texts(screen).contains("加载失败，请检查网络"));
        } finally {
            // `own` may be the restarted server here, so whichever one it refers to is stopped
            // before the shared URL is put back.
            own.stop();
            System.setProperty("yingbao.api", server.baseUrl());
        }
    }

    /** What a pull on the list does: the spinner shows and the listener is told. */
    private static void pull(SwipeRefreshLayout refresh, SwipeRefreshLayout.OnRefreshListener listener) {
        // The spinner is set first so the test's wait for `!isRefreshing()` only passes once the
        // load has ended, not at once.
        refresh.setRefreshing(true);
        listener.onRefresh();
    }

    /** The clickable row that shows text. */
    static View rowWithText(View root, String text) {
        View view = find(root, text);
        // The climb stops at the first view with a click listener; if no ancestor has one, it
        // fails with an exception rather than returning null.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View find(View view, String text) {
        return findOfType(view, TextView.class, text);
    }
}
