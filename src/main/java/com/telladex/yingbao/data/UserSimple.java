/*
 * Carries a compact user profile read from JSON through Gson's SerializedName keys, and copies it
 * field by field into and out of an Android Parcel. YService parcels it as its customer and
 * YueSaoService as its user, so it travels nested inside those objects.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserSimple implements Parcelable {
    /**
     * id is a long and is parceled with writeLong and readLong; changing its type means changing
     * both calls together.
     */
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("portrait")
    public String portrait;

    @SerializedName("gender")
    public String gender;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("age_str")
    public String ageStr;

    @SerializedName("zodiac_str")
    public String zodiac_str;

    @SerializedName("constellation_str")
    public String constellationStr;

    public UserSimple() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Nine values are written in declaration order and read back in that same order by the
        // Parcel constructor; a new field must be added at the same position in both places.
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(uuid);
        parcel.writeString(portrait);
        parcel.writeString(gender);
        parcel.writeString(birthday);
        parcel.writeString(ageStr);
        parcel.writeString(zodiac_str);
        parcel.writeString(constellationStr);
    }

    protected UserSimple(Parcel parcel) {
        id = parcel.readLong();
        name = parcel.readString();
        uuid = parcel.readString();
        portrait = parcel.readString();
        gender = parcel.readString();
        birthday = parcel.readString();
        ageStr = parcel.readString();
        zodiac_str = parcel.readString();
        constellationStr = parcel.readString();
    }

    public static final Creator<UserSimple> CREATOR = new Creator<UserSimple>() {
        @Override
        public UserSimple createFromParcel(Parcel parcel) {
            return new UserSimple(parcel);
        }

        @Override
        public UserSimple[] newArray(int i) {
            return new UserSimple[i];
        }
    };
}
