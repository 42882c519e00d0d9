/*
 * Drives the app's records tab, record creation form and record detail screens as a user would,
 * under Robolectric, against the server that AppTestCase starts once. Each test registers a fresh
 * customer through newCustomer, so the server holds only that test's records. Records and images
 * are seeded through the app's own API component. The test then taps views and waits with
 * waitUntil, which idles the main looper. The photo picker and the date dialogs are answered by
 * hand from the intents and fragments the form starts, and list titles are read by binding view
 * holders.
 */
package com.telladex.yingbao.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bilibili.boxing_impl.ui.BoxingViewActivity;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.telladex.xm.common.PreviewImageActivity;
import com.telladex.xm.util.SpUtils;
import com.telladex.yingbao.App;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.account.login.LoginActivity;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.Record;
import com.telladex.yingbao.record.create.RecordCreateActivity;
import com.telladex.yingbao.record.detail.RecordDetailActivity;
import com.telladex.yingbao.testing.AppTestCase;

import androidx.test.platform.app.InstrumentationRegistry;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Baby records (jobs C6-C8): the records tab, creating a record, a record's detail and preview. */
public class RecordTest extends AppTestCase {
    /**
     * Counter behind newCustomer's phone numbers; it is static, so numbers stay distinct across
     * all tests in one run, while the server, kept between tests, keeps earlier registrations.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    @Test
    public void c6_recordListPagesAndOpensOne() {
        // Sixteen records is one more than the first page of 15, so exactly one record is left for
        // the second page.
        MainActivity main = loginAs(newCustomer(), "Passw0rd");
        String image = uploadImage("seed.png");
        for (int i = 1; i <= 16; i++) {
            seedRecord("第" + i + "本", "[\"" + image + "\"]");
        }

        RecyclerView list = openRecordsTab(main);
        // The first page is newest first: positions 0 to 14 hold records 16 down to 2, which is
        // why record 1 is absent.
        waitUntil(() -> titles(list).size() == 15);
        assertEquals("第16本", titles(list).get(0));
        assertFalse(titles(list).contains("第1本"));

        // Scrolling to the end asks for the next page (offset 15), which is short and ends paging.
        scrollToEnd(list);
        waitUntil(() -> titles(list).size() == 16);
        assertEquals("第1本", titles(list).get(15));
        // A second scroll after the short page must not fetch again, so the adapter still counts
        // 16.
        scrollToEnd(list);
        assertEquals(16, list.getAdapter().getItemCount());

        tap(rowWithText(list, "第1本"));
        RecordDetailActivity detail = nextActivity(RecordDetailActivity.class);
        // The detail screen receives the tapped record parcelled in the "record_object" extra; the
        // title proves it is the tapped row's record.
        Record record = detail.getIntent().getParcelableExtra("record_object");
        assertEquals("第1本", record.title);
    }

    @Test
    public void c6_loggedOutRecordsTabAndItsActionsGoToLogin() {
        // startApp logs nobody in, so opening the tab is expected to raise the login toast and
        // start LoginActivity.
        MainActivity main = startApp();
        openRecordsTab(main);
        assertEquals("无法使用该功能，请先登录", ShadowToast.getTextOfLatestToast());
        nextActivity(LoginActivity.class);
        // Clearing the toast makes the next assertion pass only on a toast raised by the second
        // tap.
        ShadowToast.reset();
        // The dx view, which opens RecordCreateActivity once logged in, is expected to be gated
        // the same way.
        tap(main.findViewById(R.id.dx));
        assertEquals("无法使用该功能，请先登录", ShadowToast.getTextOfLatestToast());
        nextActivity(LoginActivity.class);
    }

    @Test
    public void c7_createRecordWithPhotosAndPickers() throws Exception {
        MainActivity main = loginAs(newCustomer(), "Passw0rd");
        RecyclerView list = openRecordsTab(main);
        // Waiting for the first page request means the later appearance of the new record must
        // come from a load after the list is resumed.
        awaitServerLog("GET /api/record/app/baby_records/?offset=0");

        // The create screen covers the list, which is paused and stopped as the system does.
        tap(main.findViewById(R.id.dx));
        // Robolectric does not move the main screen through pause and stop when another activity
        // starts, so these calls are made here and undone after submitting.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(main);
        system.callActivityOnStop(main);
        RecordCreateActivity create = nextActivity(RecordCreateActivity.class);
        Fragment form = create.getSupportFragmentManager().findFragmentById(R.id.ej);

        // pickPhotos taps the grid's last child to add, so three photos give four children: three
        // photos plus that tile.
        pickPhotos(form, imageFile("a.png"), imageFile("b.png"), imageFile("c.png"));
        ViewGroup grid = create.findViewById(R.id.b4);
        assertEquals(4, grid.getChildCount());
        // A photo tapped in the grid can be viewed or deleted.
        tap(grid.getChildAt(2));
        chooseItem("删除图片");
        assertEquals(3, grid.getChildCount());
        tap(grid.getChildAt(0));
        chooseItem("查看图片");
        Intent viewer = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(BoxingViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getParcelableArrayListExtra(Boxing.EXTRA_SELECTED_MEDIA).size());

        tap(create.findViewById(R.id.gq));
        // Months are zero-based in pickDate, so month 0 shows as 01 and month 2 below as 03.
        pickDate(form, "birthday", 2024, 0, 15);
        assertEquals("2024-01-15", ((TextView) create.findViewById(R.id.mv)).getText().toString());
        // The birthday is also stored in preferences; the second c7 test relies on this when its
        // next form opens prefilled.
        assertEquals("2024-01-15", SpUtils.getString(create, "sp_baby_birthday", null));
        tap(create.findViewById(R.id.gt));
        pickDate(form, "date", 2024, 2, 1);
        assertEquals("2024-03-01", ((TextView) create.findViewById(R.id.ne)).getText().toString());
        tap(create.findViewById(R.id.hi));
        chooseItem("爸爸");
        assertEquals("爸爸", ((TextView) create.findViewById(R.id.ov)).getText().toString());
        ((EditText) create.findViewById(R.id.dr)).setText("满月照");
        ((EditText) create.findViewById(R.id.dn)).setText("第一次拍照");

        tap(create.findViewById(R.id.bg));
        waitUntil(create::isFinishing);
        assertEquals("信息提交成功...", ShadowToast.getTextOfLatestToast());
        // The customer is new, so the first result of the first page is the record just created.
        Record stored = ((App) app()).getAppComponent().getServiceApi().getRecords(0, 15).blockingFirst().results.get(0);
        assertEquals(Arrays.asList("满月照", "第一次拍照", "爸爸", "2024-03-01", "2024-01-15"),
                Arrays.asList(stored.title, stored.desc, stored.who, stored.recordDatetime, stored.birthday));
        // The photos left in the grid were uploaded (in any order) and their addresses sent.
        List<String> uploaded = new ArrayList<>();
        for (String uri : stored.images) {
            // Keeps only the last path segment, so the check expects the server to keep each
            // upload's file name.
            uploaded.add(uri.substring(uri.lastIndexOf('/') + 1));
        }
        Collections.sort(uploaded);
        assertEquals(Arrays.asList("a.png", "b.png"), uploaded);

        // Back on the list, the new record shows.
        system.callActivityOnRestart(main);
        system.callActivityOnStart(main);
        system.callActivityOnResume(main);
        waitUntil(() -> titles(list).contains("满月照"));
    }

    @Test
    public void c7_createFormChecksFieldsInOrderAndFailedUpload() throws Exception {
        MainActivity main = loginAs(newCustomer(), "Passw0rd");
        openRecordsTab(main);
        tap(main.findViewById(R.id.dx));
        RecordCreateActivity create = nextActivity(RecordCreateActivity.class);
        Fragment form = create.getSupportFragmentManager().findFragmentById(R.id.ej);
        View submit = create.findViewById(R.id.bg);

        // Each submit reports the first missing field, in order: birthday, photos, title,
        // description.
        tap(submit);
        assertEquals("要填写宝宝的出生日期...", ShadowToast.getTextOfLatestToast());
        tap(create.findViewById(R.id.gq));
        pickDate(form, "birthday", 2024, 0, 15);
        tap(submit);
        assertEquals("拍几张照片...", ShadowToast.getTextOfLatestToast());
        // An empty file is refused by the server: the record is not sent and the form stays.
        File empty = new File(app().getCacheDir(), "empty.png");
        assertTrue(empty.createNewFile());
        // An empty file passes the form's photo check, so the failure only shows once the upload
        // is tried.
        pickPhotos(form, empty);
        tap(submit);
        assertEquals("给相册起个名字...", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.dr)).setText("百天");
        tap(submit);
        assertEquals("写点什么吧...", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.dn)).setText("一百天");
        tap(submit);
        // The upload answer arrives asynchronously, so the test waits for its toast instead of
        // reading it at once.
        waitUntil(() -> "请选择要上传的图片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The failed upload means the record was never created, so the customer's first page is
        // empty.
        assertTrue(((App) app()).getAppComponent().getServiceApi().getRecords(0, 15).blockingFirst().results.isEmpty());

        // A birthday once picked fills the next form.
        tap(main.findViewById(R.id.dx));
        RecordCreateActivity next = nextActivity(RecordCreateActivity.class);
        assertEquals("2024-01-15", ((TextView) next.findViewById(R.id.mv)).getText().toString());
    }

    @Test
    public void c8_recordDetailAndFullScreenPreview() {
        MainActivity main = loginAs(newCustomer(), "Passw0rd");
        String a = uploadImage("a.png"), b = uploadImage("b.png"), c = uploadImage("c.png");
        // Seven images: the grid shows six at most, the preview all seven.
        List<String> images = Arrays.asList(a, b, c, a, b, c, a);
        // Gson writes the list as the JSON array string createRecord takes, the same form that c6
        // builds by hand.
        seedRecord("周岁", new com.google.gson.Gson().toJson(images));
        RecyclerView list = openRecordsTab(main);
        waitUntil(() -> titles(list).contains("周岁"));
        tap(rowWithText(list, "周岁"));
        RecordDetailActivity detail = nextActivity(RecordDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("周岁"));
        // seedRecord's birthday and record date are exactly one year apart, which the detail shows
        // as 1 year 0 days next to the "who" value and record date.
        assertTrue(texts(screen).containsAll(Arrays.asList("宝宝1岁0天", "妈妈@2025-06-01", "生日快乐")));

        ViewGroup grid = detail.findViewById(R.id.en);
        // Six of the seven images appear in the grid; the preview below still gets all seven.
        assertEquals(6, grid.getChildCount());
        tap(grid.getChildAt(1));
        PreviewImageActivity preview = nextActivity(PreviewImageActivity.class);
        TextView index = preview.findViewById(com.telladex.xm.R.id.toolbar_title);
        // The title reads position plus one over the total, so grid child 1 gives 2/7.
        assertEquals("2/7", index.getText().toString());
        assertEquals(images, preview.getIntent().getStringArrayListExtra("image_items"));
        // Swiping to the next image, loaded beside the first: no spinner stays over it.
        ViewGroup pager = preview.findViewById(com.telladex.xm.R.id.hvp_image);
        // Opened at index 1, the pager holds pages 0 to 2; each page's tag is its ImageView, and
        // each must have a drawable before swiping.
        waitUntil(() -> pager.getChildCount() == 3
                && java.util.stream.IntStream.range(0, 3).allMatch(i -> ((ImageView) pager.getChildAt(i).getTag()).getDrawable() != null));
        ((android.support.v4.view.ViewPager) pager).setCurrentItem(2);
        assertEquals("3/7", index.getText().toString());
        assertEquals(View.GONE, preview.findViewById(com.telladex.xm.R.id.process_bar_loading).getVisibility());

        // The cover opens the preview at the first image.
        tap(detail.findViewById(R.id.fs));
        PreviewImageActivity fromCover = nextActivity(PreviewImageActivity.class);
        assertEquals("1/7", ((TextView) fromCover.findViewById(com.telladex.xm.R.id.toolbar_title)).getText().toString());
    }

    // ---- helpers ----

    /** A customer registered at the server with its SMS code, so the records are this test's own. */
    private static String newCustomer() {
        // Eleven digits: the first call gives 13650000001.
        String phone = String.format("1365%07d", PHONES.incrementAndGet());
        AccountApi api = ((App) app()).getAppComponent().getUserApi();
        String q = md5(phone);
        // The signature is md5 of phone, "1" and q joined, with q itself md5 of the phone.
        api.sendSmsCode("1", phone, q, md5(phone + "1" + q)).blockingFirst();
        // lastSmsCode reads the code the server issued for this phone, so registration succeeds
        // without a real SMS.
        api.register(phone, server.lastSmsCode(phone), "Passw0rd", "客户").blockingFirst();
        return phone;
    }

    private static String md5(String s) {
        try {
            // BigInteger drops leading zero bytes; the 32-digit zero padding restores them, so
            // every digest is 32 hex characters.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A real PNG in the app's cache, as a picked photo is. */
    private static File imageFile(String name) {
        try {
            File file = new File(app().getCacheDir(), name);
            // A 40 by 30 image with one coloured pixel, written as a PNG, so decoders and the
            // uploader see a real image; an existing file of the same name is overwritten.
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            image.setRGB(1, 1, 0xFF8800);
            ImageIO.write(image, "png", file);
            return file;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Uploads an image as the logged-in user; returns its address. */
    private static String uploadImage(String name) {
        // Uploads under the "record" argument and blocks until the server answers with the stored
        // address.
        return ((App) app()).getAppComponent().getImageUploader().uploadImage(imageFile(name).getPath(), "record")
                .blockingFirst().uri;
    }

    /**
     * Every seeded record shares these dates, text and "who" value; only title and images vary,
     * given as a JSON array string.
     */
    private static void seedRecord(String title, String images) {
        ((App) app()).getAppComponent().getServiceApi()
                .createRecord("2024-06-01", title, "2025-06-01", "生日快乐", "妈妈", images).blockingFirst();
    }

    private static RecyclerView openRecordsTab(MainActivity main) {
        // Tab index 2 is the third child of b0; its fragment is added under the tag "tag_2".
        tap(((ViewGroup) main.findViewById(R.id.b0)).getChildAt(2));
        // The fragment is added asynchronously, and its view exists only later, so both are waited
        // for.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tag_2") instanceof RecordFragment);
        RecordFragment fragment = (RecordFragment) main.getSupportFragmentManager().findFragmentByTag("tag_2");
        waitUntil(() -> fragment.getView() != null);
        return fragment.getRecyclerView();
    }

    /** The titles the list's rows show, in order. */
    private static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding a fresh holder per position reads every item, including rows not laid out on
            // screen; positions whose view lacks oq are skipped.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView title = row.itemView.findViewById(R.id.oq);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    /** Scrolls the list to its last row, as a user's fling does. */
    private static void scrollToEnd(RecyclerView list) {
        // Waiting until no layout is pending lets the list lay out at the new position before the
        // caller checks the count.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> !list.isLayoutRequested());
    }

    /** The row on screen that shows the title. */
    private static View rowWithText(RecyclerView list, String title) {
        // Only attached children are searched, so the row must already be laid out; a missing
        // title fails the test.
        waitUntil(() -> !list.isLayoutRequested());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.oq);
            if (text != null && title.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the grid's add button and answers the picker as Boxing does, with the picked files. */
    private static void pickPhotos(Fragment form, File... files) {
        ViewGroup grid = form.getView().findViewById(R.id.b4);
        // The last grid child is tapped, which starts the picker for a result.
        tap(grid.getChildAt(grid.getChildCount() - 1));
        Activity host = form.getActivity();
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(BoxingActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<BaseMedia> picked = new ArrayList<>();
        for (File file : files) {
            picked.add(new ImageMedia(file.getPath()));
        }
        // The result carries ImageMedia for each file under Boxing's EXTRA_RESULT, the extra the
        // form reads.
        Intent result = new Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT, picked);
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, result);
        // A condition already true skips the loop, so only waitUntil's final idle runs, handling
        // what the result posted.
        waitUntil(() -> true);
    }

    /** Picks a day in the date dialog the form opened and confirms it. */
    private static void pickDate(Fragment form, String tag, int year, int month, int day) {
        // The form shows each date dialog in its child fragment manager under the given tag,
        // "birthday" or "date".
        waitUntil(() -> form.getChildFragmentManager().findFragmentByTag(tag) != null);
        CalendarDatePickerDialogFragment picker =
                (CalendarDatePickerDialogFragment) form.getChildFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> picker.getDialog() != null && picker.getDialog().isShowing());
        // Selecting the day and then tapping the done button goes through the dialog's own confirm
        // path to the form.
        picker.onDayOfMonthSelected(year, month, day);
        tap(picker.getDialog().findViewById(com.codetroopers.betterpickers.R.id.done_button));
        waitUntil(() -> true);
    }

    /** A user's tap; the next one comes in a later frame (taps are debounced per frame). */
    private static void tap(View view) {
        // performClick returns true only when a click listener is set, so tapping an inert view
        // fails here; the idle that follows runs the posted work that lets ButterKnife accept the
        // next tap.
        assertTrue(view.performClick());
        waitUntil(() -> true);
    }

}
