// Stand-in for the QQ open SDK's Tencent entry point (com.tencent.tauth, vendor jar, not served):
// QQ sign-in and share are outside services that cannot be reached from here, so each share
// request is answered through the listener's onError as not done, never as done.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private final String appId;

    private Tencent(String appId, Context context) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** Share to QQ. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError("QQ share (app id " + appId + ") is not available: the QQ service is outside this build"));
    }

    /** Share to Qzone. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError("Qzone share (app id " + appId + ") is not available: the QQ service is outside this build"));
    }
}
