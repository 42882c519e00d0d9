/*
 * Holds a single uri string read from a JSON uri key.
 */
package com.telladex.yingbao.data;

import com.google.gson.annotations.SerializedName;

public class UriHolder {
    @SerializedName("uri")
    public String uri;
}
