/*
 * Error value passed to ErrorObserver.onFailure, built either by the three-argument constructor or
 * by Gson from a JSON error body, and Parcelable so it can travel in a Bundle or Intent.
 */
package com.telladex.xm.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HttpError implements Parcelable {

    @SerializedName("status")
    public String status;

    /**
     * Bound to the JSON key detail, not content.
     */
    @SerializedName("detail")
    public String content;

    @SerializedName("code")
    public int code;

    public HttpError(String status, String content, int code) {
        this.status = status;
        this.content = content;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(content);
        dest.writeInt(code);
    }

    /**
     * Leaves status and content null and code 0; Gson fills the fields it finds.
     */
    public HttpError() {
    }

    protected HttpError(Parcel in) {
        status = in.readString();
        content = in.readString();
        code = in.readInt();
    }

    public static final Creator<HttpError> CREATOR = new Creator<HttpError>() {
        HttpError parseParcel(Parcel source) {
            return new HttpError(source);
        }

        @Override
        public HttpError createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        HttpError[] createArray(int size) {
            return new HttpError[size];
        }

        @Override
        public HttpError[] newArray(int size) {
            return createArray(size);
        }
    };
}
