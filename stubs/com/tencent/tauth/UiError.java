// Stand-in for the QQ open SDK's UiError (com.tencent.tauth, vendor jar, not served): why a QQ
// request was not done.
package com.tencent.tauth;

public class UiError {
    /** The error message. */
    public final String errorMessage;

    public UiError(String message) {
        this.errorMessage = message;
    }
}
