// Stand-in for Boxing's BaseMedia (com.bilibili:boxing, not served): one picked media file,
// known by its path.
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseMedia implements Parcelable {
    protected String path;

    protected BaseMedia(String path) {
        this.path = path;
    }

    protected BaseMedia(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    /** Points the media at another file (the compressed copy). */
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
