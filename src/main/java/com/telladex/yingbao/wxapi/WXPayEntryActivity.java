/*
 * Receives WeChat payment results. The IWXAPI from ShareManager parses each incoming intent, from
 * onCreate or onNewIntent, and calls onResp here. The api is kept in a field so that onNewIntent
 * reuses the one obtained in onCreate. The activity finishes on any response, but only
 * COMMAND_PAY_BY_WX results reach handlePayResponse.
 */
package com.telladex.yingbao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import b.a.Logger;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.telladex.share.ShareManager;
import com.telladex.xm.util.GsonHolder;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = ShareManager.getInstance().getWxApi(getApplicationContext());

        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
        Logger.d(GsonHolder.GSON.toJson(baseResp));
        // Responses of any other command type are dropped after being logged.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            ShareManager.getInstance().handlePayResponse(baseResp);
        }
    }
}
