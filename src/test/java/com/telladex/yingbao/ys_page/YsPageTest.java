/*
 * Drives the yue sao's screens under Robolectric against the test server, while seeding and
 * reading data directly through the `http` helper. A test logs in through `loginAs`, reaches a
 * screen from the me tab or the bottom bar, and polls with `waitUntil` until the asynchronous load
 * has landed. It then compares the views' texts with what `her`, `yueSao` and `images` read back
 * from the server. `PHONES` and the single OkHttp client are shared by every test. Tests that
 * change her profile or book her undo it in `finally`, so later tests of the run see the seeded
 * state.
 */
package com.telladex.yingbao.ys_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.common.PreviewImageActivity;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.ys_page.appointment.YYActivity;
import com.telladex.yingbao.ys_page.appointment.YYFragment;
import com.telladex.yingbao.ys_page.image.ImageActivity;
import com.telladex.yingbao.ys_page.info.InfoActivity;
import com.telladex.yingbao.ys_page.service.YActivity;
import com.telladex.yingbao.ys_page.service.YFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The yue sao's side (jobs Y1-Y5), as the seeded yue sao 13800000002 sees it. Bookings and services
 * for her are set up as a customer makes them, by calling the server over HTTP with a fresh
 * customer's token (the app's own booking flow is tested elsewhere).
 */
public class YsPageTest extends AppTestCase {
    private static final String YS_PHONE = "13800000002";
    private static final String PASSWORD = "Passw0rd";
    /**
     * Incremented once per registration in `newCustomerPhone`. Tests read it right after
     * `newCustomer` so that a row label carries the same number as the customer just made. For
     * example, the third registration gives the phone 13620000003 and the label 预约人3, which keeps
     * row texts distinct across the run.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    /**
     * A single client serves every synchronous call made by `http`.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Test
    public void y1_meTabShowsHerProfileAndCounts() {
        MainActivity main = loginAs(YS_PHONE, PASSWORD);
        // Her main screen shows "订单" in this view, which marks that she is logged in as a yue sao
        // rather than a customer.
        assertEquals("订单", ((TextView) main.findViewById(R.id.o3)).getText().toString());

        YsUserFragment me = openMeTab(main);
        // The counts are read from the server rather than written into the test, so the test does
        // not depend on how many bookings earlier tests made.
        JsonObject service = yueSao();
        assertEquals("李阿姨", text(me.getView(), R.id.o0));
        assertEquals("ID: 00000001|金牌月嫂", text(me.getView(), R.id.ns));
        assertEquals(service.get("matching_count").getAsString(), text(me.getView(), R.id.p1));
        assertEquals(service.get("service_count").getAsString(), text(me.getView(), R.id.nz));
    }

    @Test
    public void y2_appointmentsListShowsBookingsMadeForHer() {
        String customer = newCustomer();
        // The label is built after `newCustomer`, so it reuses that customer's counter value.
        String person = "预约人" + PHONES.get();
        book(customer, person);

        MainActivity main = loginAs(YS_PHONE, PASSWORD);
        openMeTab(main).getView().findViewById(R.id.h7).performClick();
        YYActivity list = nextActivity(YYActivity.class);
        RecyclerView rv = list.findViewById(com.telladex.xm.R.id.rv);
        // `rowWith` lays the list out again on each poll, so rows that arrive with a later load
        // are found too.
        waitUntil(() -> rowWith(rv, person) != null);
        List<String> row = texts(rowWith(rv, person));
        // The row's texts are the failure message, so a mismatch shows what the row held.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("已确认，请选择月嫂", "2030-01-15", "线上视频面试")));
        // Her view of a booking must not show the contact phone field.
        assertFalse(row.contains("联系电话"));
    }

    @Test
    public void y2_appointmentsPageOnScrollToTheEnd() {
        String customer = newCustomer();
        String tag = "分页" + PHONES.get() + "-";
        // Sixteen bookings is one more than a page of 15, so the last one can only appear after
        // paging.
        for (int i = 1; i <= 16; i++) {
            book(customer, tag + i);
        }

        MainActivity main = loginAs(YS_PHONE, PASSWORD);
        openMeTab(main).getView().findViewById(R.id.ef).performClick();
        YYActivity yy = nextActivity(YYActivity.class);
        RecyclerView rv = yy.findViewById(com.telladex.xm.R.id.rv);
        BaseListAdapter<?, ?> shown = (BaseListAdapter<?, ?>)
                ((YYFragment) yy.getSupportFragmentManager().findFragmentById(R.id.ej)).createAdapter();
        // Newest first: the first page (15) holds bookings 16..2; booking 1 comes with page 2.
        waitUntil(() -> shown.getItemCount() == 15);
        // Index 0 is booking 16 and index 14 is booking 2, since 16 − 14 = 2 under newest first.
        assertEquals(tag + "16", ((Appointment) shown.getItem(0)).contactPerson);
        assertEquals(tag + "2", ((Appointment) shown.getItem(14)).contactPerson);
        // A screen-sized layout is needed here; the tall layout of `layOut` would show every row
        // without any scrolling.
        scrollToEnd(rv);
        waitUntil(() -> shown.getItemCount() > 15);
        // The second page starts at index 15 with booking 1, the oldest.
        assertEquals(tag + "1", ((Appointment) shown.getItem(15)).contactPerson);
        assertNotNull(rowWith(rv, tag + "1"));
    }

    @Test
    public void y2_y3_listsRefusedToSomeoneWhoIsNoYueSaoShowTheMessageAndTheErrorView() {
        // A customer opening her lists' screens (as a link would): the server refuses them.
        loginAs(newCustomerPhone(), PASSWORD);
        for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(YYActivity.class, YActivity.class)) {
            // Clearing toasts keeps the first screen's message from satisfying the second screen's
            // wait.
            ShadowToast.reset();
            Activity list = launch(screen, new Intent(app(), screen));
            waitUntil(() -> "月嫂不存在".equals(ShadowToast.getTextOfLatestToast()));
            // The screen must show both the server's message as a toast and the error view inside
            // its list container.
            waitUntil(() -> texts(list.findViewById(R.id.ej)).contains("加载失败，请检查网络"));
        }
    }

    @Test
    public void y3_serviceOrdersTabListsHerServicesAndDialsTheContact() {
        String customer = newCustomer();
        String person = "服务人" + PHONES.get();
        JsonObject booking = book(customer, person);
        // The booking becomes a service with fixed dates. The row's "26天" matches counting both
        // ends: 12 days of January (20–31) plus 14 of February.
        JsonObject service = http("POST", "api/service/app/service_matching/self_submit/", customer,
                "uuid", booking.get("uuid").getAsString(), "start_date", "2030-01-20", "end_date", "2030-02-14",
                "yuesao_uuid", her().get("yuesao_uuid").getAsString()).getAsJsonObject();
        try {
            MainActivity main = loginAs(YS_PHONE, PASSWORD);
            ((ViewGroup) main.findViewById(R.id.b0)).getChildAt(1).performClick();
            waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tag_1") instanceof YFragment);
            RecyclerView rv = ((YFragment) main.getSupportFragmentManager().findFragmentByTag("tag_1")).getRecyclerView();
            waitUntil(() -> rowWith(rv, person) != null);
            List<String> row = texts(rowWith(rv, person));
            assertTrue(row.toString(), row.containsAll(Arrays.asList(
                    "待支付", "13900001111", "26天", "12800.0", "2030-01-20", "2030-02-14")));

            rowWith(rv, person).findViewById(R.id.na).performClick();
            // The dial intent is looked up among the activities the application started.
            Intent dial = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:13900001111", dial.getDataString());
        } finally {
            // Frees her for other bookings: an unpaid service keeps her booked.
            http("PUT", "api/service/app/services/" + service.get("uuid").getAsString() + "/self_cancel/", customer);
        }
    }

    @Test
    public void y4_albumUploadPreviewAndDelete() throws Exception {
        MainActivity main = loginAs(YS_PHONE, PASSWORD);
        openMeTab(main).getView().findViewById(R.id.h6).performClick();
        ImageActivity album = nextActivity(ImageActivity.class);
        Fragment fragment = album.getSupportFragmentManager().findFragmentById(R.id.ej);
        RecyclerView rv = fragment.getView().findViewById(com.telladex.xm.R.id.rv);
        // The starting count comes from the server, since earlier tests or runs may have left
        // pictures in her album.
        int before = images().size();
        // The wait covers both the title and the count, so the list has finished its first load
        // before the picker is used.
        waitUntil(() -> texts(fragment.getView()).contains("我的相册") && rv.getAdapter().getItemCount() == before);

        // Going back from the picker returns nothing: nothing is asked.
        Dialog none = ShadowDialog.getLatestDialog();
        // A cancelled picker returns no data; the latest dialog must stay the same object, which
        // means no confirmation was opened.
        answerPicker(fragment, Activity.RESULT_CANCELED, null);
        assertSame(none, ShadowDialog.getLatestDialog());

        File photo = imageFile("album.png");
        answerPicker(fragment, Activity.RESULT_OK, photo);
        confirm("确认上传该图片到相册?");
        // The toast and the grown list are awaited separately, because the list reloads after the
        // toast appears.
        waitUntil(() -> "上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> rv.getAdapter().getItemCount() == before + 1);
        // `images()` is newest first, so index 0 is the picture just uploaded.
        String img = images().get(0).getAsJsonObject().get("img").getAsString();
        // The bytes fetched from the stored URL must equal the file that was picked, which proves
        // the upload sent the real image.
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), fetch(img)));

        rowAt(rv, 0).performClick();
        PreviewImageActivity preview = nextActivity(PreviewImageActivity.class);
        // The preview receives a list holding only the tapped picture's URL.
        assertEquals(Arrays.asList(img), preview.getIntent().getStringArrayListExtra("image_items"));

        // A long press, not a tap, starts the delete.
        rowAt(rv, 0).performLongClick();
        confirm("确认从相册删除该图片吗?");
        waitUntil(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> rv.getAdapter().getItemCount() == before);
        assertEquals(before, images().size());
    }

    @Test
    public void y4_refusedDeleteSaysWhyNotThatItWorked() {
        // A picture is seeded through the server, so the album has a row that can be deleted
        // behind the app's back.
        JsonObject image = http("POST", "api/service/app/yue_sao/images/", herToken(),
                "img", server.baseUrl() + "media/1/seed0.png", "yuesao", "1").getAsJsonObject();
        MainActivity main = loginAs(YS_PHONE, PASSWORD);
        openMeTab(main).getView().findViewById(R.id.h6).performClick();
        ImageActivity album = nextActivity(ImageActivity.class);
        RecyclerView rv = album.findViewById(com.telladex.xm.R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Deleted meanwhile (on another phone): the app still shows it, and the server refuses the delete.
        http("DELETE", "api/service/app/yue_sao/images/" + image.get("uuid").getAsString() + "/", herToken());

        // Resetting first ensures that the wait below sees only the toast raised by this delete.
        ShadowToast.reset();
        rowAt(rv, 0).performLongClick();
        confirm("确认从相册删除该图片吗?");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        // The progress dialog must close on failure as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void y5_editProfileSavesHerServiceAndUserFields() throws Exception {
        // Snapshots of both records, taken before any edit, feed `restore` in `finally`.
        JsonObject original = her();
        JsonObject originalService = yueSao();
        try {
            MainActivity main = loginAs(YS_PHONE, PASSWORD);
            openMeTab(main).getView().findViewById(R.id.h4).performClick();
            InfoActivity info = nextActivity(InfoActivity.class);
            View form = info.findViewById(R.id.ej);
            // The form opens with her name, birthday, gender, description and specialty in these
            // views, the last two taken from the server.
            assertEquals(Arrays.asList("李阿姨", "1975-03-08", "女", originalService.get("desc").getAsString(),
                    originalService.get("specialty").getAsString()),
                    Arrays.asList(text(form, R.id.o6), text(form, R.id.mv), text(form, R.id.no),
                            text(form, R.id.ng), text(form, R.id.on)));

            form.findViewById(R.id.gu).performClick();
            input("十五年经验，擅长新生儿护理");
            form.findViewById(R.id.hg).performClick();
            input("催乳,月子餐");
            form.findViewById(R.id.h9).performClick();
            input("李金花");
            form.findViewById(R.id.gy).performClick();
            chooseItem("男");
            // The date dialog is a child of this fragment, which is why `pickDate` searches the
            // fragment's child manager.
            Fragment editor = info.getSupportFragmentManager().findFragmentById(R.id.ej);
            form.findViewById(R.id.gq).performClick();
            // Months count from 0, so 3 is April, and the form shows 1976-04-09.
            pickDate(editor, "birthday", 1976, 3, 9);
            File portrait = imageFile("portrait.png");
            answerPicker(editor, Activity.RESULT_OK, portrait);
            // Back from the picker the form still shows the edits; nothing is sent before saving.
            assertEquals(Arrays.asList("李金花", "1976-04-09", "男", "十五年经验，擅长新生儿护理", "催乳,月子餐"),
                    Arrays.asList(text(form, R.id.o6), text(form, R.id.mv), text(form, R.id.no),
                            text(form, R.id.ng), text(form, R.id.on)));
            // The server still holds the old name, so edits are only local until saving.
            assertEquals("李阿姨", her().get("name").getAsString());

            form.findViewById(R.id.b6).performClick();
            waitUntil(() -> "个人信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
            // A successful save closes the screen.
            assertTrue(info.isFinishing());
            JsonObject user = her();
            JsonObject service = yueSao();
            assertEquals("李金花", user.get("name").getAsString());
            // Choosing 男 is stored on the server as gender "1".
            assertEquals("1", user.get("gender").getAsString());
            assertTrue(Arrays.equals(Files.readAllBytes(portrait.toPath()), fetch(user.get("portrait").getAsString())));
            assertEquals("1976-04-09", user.get("birthday").getAsString());
            assertEquals("十五年经验，擅长新生儿护理", service.get("desc").getAsString());
            assertEquals("催乳,月子餐", service.get("specialty").getAsString());
        } finally {
            restore(original, originalService);
        }
    }

    @Test
    public void y5_refusedSaveShowsTheServerMessageAndStays() {
        JsonObject original = her();
        JsonObject originalService = yueSao();
        try {
            MainActivity main = loginAs(YS_PHONE, PASSWORD);
            openMeTab(main).getView().findViewById(R.id.h4).performClick();
            InfoActivity info = nextActivity(InfoActivity.class);
            View form = info.findViewById(R.id.ej);
            form.findViewById(R.id.h9).performClick();
            // A name of spaces only is sent as typed, and the server refuses it with the message
            // awaited below.
            input("   ");
            form.findViewById(R.id.b6).performClick();
            waitUntil(() -> "姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
            // On refusal the screen stays open, and the server keeps the old name.
            assertFalse(info.isFinishing());
            assertEquals("李阿姨", her().get("name").getAsString());
        } finally {
            restore(original, originalService);
        }
    }

    // ---- helpers ----

    /** Taps the "me" tab of the main screen and waits until her profile and counts are shown. */
    private static YsUserFragment openMeTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.b0)).getChildAt(3).performClick();
        // The fragment is added asynchronously after the tab tap, so its existence is awaited
        // before the cast.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tag_3") != null);
        YsUserFragment me = (YsUserFragment) main.getSupportFragmentManager().findFragmentByTag("tag_3");
        // The "ID: " prefix appears only once her profile has loaded into the view.
        waitUntil(() -> me.getView() != null && text(me.getView(), R.id.ns).startsWith("ID: "));
        return me;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out tall enough for every row (which also lets it ask for the next page). */
    private static void layOut(RecyclerView list) {
        // A height of 100000 px lets every row be bound and attached, so `rowWith` and `rowAt` can
        // see rows beyond a phone screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** The row of the list that shows the text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        // Laying out again before each search picks up items the adapter received since the last
        // search.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the album's or the editor's picture button and answers the picker as Boxing does. */
    private static void answerPicker(Fragment fragment, int resultCode, File photo) {
        // The album fragment and the profile editor use different buttons to open the picker.
        fragment.getView().findViewById(fragment instanceof com.telladex.yingbao.ys_page.image.ImageFragment
                ? R.id.dx : R.id.hb).performClick();
        Activity host = fragment.getActivity();
        // The picker's start is taken from the host, which also supplies the request code that
        // `receiveResult` matches.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(BoxingActivity.class.getName(), picker.getComponent().getClassName());
        // The same start appears in the application's list, and consuming it here keeps
        // `nextActivity` from returning the picker.
        shadowOf(app()).getNextStartedActivity(); // the same start, so that nextActivity sees only later ones
        Intent result = null;
        // With no photo the result data stays null, which is what a cancelled picker delivers.
        if (photo != null) {
            // The result carries one `ImageMedia` under `Boxing.EXTRA_RESULT`, the shape the app
            // reads back from Boxing.
            result = new Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT,
                    new ArrayList<BaseMedia>(Arrays.asList(new ImageMedia(photo.getPath()))));
        }
        // The picker covers the screen: the host stops, and starts again as the result comes back.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // This follows the Android order for a covered activity: pause, stop, restart, start, then
        // the result, then resume. The result must arrive before `onResume`, as it does on a
        // device.
        system.callActivityOnPause(host);
        system.callActivityOnStop(host);
        system.callActivityOnRestart(host);
        system.callActivityOnStart(host);
        shadowOf(host).receiveResult(picker, resultCode, result);
        system.callActivityOnResume(host);
        waitUntil(() -> true);
    }

    /** Checks the question the dialog on screen asks and answers 确定. */
    private static void confirm(String question) {
        // The latest dialog must be the one on screen asking exactly this question; a different or
        // closed dialog fails here.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question, dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> true);
    }

    /** Types into the input dialog on screen and confirms it. */
    private static void input(String text) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text replaces whatever the input dialog was prefilled with.
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> true);
    }

    /** Picks a day (month from 0, as the picker counts) in the date dialog the form opened and confirms it. */
    private static void pickDate(Fragment form, String tag, int year, int month, int day) {
        // The form adds the date dialog asynchronously under the given tag, so its presence is
        // awaited first.
        waitUntil(() -> form.getChildFragmentManager().findFragmentByTag(tag) != null);
        CalendarDatePickerDialogFragment picker =
                (CalendarDatePickerDialogFragment) form.getChildFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> picker.getDialog() != null && picker.getDialog().isShowing());
        // Selecting the day alone only moves the picker; the done button below commits it to the
        // form.
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
        waitUntil(() -> true);
    }


    private static View rowAt(RecyclerView list, int position) {
        layOut(list);
        // `findViewHolderForAdapterPosition` finds only rows that are laid out, hence the full
        // layout first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The scroll takes effect only on the next layout pass, which is why `layout` runs again
        // after it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.layout(0, 0, 1080, 1920);
        waitUntil(() -> true);
    }

    /** A real PNG in the app's cache, as a picked photo is. */
    private static File imageFile(String name) {
        try {
            File file = new File(app().getCacheDir(), name);
            // A 40×30 image with one set pixel is enough for a real PNG that the byte comparisons
            // can check.
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            image.setRGB(1, 1, 0x33AA77);
            ImageIO.write(image, "png", file);
            return file;
        } catch (Exception e) {
            // Checked failures become test failures, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Her album on the server, newest first. */
    private static JsonArray images() {
        // `limit=100` fetches her whole album in one page, and the test reads only `results`.
        return http("GET", "api/service/app/yue_sao/images/?limit=100&yuesao__uuid=" + her().get("yuesao_uuid").getAsString(),
                herToken()).getAsJsonObject().getAsJsonArray("results");
    }

    /** Her yue sao profile on the server, with the counts. */
    private static JsonObject yueSao() {
        return http("GET", "api/service/app/yue_sao/" + her().get("yuesao_uuid").getAsString() + "/yuesao_retrieve/",
                herToken()).getAsJsonObject();
    }

    /** Puts her profile back as it was, for the other tests of the run. */
    private static void restore(JsonObject user, JsonObject service) {
        // One PATCH restores her user fields: name, gender, birthday and portrait.
        http("PATCH", "api/app/system_user/" + user.get("uuid").getAsString() + "/", herToken(),
                "name", user.get("name").getAsString(), "gender", user.get("gender").getAsString(),
                "birthday", user.get("birthday").getAsString(), "portrait", user.get("portrait").getAsString());
        // A second PATCH restores her service fields; the two records are separate on the server.
        http("PATCH", "api/service/app/yue_sao/" + service.get("uuid").getAsString() + "/", herToken(),
                "desc", service.get("desc").getAsString(), "specialty", service.get("specialty").getAsString());
    }

    private static JsonObject her() {
        // Each call logs in again, returning her user record together with a fresh token and her
        // `yuesao_uuid`.
        return http("POST", "api/login/", null, "username", YS_PHONE, "password", PASSWORD).getAsJsonObject();
    }

    private static String herToken() {
        return her().get("token").getAsString();
    }

    /** Registers a fresh customer as the app's register screen does; returns the customer's token. */
    private static String newCustomer() {
        String phone = newCustomerPhone();
        // Logging in right after registering yields the token used to book as that customer.
        return http("POST", "api/login/", null, "username", phone, "password", PASSWORD)
                .getAsJsonObject().get("token").getAsString();
    }

    /** Registers a fresh customer (SMS code signed as the app's CCJni stand-in signs it); returns the phone. */
    private static String newCustomerPhone() {
        // The phone is "1362" followed by the counter padded to seven digits, so each registration
        // in a run gets a distinct, valid-length number.
        String phone = String.format("1362%07d", PHONES.incrementAndGet());
        String q = md5(phone);
        // `q` is the MD5 of the phone, and `k` is the MD5 of phone, flag "1" and `q` joined in
        // that order.
        http("POST", "api/send_sms/", null, "flag", "1", "phone_number", phone, "q", q, "k", md5(phone + "1" + q));
        // The code is read back from the test server's record of the SMS it just sent.
        http("POST", "api/app/system_user/register/", null,
                "phone_number", phone, "code", server.lastSmsCode(phone), "pass", PASSWORD, "reg_type", "客户");
        return phone;
    }

    /** The customer books her (yue sao id 1); returns the booking. */
    private static JsonObject book(String customer, String person) {
        // Every booking goes to yue sao 1 with the same due date and contact number, which the
        // list tests then look for.
        return http("POST", "api/service/app/service_matching/", customer, "yuesao_matching", "1",
                "due_date", "2030-01-15", "contact_person", person, "contact_number", "13900001111").getAsJsonObject();
    }

    private static String md5(String s) {
        try {
            // `%032x` restores the leading zeros that `BigInteger` drops, so the digest is always
            // 32 hex digits.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** One call to the server with a user's token, form fields as name/value pairs; fails on an error status. */
    private static JsonElement http(String method, String path, String token, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // The form is read two at a time as name and value.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .method(method, method.equals("GET") || method.equals("DELETE") ? null : body.build());
        if (token != null) {
            // The server expects the word TOKEN before the token; a null token sends no header, as
            // login and registration do.
            request.header("Authorization", "TOKEN " + token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String text = response.body().string();
            // Any non-2xx status fails the test with method, path, code and body, so seeding
            // errors show clearly.
            if (!response.isSuccessful()) {
                throw new AssertionError(method + " " + path + " -> " + response.code() + " " + text);
            }
            // An empty body returns null, which is what a DELETE gives back here.
            return text.isEmpty() ? null : new JsonParser().parse(text);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
