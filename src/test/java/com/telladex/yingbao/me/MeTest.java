/*
 * Robolectric tests of the "me" tab and of the profile screen, each against a stub server that
 * `@Before` starts and points both "yingbao.api" and "yingbao.service" at, and that `@After` stops
 * before restoring the shared URLs. Tests log in, switch to tab 3, tap views, and check the
 * activities started, the toasts, and the user row in the app's greenDAO database. Profile editing
 * fills a name dialog, a choice, a date picker and a portrait. The portrait comes from a fake
 * MediaStore provider through the Boxing picker and the crop screen, whose results are delivered
 * by hand in the order the system uses. Because the server is per test, a test may stop it or add
 * bookings without touching other tests.
 */
package com.telladex.yingbao.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.google.gson.JsonParser;
import com.soundcloud.android.crop.CropImageActivity;
import com.telladex.yingbao.App;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.account.login.LoginActivity;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginUserDao;
import com.telladex.yingbao.me.info.InfoActivity;
import com.telladex.yingbao.setting.SettingActivity;
import com.telladex.yingbao.super_web.SuperWebActivity;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.yuesao.appointment.detail.DetailActivity;
import com.telladex.yingbao.yuesao.service2.YActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Each test has a server of its own, so the seeded user can be changed freely. */
public class MeTest extends AppTestCase {
    /**
     * Started fresh for each test; a test may stop it, and `sharedServer` stops it again.
     */
    private StubServer own;

    @Before
    public void ownServer() {
        own = StubServer.start(0);
        // Both properties are pointed here, so API calls and service pages such as the coupons URL
        // reach this test's server.
        System.setProperty("yingbao.api", own.baseUrl());
        System.setProperty("yingbao.service", own.baseUrl());
    }

    @After
    public void sharedServer() {
        own.stop();
        System.setProperty("yingbao.api", server.baseUrl());
        System.setProperty("yingbao.service", server.baseUrl());
    }

    @Test
    public void c4_meTabShowsProfileAndCountsAndOpensItsLinks() throws IOException {
        MainActivity main = loginAs("13800000001", "Passw0rd");
        // A booking made since the login: the tab reads it from the server.
        book("13800000001", "Passw0rd");
        View screen = main.getWindow().getDecorView();
        tab(main, 3);
        // The booking count is the last value to arrive, so the other fields are checked only
        // after it reads "1".
        waitUntil(() -> "1".equals(text(screen, R.id.p1)));
        assertEquals("王女士", text(screen, R.id.o0));
        assertEquals(main.getString(R.string.dn, 120), text(screen, R.id.nt));
        assertEquals("0", text(screen, R.id.nn));
        assertEquals("2", text(screen, R.id.p0));
        assertEquals(View.GONE, screen.findViewById(R.id.b_).getVisibility());
        // The tab also writes the count into the stored user, read fresh by `storedUser`.
        assertEquals(1, storedUser().yyCount);

        assertOpens(screen, R.id.hm, DetailActivity.class);
        assertOpens(screen, R.id.fv, SettingActivity.class);
        assertOpens(screen, R.id.gz, InfoActivity.class);
        assertOpens(screen, R.id.gx, YActivity.class);

        // Her coupons page, on the server that the setting names.
        tap(screen.findViewById(R.id.ee));
        // `getNextStartedActivity` takes the intent out of Robolectric's queue, so each check sees
        // only the activity started by the tap before it.
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(SuperWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        assertEquals(own.baseUrl() + "api/sign_in/html/coupons/?user_uuid=" + storedUser().uuid, url);
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("王女士的优惠券：2张"));
    }

    @Test
    public void c4_loggedOutMeTabAsksForLogin() {
        MainActivity main = startApp();
        View screen = main.getWindow().getDecorView();
        tab(main, 3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.b_).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.gz).getVisibility());

        assertOpens(screen, R.id.b_, LoginActivity.class);
        assertOpens(screen, R.id.gx, LoginActivity.class);
        // Coupons need a login and lead nowhere without one.
        tap(screen.findViewById(R.id.ee));
        // Null means the tap started no activity at all.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void c5_editProfileUploadsPortraitAndSaves() throws IOException {
        MainActivity main = loginAs("13800000001", "Passw0rd");
        View tabScreen = main.getWindow().getDecorView();
        tab(main, 3);
        waitUntil(() -> "王女士".equals(text(tabScreen, R.id.o0)));
        tap(tabScreen.findViewById(R.id.hm));
        assertEquals("未发现未处理预约...", ShadowToast.getTextOfLatestToast());

        tap(tabScreen.findViewById(R.id.gz));
        InfoActivity info = nextActivity(InfoActivity.class);
        View screen = info.getWindow().getDecorView();
        // The form shows the seeded user's current values before any edit.
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("王女士", "1992-05-20", "女")));

        tap(screen.findViewById(R.id.h9));
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        name.getInputEditText().setText("王小丫");
        name.getActionButton(DialogAction.POSITIVE).performClick();

        tap(screen.findViewById(R.id.gy));
        chooseItem("男");

        tap(screen.findViewById(R.id.gq));
        // The date picker is a child fragment of the form fragment in the `ej` container, found by
        // its tag.
        Fragment infoFragment = info.getSupportFragmentManager().findFragmentById(R.id.ej);
        CalendarDatePickerDialogFragment picker = (CalendarDatePickerDialogFragment)
                infoFragment.getChildFragmentManager().findFragmentByTag("birthday");
        // The month is zero-based: (1990, 0, 5) is 5 January 1990, which the form shows as
        // "1990-01-05".
        picker.onDayOfMonthSelected(1990, 0, 5);
        find(picker.getDialog().getWindow().getDecorView(), "确定").performClick();

        // The portrait is picked last, so the test also proves the earlier edits survive the form
        // being stopped and restarted.
        byte[] cropped = pickAndCropPortrait(info, screen);
        // Back from the picker, the form still shows the edits.
        assertEquals("王小丫", text(screen, R.id.o6));
        assertEquals("男", text(screen, R.id.no));
        assertEquals("1990-01-05", text(screen, R.id.mv));

        tap(screen.findViewById(R.id.b6));
        // The save goes to the server, so the test waits for the success toast before checking
        // that the screen closes.
        waitUntil(() -> "个人信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(info.isFinishing());
        LoginUser stored = storedUser();
        assertEquals("王小丫", stored.name);
        assertEquals("男", stored.genderStr);
        assertEquals("1990-01-05", stored.birthday);
        assertTrue(stored.portrait, stored.portrait.startsWith(own.baseUrl() + "media/"));
        // The portrait URL must serve exactly the bytes of the cropped file, proving the crop's
        // output was what got uploaded.
        assertArrayEquals(cropped, fetch(stored.portrait));
    }

    @Test
    public void c5_saveFailingKeepsScreenAndSaysWhy() {
        MainActivity main = loginAs("13800000001", "Passw0rd");
        View tabScreen = main.getWindow().getDecorView();
        tab(main, 3);
        tap(tabScreen.findViewById(R.id.gz));
        InfoActivity info = nextActivity(InfoActivity.class);
        View screen = info.getWindow().getDecorView();
        tap(screen.findViewById(R.id.h9));
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        name.getInputEditText().setText("王小丫");
        name.getActionButton(DialogAction.POSITIVE).performClick();

        // Stopped only after the edits, so only the save request fails.
        own.stop();
        tap(screen.findViewById(R.id.b6));
        waitUntil(() -> "无法连接到服务器，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.isFinishing());
        // On failure the latest dialog is closed, the screen stays open, and the database keeps
        // the old name.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("王女士", storedUser().name);
    }

    /**
     * The user picks a photo of the gallery in the Boxing picker, which sends it to the crop; the
     * crop's result (the cropped file) and then the picker's result come back as the system would
     * deliver them. Returns the cropped picture.
     */
    private static byte[] pickAndCropPortrait(InfoActivity info, View screen) throws IOException {
        // Kept under the app's files directory, so the file exists on the test machine and the
        // fake gallery can name its real path.
        File photo = new File(app().getFilesDir(), "DCIM/photo.png");
        writePng(photo, 640);
        Gallery.photo = photo.getAbsolutePath();
        // Registered under the MediaStore authority, so the picker's gallery query reaches
        // `Gallery` and sees the one photo.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        tap(screen.findViewById(R.id.hb));
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(BoxingActivity.class.getName(), pick.getComponent().getClassName());
        // `setup` takes the picker through create, start and resume; `layout` then gives the grid
        // a size so it creates its item views.
        ActivityController<BoxingActivity> boxing = Robolectric.buildActivity(BoxingActivity.class, pick).setup();
        layout(boxing.get());
        GridView grid = findOfType(boxing.get().getWindow().getDecorView(), GridView.class);
        // Position 0 is the camera tile.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        Intent crop = shadowOf(app()).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // CropImageActivity is not run: the test writes a 200-pixel picture to the output the crop
        // was told to use, then hands the picker the crop's result.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePng(new File(output.getPath()), 200);
        shadowOf(boxing.get()).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        // On the crop's result the picker finishes and sets its own result, which is then passed
        // to the form.
        assertTrue(boxing.get().isFinishing());

        // The picker covered the screen: it stops, and starts again as the result comes back.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(info);
        system.callActivityOnStop(info);
        system.callActivityOnRestart(info);
        system.callActivityOnStart(info);
        shadowOf(info).receiveResult(pick, shadowOf(boxing.get()).getResultCode(), shadowOf(boxing.get()).getResultIntent());
        system.callActivityOnResume(info);
        // The bytes the crop wrote, used to compare with what the server serves back.
        return Files.readAllBytes(new File(output.getPath()).toPath());
    }

    /** The device's gallery as MediaStore lists it: one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; it must be set before
         * `setupContentProvider`.
         */
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{photo});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void writePng(File file, int size) throws IOException {
        // The parent folder may not exist yet, as with DCIM under the files directory.
        file.getParentFile().mkdirs();
        // A square of `size` pixels in one solid colour; PNG is lossless, so the quality value 100
        // does not change the output.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFE8A0B0);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A booking made on the server, as the booking screens would make it. */
    private void book(String phone, String password) throws IOException {
        // The login reply is JSON whose "token" field authorises the booking request that follows.
        String login = http("POST", "api/login/", null, "username=" + phone + "&password=" + password);
        String token = new JsonParser().parse(login).getAsJsonObject().get("token").getAsString();
        http("POST", "api/service/app/service_matching/", token,
                "yuesao_matching=3&due_date=2030-01-01&contact_person=%E7%8E%8B&contact_number=13800000001");
    }

    private String http(String method, String path, String token, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(own.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // Output is enabled for every request because both callers send a form body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            connection.setRequestProperty("Authorization", "TOKEN " + token);
        }
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Integer division keeps the first digit, so any 2xx passes: 201 / 100 is 2, while 404 /
        // 100 is 4 and fails.
        assertEquals(2, connection.getResponseCode() / 100);
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The user as the app's database holds it now. */
    private static LoginUser storedUser() {
        LoginUserDao dao = ((App) app()).getAppComponent().getDaoSession().getLoginUserDao();
        // `detachAll` empties greenDAO's cache of loaded entities, so `loadAll` builds the user
        // from the rows as they are now.
        dao.detachAll();
        // Only the first row is read; with no stored user this throws.
        return dao.loadAll().get(0);
    }

    private static void tab(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.b0)).getChildAt(position).performClick();
        // Running the main looper's queue lets the fragment switch finish before the test looks at
        // the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A tap, and the phone runs what it posted (ButterKnife takes the next tap only then). */
    private static void tap(View view) {
        // `performClick` returns false when the view has no listener, so a tap on a dead view
        // fails here at once.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void assertOpens(View screen, int id, Class<? extends Activity> type) {
        tap(screen.findViewById(id));
        // Assumes the tap started something; with nothing started `next` is null and the check
        // fails with an exception.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void layout(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 layout, so lists and grids create their child views in a test with
        // no real screen.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    private static View find(View view, String text) {
        return findOfType(view, TextView.class, text);
    }

}
