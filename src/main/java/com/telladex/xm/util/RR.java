/*
 * The static block runs once, when the class is first used, so the library is loaded before either
 * native method can be called.
 */
package com.telladex.xm.util;

public class RR {
    // Native helpers implemented in libCCJni
    static {
        System.loadLibrary("CCJni");
    }

    public native String stringFromJNI(String tag);
    public native String getMd5Key(String phoneNo,String sid,String tag);
}
