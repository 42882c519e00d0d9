package com.telladex.yingbao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.telladex.share.ShareManager;
import com.telladex.yingbao.App;
import com.telladex.yingbao.AppComponent;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.yuesao.pay.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** W1: WeChat's answers reach the app through its wxapi activities and ShareManager. */
public class WeChatTest extends AppTestCase {
    @Before
    public void freshProcess() {
        // ShareManager is a process-wide singleton; each test runs as a fresh app process.
        ReflectionHelpers.setStaticField(ShareManager.class, "instance", null);
    }

    @Test
    public void w1_wechatPayResultReachesThePayScreen() {
        loginNewCustomer();
        AppComponent app = ((App) app()).getAppComponent();
        YService service = unpaidService();
        try {
            Intent intent = new Intent(app(), PayActivity.class).putExtra("yue_sao_y_service_object", service);
            PayActivity pay = launch(PayActivity.class, intent);
            View wechat = pay.findViewById(R.id.ju);
            waitUntil(() -> wechat.getTag() != null);

            // Cancelled in WeChat: the pay screen says so and stays.
            payWithWeChat(pay, wechat);
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            WXPayEntryActivity entry = launch(WXPayEntryActivity.class, fromWeChat("WXPayEntryActivity", resp));
            assertTrue(entry.isFinishing());
            assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
            assertFalse(pay.isFinishing());

            // Failed in WeChat: its message is shown.
            payWithWeChat(pay, wechat);
            resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
            resp.errStr = "微信支付失败";
            launch(WXPayEntryActivity.class, fromWeChat("WXPayEntryActivity", resp));
            assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());

            // Paid in WeChat: the screen asks the server for the result until it gives up.
            payWithWeChat(pay, wechat);
            resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            launch(WXPayEntryActivity.class, fromWeChat("WXPayEntryActivity", resp));
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("正在获取支付结果...", dialog.getContentView().getText().toString());
            waitUntil(pay::isFinishing);
            assertEquals("获取交易结果失败，请稍后，等待后台确认..", ShadowToast.getTextOfLatestToast());
        } finally {
            app.getServiceApi().cancelService(service.uuid).blockingFirst();
        }
    }

    /** Picks WeChat Pay and taps pay; returns once the pay request has gone to WeChat. */
    private static void payWithWeChat(Activity pay, View wechat) {
        int toasts = ShadowToast.shownToastCount();
        wechat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.bb).performClick();
        MaterialDialog[] dialog = new MaterialDialog[1];
        waitUntil(() -> (dialog[0] = (MaterialDialog) ShadowDialog.getLatestDialog()) != null
                && "正在获取支付信息...".equals(dialog[0].getContentView().getText().toString()));
        waitUntil(() -> !dialog[0].isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** The intent WeChat sends back to the app's wxapi entry activity with its answer. */
    public static Intent fromWeChat(String entryClass, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = app().getPackageName() + ".wxapi." + entryClass;
        args.bundle = bundle;
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what the app started before
        }
        MMessageActV2.send(app(), args);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // What marks an intent as coming from WeChat (WXApiImplComm.isIntentFromWx).
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }
}
