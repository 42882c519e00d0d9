/*
 * Covers the account flows against the test server: password and SMS login, SMS code requests,
 * registration, password reset, logout, a token the server refuses, and the login guard on the me
 * tab. Screens are driven through type and click, and click drains the main looper after each tap.
 * Results are read from toasts, started activities and the server's request log. newPhone makes
 * numbers that don't collide across tests, and requestCode reads each issued SMS code from the
 * server's record. restartApp and tokenSent check what survives a restart and which token the
 * interceptor would send.
 */
package com.telladex.yingbao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telladex.xm.util.AppManager;
import com.telladex.xm.util.RR;
import com.telladex.yingbao.App;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.account.forget.ForgetPasswordActivity;
import com.telladex.yingbao.account.login.LoginActivity;
import com.telladex.yingbao.account.login.sms.SmsLoginActivity;
import com.telladex.yingbao.account.register.RegisterActivity;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.me.UserFragment;
import com.telladex.yingbao.setting.SettingActivity;
import com.telladex.yingbao.splash.SplashActivity;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.yuesao.service2.YActivity;
import com.telladex.yingbao.ys_page.YsUserFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A1-A7: log in, SMS codes, SMS login, register, reset, log out and 401, login guard. */
public class AccountTest extends AppTestCase {
    /**
     * A registered account the tests log in with; the server is expected to know it.
     */
    private static final String USER = "13800000001";
    private static final String PASSWORD = "Passw0rd";
    /**
     * Shared by all tests in the class, so numbers made within the same second still differ.
     */
    private static final AtomicInteger phones = new AtomicInteger();

    @Test
    public void a1_passwordLoginIsStoredAndItsTokenSentOnLaterCalls() {
        MainActivity main = startApp();
        // On a guest's me page R.id.b_ opens LoginActivity. There, R.id.dq takes the phone,
        // R.id.dp the password, and R.id.b_ submits.
        meTab(main).getView().findViewById(R.id.b_).performClick();
        LoginActivity login = nextActivity(LoginActivity.class);
        type(login, R.id.dq, USER);
        type(login, R.id.dp, PASSWORD);
        click(login, R.id.b_);

        // A successful login starts a new MainActivity, and its last tab must now carry the
        // logged-in label.
        main = nextActivity(MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("我的", tabLabel(main));
        // The records tab's call needs the token.
        ((ViewGroup) main.findViewById(R.id.b0)).getChildAt(2).performClick();
        // A 200 on this request is what shows the token went out with it.
        assertTrue(awaitServerLog("GET /api/record/app/baby_records").endsWith("-> 200"));

        // The next start of the app is logged in and its calls carry the stored token.
        restartApp();
        main = startApp();
        assertEquals("我的", tabLabel(main));
        View me = meTab(main).getView();
        assertTrue(awaitServerLog("GET /api/app/system_user/").endsWith("-> 200"));
        // The name arrives with the profile call, so the test waits for it instead of checking
        // once.
        waitUntil(() -> texts(me).contains("王女士"));
    }

    @Test
    public void a1_loginRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        // The empty fields are checked in order, phone first, then password, with one toast each.
        click(login, R.id.b_);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.dq, USER);
        click(login, R.id.b_);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.dp, "wrong-password");
        click(login, R.id.b_);
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong password the latest dialog must be closed, the screen kept, and no new
        // activity started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void a2_smsCodeRequestIsSignedAndIssuedOrRefused() {
        SmsLoginActivity sms = launch(SmsLoginActivity.class, new Intent(app(), SmsLoginActivity.class));
        // R.id.n0 is the get-code button; its label and enabled state show the countdown.
        TextView button = sms.findViewById(R.id.n0);
        click(button);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // An unregistered number is refused a code, and the button returns to its idle label and
        // stays enabled.
        type(sms, R.id.dq, newPhone());
        click(button);
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());

        type(sms, R.id.dq, USER);
        click(button);
        // For a registered number the button starts a 60-second countdown and stays disabled
        // meanwhile.
        waitUntil(() -> "60秒后重新获取".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        waitUntil(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The server checked the RR signature and issued a code.
        assertTrue(awaitServerLog("POST /api/send_sms/").endsWith("-> 400"));
        assertTrue(awaitServerLog("POST /api/send_sms/").endsWith("-> 200"));
        assertNotNull(server.lastSmsCode(USER));
    }

    @Test
    public void a3_smsLoginOfAYueSaoFromTheMeTabGivesHerTabsAtOnce() {
        MainActivity guest = startApp();
        meTab(guest).getView().findViewById(R.id.b_).performClick();
        LoginActivity login = nextActivity(LoginActivity.class);
        click(login, R.id.n6);
        SmsLoginActivity sms = nextActivity(SmsLoginActivity.class);

        // requestCode fills the phone field and returns the issued code, which goes into the code
        // field R.id.dl.
        type(sms, R.id.dl, requestCode(sms, "13800000002"));
        click(sms, R.id.b_);
        MainActivity main = nextActivity(MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Logging in from the guest's me tab finishes the guest main screen and both login
        // screens, leaving only the new main screen.
        assertTrue(guest.isFinishing() && login.isFinishing() && sms.isFinishing());
        assertEquals(Arrays.asList("首页", "订单", "记录", "我的"), texts(main.findViewById(R.id.b0)));
        ((ViewGroup) main.findViewById(R.id.b0)).getChildAt(3).performClick();
        // The me tab's page is found under the tag tag_3.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tag_3") instanceof YsUserFragment);
    }

    @Test
    public void a3_smsLoginRefusesEmptyFieldsAndWrongCode() {
        SmsLoginActivity sms = launch(SmsLoginActivity.class, new Intent(app(), SmsLoginActivity.class));
        click(sms, R.id.b_);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.dq, USER);
        click(sms, R.id.b_);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = requestCode(sms, USER);
        // Whatever code was issued, a different six-digit code is typed, so the check always sees
        // a wrong one.
        type(sms, R.id.dl, code.equals("000000") ? "111111" : "000000");
        click(sms, R.id.b_);
        waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sms.isFinishing());
    }

    @Test
    public void a4_registerAsYueSaoThenLogIn() {
        LoginActivity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        click(login, R.id.n4);
        // R.id.n4 opens a dialog to pick the account type. R.id.bd picks yue sao here, and R.id.bc
        // picks a plain user in the next test, as each register title shows.
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(types.findViewById(R.id.bd));
        assertFalse(types.isShowing());
        RegisterActivity register = nextActivity(RegisterActivity.class);
        assertEquals("注册月嫂", ((TextView) register.findViewById(R.id.oc)).getText().toString());

        String phone = newPhone();
        type(register, R.id.dq, phone);
        type(register, R.id.dl, requestCode(register, phone));
        type(register, R.id.dp, "Yuesao2024");
        // R.id.be submits, and on success the register screen finishes itself.
        click(register, R.id.be);
        waitUntil(register::isFinishing);
        assertEquals("注册成功，请登录.", ShadowToast.getTextOfLatestToast());

        // The server made her a yue sao from reg_type: she gets the yue sao tabs.
        MainActivity main = loginAs(phone, "Yuesao2024");
        // R.id.o3 is the second tab's label; showing the order label proves the account is a yue
        // sao.
        assertEquals("订单", ((TextView) main.findViewById(R.id.o3)).getText().toString());
    }

    @Test
    public void a4_registerFromSmsLoginRefusesBadInput() {
        SmsLoginActivity sms = launch(SmsLoginActivity.class, new Intent(app(), SmsLoginActivity.class));
        click(sms, R.id.n4);
        ShadowDialog.getLatestDialog().findViewById(R.id.bc).performClick();
        RegisterActivity register = nextActivity(RegisterActivity.class);
        assertEquals("注册用户", ((TextView) register.findViewById(R.id.oc)).getText().toString());

        View submit = register.findViewById(R.id.be);
        click(submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.dq, USER);
        // A registered number is refused a register code, and the button keeps its idle label.
        click(register, R.id.n0);
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", ((TextView) register.findViewById(R.id.n0)).getText().toString());

        type(register, R.id.dq, newPhone());
        click(submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.dl, "123456");
        click(submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Password rules are checked in turn. Abc1234 fails the 8-character minimum, abcd1234 has
        // no upper case, and Abcd1234 passes both and reaches the server, which refuses the code
        // that was never issued.
        type(register, R.id.dp, "Abc1234");
        click(submit);
        assertEquals("密码不能少于8位", ShadowToast.getTextOfLatestToast());
        type(register, R.id.dp, "abcd1234");
        click(submit);
        assertEquals("密码应包含大小写英文字母", ShadowToast.getTextOfLatestToast());
        type(register, R.id.dp, "Abcd1234");
        click(submit);
        waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void a5_resetForgottenPasswordThenLogInWithTheNewOne() {
        String phone = newPhone();
        // The account is made through the API, so the test can begin at the login screen.
        registerThroughApi(phone, "Oldpass01");
        // The controller is kept so the same login screen can be used again after the reset screen
        // closes.
        ActivityController<LoginActivity> login = build(LoginActivity.class, new Intent(app(), LoginActivity.class));
        click(login.get(), R.id.nm);
        ForgetPasswordActivity forget = nextActivity(ForgetPasswordActivity.class);

        View submit = forget.findViewById(R.id.be);
        type(forget, R.id.dq, phone);
        // An unissued code at first: the password length check fires on the client, then the
        // server refuses the code.
        type(forget, R.id.dl, "000000");
        type(forget, R.id.dp, "Newpass");
        click(submit);
        assertEquals("密码不能少于8位", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.dp, "Newpass02");
        click(submit);
        waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));

        type(forget, R.id.dl, requestCode(forget, phone));
        click(submit);
        waitUntil(forget::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());

        type(login.get(), R.id.dq, phone);
        type(login.get(), R.id.dp, "Oldpass01");
        // After the reset the old password must fail and the new one succeed.
        click(login.get(), R.id.b_);
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login.get(), R.id.dp, "Newpass02");
        click(login.get(), R.id.b_);
        assertEquals("我的", tabLabel(nextActivity(MainActivity.class)));
    }

    @Test
    public void a6_logoutInSettingsReturnsAsGuest() throws IOException {
        MainActivity main = loginAs(USER, PASSWORD);
        // R.id.fv on the me page opens settings, and R.id.n2 there logs out.
        meTab(main).getView().findViewById(R.id.fv).performClick();
        SettingActivity setting = nextActivity(SettingActivity.class);
        click(setting, R.id.n2);

        assertTrue(main.isFinishing());
        SplashActivity splash = nextActivity(SplashActivity.class);
        // Logout goes back through SplashActivity without clear_token, unlike the refused-token
        // path below.
        assertFalse(splash.getIntent().getBooleanExtra("clear_token", false));
        assertEquals("未登录", tabLabel(nextActivity(MainActivity.class)));
        // A null header shows the interceptor has no token left to add.
        assertNull(tokenSent());

        restartApp();
        assertEquals("未登录", tabLabel(startApp()));
    }

    @Test
    public void a6_refusedTokenLeadsToLoginAndIsCleared() throws IOException {
        // A login stored by an earlier run whose token the server no longer takes.
        LoginUser stored = new LoginUser();
        stored.token = "expired-token";
        stored.uuid = "stale-uuid";
        stored.name = "王女士";
        ((App) app()).getAppComponent().getDaoSession().getLoginUserDao().insert(stored);

        MainActivity main = startApp();
        assertEquals("我的", tabLabel(main));
        meTab(main);
        // The profile call with this uuid gets 401. That leads to a toast, a splash started with
        // clear_token set, and then the login screen.
        assertTrue(awaitServerLog("GET /api/app/system_user/stale-uuid/").endsWith("-> 401"));
        SplashActivity splash = nextActivity(SplashActivity.class);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.getIntent().getBooleanExtra("clear_token", false));
        LoginActivity login = nextActivity(LoginActivity.class);
        assertFalse(login.isFinishing());
        assertNull(tokenSent());

        restartApp();
        assertEquals("未登录", tabLabel(startApp()));
    }

    @Test
    public void a7_guardSendsLoggedOutUserToLoginAndLetsLoggedInUserThrough() {
        MainActivity main = startApp();
        // R.id.gx on the me page is guarded: a guest is sent to LoginActivity, a logged-in user
        // reaches YActivity.
        meTab(main).getView().findViewById(R.id.gx).performClick();
        nextActivity(LoginActivity.class);

        main = loginAs(USER, PASSWORD);
        meTab(main).getView().findViewById(R.id.gx).performClick();
        nextActivity(YActivity.class);
    }

    // ---- helpers ----

    /** Taps the "me" tab and returns its page. */
    private static Fragment meTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.b0)).getChildAt(3).performClick();
        // The page is looked up by tag after the click. The UserFragment assertion means this
        // helper fails for yue sao accounts, whose page is YsUserFragment.
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("tag_3");
        assertTrue(me instanceof UserFragment);
        return me;
    }

    private static String tabLabel(MainActivity main) {
        // R.id.o4 is the last tab's label: the not-logged-in label for a guest, the me label once
        // logged in.
        return ((TextView) main.findViewById(R.id.o4)).getText().toString();
    }

    /** A tap, then the main thread runs what it posted (ButterKnife takes taps again after that). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /**
     * setText replaces the whole field, so typing again overwrites the previous value.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps "get code" on the screen and returns the code the server sent to the phone. */
    private static String requestCode(Activity screen, String phone) {
        type(screen, R.id.dq, phone);
        click(screen, R.id.n0);
        // Waiting for the sent toast means the server has stored the code before it is read.
        waitUntil(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        return server.lastSmsCode(phone);
    }

    private static String newPhone() {
        // The eight digits are the epoch second times 100 plus the counter, taken modulo
        // 100000000. For example, second 12345 with counter 7 gives 1234507, formatted 01234507,
        // so the phone is 13901234507.
        return String.format("139%08d", (System.currentTimeMillis() / 1000 * 100 + phones.incrementAndGet()) % 100000000);
    }

    /** An account made beforehand, through the app's own API (SMS code signed by RR). */
    private static void registerThroughApi(String phone, String password) {
        AccountApi api = ((App) app()).getAppComponent().getUserApi();
        RR rr = new RR();
        // blockingFirst waits for each response, so the code exists before register reads it.
        api.sendSmsCode("1", phone, rr.stringFromJNI(phone), rr.getMd5Key(phone, "1", rr.stringFromJNI(phone))).blockingFirst();
        api.register(phone, server.lastSmsCode(phone), password, "用户").blockingFirst();
    }

    /** The AUTHORIZATION header the app's TokenInterceptor puts on a call now. */
    private static String tokenSent() throws IOException {
        String[] sent = new String[1];
        // The app's TokenInterceptor runs first; the second interceptor records the AUTHORIZATION
        // header it left and lets the call go on.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(((App) app()).getAppComponent().getTokenInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request().header("AUTHORIZATION");
                    return chain.proceed(chain.request());
                })
                .build();
        // Only the header matters, so the response is closed at once.
        client.newCall(new Request.Builder().url(server.baseUrl() + "api/version_updating").build()).execute().close();
        return sent[0];
    }

    /** The next start of the app: its screens are gone and App.onCreate builds a new graph. */
    private static void restartApp() {
        // Calling App.onCreate again rebuilds the component, so the new start has only stored
        // state to go on.
        AppManager.getInstance().finishAllActivities();
        ((App) app()).onCreate();
    }

    private static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        // setup() runs the screen up to resumed, and idling then runs any work it posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
