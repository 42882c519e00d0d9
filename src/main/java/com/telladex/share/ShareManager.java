/*
 * A process-wide singleton that sends share, payment and login requests to the WeChat and QQ SDKs
 * and passes their results back to caller callbacks. Each share method records a type code (1
 * WeChat chat, 2 WeChat timeline, 3 QQ, 4 Qzone) and a weakly held callback, then calls the SDK.
 * WeChat results arrive when other code passes the response to handleShareResponse,
 * handlePayResponse or handleAuthResponse. QQ results arrive through the IUiListener methods,
 * because the manager passes itself as the listener. Only one pending callback of each kind is
 * kept, so a new request replaces the previous one. SDK clients are created lazily from app ids
 * read from the manifest meta-data.
 */
package com.telladex.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.common.base.Preconditions;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;

/**
 * 分享管理器，管理微信和QQ
 */
public class ShareManager implements IUiListener {

    /**
     * Shared by every caller, so the share type, the callbacks and the SDK clients below are
     * process-wide state.
     */
    private static ShareManager instance;
    /*分享的类型*/
    private int shareType = 0;
    /*微信api*/
    private IWXAPI wxApi;
    /*分享回调*/
    private WeakReference<ShareCallback> shareCallback;
    /*微信支付回调*/
    private PayCallback payCallback;
    /*微信登录*/
    private WeakReference<AuthCallback> authCallback;
    /*QQ api*/
    private Tencent tencentApi;

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private ShareManager() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null)
                    instance = new ShareManager();
            }
        }
        return instance;
    }

    /**
     * 分享到微信对话
     */
    void sendToWx(Context context, BaseReq req, ShareCallback shareCallback) {
        // The code 1 is later handed to ShareCallback methods. A share still pending when this
        // runs loses its callback without being notified.
        shareType = 1;
        // Weakly held, so if the callback (for example a screen) is garbage-collected before
        // WeChat answers, the result is dropped.
        this.shareCallback = new WeakReference<>(shareCallback);
        // The application context is passed so that the cached IWXAPI keeps no reference to a
        // short-lived caller context.
        getWxApi(context.getApplicationContext()).sendReq(req);
    }

    /**
     * 分享到微信朋友圈
     */
    void sendToWxTimeline(Context context, BaseReq req, ShareCallback shareCallback) {
        shareType = 2;
        this.shareCallback = new WeakReference<>(shareCallback);
        // Passing the raw context gives the same result, because getWxApi converts it to the
        // application context itself.
        getWxApi(context).sendReq(req);
    }

    /**
     * 分享到QQ
     */
    void shareToQq(Context context, Bundle bundle, Activity activity, ShareCallback shareCallback) {
        shareType = 3;
        this.shareCallback = new WeakReference<>(shareCallback);
        // Passing this as the IUiListener routes QQ's result to onComplete, onError or onCancel
        // below.
        getTencent(context.getApplicationContext()).shareToQQ(activity, bundle, this);
    }

    /**
     * 分享到QQ空间
     */
    void shareToQzone(Context context, Bundle params, Activity activity, ShareCallback shareCallback) {
        shareType = 4;
        this.shareCallback = new WeakReference<>(shareCallback);
        getTencent(context.getApplicationContext()).shareToQzone(activity, params, this);
    }

    /**
     * 获取微信api，防止重复创建WXAPI示例
     */
    public IWXAPI getWxApi(Context context) {
        // Built only on the first call; later calls ignore their context argument and return the
        // cached client.
        if (wxApi == null) {
            String appId = getWxAppId(context.getApplicationContext());
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            wxApi.registerApp(appId);
        }
        return wxApi;
    }

    /**
     * 获取QQ api，防止重复创建Tencent实例
     */
    private Tencent getTencent(Context context) {
        // Created on the first QQ share and reused; the app id is read only at that point.
        if (tencentApi == null)
            tencentApi = Tencent.createInstance(getQqAppId(context.getApplicationContext()), context.getApplicationContext());
        return tencentApi;
    }

    /**
     * 获取QQ appId
     */
    private String getQqAppId(Context context) {
        try {
            ApplicationInfo appInfo = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(context.getApplicationContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            // String.valueOf is used because Android stores numeric-looking meta-data values as
            // numbers, so getString would not return them; for example, an integer value 12345
            // becomes "12345".
            return Preconditions.checkNotNull(String.valueOf(appInfo.metaData.get("qq_app_id")));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup throws NameNotFoundException; the null is then
        // passed to Tencent.createInstance.
        return null;
    }

    /**
     * 获取微信微信分享的appId
     */
    private String getWxAppId(Context context) {
        try {
            ApplicationInfo appInfo = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(context.getApplicationContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            // Unlike the QQ id, this uses getString, so wx_app_id must be stored as a string;
            // otherwise checkNotNull throws NullPointerException.
            return Preconditions.checkNotNull(appInfo.metaData.getString("wx_app_id"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 处理分享回调
     */
    public void handleShareResponse(BaseResp baseResp) {
        // With no live callback the response is ignored, and the reference is not cleared.
        if (shareCallback == null || shareCallback.get() == null)
            return;
        ShareCallback callback = shareCallback.get();
        // Maps WeChat codes to callbacks: auth-denied and unsupported become errors carrying
        // errStr, cancel becomes onShareCancel, and OK becomes onShareSuccess. ERR_COMM and any
        // unlisted code notify nothing, but the callback is still cleared.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_COMM:
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                callback.onShareError(shareType, new Throwable(baseResp.errStr));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onShareCancel(shareType);
                break;
            case BaseResp.ErrCode.ERR_OK:
                callback.onShareSuccess(shareType);
                break;
        }
        // Clearing stops a repeated or late response from reaching the same callback twice;
        // shareType is left as it was.
        shareCallback.clear();
    }

    public void handlePayResponse(BaseResp baseResp) {
        // Only success, cancel and ERR_COMM reach the callback; any other code is dropped, but
        // payCallback is still reset to null afterwards.
        if (payCallback == null)
            return;
        PayCallback callback = payCallback;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                callback.onPaySuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onPayCancel();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                callback.onPayError(baseResp.errStr);
                break;
        }
        payCallback = null;
    }

    public void handleAuthResponse(BaseResp baseResp) {
        if (authCallback == null || authCallback.get() == null)
            return;
        AuthCallback callback = authCallback.get();
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast assumes the OK response came from a SendAuth request; any other
                // response type would throw ClassCastException here.
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                callback.onAuthSuccess(resp.code, resp.url);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onAuthCancel();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                callback.onAuthError(baseResp.errStr);
                break;
        }
        authCallback.clear();
    }

    @Override
    public void onComplete(Object o) {
        if (shareCallback != null && shareCallback.get() != null) {
            shareCallback.get().onShareSuccess(shareType);
            shareCallback.clear();
        }
    }

    @Override
    public void onError(UiError uiError) {
        b.a.Logger.d(uiError.errorMessage);
        if (shareCallback != null && shareCallback.get() != null) {
            // QQ's error message becomes the Throwable message, matching how WeChat errors wrap
            // errStr.
            shareCallback.get().onShareError(shareType, new Throwable(uiError.errorMessage));
            shareCallback.clear();
        }
    }

    @Override
    public void onCancel() {
        if (shareCallback != null && shareCallback.get() != null) {
            shareCallback.get().onShareCancel(shareType);
            // Clearing after cancel means later QQ results for the same share reach no callback.
            shareCallback.clear();
        }
    }

    /**
     * The callback is held strongly until its result is handled. A second call replaces the pending callback.
     */
    public void payWithWeChat(Context context, PayReq payReq, PayCallback payCallback) {
        this.payCallback = payCallback;
        getWxApi(context.getApplicationContext()).sendReq(payReq);
    }

    /**
     * 分享回调
     */
    public interface ShareCallback {
        /**
         * shareType is the code set by the share method: 1, 2, 3 or 4.
         */
        void onShareSuccess(int shareType);

        /**
         * The Throwable carries only the SDK's message text, not the SDK's own error object.
         */
        void onShareError(int shareType, Throwable t);

        void onShareCancel(int shareType);
    }

    /**
     * 支付回调
     */
    public interface PayCallback {
        void onPaySuccess();

        void onPayError(String msg);

        void onPayCancel();
    }

    /**
     * 授权登录回调
     */
    public interface AuthCallback {
        /**
         * The values are copied directly from the SendAuth.Resp code and url fields.
         */
        void onAuthSuccess(String code, String url);

        void onAuthError(String msg);

        void onAuthCancel();
    }

}
