/*
 * Covers a customer's booked services: listing and cancelling one, paying for one, and evaluating
 * one. Each test logs in a new customer, gets an unpaid service from unpaidService, and drives its
 * detail, pay or evaluation screen. It then reads the service back through api() to check what the
 * server stored. For the Alipay case, a static field of an SDK class loaded by name is set with
 * ReflectionHelpers so the SDK answers at once, and it is reset in finally. cancelIfOpen in each
 * finally cancels the service only while it is still status 0, since some tests cancel it
 * themselves.
 */
package com.telladex.yingbao.yuesao;

import static com.telladex.yingbao.yuesao.Screens.confirm;
import static com.telladex.yingbao.yuesao.Screens.row;
import static com.telladex.yingbao.yuesao.Screens.tab;
import static com.telladex.yingbao.yuesao.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.telladex.yingbao.App;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.yuesao.evaluation.create.EvaluationActivity;
import com.telladex.yingbao.yuesao.pay.PayActivity;
import com.telladex.yingbao.yuesao.service.detail.DetailActivity;
import com.telladex.yingbao.yuesao.service2.YActivity;

import java.util.Arrays;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** C13 my booked services, C14 paying for one, C15 evaluating one. */
public class ServiceTest extends AppTestCase {
    /** The served Alipay SDK's repeat guard: the SystemClock time of its last pay. */
    private static final Class<?> ALIPAY_GUARD = ReflectionHelpers.loadClass(PayTask.class.getClassLoader(),
            "com.alipay.sdk.m.u.b");

    @Test
    public void c13_myServicesListOpensOneAndCancelsIt() {
        MainActivity main = loginNewCustomer();
        YService service = unpaidService();
        try {
            Fragment me = tab(main, 3);
            // gx on the me tab opens the list of my services.
            tap(me.getView().findViewById(R.id.gx));
            YActivity list = nextActivity(YActivity.class);
            RecyclerView rv = list.findViewById(com.telladex.xm.R.id.rv);
            waitUntil(() -> row(rv, service.yuesao.user.name) != null);
            // The row shows 30 days because 2030-01-10 to 2030-02-08 counts both ends: 22 days in
            // January plus 8 in February.
            assertTrue(texts(row(rv, service.yuesao.user.name)).containsAll(
                    Arrays.asList("待支付", String.valueOf(service.servicePrice), "服务30天")));
            tap(row(rv, service.yuesao.user.name));

            DetailActivity detail = nextActivity(DetailActivity.class);
            View screen = detail.findViewById(R.id.ej);
            waitUntil(() -> texts(screen).contains(service.code));
            // Two decimals, as the screen formats the price in its labels.
            String price = String.format("%.2f", service.servicePrice);
            assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList(service.yuesao.user.name, "待支付",
                    "30天", "¥" + price, "2030-01-10", "2030-02-08", "2030-01-01", "支付服务费(" + price + "元)", "取消服务")));
            // contains matches whole texts, so no view shows the bare ¥ on its own.
            assertFalse(texts(screen).contains("¥"));

            tap(screen.findViewById(R.id.b7));
            confirm();
            waitUntil(() -> texts(screen).contains("已取消"));
            assertEquals(View.GONE, screen.findViewById(R.id.gp).getVisibility());
            // The server marks a cancelled service with status -1.
            assertEquals(-1, api().getService(service.uuid).blockingFirst().status);
        } finally {
            cancelIfOpen(service);
        }
    }

    @Test
    public void c14_payScreenListsTypesCreatesTheOrderAndAlipayWithoutItsAppLeavesItUnpaid() {
        loginNewCustomer();
        YService service = unpaidService();
        try {
            // The detail is launched with the service extra directly, and payScreen waits until
            // its pay button can be tapped.
            PayActivity pay = payScreen(launch(DetailActivity.class, withService(DetailActivity.class, service)));
            View form = pay.findViewById(R.id.ej);
            String price = String.format("%.2f", service.servicePrice);
            assertTrue(texts(form).toString(), texts(form).containsAll(Arrays.asList(service.yuesao.user.name, "支付宝",
                    "微信支付", "¥" + price, "支付费用(" + price + "元)")));
            // Neither a bare ¥ nor any 优惠 line is shown.
            assertFalse(texts(form).contains("¥") || texts(form).contains("优惠"));
            // js is checked by default, and the order made below is stored as 支付宝.
            assertTrue(((RadioButton) form.findViewById(R.id.js)).isChecked());

            // Alipay through the served SDK, whose app is not on this phone: the order is made,
            // the SDK's answer is shown, and nothing is paid. (The SDK refuses a pay within 3 s of
            // its last one by SystemClock; set so, it answers at once without going online.)
            ReflectionHelpers.setStaticField(ALIPAY_GUARD, "b", SystemClock.elapsedRealtime() + 60000);
            // bb is the pay button.
            tap(form.findViewById(R.id.bb));
            assertTrue(awaitServerLog("POST /api/service/service_pay_order/").endsWith("-> 201"));
            // The order is created first (201), and only then is the Alipay string fetched for it.
            assertTrue(awaitServerLog("/get_alipay_string/").endsWith("?t=service -> 200"));
            // 重复请求 is the SDK's answer while the guard is set, and it is shown as a toast.
            waitUntil(() -> "重复请求".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(null, dialogText());
            assertFalse(pay.isFinishing());
            YService stored = api().getService(service.uuid).blockingFirst();
            // Status 0 means still unpaid: the order exists but is not marked paid.
            assertEquals(0, stored.status);
            assertEquals("支付宝", stored.payOrder.paymentType.name);
            assertFalse(stored.payOrder.isPaid);
        } finally {
            // Reset in finally so the guard does not hold for later code.
            ReflectionHelpers.setStaticField(ALIPAY_GUARD, "b", 0L);
            cancelIfOpen(service);
        }
    }

    @Test
    public void c13_c14_aServiceCancelledElsewhereCanNeitherBePaidNorCancelled() {
        loginNewCustomer();
        YService service = unpaidService();
        try {
            Activity detail = launch(DetailActivity.class, withService(DetailActivity.class, service));
            PayActivity pay = payScreen(detail);
            // Cancelled after both screens opened, so they still show it as payable and
            // cancellable.
            api().cancelService(service.uuid).blockingFirst();

            tap(pay.findViewById(R.id.bb));
            // The server refuses the pay order because the service is no longer 待支付, and no dialog
            // is shown.
            waitUntil(() -> "该服务不是待支付状态".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(null, dialogText());
            tap(detail.findViewById(R.id.b7));
            confirm();
            // The detail's own cancel is refused too.
            waitUntil(() -> "该服务不能取消".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            cancelIfOpen(service);
        }
    }

    @Test
    public void c15_evaluationIsCheckedAndStoredForTheService() {
        loginNewCustomer();
        YService service = unpaidService();
        try {
            // Service detail offers this once the service is paid; the stand-in never pays, so it
            // is opened with the service as that button opens it.
            EvaluationActivity create = launch(EvaluationActivity.class, withService(EvaluationActivity.class, service));
            View form = create.findViewById(R.id.ej);
            MaterialRatingBar rating = form.findViewById(R.id.iu);
            EditText content = form.findViewById(R.id.dm);
            // The rating starts at 5.
            assertEquals(5, (int) rating.getRating());
            rating.setRating(0);
            tap(form.findViewById(R.id.b9));
            // A rating of 0 is refused before the content is checked.
            assertEquals("请选择服务评分", ShadowToast.getTextOfLatestToast());
            rating.setRating(4);
            tap(form.findViewById(R.id.b9));
            assertEquals("请输入服务评价内容", ShadowToast.getTextOfLatestToast());
            content.setText("很专业，宝宝照顾得很好");
            tap(form.findViewById(R.id.b9));
            // Rating and content are both set, so the submit goes to the server.
            waitUntil(() -> "评价提交成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(create.isFinishing());
            YService stored = api().getService(service.uuid).blockingFirst();
            // Exactly one evaluation, with the chosen score and text, is stored on the service.
            assertEquals(1, stored.serviceEvaluations.size());
            assertEquals(4, stored.serviceEvaluations.get(0).score);
            assertEquals("很专业，宝宝照顾得很好", stored.serviceEvaluations.get(0).content);

            // Its service shows it; a second one for the same service is refused.
            Activity detail = launch(DetailActivity.class, withService(DetailActivity.class, service));
            // The service detail then shows the evaluation's text.
            waitUntil(() -> texts(detail.findViewById(R.id.ej)).contains("很专业，宝宝照顾得很好"));
            EvaluationActivity again = launch(EvaluationActivity.class, withService(EvaluationActivity.class, service));
            ((EditText) again.findViewById(R.id.dm)).setText("再评一次");
            tap(again.findViewById(R.id.b9));
            // A second evaluation of the same service is refused by the server, and the form stays
            // open.
            waitUntil(() -> "该服务已评价".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(again.isFinishing());
        } finally {
            cancelIfOpen(service);
        }
    }

    /** The screen of the service detail's pay button, with the payment types loaded. */
    private static PayActivity payScreen(Activity detail) {
        View screen = detail.findViewById(R.id.ej);
        // bg shows only once the detail has loaded the service as payable.
        waitUntil(() -> screen.findViewById(R.id.bg).getVisibility() == View.VISIBLE);
        tap(screen.findViewById(R.id.bg));
        PayActivity pay = nextActivity(PayActivity.class);
        // The tag on js is non-null once the payment types have loaded, so the form can be read.
        waitUntil(() -> pay.findViewById(R.id.js).getTag() != null);
        return pay;
    }

    private static Intent withService(Class<? extends Activity> screen, YService service) {
        // Both the service detail and the evaluation screen read the service from
        // yue_sao_y_service_object.
        return new Intent(app(), screen).putExtra("yue_sao_y_service_object", service);
    }

    private static String dialogText() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or it has closed, otherwise its content text.
        return dialog != null && dialog.isShowing() ? dialog.getContentView().getText().toString() : null;
    }

    private static ServiceApi api() {
        return ((App) app()).getAppComponent().getServiceApi();
    }

    /** Frees her again for other tests: an unpaid service keeps the yue sao booked. */
    private static void cancelIfOpen(YService service) {
        // Status 0 means still open and unpaid; a service already cancelled is left alone.
        if (api().getService(service.uuid).blockingFirst().status == 0) {
            api().cancelService(service.uuid).blockingFirst();
        }
    }
}
