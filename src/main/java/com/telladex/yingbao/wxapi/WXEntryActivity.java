/*
 * Receives callbacks from the WeChat Open SDK. onCreate and onNewIntent hand the incoming intent
 * to the IWXAPI from ShareManager, and the SDK then calls onReq or onResp on this activity. Each
 * response is turned into JSON for Logger.d and sent to ShareManager, with login results kept apart
 * from share results. The activity closes itself in either callback.
 */
package com.telladex.yingbao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import b.a.Logger;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.telladex.share.ShareManager;
import com.telladex.xm.util.GsonHolder;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = ShareManager.getInstance().getWxApi(getApplicationContext());

        try {
            // An exception while parsing the intent is printed and swallowed, so no callback runs
            // and the activity stays open.
            api.handleIntent(getIntent(), WXEntryActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.d(String.valueOf(baseReq.getType()));
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // finish only schedules the close, so the logging and routing below still run.
        finish();
        Logger.d(GsonHolder.GSON.toJson(baseResp));
        // A SendAuth.Resp marks a login result; every other response type goes to the share
        // handler.
        if (baseResp instanceof SendAuth.Resp) {
            ShareManager.getInstance().handleAuthResponse(baseResp);
        } else {
            ShareManager.getInstance().handleShareResponse(baseResp);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IWXAPI api = ShareManager.getInstance().getWxApi(getApplicationContext());
        // setIntent makes getIntent return this newest intent instead of the one that first
        // created the activity.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }
}
