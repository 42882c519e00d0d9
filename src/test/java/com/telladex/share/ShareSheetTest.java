/*
 * Drives the share sheet from tap to shown result. openSheet builds a sheet with four target
 * views, binds a new XmShareAction to them and shows it. tap clicks one target and drains the main
 * looper. For WeChat targets the outcome comes back by launching WXEntryActivity with a response
 * made by shareAnswer, and the toast shown after that is what each test checks. Before every test
 * the ShareManager singleton is cleared and a fresh host activity is built. Native graphics mode
 * lets imageFile draw and compress a real bitmap.
 */
package com.telladex.share;

import static com.telladex.yingbao.wxapi.WeChatTest.fromWeChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.wxapi.WXEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** W2: the share sheet sends to WeChat chat, timeline, QQ and Qzone and shows each result. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareSheetTest extends AppTestCase {
    private FragmentActivity host;
    /**
     * Nothing reads this list; adding each action to it is what keeps the action reachable until
     * WeChat's answer arrives.
     */
    private final List<XmShareAction> actions = new ArrayList<>();

    @Before
    public void openHost() {
        // ShareManager is a process-wide singleton; each test runs as a fresh app process.
        ReflectionHelpers.setStaticField(ShareManager.class, "instance", null);
        // setup() runs the activity through create, start and resume, so each sheet gets a live
        // window to attach to.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void w2_shareTextToWeChatChat() {
        // A text share needs no image. The result only arrives with WeChat's answer, so after the
        // tap the sheet is closed but no toast is shown yet.
        BottomSheetDialog sheet = openSheet("text", null);
        tap(sheet, ResourceIds.IdRes.fl_weixin);
        assertFalse(sheet.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // WeChat's reply is played back by launching its entry activity with an ERR_OK share
        // response. The activity finishes itself and the success toast appears only then.
        WXEntryActivity entry = launch(WXEntryActivity.class, fromWeChat("WXEntryActivity", shareAnswer(BaseResp.ErrCode.ERR_OK)));
        assertTrue(entry.isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void w2_eachTargetShowsItsResult() throws IOException {
        File image = imageFile();

        // Image to the timeline; WeChat's login answer is not a share result, the cancel is.
        BottomSheetDialog sheet = openSheet("img", image);
        tap(sheet, ResourceIds.IdRes.fl_wxcircle);
        assertFalse(sheet.isShowing());
        SendAuth.Resp login = new SendAuth.Resp();
        login.errCode = BaseResp.ErrCode.ERR_OK;
        login.code = "code";
        // The entry activity still finishes on this login answer, but the null toast below shows
        // it was not counted as the share's result.
        assertTrue(launch(WXEntryActivity.class, fromWeChat("WXEntryActivity", login)).isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // ERR_USER_CANCEL leads to the cancelled toast.
        launch(WXEntryActivity.class, fromWeChat("WXEntryActivity", shareAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)));
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());

        // Web page with a thumbnail to a chat, refused by WeChat.
        sheet = openSheet("webpage", image);
        tap(sheet, ResourceIds.IdRes.fl_weixin);
        // ERR_AUTH_DENIED is not treated as a cancel; it ends in the generic failure toast.
        launch(WXEntryActivity.class, fromWeChat("WXEntryActivity", shareAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED)));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // QQ is not reachable here: the share fails at once.
        ShadowToast.reset();
        // The reset above is needed because the WeChat refusal already left a failure toast with
        // the same text. Without it, the QQ check could pass on that stale toast.
        sheet = openSheet("img", image);
        tap(sheet, ResourceIds.IdRes.fl_qq);
        assertFalse(sheet.isShowing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // Qzone takes text only: an image leaves the sheet open, text fails like QQ.
        ShadowToast.reset();
        // The previous sheet was closed, so a new one is opened inline and assigned to sheet for
        // the checks that follow.
        tap(sheet = openSheet("img", image), ResourceIds.IdRes.fl_qq_zone);
        assertTrue(sheet.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // This time it is the text sheet that closes. Its failure toast is new, because the image
        // attempt left no toast after the reset.
        tap(sheet = openSheet("text", null), ResourceIds.IdRes.fl_qq_zone);
        assertFalse(sheet.isShowing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the sheet as a host screen would: its four targets, bound to a new share action. */
    private BottomSheetDialog openSheet(String type, File image) {
        // The targets are plain views built in code, carrying the ids that ButterKnife.bind below
        // matches against the action's bindings, so no layout resource is needed. The labels only
        // fill the views.
        LinearLayout targets = new LinearLayout(host);
        String[] labels = {"微信", "朋友圈", "QQ", "QQ空间"};
        int[] ids = {ResourceIds.IdRes.fl_weixin, ResourceIds.IdRes.fl_wxcircle, ResourceIds.IdRes.fl_qq,
                ResourceIds.IdRes.fl_qq_zone};
        for (int i = 0; i < ids.length; i++) {
            FrameLayout target = new FrameLayout(host);
            target.setId(ids[i]);
            TextView label = new TextView(host);
            label.setText(labels[i]);
            target.addView(label);
            targets.addView(target);
        }
        BottomSheetDialog sheet = new BottomSheetDialog(host);
        sheet.setContentView(targets);
        // type picks the kind of message; these tests use text, img and webpage. image may be null
        // for text.
        XmShareAction action = new XmShareAction(sheet, new XmShareAction.ShareParams(type, image, "育婴知识",
                "新手妈妈必读", "https://api.example/news/1", "https://api.example/media/1/seed0.png", host));
        ButterKnife.bind(action, targets);
        sheet.show();
        // Idling lets the dialog finish showing before any tap reaches it.
        shadowOf(Looper.getMainLooper()).idle();
        // The host keeps its action while the share is out (ShareManager holds it weakly).
        actions.add(action);
        return sheet;
    }

    private static void tap(BottomSheetDialog sheet, int id) {
        // The lookup searches the dialog's content, so an id missing from openSheet's targets
        // would throw NullPointerException here.
        sheet.findViewById(id).performClick();
        // Click handlers may post work, so the looper is drained before the caller checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File imageFile() throws IOException {
        // A 500 by 400 bitmap of one colour, written as a quality-90 JPEG into the cache dir,
        // gives the image and webpage shares a real file. Each call overwrites the same file.
        Bitmap bitmap = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(250, 200, 200));
        File file = new File(app().getCacheDir(), "share.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static SendMessageToWX.Resp shareAnswer(int errCode) {
        // Only errCode is set; the tests expect the entry activity to choose its toast from that
        // field alone.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        return resp;
    }
}
