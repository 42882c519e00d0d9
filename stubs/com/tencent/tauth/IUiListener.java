// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth, vendor jar, not served): how a
// QQ request reports its outcome.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
