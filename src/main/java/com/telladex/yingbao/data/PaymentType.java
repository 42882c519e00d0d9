/*
 * Describes one payment type record with its id, flags, timestamps, name and payment value, bound
 * by Gson to the @SerializedName keys. It travels inside PayOrder's Parcel through
 * writeParcelable. Its own writeToParcel and Parcel constructor must keep the same order of eight
 * fields: int, byte, four strings, byte, int.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentType implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("is_deleted")
    public boolean isDeleted;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("created_time")
    public String createdTime;
    @SerializedName("last_change_time")
    public String lastChangeTime;
    @SerializedName("name")
    public String name;
    @SerializedName("is_default")
    public boolean isDefault;
    @SerializedName("payment")
    public int payment;

    public PaymentType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.uuid);
        dest.writeString(this.createdTime);
        dest.writeString(this.lastChangeTime);
        dest.writeString(this.name);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeInt(this.payment);
    }

    /**
     * The two booleans sit at different points in the sequence, one after id and one after name.
     * Each readByte must stay in the same slot as its writeByte.
     */
    protected PaymentType(Parcel in) {
        this.id = in.readInt();
        this.isDeleted = in.readByte() != 0;
        this.uuid = in.readString();
        this.createdTime = in.readString();
        this.lastChangeTime = in.readString();
        this.name = in.readString();
        this.isDefault = in.readByte() != 0;
        this.payment = in.readInt();
    }

    /**
     * PayOrder's readParcelable reaches this CREATOR once the stored class name resolves to
     * PaymentType.
     */
    public static final Creator<PaymentType> CREATOR = new Creator<PaymentType>() {
        public PaymentType createPaymentType(Parcel source) {
            return new PaymentType(source);
        }

        public PaymentType[] createPaymentTypeArray(int size) {
            return new PaymentType[size];
        }

        @Override
        public PaymentType createFromParcel(Parcel source) {
            return createPaymentType(source);
        }

        @Override
        public PaymentType[] newArray(int size) {
            return createPaymentTypeArray(size);
        }
    };
}
