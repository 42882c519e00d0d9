/*
 * Holds one shared Gson instance so that callers reuse it instead of building their own.
 */
package com.telladex.xm.util;

import com.google.gson.Gson;

public class GsonHolder {
    public static final Gson GSON = new Gson();
}
