/*
 * Maps one record object from JSON onto public fields through Gson's SerializedName keys, and
 * writes those fields to an Android Parcel and reads them back in one fixed order. The nested
 * Result holds a list of records plus a count, and parcels its list through Record.CREATOR so each
 * element round-trips as a Record.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Record implements Parcelable {
    /**
     * The annotation's key string, not the Java field name, must match the incoming JSON, so a
     * field can be renamed in Java without changing what is parsed.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("created_time")
    public String createdTime;

    @SerializedName("last_change_time")
    public String lastChangeTime;

    @SerializedName("cover")
    public String cover;

    @SerializedName("images")
    public List<String> images;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("datetime_str")
    public String datetimeStr;

    @SerializedName("record_datetime")
    public String recordDatetime;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("who")
    public String who;


    /**
     * Leaves every field at its Java default, 0 for id and null for the rest, until Gson or a
     * caller fills them.
     */
    public Record() {
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A Parcel stores no field names, so this write order must match the read order in the
        // Parcel constructor exactly; swapping the title and desc writes would silently put each
        // value into the other field on the reading side.
        parcel.writeInt(id);
        parcel.writeString(uuid);
        parcel.writeString(createdTime);
        parcel.writeString(lastChangeTime);
        parcel.writeString(cover);
        parcel.writeStringList(images);
        parcel.writeString(title);
        parcel.writeString(desc);
        parcel.writeString(datetimeStr);
        parcel.writeString(recordDatetime);
        parcel.writeString(birthday);
        parcel.writeString(who);
    }

    protected Record(Parcel parcel) {
        id = parcel.readInt();
        uuid = parcel.readString();
        createdTime = parcel.readString();
        lastChangeTime = parcel.readString();
        cover = parcel.readString();
        // Pairs with writeStringList above; a null images list is read back as null, not as an
        // empty list.
        images = parcel.createStringArrayList();
        title = parcel.readString();
        desc = parcel.readString();
        datetimeStr = parcel.readString();
        recordDatetime = parcel.readString();
        birthday = parcel.readString();
        who = parcel.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a Record; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel parcel) {
            return new Record(parcel);
        }

        @Override
        public Record[] newArray(int i) {
            return new Record[i];
        }
    };

    public static class Result implements Parcelable {
        /**
         * These fields have no SerializedName, so Gson matches them by field name, and the JSON
         * keys must be exactly results and count.
         */
        public List<Record> results;
        public int count;

        public Result() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // List first, count second, matching the constructor below; count travels on its own
            // and is not taken from results.size().
            parcel.writeTypedList(results);
            parcel.writeInt(count);
        }

        protected Result(Parcel parcel) {
            results = parcel.createTypedArrayList(Record.CREATOR);
            count = parcel.readInt();
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                return new Result(parcel);
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };
    }

}
