/*
 * Declares an empty class with no members, state or behavior.
 */
package com.telladex.yingbao;

public final class NoOpModule {

}
