package com.telladex.yingbao.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.afollestad.materialdialogs.MaterialDialog;

import com.telladex.xm.util.RR;
import com.telladex.yingbao.App;
import com.telladex.yingbao.AppComponent;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.account.login.LoginActivity;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.splash.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/**
 * Runs the app as a phone would under Robolectric, against the server stand-in on a loopback port
 * (the settings "yingbao.api" and "yingbao.service" point the app at it).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;
    /** The lines the server stand-in logged (System.out) during the current test. */
    private static final List<String> serverLines = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            System.setOut(new PrintStream(new LineTee(System.out), true));
            server = StubServer.start(0);
            System.setProperty("yingbao.api", server.baseUrl());
            System.setProperty("yingbao.service", server.baseUrl());
        }
    }

    @Before
    public void clearServerLog() {
        synchronized (serverLines) {
            serverLines.clear();
        }
    }

    /**
     * Library state kept in statics of the sandbox, which outlive a test: ButterKnife takes taps
     * again only after the main looper ran what a tap posted, and Robolectric drops that at the end
     * of a test.
     */
    @Before
    public void resetLibraryState() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Waits until the server stand-in logs, during this test and after the line an earlier call
     * returned, a request line containing text (its log reads "[StubServer] GET /api/path?query
     * -> 200") and returns that line.
     */
    public static String awaitServerLog(String text) {
        String[] line = new String[1];
        waitUntil(() -> {
            synchronized (serverLines) {
                for (int i = 0; i < serverLines.size(); i++) {
                    String l = serverLines.get(i);
                    if (l.startsWith("[StubServer] ") && l.contains(text)) {
                        serverLines.subList(0, i + 1).clear();
                        line[0] = l;
                        return true;
                    }
                }
                return false;
            }
        });
        return line[0];
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What a user grants in the system dialogs the splash asks for. */
    protected static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    /** Starts the app from its launcher as a phone does and returns the main screen it opens. */
    protected static MainActivity startApp() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        grantPermissions();
        launch(SplashActivity.class, launcher);
        return nextActivity(MainActivity.class);
    }

    /** Logs in on the login screen as a user would; returns the main screen the login opens. */
    protected static MainActivity loginAs(String phone, String password) {
        grantPermissions();
        LoginActivity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.dq)).setText(phone);
        ((EditText) login.findViewById(R.id.dp)).setText(password);
        login.findViewById(R.id.b_).performClick();
        return nextActivity(MainActivity.class);
    }

    private static final AtomicInteger customers = new AtomicInteger();

    /**
     * Registers a new customer on the server (SMS code signed as the app signs it) and logs her in
     * on the login screen; returns the main screen the login opens.
     */
    protected static MainActivity loginNewCustomer() {
        String phone = String.format("1357716%04d", customers.incrementAndGet());
        RR rr = new RR();
        AppComponent app = ((App) app()).getAppComponent();
        String q = rr.stringFromJNI(phone);
        app.getUserApi().sendSmsCode("1", phone, q, rr.getMd5Key(phone, "1", q)).blockingFirst();
        app.getUserApi().register(phone, server.lastSmsCode(phone), "Passw0rd", "用户").blockingFirst();
        return loginAs(phone, "Passw0rd");
    }

    /**
     * As the logged-in customer, books a free yue sao and picks her, which makes a service waiting
     * to be paid (cancel it when done: it keeps her booked).
     */
    protected static YService unpaidService() {
        AppComponent app = ((App) app()).getAppComponent();
        YueSaoService yuesao = app.getHomeApi().getYueSaoServiceList(0, 50).blockingFirst().results.stream()
                .filter(y -> y.canAppointment).findFirst().get();
        Appointment booking = app.getServiceApi().createAppointment(Collections.singletonList(yuesao.id), "2030-01-01",
                "王女士", "13800000009").blockingFirst();
        return app.getServiceApi().submitServiceMatching(booking.uuid, "2030-01-10", "2030-02-08", yuesao.uuid).blockingFirst();
    }

    /** What the server answers at the url, fetched as a browser or player would. */
    public static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Lets the main thread run (timers, answers from the server) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts and brings it up as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextActivity(Class<T> type) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return launch(type, next[0]);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Taps the item in the list dialog on screen. */
    public static void chooseItem(String text) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView items = dialog.getRecyclerView();
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        int i = dialog.getItems().indexOf(text);
        assertNotNull(items.findViewHolderForAdapterPosition(i));
        items.findViewHolderForAdapterPosition(i).itemView.performClick();
        waitUntil(() -> true);
    }

    public static <T extends View> T findOfType(View view, Class<T> type) {
        return findOfType(view, type, null);
    }

    public static <T extends View> T findOfType(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findOfType(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the screen shows, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Passes System.out on and keeps its lines for awaitServerLog. */
    private static final class LineTee extends OutputStream {
        private final PrintStream out;
        private final java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();

        LineTee(PrintStream out) {
            this.out = out;
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            out.write(b, off, len);
            for (int i = off; i < off + len; i++) {
                keep(b[i]);
            }
        }

        @Override
        public synchronized void write(int b) {
            out.write(b);
            keep(b);
        }

        private void keep(int b) {
            if (b == '\n') {
                synchronized (serverLines) {
                    serverLines.add(new String(line.toByteArray(), Charset.defaultCharset()).trim());
                }
                line.reset();
            } else {
                line.write(b);
            }
        }

        @Override
        public void flush() {
            out.flush();
        }
    }
}
