/*
 * Adds nothing to FileProvider, so all of its behavior is inherited.
 */
package com.telladex.xm.util.boxing;

import android.support.v4.content.FileProvider;

public class BoxingFileProvider extends FileProvider {
}
