// Stand-in for the QQ open SDK's UiError (com.tencent.tauth, vendor jar, not served; the code
// only reads its obfuscated field b): why a QQ request was not done.
package com.tencent.tauth;

public class UiError {
    /** The error message. */
    public final String b;

    public UiError(String message) {
        this.b = message;
    }
}
