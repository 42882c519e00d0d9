/*
 * Covers app start, tabs and back navigation on MainActivity. Tests start through the AppTestCase
 * helpers or from the launcher intent. They read the bottom bar with tab and tabLabels, and find
 * the current page with shown, which returns the first fragment in container R.id.e5 that is not
 * hidden. The tests expect tab switches to hide pages rather than replace them, so reselecting
 * brings back the same fragment instance. dragRight feeds a raw touch sequence to the decor view
 * to exercise the swipe-back gesture.
 */
package com.telladex.yingbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telladex.yingbao.account.login.LoginActivity;
import com.telladex.yingbao.home.HomeFragment;
import com.telladex.yingbao.me.UserFragment;
import com.telladex.yingbao.record.RecordFragment;
import com.telladex.yingbao.splash.SplashActivity;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.ys_page.YsUserFragment;
import com.telladex.yingbao.ys_page.service.YFragment;
import com.telladex.yingbao.yuesao.search.SearchFragment;
import com.yanzhenjie.permission.PermissionActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** S1 start and S2 tabs and back. */
public class StartTest extends AppTestCase {

    @Test
    public void s1_guestStartOpensFourTabsAndChecksForUpdate() {
        MainActivity main = startApp();

        // A guest gets four tabs, the last one labelled as not logged in, and the home page is
        // shown first.
        assertEquals(Arrays.asList("首页", "月嫂", "记录", "未登录"), tabLabels(main));
        assertTrue(shown(main) instanceof HomeFragment);
        // The update check is found by its logged request line. package and channel are query
        // parameters, and the entry ends with the response status.
        String check = awaitServerLog("GET /api/version_updating?");
        assertTrue(check, check.contains("package=com.telladex.yingbao") && check.contains("channel=demo_android_test"));
        assertTrue(check, check.endsWith("-> 200"));
    }

    @Test
    public void s1_yueSaoGetsOrderAndHerOwnTabs() {
        // A yue sao account gets an order tab at position 1 and its own user page at position 3,
        // in place of search and UserFragment.
        MainActivity main = loginAs("13800000002", "Passw0rd");

        assertEquals(Arrays.asList("首页", "订单", "记录", "我的"), tabLabels(main));
        tab(main, 1).performClick();
        assertTrue(shown(main) instanceof YFragment);
        tab(main, 3).performClick();
        assertTrue(shown(main) instanceof YsUserFragment);
    }

    @Test
    public void s1_deniedPermissionsShowRationaleAndAskingAgainStarts() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = launch(SplashActivity.class, launcher);
        // The system's permission dialog, where the user says no.
        PermissionActivity system = nextActivity(PermissionActivity.class);
        // Takes this pending start off Robolectric's queue of started intents.
        shadowOf(app()).getNextStartedActivity();
        // Empty permission and result arrays mean nothing comes back granted.
        system.onRequestPermissionsResult(1, new String[0], new int[0]);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        MaterialDialog rationale = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("权限申请", rationale.getTitleView().getText().toString());
        assertTrue(rationale.getContentView().getText().toString().startsWith("婴宝需要以下权限才能正常使用："));
        // The splash stays open behind the rationale while it waits for the user's choice.
        assertFalse(splash.isFinishing());

        // Asked again, the user grants them: the countdown leads on to the main screen.
        grantPermissions();
        // In this dialog it is the negative action that asks again.
        rationale.getActionButton(DialogAction.NEGATIVE).performClick();
        MainActivity main = nextActivity(MainActivity.class);
        assertEquals("未登录", tabLabels(main).get(3));
    }

    @Test
    public void s2_tabsSwitchReselectKeepsPageAndBackTwiceLeaves() {
        MainActivity main = startApp();
        Fragment home = shown(main);

        tab(main, 1).performClick();
        assertTrue(shown(main) instanceof SearchFragment);
        // Switching tabs hides the previous page instead of removing it.
        assertTrue(home.isHidden());
        tab(main, 2).performClick();
        assertTrue(shown(main) instanceof RecordFragment);
        tab(main, 3).performClick();
        Fragment me = shown(main);
        assertTrue(me instanceof UserFragment);
        assertTrue(tab(main, 3).isSelected());
        assertFalse(tab(main, 0).isSelected());

        tab(main, 3).performClick();
        // Reselecting the current tab keeps the same instance, and returning to home shows the
        // original fragment again, unhidden.
        assertSame(me, shown(main));
        tab(main, 0).performClick();
        assertSame(home, shown(main));
        assertFalse(home.isHidden());

        main.onBackPressed();
        // The first back press only shows a warning toast; the second one finishes the activity.
        assertEquals("再按一次退出婴宝", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void s2_dragFromTheLeftEdgeClosesAnOpenedScreenButNotTheMainScreen() {
        MainActivity main = startApp();
        // The same swipe that closes other screens is ignored on the main screen.
        dragRight(main);
        assertFalse(main.isFinishing());

        tab(main, 3).performClick();
        // On a guest's me page, R.id.b_ opens LoginActivity, which gives a screen the swipe should
        // close.
        shown(main).getView().findViewById(R.id.b_).performClick();
        LoginActivity login = nextActivity(LoginActivity.class);
        dragRight(login);
        assertTrue(login.isFinishing());
        assertFalse(main.isFinishing());
    }

    /** A finger put down at the screen's left edge and drawn most of the way across. */
    private static void dragRight(Activity screen) {
        View window = screen.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and an x position. Down at 4 px from the left edge, moves to 40
        // and 240, up at 240, all at y 200.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 4}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 240},
                {MotionEvent.ACTION_UP, 240}};
        for (int[] move : moves) {
            // t is the gesture's shared down time, and each event's time moves 10 ms later so the
            // events stay ordered. Each event is recycled after dispatch because obtain takes it
            // from a pool.
            MotionEvent event = MotionEvent.obtain(t, t += 10, move[0], move[1], 200, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View tab(MainActivity main, int position) {
        // R.id.b0 holds the tab views as children in display order.
        return ((ViewGroup) main.findViewById(R.id.b0)).getChildAt(position);
    }

    private static List<String> tabLabels(MainActivity main) {
        return texts(main.findViewById(R.id.b0));
    }

    /** The tab page the user sees. */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Every tab page sits in container R.id.e5 and only the current one is not hidden. A
            // null result means no page is showing.
            if (fragment.getId() == R.id.e5 && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
