/*
 * Holds one appointment record that Gson fills from JSON through the @SerializedName keys, and
 * flattens it into a Parcel for passing between Android components. writeToParcel and the Parcel
 * constructor must handle the eighteen fields in the same order and with matching types, because a
 * Parcel carries no field names. The nested list of YueSaoService entries is written inline and
 * rebuilt through that type's own CREATOR. AppointmentResult wraps a list of appointments with a
 * count and reuses Appointment.CREATOR for its elements, so any change to Appointment's layout
 * also changes what AppointmentResult reads.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Appointment implements Parcelable {
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("id")
    public int id;
    @SerializedName("created_time")
    public String createdTime;
    @SerializedName("last_change_time")
    public String lastChangeTime;
    @SerializedName("result_str")
    public String resultStr;
    @SerializedName("due_date")
    public String dueDate;
    @SerializedName("contact_person")
    public String contactPerson;
    @SerializedName("contact_number")
    public String contactNumber;
    @SerializedName("meeting_date")
    public String meetingDate;
    @SerializedName("meeting_location")
    public String meetingLocation;
    @SerializedName("finish_time")
    public String finishTime;
    @SerializedName("is_finish")
    public boolean isFinish;
    @SerializedName("result")
    public int result;
    @SerializedName("service_person")
    public String servicePerson;
    @SerializedName("service_number")
    public String serviceNumber;
    @SerializedName("amount")
    public double amount;
    @SerializedName("yuesao_matching")
    public List<YueSaoService> yueSaos;
    @SerializedName("code")
    public String code;

    public static class AppointmentResult implements Parcelable {
        public List<Appointment> results;
        public int count;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the list size, or -1 for a null list, and then each element
            // through Appointment.writeToParcel. The list must come before count to match the
            // reading constructor.
            dest.writeTypedList(results);
            dest.writeInt(this.count);
        }

        public AppointmentResult() {
        }

        protected AppointmentResult(Parcel in) {
            // Reads in the same order as writeToParcel, the list first and then the count. A list
            // written as null comes back null rather than empty.
            this.results = in.createTypedArrayList(Appointment.CREATOR);
            this.count = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field by name when unparceling. The create helpers
         * only forward from createFromParcel and newArray.
         */
        public static final Creator<AppointmentResult> CREATOR = new Creator<AppointmentResult>() {
            public AppointmentResult createAppointmentResult(Parcel source) {
                return new AppointmentResult(source);
            }

            public AppointmentResult[] createAppointmentResultArray(int size) {
                return new AppointmentResult[size];
            }

            @Override
            public AppointmentResult createFromParcel(Parcel source) {
                return createAppointmentResult(source);
            }

            @Override
            public AppointmentResult[] newArray(int size) {
                return createAppointmentResultArray(size);
            }
        };
    }

    public Appointment() {
    }

    /**
     * The field order here mirrors writeToParcel line for line. Adding or moving a field on one
     * side only would make every later read consume the wrong bytes.
     */
    protected Appointment(Parcel in) {
        this.uuid = in.readString();
        this.id = in.readInt();
        this.createdTime = in.readString();
        this.lastChangeTime = in.readString();
        this.resultStr = in.readString();
        this.dueDate = in.readString();
        this.contactPerson = in.readString();
        this.contactNumber = in.readString();
        this.meetingDate = in.readString();
        this.meetingLocation = in.readString();
        this.finishTime = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        this.isFinish = in.readByte() != 0;
        this.result = in.readInt();
        this.servicePerson = in.readString();
        this.serviceNumber = in.readString();
        this.amount = in.readDouble();
        // The YueSaoService list is rebuilt with that type's CREATOR, so its layout is nested
        // inside this one's.
        this.yueSaos = in.createTypedArrayList(YueSaoService.CREATOR);
        this.code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeInt(this.id);
        dest.writeString(this.createdTime);
        dest.writeString(this.lastChangeTime);
        dest.writeString(this.resultStr);
        dest.writeString(this.dueDate);
        dest.writeString(this.contactPerson);
        dest.writeString(this.contactNumber);
        dest.writeString(this.meetingDate);
        dest.writeString(this.meetingLocation);
        dest.writeString(this.finishTime);
        dest.writeByte(this.isFinish ? (byte) 1 : (byte) 0);
        dest.writeInt(this.result);
        dest.writeString(this.servicePerson);
        dest.writeString(this.serviceNumber);
        dest.writeDouble(this.amount);
        // A null yueSaos list is written as a -1 length, which createTypedArrayList turns back
        // into null.
        dest.writeTypedList(this.yueSaos);
        dest.writeString(this.code);
    }

    /**
     * Also used by AppointmentResult to rebuild its list elements.
     */
    public static final Creator<Appointment> CREATOR = new Creator<Appointment>() {
        public Appointment createAppointment(Parcel source) {
            return new Appointment(source);
        }

        public Appointment[] createAppointmentArray(int size) {
            return new Appointment[size];
        }

        @Override
        public Appointment createFromParcel(Parcel source) {
            return createAppointment(source);
        }

        @Override
        public Appointment[] newArray(int size) {
            return createAppointmentArray(size);
        }
    };
}
