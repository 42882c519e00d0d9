/*
 * Drives the customer's booking flow through the real screens against the test server. A yue sao
 * is added to a basket of at most three, from the search list or from her profile. The basket is
 * then submitted on the booking form, and the matching detail that follows is used to choose one
 * yue sao or to cancel. Each test logs in a new customer, moves through the UI with the Screens
 * helpers, and uses waitUntil for server replies. Bookings or services made directly through api()
 * set up server state for the screens to read, and any service made this way is cancelled in a
 * finally block.
 */
package com.telladex.yingbao.yuesao;

import static com.telladex.yingbao.yuesao.Screens.child;
import static com.telladex.yingbao.yuesao.Screens.confirm;
import static com.telladex.yingbao.yuesao.Screens.dialogView;
import static com.telladex.yingbao.yuesao.Screens.find;
import static com.telladex.yingbao.yuesao.Screens.hinted;
import static com.telladex.yingbao.yuesao.Screens.names;
import static com.telladex.yingbao.yuesao.Screens.pickDate;
import static com.telladex.yingbao.yuesao.Screens.rowOf;
import static com.telladex.yingbao.yuesao.Screens.tab;
import static com.telladex.yingbao.yuesao.Screens.tap;
import static com.telladex.yingbao.yuesao.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.telladex.yingbao.App;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.yuesao.appointment.AppointmentActivity;
import com.telladex.yingbao.yuesao.appointment.detail.DetailActivity;
import com.telladex.yingbao.yuesao.detail.YueSaoInfoActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** C11 the booking basket and booking it, C12 my matching (view, submit, cancel). */
public class BookingTest extends AppTestCase {

    @Test
    public void c11_basketFilledFromACardAndAProfileIsBooked() {
        // A fresh customer, so the basket starts empty and the matching detail has only what this
        // test books.
        MainActivity main = loginNewCustomer();
        View screen = tab(main, 1).getView();
        RecyclerView rv = screen.findViewById(com.telladex.xm.R.id.rv);
        // Before any filter the search tab lists the recommended yue saos, and the server returns
        // exactly these two in this order.
        waitUntil(() -> names(rv).equals(Arrays.asList("李阿姨", "张阿姨")));
        // R.id.dx is the basket button; it stays hidden until the first add below makes it
        // visible.
        assertEquals(View.GONE, screen.findViewById(R.id.dx).getVisibility());

        // From her card.
        tap(child(rv, 0).findViewById(R.id.n8));
        // n8 on a card is its add button; the toast confirms the add and the basket button
        // appears.
        assertEquals("已将李阿姨添加到预约列表", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dx).getVisibility());

        // From her profile: once in, the button says so.
        tap(child(rv, 1));
        // Tapping the card itself, rather than its n8 button, opens her profile.
        YueSaoInfoActivity info = nextActivity(YueSaoInfoActivity.class);
        View profile = info.findViewById(R.id.ej);
        // The profile fills asynchronously, so wait until o0 carries her name before reading the
        // button.
        waitUntil(() -> "张阿姨".equals(text(profile, R.id.o0)));
        // The profile's ba button reflects the basket: 加入预约 before the add, 已在预约列表中 after it.
        assertEquals("加入预约", text(profile, R.id.ba));
        tap(profile.findViewById(R.id.ba));
        assertEquals("已在预约列表中", text(profile, R.id.ba));

        // The basket, and booking it.
        tap(profile.findViewById(R.id.dx));
        View sheet = dialogView();
        // (2/3) means two yue saos in the basket out of the limit of three.
        assertTrue(texts(sheet).containsAll(Arrays.asList("预约列表(2/3)", "李阿姨", "张阿姨")));
        tap(find(sheet, "立即预约"));
        AppointmentActivity booking = nextActivity(AppointmentActivity.class);
        View form = booking.findViewById(R.id.ej);
        // The form names the basket in the order of adding, joined by 、.
        assertTrue(texts(form).contains("预约月嫂：李阿姨、张阿姨"));
        tap(hinted(form, "请选择预产期"));
        // The tap above opens a picker tagged due_date under the form fragment; pickDate takes a
        // 1-based month, so 6 gives the 2031-06-01 checked later.
        pickDate(booking.getSupportFragmentManager().findFragmentById(R.id.ej), "due_date", 2031, 6, 1);
        hinted(form, "联系人").setText("王小姐");
        hinted(form, "联系电话").setText("13900000011");
        tap(find(form, "提交预约"));
        // Submission is asynchronous, so wait for the success toast before checking the screen.
        waitUntil(() -> "预约提交成功，请等待系统确认".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(booking.isFinishing());
        // A successful booking empties the basket kept by the app component's appointment
        // management.
        assertEquals(0, ((App) app()).getAppComponent().getAppointmentManagement().getCount());

        // Her new matching opens, as the server stored it.
        DetailActivity detail = nextActivity(DetailActivity.class);
        // The detail receives the Appointment the server returned under appointment_object, so its
        // code and contact fields are the stored ones.
        Appointment stored = detail.getIntent().getParcelableExtra("appointment_object");
        View shown = detail.findViewById(R.id.ej);
        waitUntil(() -> texts(shown).contains(stored.code));
        assertTrue(texts(shown).containsAll(Arrays.asList("2031-06-01", "已确认，请选择月嫂", "李阿姨", "张阿姨")));
        assertEquals(Arrays.asList("王小姐", "13900000011"), Arrays.asList(stored.contactPerson, stored.contactNumber));
    }

    @Test
    public void c11_basketRefusesADuplicateAndAFourthAndTheServerRefusesABookedYueSao() {
        MainActivity main = loginNewCustomer();
        View screen = tab(main, 1).getView();
        RecyclerView rv = screen.findViewById(com.telladex.xm.R.id.rv);
        // The two recommended yue saos load first; the empty filter search below then lists
        // everyone.
        waitUntil(() -> names(rv).size() == 2);
        tap(find(screen, "筛选"));
        tap(screen.findViewById(R.id.n7));
        // At least four rows are needed to test a duplicate, a full basket and a fourth add.
        waitUntil(() -> names(rv).size() >= 4);
        assertEquals(Arrays.asList("李阿姨", "张阿姨", "刘阿姨", "陈阿姨"), names(rv).subList(0, 4));

        tap(child(rv, 0).findViewById(R.id.n8));
        // The basket icon follows the count: ic_basket_1, then 2, then 3.
        assertEquals(R.drawable.ic_basket_1, icon(screen));
        tap(child(rv, 0).findViewById(R.id.n8));
        // Adding the same yue sao again is refused with a toast instead of counting twice.
        assertEquals("已在预约列表中", ShadowToast.getTextOfLatestToast());
        tap(child(rv, 1).findViewById(R.id.n8));
        assertEquals(R.drawable.ic_basket_2, icon(screen));
        tap(child(rv, 2).findViewById(R.id.n8));
        assertEquals(R.drawable.ic_basket_3, icon(screen));
        // The third add fills the basket, and the toast urges submitting.
        assertEquals("每次仅可预约三人，预约已满，请尽快确认提交订单", ShadowToast.getTextOfLatestToast());
        tap(child(rv, 3).findViewById(R.id.n8));
        // A fourth add is refused with the shorter message.
        assertEquals("每次仅可预约三人，预约已满", ShadowToast.getTextOfLatestToast());

        // A fourth one's profile says so. Once one is taken out of the basket there, she can be
        // added; then her button closes the screen.
        tap(child(rv, 3));
        YueSaoInfoActivity info = nextActivity(YueSaoInfoActivity.class);
        View profile = info.findViewById(R.id.ej);
        waitUntil(() -> "陈阿姨".equals(text(profile, R.id.o0)));
        // With the basket full, the profile's button shows the full message in place of 加入预约.
        assertEquals("每次仅可预约三人，预约已满", text(profile, R.id.ba));
        assertEquals(R.drawable.ic_basket_3, icon(profile));
        tap(profile.findViewById(R.id.dx));
        View sheet = dialogView();
        // rowOf climbs from the name's text view to the nearest ancestor holding an fp view, her
        // row's remove button in the sheet.
        tap(rowOf(sheet, "刘阿姨", R.id.fp).findViewById(R.id.fp));
        assertTrue(texts(sheet).contains("预约列表(2/3)"));
        assertFalse(texts(sheet).contains("刘阿姨"));
        assertEquals("加入预约", text(profile, R.id.ba));
        // Removing from the open sheet updates the profile behind it at once, both its button text
        // and its basket icon.
        assertEquals(R.drawable.ic_basket_2, icon(profile));
        tap(profile.findViewById(R.id.ba));
        assertEquals("每次仅可预约三人，预约已满，请尽快确认提交订单", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_basket_3, icon(profile));
        // Right after the add the profile stays open; only a later tap on the same button, now
        // 已在预约列表中, closes it (checked next).
        assertFalse(info.isFinishing());
        assertEquals("已在预约列表中", text(profile, R.id.ba));
        tap(profile.findViewById(R.id.ba));
        assertTrue(info.isFinishing());

        // Back on the search screen, its own basket button shows the three chosen.
        tap(screen.findViewById(R.id.dx));
        sheet = dialogView();
        assertTrue(texts(sheet).containsAll(Arrays.asList("预约列表(3/3)", "李阿姨", "张阿姨", "陈阿姨")));
        tap(find(sheet, "立即预约"));
        AppointmentActivity booking = nextActivity(AppointmentActivity.class);
        View form = booking.findViewById(R.id.ej);
        // The form checks in this order: due date, contact person, contact phone; each missing one
        // gives its own toast and stops the submit.
        View submit = find(form, "提交预约");
        tap(submit);
        assertEquals("请选择预产期", ShadowToast.getTextOfLatestToast());
        tap(hinted(form, "请选择预产期"));
        pickDate(booking.getSupportFragmentManager().findFragmentById(R.id.ej), "due_date", 2031, 6, 1);
        // Cleared explicitly so the contact check does not depend on what the field starts with.
        hinted(form, "联系人").setText("");
        tap(submit);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        hinted(form, "联系人").setText("王小姐");
        tap(submit);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        hinted(form, "联系电话").setText("13900000011");

        // Meanwhile one of them got booked: the server refuses, the form stays.
        YService taken = unpaidService();
        try {
            tap(submit);
            waitUntil(() -> (taken.yuesao.user.name + "已预约满").equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(booking.isFinishing());
        } finally {
            // Cancelling in finally frees her again even if an assertion above fails.
            api().cancelService(taken.uuid).blockingFirst();
        }
    }

    @Test
    public void c12_myMatchingOpenedFromMeSubmitsTheChosenYueSao() {
        MainActivity main = loginNewCustomer();
        List<YueSaoService> free = freeYueSaos();
        // Made through the API, so the test starts from a pending booking of the first two free
        // yue saos.
        Appointment booking = api().createAppointment(Arrays.asList(free.get(0).id, free.get(1).id), "2031-01-01",
                "王小姐", "13900000012").blockingFirst();
        Fragment me = tab(main, 3);
        // Wait until the me tab's p1 shows the one booking made above.
        waitUntil(() -> "1".equals(text(me.getView(), R.id.p1)));
        tap(me.getView().findViewById(R.id.hm));

        // Opened without the booking: the server gives her pending one.
        DetailActivity detail = nextActivity(DetailActivity.class);
        // Opened with no appointment extra, the detail asks self_retrieve for the pending booking;
        // awaitServerLog returns the next logged request with that prefix.
        assertTrue(awaitServerLog("GET /api/service/app/service_matching/self_retrieve/").contains("self_retrieve/ -> 200"));
        View screen = detail.findViewById(R.id.ej);
        waitUntil(() -> texts(screen).contains(booking.code));
        assertTrue(texts(screen).containsAll(Arrays.asList("2031-01-01", "已确认，请选择月嫂", "线上视频面试",
                free.get(0).user.name, free.get(1).user.name, "确认信息并提交")));
        // The date pickers below hang under this fragment's child fragment manager, which is why
        // pickDate is given it.
        Fragment fragment = detail.getSupportFragmentManager().findFragmentById(R.id.ej);
        View submit = screen.findViewById(R.id.bg);

        // Each missing choice in turn, then dates the server refuses.
        tap(submit);
        assertEquals("请确认选择一个月嫂", ShadowToast.getTextOfLatestToast());
        // jt is the choice button in the second yue sao's row.
        tap(rowOf(screen, free.get(1).user.name, R.id.jt).findViewById(R.id.jt));
        tap(submit);
        assertEquals("请选择服务开始时间", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.ol));
        pickDate(fragment, "service_start_date", 2031, 3, 10);
        tap(submit);
        assertEquals("请选择服务结束时间", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.oh));
        // An end of 2031-03-01 is before the 2031-03-10 start, so the server refuses it and the
        // detail stays open.
        pickDate(fragment, "service_end_date", 2031, 3, 1);
        tap(submit);
        waitUntil(() -> "结束时间不能早于开始时间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        tap(screen.findViewById(R.id.oh));
        pickDate(fragment, "service_end_date", 2031, 4, 7);
        tap(submit);
        // With the end at 2031-04-07 the server creates a service; the detail finishes and the
        // service detail opens.
        waitUntil(() -> "信息提交成功，服务已生成，请确认并支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // Fully qualified because DetailActivity here already names the matching detail.
        com.telladex.yingbao.yuesao.service.detail.DetailActivity service =
                nextActivity(com.telladex.yingbao.yuesao.service.detail.DetailActivity.class);
        YService created = service.getIntent().getParcelableExtra("yue_sao_y_service_object");
        try {
            View shown = service.findViewById(R.id.ej);
            waitUntil(() -> texts(shown).contains(created.code));
            assertTrue(texts(shown).containsAll(Arrays.asList(free.get(1).user.name, "2031-03-10", "2031-04-07", "待支付")));
        } finally {
            // The created service keeps her booked until it is cancelled.
            api().cancelService(created.uuid).blockingFirst();
        }
    }

    @Test
    public void c12_cancelMyMatchingAndACancelTheServerRefuses() {
        MainActivity main = loginNewCustomer();
        // The same free yue sao serves both bookings, since cancelling the first frees her for the
        // second.
        long yuesao = freeYueSaos().get(0).id;
        Appointment first = api().createAppointment(Arrays.asList(yuesao), "2031-01-01", "王小姐", "13900000013")
                .blockingFirst();
        Fragment me = tab(main, 3);
        waitUntil(() -> "1".equals(text(me.getView(), R.id.p1)));
        tap(me.getView().findViewById(R.id.hm));
        DetailActivity detail = nextActivity(DetailActivity.class);
        View screen = detail.findViewById(R.id.ej);
        waitUntil(() -> texts(screen).contains(first.code));

        // b7 is the cancel button; confirm taps the positive action of the MaterialDialog it
        // shows.
        tap(screen.findViewById(R.id.b7));
        confirm();
        waitUntil(() -> "取消成功...".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(screen).contains("已取消"));
        // The gp action area is hidden once the matching is cancelled.
        assertEquals(View.GONE, screen.findViewById(R.id.gp).getVisibility());
        // The server marks a cancelled matching with result -1.
        assertEquals(-1, api().getAppointment(first.uuid).blockingFirst().result);

        // Opened from its service's link, then cancelled elsewhere: the server refuses.
        Appointment second = api().createAppointment(Arrays.asList(yuesao), "2031-01-01", "王小姐", "13900000013")
                .blockingFirst();
        // Launched with the appointment extra set directly, as the link from its service would
        // open it.
        DetailActivity again = launch(DetailActivity.class,
                new Intent(app(), DetailActivity.class).putExtra("appointment_object", second));
        View shown = again.findViewById(R.id.ej);
        waitUntil(() -> texts(shown).contains(second.code));
        // Cancelled through the API, so the screen still shows it as open when its own cancel is
        // tried.
        api().cancelAppointment(second.uuid).blockingFirst();
        tap(shown.findViewById(R.id.b7));
        confirm();
        waitUntil(() -> "该预约不能取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The picture that the screen's basket button shows. */
    private static int icon(View screen) {
        // getCreatedFromResId gives the drawable resource the image was made from, which is
        // compared with the R.drawable.ic_basket ids; dx has this id on the search screen and on
        // the profile.
        return shadowOf(((ImageView) screen.findViewById(R.id.dx)).getDrawable()).getCreatedFromResId();
    }

    private static ServiceApi api() {
        return ((App) app()).getAppComponent().getServiceApi();
    }

    /** The yue saos no one has booked now, as the server lists them. */
    private static List<YueSaoService> freeYueSaos() {
        // Only the first 50 yue saos from offset 0 are read, and just those with canAppointment
        // set are kept.
        return ((App) app()).getAppComponent().getHomeApi().getYueSaoServiceList(0, 50).blockingFirst().results
                .stream().filter(y -> y.canAppointment).collect(Collectors.toList());
    }
}
