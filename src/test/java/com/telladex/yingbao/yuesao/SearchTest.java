/*
 * Checks the search tab and a yue sao's profile by driving the screens and reading each search
 * query the app sends, as the server logs it. The first test uses the shared server. The others
 * start their own StubServer and point the app at it through the yingbao.api property, putting the
 * shared server's URL back in finally. Stopping that private server mid-test is how the network
 * failures are produced. Helpers seed the server through the app's own API objects, registering
 * yue saos or running a booking through to an evaluation.
 */
package com.telladex.yingbao.yuesao;

import static com.telladex.yingbao.yuesao.Screens.child;
import static com.telladex.yingbao.yuesao.Screens.find;
import static com.telladex.yingbao.yuesao.Screens.names;
import static com.telladex.yingbao.yuesao.Screens.rows;
import static com.telladex.yingbao.yuesao.Screens.tab;
import static com.telladex.yingbao.yuesao.Screens.tap;
import static com.telladex.yingbao.yuesao.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.telladex.xm.util.RR;
import com.telladex.yingbao.App;
import com.telladex.yingbao.AppComponent;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.account.login.LoginActivity;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.yuesao.detail.YueSaoInfoActivity;
import com.telladex.yingbao.yuesao.evaluation.EvaluationActivity;
import com.telladex.yingbao.yuesao.evaluation.EvaluationFragment;
import com.telladex.yingbao.yuesao.search.SearchFragment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** C9 the search tab (filters, paging) and C10 a yue sao's profile and all her evaluations. */
public class SearchTest extends AppTestCase {

    @Test
    public void c9_searchTabFiltersTheListAndOpensAYueSao() {
        MainActivity main = loginNewCustomer();
        View screen = tab(main, 1).getView();
        RecyclerView rv = screen.findViewById(com.telladex.xm.R.id.rv);

        // First the recommended ones, under their title.
        assertTrue(query().contains("is_recommend=true"));
        waitUntil(() -> names(rv).size() == 2);
        assertEquals(Arrays.asList("李阿姨", "张阿姨"), names(rv));
        // h0 is the recommended title, shown only before a filter is applied.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.h0).getVisibility());

        // 筛选: 金牌月嫂; the tab shows the choice and the query carries it.
        tap(find(screen, "筛选"));
        ViewGroup types = screen.findViewById(R.id.jy);
        tap(find(types, "金牌月嫂"));
        // Choosing a type unchecks the first box in the type group.
        assertFalse(((CheckBox) types.getChildAt(0)).isChecked());
        // n7 runs the search; once filtered, the query carries is_recommend=false.
        tap(screen.findViewById(R.id.n7));
        String q = query();
        assertTrue(q, q.contains("yuesao_type=金牌月嫂") && q.contains("is_recommend=false"));
        waitUntil(() -> names(rv).equals(Arrays.asList("李阿姨", "陈阿姨")));
        assertEquals(View.GONE, screen.findViewById(R.id.h0).getVisibility());
        assertTrue(texts(screen).contains("金牌月嫂"));

        // 工作地: 北京市-北京市-朝阳区, on top of the type.
        tap(find(screen, "工作地"));
        ListView provinces = screen.findViewById(R.id.hp);
        // The province list fills asynchronously; clicking before its adapter is set would have
        // nothing to pick.
        waitUntil(() -> provinces.getAdapter() != null);
        provinces.performItemClick(null, 0, 0);
        ((ListView) screen.findViewById(R.id.hq)).performItemClick(null, 1, 1);
        ListView districts = screen.findViewById(R.id.hr);
        // Positions 0, 1 and 3 in the province, city and district lists pick 北京市, 北京市, 朝阳区; a
        // district click searches at once, with no n7 tap.
        districts.performItemClick(null, 3, 3);
        q = query();
        // The workplace filter is added to the type chosen earlier; both appear in one query.
        assertTrue(q, q.contains("workplace=朝阳区") && q.contains("yuesao_type=金牌月嫂"));
        waitUntil(() -> names(rv).equals(Collections.singletonList("李阿姨")));
        assertTrue(texts(screen).contains("北京市-北京市-朝阳区"));
        // Then the province's 不限 city and 搜索: the province is searched, not the district before.
        tap(find(screen, "北京市-北京市-朝阳区"));
        ((ListView) screen.findViewById(R.id.hq)).performItemClick(null, 0, 0);
        // The search button inside the workplace panel, found from the province list's
        // grandparent.
        tap(((View) provinces.getParent().getParent()).findViewById(R.id.n7));
        q = query();
        // With 不限 as the city, only the province is sent as workplace, and the tab label becomes
        // 北京市-不限.
        assertTrue(q, q.contains("workplace=北京市"));
        assertTrue(texts(screen).contains("北京市-不限"));

        // A card opens her profile.
        tap(child(rv, 0));
        YueSaoInfoActivity info = nextActivity(YueSaoInfoActivity.class);
        // The profile gets the tapped card's YueSaoService under yue_sao_service_object.
        assertEquals("李阿姨", ((YueSaoService) info.getIntent().getParcelableExtra("yue_sao_service_object")).user.name);
    }

    @Test
    public void c9_guestCardAsksForLoginAndResultsPageToTheEndThenAFailedLoadShowsTheError() {
        StubServer own = StubServer.start(0);
        // Set before startApp, so the app's API talks to this private server.
        System.setProperty("yingbao.api", own.baseUrl());
        try {
            // The counts below, 15 and then 16, include these 12 registrations.
            registerYueSaos(own, 12);
            // startApp without a login, so the search tab is seen as a guest.
            MainActivity main = startApp();
            SearchFragment search = (SearchFragment) tab(main, 1);
            View screen = search.getView();
            RecyclerView rv = screen.findViewById(com.telladex.xm.R.id.rv);
            assertTrue(query().contains("is_recommend=true"));
            waitUntil(() -> names(rv).size() == 2);

            // A guest sees no book button, and a card sends her to log in.
            assertEquals(View.GONE, child(rv, 0).findViewById(R.id.n8).getVisibility());
            tap(child(rv, 0));
            assertEquals("注册并登录后才可预约月嫂", ShadowToast.getTextOfLatestToast());
            nextActivity(LoginActivity.class);

            // Searching with no choice lists everyone: 15 a page, the rest when scrolled to the end.
            tap(find(screen, "筛选"));
            tap(screen.findViewById(R.id.n7));
            // After a search the filter tab's label reads 搜索.
            assertTrue(texts(screen).contains("搜索"));
            String q = query();
            assertTrue(q, q.contains("offset=0&limit=15") && q.contains("is_recommend=false"));
            // The first page is done once the adapter holds 15 items, matching limit=15.
            waitUntil(() -> search.createAdapter().getItemCount() == 15);
            rows(rv);
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            // A layout after scrolling to the last position binds the end row, which triggers the
            // next page at offset 15.
            rows(rv);
            q = query();
            assertTrue(q, q.contains("offset=15&limit=15"));
            // One more arrives: 15 + 1 = 16, a page shorter than 15.
            waitUntil(() -> search.createAdapter().getItemCount() == 16);
            // A short page is the last: no loading row at the end any more.
            assertEquals(16, rv.getAdapter().getItemCount());

            // The server gone, a search says so and shows the error view.
            own.stop();
            // The filter tab now reads 搜索, so the panel is opened from that label.
            tap(find(screen, "搜索"));
            tap(screen.findViewById(R.id.n7));
            waitUntil(() -> texts(screen).contains("加载失败，请检查网络"));
            assertEquals("无法连接到服务器，请检查网络连接", ShadowToast.getTextOfLatestToast());
        } finally {
            own.stop();
            // The shared server's URL goes back for the tests that follow.
            System.setProperty("yingbao.api", server.baseUrl());
        }
    }

    @Test
    public void c10_profileShowsHerDetailsAndOpensAllHerEvaluations() {
        StubServer own = StubServer.start(0);
        System.setProperty("yingbao.api", own.baseUrl());
        try {
            // An existing customer account on this server, used because evaluate books as the
            // logged-in customer.
            MainActivity main = loginAs("13800000001", "Passw0rd");
            for (int i = 1; i <= 4; i++) {
                // Four evaluations of yue sao 2 with scores 1 to 4, so 第4次服务很好 is the newest.
                evaluate(2, i, "第" + i + "次服务很好");
            }
            View screen = tab(main, 1).getView();
            RecyclerView rv = screen.findViewById(com.telladex.xm.R.id.rv);
            waitUntil(() -> names(rv).contains("张阿姨"));
            // Her card is tapped at the index her name has in the list.
            tap(child(rv, names(rv).indexOf("张阿姨")));

            YueSaoInfoActivity info = nextActivity(YueSaoInfoActivity.class);
            View profile = info.findViewById(R.id.ej);
            waitUntil(() -> "张阿姨".equals(text(profile, R.id.o0)));
            assertTrue(texts(profile).toString(), texts(profile).containsAll(Arrays.asList("ID: 00000002", "已服务40个家庭",
                    "9800.0", "服务26天", "张阿姨，从业8年，服务过40个家庭。", "月子餐,新生儿护理", "北京市海淀区", "高级月嫂", "8年",
                    "加入预约")));
            // The three newest evaluations, and a link to all of them.
            ViewGroup evaluations = profile.findViewById(R.id.gw);
            // The profile shows only three evaluations; the newest is among them.
            assertEquals(3, evaluations.getChildCount());
            assertTrue(texts(evaluations).toString(), texts(evaluations).contains("第4次服务很好"));
            // gr opens a dialog with more of her details.
            tap(profile.findViewById(R.id.gr));
            assertTrue(texts(Screens.dialogView()).containsAll(Arrays.asList("高中", "普通话", "汉族")));

            // nl opens the screen with all her evaluations.
            tap(profile.findViewById(R.id.nl));
            EvaluationActivity all = nextActivity(EvaluationActivity.class);
            View list = all.findViewById(R.id.ej);
            RecyclerView erv = list.findViewById(com.telladex.xm.R.id.rv);
            // The full list is requested for yuesao_id=2.
            assertTrue(awaitServerLog("GET /api/service/app/service_evaluation/?").contains("yuesao_id=2"));
            waitUntil(() -> rows(erv).size() == 4);
            // Row 3, the last, is the oldest; 王女士 is the contact that evaluate booked with.
            assertTrue(rows(erv).get(3).containsAll(Arrays.asList("王女士", "第1次服务很好")));

            // The server gone, a pull says so, stops spinning and keeps what it shows.
            own.stop();
            SwipeRefreshLayout refresh = list.findViewById(com.telladex.xm.R.id.nsv);
            refresh.setRefreshing(true);
            ((EvaluationFragment) all.getSupportFragmentManager().findFragmentById(R.id.ej)).onRefresh();
            waitUntil(() -> !refresh.isRefreshing());
            assertEquals("无法连接到服务器，请检查网络连接", ShadowToast.getTextOfLatestToast());
            // A failed refresh keeps the four rows already shown.
            assertEquals(4, rows(erv).size());
        } finally {
            own.stop();
            System.setProperty("yingbao.api", server.baseUrl());
        }
    }

    /** The query of the next search the app sends, decoded. */
    private static String query() {
        // Decoded as UTF-8 so Chinese filter values can be matched as plain text.
        return URLDecoder.decode(awaitServerLog("GET /api/service/app/yue_sao/?"), StandardCharsets.UTF_8);
    }

    /** Registers yue saos (empty profiles) on the server, as the register screen would. */
    private static void registerYueSaos(StubServer own, int count) {
        AppComponent app = ((App) app()).getAppComponent();
        RR rr = new RR();
        for (int i = 1; i <= count; i++) {
            // %04d pads the count, so i = 1 gives a phone ending in 0001.
            String phone = String.format("1590000%04d", i);
            String q = rr.stringFromJNI(phone);
            app.getUserApi().sendSmsCode("1", phone, q, rr.getMd5Key(phone, "1", q)).blockingFirst();
            // Registers with the code the server recorded for this phone, as the 月嫂 user type.
            app.getUserApi().register(phone, own.lastSmsCode(phone), "Passw0rd", "月嫂").blockingFirst();
        }
    }

    /** As the logged-in customer: books the yue sao, has her serve, evaluates it, frees her again. */
    private static void evaluate(long yuesaoId, int score, String content) {
        ServiceApi api = ((App) app()).getAppComponent().getServiceApi();
        Appointment booking = api.createAppointment(Collections.singletonList(yuesaoId), "2030-01-01", "王女士",
                "13800000001").blockingFirst();
        // Serves her from 2030-01-10 to 2030-02-08 under the booking's first, and only, yue sao.
        YService service = api.submitServiceMatching(booking.uuid, "2030-01-10", "2030-02-08",
                booking.yueSaos.get(0).uuid).blockingFirst();
        // The evaluation is tied to the service's id and to the yue sao.
        api.createEvaluation(content, score, yuesaoId, service.id).blockingFirst();
        // Cancelled so she is free again for the next call or test.
        api.cancelService(service.uuid).blockingFirst();
    }
}
