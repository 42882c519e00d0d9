// Stand-in for Boxing's image-load callback (com.bilibili:boxing, not served; the code only
// writes its obfuscated name): told when a raw image has loaded or failed.
package com.bilibili.boxing.a;

public interface a_2 {
    void a();

    void a(Throwable t);
}
