// Stand-in for Boxing's image-load callback IBoxingCallback (com.bilibili:boxing, not served): told
// when a raw image has loaded or failed.
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
