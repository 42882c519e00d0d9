/*
 * Carries one flag bound to the JSON key is_paid and passes it through a Parcel as a single byte,
 * 1 for true and 0 for false.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayResult implements Parcelable {
    @SerializedName("is_paid")
    public boolean isPaid;

    public PayResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isPaid ? (byte) 1 : (byte) 0);
    }

    protected PayResult(Parcel in) {
        // Any nonzero byte reads back as true, so only a written 0 gives false. If the is_paid key
        // is missing from the JSON, the field keeps Java's default of false.
        this.isPaid = in.readByte() != 0;
    }

    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        public PayResult createPayResult(Parcel source) {
            return new PayResult(source);
        }

        public PayResult[] createPayResultArray(int size) {
            return new PayResult[size];
        }

        @Override
        public PayResult createFromParcel(Parcel source) {
            return createPayResult(source);
        }

        @Override
        public PayResult[] newArray(int size) {
            return createPayResultArray(size);
        }
    };
}
