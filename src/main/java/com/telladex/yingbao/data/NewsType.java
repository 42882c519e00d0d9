/*
 * Wraps a single name string and moves it through a Parcel with one writeString and one matching
 * readString.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsType implements Parcelable {
    public String name;

    public NewsType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    protected NewsType(Parcel in) {
        this.name = in.readString();
    }

    /**
     * Android finds this CREATOR by name. It rebuilds the object by reading the one string back,
     * and a null name stays null.
     */
    public static final Creator<NewsType> CREATOR = new Creator<NewsType>() {
        public NewsType createNewsType(Parcel source) {
            return new NewsType(source);
        }

        public NewsType[] createNewsTypeArray(int size) {
            return new NewsType[size];
        }

        @Override
        public NewsType createFromParcel(Parcel source) {
            return createNewsType(source);
        }

        @Override
        public NewsType[] newArray(int size) {
            return createNewsTypeArray(size);
        }
    };
}
