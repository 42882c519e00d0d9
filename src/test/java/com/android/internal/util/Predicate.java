package com.android.internal.util;

/**
 * The host's part: Android's internal Predicate, which ACRA 4.9.2 uses when it reads the process
 * name; the SDK 35 framework that Robolectric runs no longer has it.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
