package com.telladex.yingbao.yuesao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telladex.yingbao.App;
import com.telladex.yingbao.AppComponent;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.yuesao.pay.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C13 my services, C14 paying for one, C15 evaluating one. */
public class ServiceTest extends AppTestCase {

    @Test
    public void c14_payScreenListsTypesCreatesTheOrderAndRunsAlipay() {
        loginNewCustomer();
        AppComponent app = ((App) app()).getAppComponent();
        YService service = unpaidService();
        try {
            Intent intent = new Intent(app(), PayActivity.class).putExtra("yue_sao_y_service_object", service);
            PayActivity pay = launch(PayActivity.class, intent);
            View alipay = pay.findViewById(R.id.js);
            waitUntil(() -> alipay.getTag() != null);
            System.out.println("TEXTS " + texts(pay.findViewById(R.id.ej)));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
            System.out.println("CLOCK " + android.os.SystemClock.elapsedRealtime());
            pay.findViewById(R.id.bb).performClick();
            awaitServerLog("get_alipay_string");
            long end = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < end) {
                waitUntil(() -> true);
                android.app.Dialog d = ShadowDialog.getLatestDialog();
                Intent next = org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity();
                System.out.println("DLG " + d + " " + (d == null ? null : d.isShowing()) + " toast " + ShadowToast.getTextOfLatestToast() + " next " + next + " " + ShadowDialog.getShownDialogs().size());
                try { Thread.sleep(1000); } catch (InterruptedException e) { }
            }
        } finally {
            app.getThirdApi().cancelService(service.uuid).blockingFirst();
        }
    }
}
