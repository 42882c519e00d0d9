/*
 * An empty Parcelable with no fields, so writeToParcel writes nothing and the Parcel constructor
 * reads nothing. If fields are added, both methods must gain matching lines in the same order.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Fundraising implements Parcelable {

    public Fundraising() {
    }

    protected Fundraising(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Builds an instance without consuming any bytes from the Parcel.
     */
    public static final Creator<Fundraising> CREATOR = new Creator<Fundraising>() {
        public Fundraising createFundraising(Parcel source) {
            return new Fundraising(source);
        }

        public Fundraising[] createFundraisingArray(int size) {
            return new Fundraising[size];
        }

        @Override
        public Fundraising createFromParcel(Parcel source) {
            return createFundraising(source);
        }

        @Override
        public Fundraising[] newArray(int size) {
            return createFundraisingArray(size);
        }
    };
}
