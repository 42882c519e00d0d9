/*
 * Models one service order parsed from JSON, linking a YueSaoService, an Appointment, a PayOrder,
 * a customer UserSimple and a list of Evaluation objects, and flattens that whole object graph
 * into an Android Parcel and back. Nested objects go through writeParcelable, which records each
 * object's class so the reader can find its CREATOR through the given class loader, while the
 * evaluations use a typed list rebuilt with Evaluation.CREATOR. YServiceResult wraps a list of
 * orders with a count in the same way.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YService implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("created_time")
    public String createdTime;

    @SerializedName("service_duration")
    public int serviceDuration;

    /**
     * Held as a binary double, so a JSON price such as 199.9 is stored as the nearest double
     * value; writeDouble and readDouble pass that value through unchanged.
     */
    @SerializedName("service_price")
    public double servicePrice;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("end_date")
    public String endDate;

    @SerializedName("finish_time")
    public String finishTime;

    @SerializedName("is_pay")
    public boolean isPay;

    @SerializedName("yuesao")
    public YueSaoService yuesao;

    @SerializedName("service_matching")
    public Appointment serviceMatching;

    @SerializedName("pay_order")
    public PayOrder payOrder;

    @SerializedName("status")
    public int status;

    @SerializedName("status_str")
    public String statusStr;

    @SerializedName("customer")
    public UserSimple customer;

    @SerializedName("code")
    public String code;

    @SerializedName("due_date")
    public String dueDate;

    @SerializedName("service_evaluations")
    public List<Evaluation> serviceEvaluations;

    public YService() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(uuid);
        parcel.writeString(createdTime);
        parcel.writeInt(serviceDuration);
        parcel.writeDouble(servicePrice);
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeString(finishTime);
        // The flag travels as one byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        parcel.writeByte((byte) (isPay ? 1 : 0));
        // The flags argument i is passed on to each nested object, and a null reference is written
        // as a null marker that readParcelable turns back into null.
        parcel.writeParcelable(yuesao, i);
        parcel.writeParcelable(serviceMatching, i);
        parcel.writeParcelable(payOrder, i);
        parcel.writeInt(status);
        parcel.writeString(statusStr);
        parcel.writeParcelable(customer, i);
        parcel.writeString(code);
        parcel.writeString(dueDate);
        parcel.writeTypedList(serviceEvaluations);
    }

    protected YService(Parcel parcel) {
        id = parcel.readInt();
        uuid = parcel.readString();
        createdTime = parcel.readString();
        serviceDuration = parcel.readInt();
        servicePrice = parcel.readDouble();
        startDate = parcel.readString();
        endDate = parcel.readString();
        finishTime = parcel.readString();
        isPay = parcel.readByte() != 0;
        // Each class loader must be able to load the class that was written, or readParcelable
        // cannot find its CREATOR; reads follow exactly the write order above, for example status
        // is read as an int only after payOrder.
        yuesao = parcel.readParcelable(YueSaoService.class.getClassLoader());
        serviceMatching = parcel.readParcelable(Appointment.class.getClassLoader());
        payOrder = parcel.readParcelable(PayOrder.class.getClassLoader());
        status = parcel.readInt();
        statusStr = parcel.readString();
        customer = parcel.readParcelable(UserSimple.class.getClassLoader());
        code = parcel.readString();
        dueDate = parcel.readString();
        // Pairs with writeTypedList above; every element is rebuilt with Evaluation.CREATOR, so
        // the list can only hold Evaluation objects.
        serviceEvaluations = parcel.createTypedArrayList(Evaluation.CREATOR);
    }

    public static final Creator<YService> CREATOR = new Creator<YService>() {
        @Override
        public YService createFromParcel(Parcel parcel) {
            return new YService(parcel);
        }

        @Override
        public YService[] newArray(int i) {
            return new YService[i];
        }
    };

    public static class YServiceResult implements Parcelable {
        /**
         * Gson fills results and count by field name, since neither carries a SerializedName key.
         */
        public List<YService> results;
        public int count;

        public YServiceResult() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Order must match the constructor below; count is parceled separately and need not
            // equal results.size().
            parcel.writeTypedList(results);
            parcel.writeInt(count);
        }

        protected YServiceResult(Parcel parcel) {
            results = parcel.createTypedArrayList(YService.CREATOR);
            count = parcel.readInt();
        }

        public static final Creator<YServiceResult> CREATOR = new Creator<YServiceResult>() {
            @Override
            public YServiceResult createFromParcel(Parcel parcel) {
                return new YServiceResult(parcel);
            }

            @Override
            public YServiceResult[] newArray(int i) {
                return new YServiceResult[i];
            }
        };
    }

}
