/*
 * Null-safe emptiness check: a null list counts as empty, and so does a list of size zero.
 */
package com.telladex.xm.util;

import java.util.List;

public class ListUtils {

    public static boolean isListEmpty(List list){

        return list == null || list.size() == 0;
    }
}
