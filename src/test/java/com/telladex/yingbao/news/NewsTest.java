/*
 * Robolectric tests of NewsActivity, started directly by intent, and of NewsDetailActivity, which
 * it opens. The list tests check paging from 15 to 17 items, the type filter chosen from a toolbar
 * menu dialog, and the error view with reload when the server cannot be reached. The detail test
 * checks the HTML the WebView gets, both before and after the activity is recreated. `titles` and
 * `rowWithTitle` lay the activity out first, because the RecyclerView has no child rows until it
 * is measured.
 */
package com.telladex.yingbao.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.News;
import com.telladex.yingbao.testing.AppTestCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

public class NewsTest extends AppTestCase {

    /** NewsActivity has no opener in the app: it is started as a screen of the manifest. */
    private static NewsActivity openNews() {
        return launch(NewsActivity.class, new Intent(app(), NewsActivity.class));
    }

    @Test
    public void c2_newsListPagesFiltersByTypeAndOpensOne() {
        NewsActivity activity = openNews();
        RecyclerView list = activity.findViewById(R.id.rv);
        waitUntil(() -> titles(list).contains("宝宝夜里总醒怎么办"));
        // A full first page of 15 asks for page 2 at the end of the list; its last two end paging.
        assertEquals(16, list.getAdapter().getItemCount());
        list.scrollToPosition(15);
        // Scrolling and a layout bind the last position, which is what asks for page 2.
        layout(activity);
        waitUntil(() -> list.getAdapter().getItemCount() == 17);
        assertTrue(titles(list).contains("科学坐月子，从这里开始"));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The menu item's title names the type the list is filtered by.
        assertEquals("全部", toolbar.getMenu().findItem(R.id.y).getTitle());
        shadowOf(activity).clickMenuItem(R.id.y);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // `strings` turns the dialog's CharSequence items into Strings, so `equals` against string
        // literals can match.
        assertEquals(Arrays.asList("全部", "孕产知识", "育儿百科", "月嫂风采"), strings(dialog.getItems()));
        chooseItem("育儿百科");
        waitUntil(() -> titles(list).size() == 4);
        // Only the four rows of the chosen type remain, in this order.
        assertEquals(Arrays.asList("育儿课堂 免费报名", "宝宝湿疹的日常护理", "母乳喂养的正确姿势", "宝宝夜里总醒怎么办"), titles(list));
        assertEquals("育儿百科", toolbar.getMenu().findItem(R.id.y).getTitle());

        rowWithTitle(list, "宝宝湿疹的日常护理").performClick();
        NewsDetailActivity detail = nextActivity(NewsDetailActivity.class);
        assertEquals("宝宝湿疹的日常护理", ((News) detail.getIntent().getParcelableExtra("news_object")).title);
    }

    @Test
    public void c2_failedLoadShowsErrorAndReloads() {
        StubServer own = StubServer.start(0);
        int port = own.port();
        // Stopped at once, so the URL set below names a port where nothing listens and the first
        // load fails.
        own.stop();
        System.setProperty("yingbao.api", "http://127.0.0.1:" + port + "/");
        try {
            NewsActivity activity = openNews();
            View screen = activity.getWindow().getDecorView();
            waitUntil(() -> texts(screen).contains("加载失败，请检查网络"));
            assertEquals("无法连接到服务器，请检查网络连接", ShadowToast.getTextOfLatestToast());

            // Brought back on the same port, so the reload reaches the URL the activity already
            // holds.
            own = StubServer.start(port);
            clickText(screen, "重新加载");
            RecyclerView list = activity.findViewById(R.id.rv);
            waitUntil(() -> titles(list).contains("宝宝夜里总醒怎么办"));
            assertFalse(texts(screen).contains("加载失败，请检查网络"));
        } finally {
            // Stops the restarted server; the shared URL is then put back for later tests.
            own.stop();
            System.setProperty("yingbao.api", server.baseUrl());
        }
    }

    @Test
    public void c3_newsDetailShowsArticleInWebStaticPage() {
        NewsActivity activity = openNews();
        RecyclerView list = activity.findViewById(R.id.rv);
        waitUntil(() -> titles(list).contains("宝宝夜里总醒怎么办"));
        rowWithTitle(list, "宝宝夜里总醒怎么办").performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();

        // The activity is built from the captured intent through a controller so the test can
        // recreate it.
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup();
        NewsDetailActivity detail = controller.get();
        assertArticleShown(detail);

        // Turned, the screen is made again from its saved state and shows the same article.
        controller.recreate();
        assertArticleShown(controller.get());
    }

    private static void assertArticleShown(NewsDetailActivity detail) {
        ShadowWebView web = shadowOf(findOfType(detail.getWindow().getDecorView(), WebView.class));
        // The page is loaded with `loadDataWithBaseURL`, so the test waits until the shadow
        // records such a call.
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        String page = web.getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.startsWith("<!DOCTYPE html>"));
        assertTrue(page, page.contains("<h3>宝宝夜里总醒怎么办</h3><p>建立规律的睡眠习惯</p>"));
        // The template placeholder must be replaced by the article body, not left in the page.
        assertFalse(page.contains("${webview_content}"));
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        assertEquals("宝宝夜里总醒怎么办", detail.getTitle().toString());
    }

    private static void layout(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /** The titles of the rows the list shows on screen. */
    private static List<String> titles(RecyclerView list) {
        layout((Activity) list.getContext());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.oq);
            // Rows without the title view are skipped, so only article rows count.
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    private static View rowWithTitle(RecyclerView list, String title) {
        layout((Activity) list.getContext());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.oq);
            if (view != null && title.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails the test when no row on screen has that title.
        throw new AssertionError("no row " + title);
    }

    private static void clickText(View root, String text) {
        View view = findOfType(root, TextView.class, text);
        // Asserts the TextView itself has a listener; unlike `rowWithText` in the home tests, it
        // does not climb to a parent.
        assertTrue(view.performClick());
    }

    private static List<String> strings(List<CharSequence> items) {
        List<String> out = new ArrayList<>();
        for (CharSequence item : items) {
            out.add(item.toString());
        }
        return out;
    }

}
