/*
 * Holds one payment order record that Gson reads from JSON by the @SerializedName keys, and
 * flattens it into a Parcel for passing between Android components. writeToParcel and the Parcel
 * constructor walk the eighteen fields in one order with matching types. Booleans travel as single
 * bytes, and the nested PaymentType is written with its class name through writeParcelable.
 * payment, service and customer are plain long values, while paymentType is a nested object.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayOrder implements Parcelable {
    @SerializedName("id")
    public long id;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("created_time")
    public String createdTime;
    @SerializedName("last_change_time")
    public String lastChangeTime;
    /**
     * totalFee is a double while refundFee is a String, so the two use different Parcel calls. A
     * type change to either must change both the read and the write.
     */
    @SerializedName("total_fee")
    public double totalFee;
    @SerializedName("is_paid")
    public boolean isPaid;
    @SerializedName("paid_time")
    public String paidTime;
    @SerializedName("subject")
    public String subject;
    @SerializedName("out_trade_no")
    public String outTradeNo;
    @SerializedName("remark")
    public String remark;
    @SerializedName("has_refund")
    public boolean hasRefund;
    @SerializedName("refund_fee")
    public String refundFee;
    @SerializedName("payment")
    public long payment;
    @SerializedName("payment_type")
    public PaymentType paymentType;
    @SerializedName("service")
    public long service;
    @SerializedName("customer")
    public long customer;
    @SerializedName("order_type")
    public String orderType;
    @SerializedName("pay_discounts_str")
    public String payDiscountsStr;

    public PayOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.createdTime);
        dest.writeString(this.lastChangeTime);
        dest.writeDouble(this.totalFee);
        dest.writeByte(this.isPaid ? (byte) 1 : (byte) 0);
        dest.writeString(this.paidTime);
        dest.writeString(this.subject);
        dest.writeString(this.outTradeNo);
        dest.writeString(this.remark);
        dest.writeByte(this.hasRefund ? (byte) 1 : (byte) 0);
        dest.writeString(this.refundFee);
        dest.writeLong(this.payment);
        dest.writeParcelable(this.paymentType, flags);
        dest.writeLong(this.service);
        dest.writeLong(this.customer);
        dest.writeString(this.orderType);
        dest.writeString(this.payDiscountsStr);
    }

    /**
     * Mirrors writeToParcel. The longs, strings, double, boolean bytes and nested PaymentType must
     * come back in exactly the written sequence, or every later field is read from the wrong
     * bytes.
     */
    protected PayOrder(Parcel in) {
        this.id = in.readLong();
        this.uuid = in.readString();
        this.createdTime = in.readString();
        this.lastChangeTime = in.readString();
        this.totalFee = in.readDouble();
        this.isPaid = in.readByte() != 0;
        this.paidTime = in.readString();
        this.subject = in.readString();
        this.outTradeNo = in.readString();
        this.remark = in.readString();
        this.hasRefund = in.readByte() != 0;
        this.refundFee = in.readString();
        this.payment = in.readLong();
        // PaymentType's class loader lets the Parcel resolve the class name stored by
        // writeParcelable. A paymentType written as null reads back as null.
        this.paymentType = in.readParcelable(PaymentType.class.getClassLoader());
        this.service = in.readLong();
        this.customer = in.readLong();
        this.orderType = in.readString();
        this.payDiscountsStr = in.readString();
    }

    /**
     * Android looks this up by name. The helper methods only forward from createFromParcel and
     * newArray.
     */
    public static final Creator<PayOrder> CREATOR = new Creator<PayOrder>() {
        public PayOrder createPayOrder(Parcel source) {
            return new PayOrder(source);
        }

        public PayOrder[] createPayOrderArray(int size) {
            return new PayOrder[size];
        }

        @Override
        public PayOrder createFromParcel(Parcel source) {
            return createPayOrder(source);
        }

        @Override
        public PayOrder[] newArray(int size) {
            return createPayOrderArray(size);
        }
    };
}
