/*
 * Holds one YueSaoService entry parsed from JSON: workplace and native-place strings, price and
 * experience figures, the owning UserSimple, image strings, a list of Evaluation objects and
 * several flags. Both constructors set canAppointment to true, and Gson keeps that default when
 * the key is absent, because it builds objects through the no-argument constructor. writeToParcel
 * and the Parcel constructor move 31 values in one shared order, and YueSaoServiceResult wraps a
 * list of entries with a count.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YueSaoService implements Parcelable {
    /**
     * id is a long here, unlike the int ids in Record and YService, and is parceled with
     * writeLong.
     */
    @SerializedName("id")
    public long id;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("created_time")
    public String createdTime;

    @SerializedName("workplace")
    public String workplace;

    @SerializedName("workplace_province")
    public String workplaceProvince;

    @SerializedName("workplace_city")
    public String workplaceCity;

    @SerializedName("workplace_county")
    public String workplaceCounty;

    @SerializedName("dealer")
    public String dealer;

    @SerializedName("desc")
    public String desc;

    @SerializedName("service_price")
    public double servicePrice;

    @SerializedName("service_duration")
    public int serviceDuration;

    @SerializedName("service_times")
    public int serviceTimes;

    @SerializedName("service_years")
    public int serviceYears;

    @SerializedName("native_place")
    public String nativePlace;

    @SerializedName("native_place_province_str")
    public String nativePlaceProvinceStr;

    @SerializedName("native_place_province")
    public String nativePlaceProvince;

    @SerializedName("user")
    public UserSimple user;

    /**
     * Filled from the JSON key yuesao_images, so the Java name differs from the key; the
     * annotation string, not the field name, decides what is parsed.
     */
    @SerializedName("yuesao_images")
    public List<String> images;

    /**
     * Holds only the evaluations present in this JSON; hasMoreEvaluation below is a separate flag
     * and is not derived from this list's size.
     */
    @SerializedName("yuesao_evaluations")
    public List<Evaluation> evaluations;

    @SerializedName("has_more_evaluation")
    public boolean hasMoreEvaluation;

    @SerializedName("education")
    public String education;

    @SerializedName("language")
    public String language;

    @SerializedName("national")
    public String national;

    @SerializedName("yuesao_type")
    public String yuesaoType;

    @SerializedName("cuisine")
    public String cuisine;

    @SerializedName("specialty")
    public String specialty;

    @SerializedName("service_time")
    public String serviceTime;

    @SerializedName("is_recommend")
    public boolean isRecommend;

    /**
     * Defaults to true in both constructors, so JSON without can_appointment yields true, while an
     * explicit false overrides it.
     */
    @SerializedName("can_appointment")
    public boolean canAppointment;

    /**
     * serviceCount and matchingCount are strings, not numbers, and are parceled with writeString;
     * any arithmetic on them needs parsing first.
     */
    @SerializedName("service_count")
    public String serviceCount;

    @SerializedName("matching_count")
    public String matchingCount;

    /**
     * Creates an entry known only by its uuid; for example, new YueSaoService("x") has id 0, user
     * null and canAppointment true.
     */
    public YueSaoService(String uuid) {
        canAppointment = true;
        this.uuid = uuid;
    }

    public YueSaoService() {
        canAppointment = true;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the contract with the Parcel constructor: each value must be read back
        // with the matching type at the same position. For example, servicePrice is the tenth
        // value and is written with writeDouble, so the constructor must call readDouble tenth.
        parcel.writeLong(id);
        parcel.writeString(uuid);
        parcel.writeString(createdTime);
        parcel.writeString(workplace);
        parcel.writeString(workplaceProvince);
        parcel.writeString(workplaceCity);
        parcel.writeString(workplaceCounty);
        parcel.writeString(dealer);
        parcel.writeString(desc);
        parcel.writeDouble(servicePrice);
        parcel.writeInt(serviceDuration);
        parcel.writeInt(serviceTimes);
        parcel.writeInt(serviceYears);
        parcel.writeString(nativePlace);
        parcel.writeString(nativePlaceProvinceStr);
        parcel.writeString(nativePlaceProvince);
        parcel.writeParcelable(user, i);
        parcel.writeStringList(images);
        parcel.writeTypedList(evaluations);
        // hasMoreEvaluation, isRecommend and canAppointment each travel as one byte, 1 or 0, and
        // are read back as true for any nonzero byte.
        parcel.writeByte((byte) (hasMoreEvaluation ? 1 : 0));
        parcel.writeString(education);
        parcel.writeString(language);
        parcel.writeString(national);
        parcel.writeString(yuesaoType);
        parcel.writeString(cuisine);
        parcel.writeString(specialty);
        parcel.writeString(serviceTime);
        parcel.writeByte((byte) (isRecommend ? 1 : 0));
        parcel.writeByte((byte) (canAppointment ? 1 : 0));
        parcel.writeString(serviceCount);
        parcel.writeString(matchingCount);
    }

    protected YueSaoService(Parcel parcel) {
        // This initial true is replaced by the byte read for canAppointment further down, so the
        // parceled value is the one that remains.
        canAppointment = true;
        id = parcel.readLong();
        uuid = parcel.readString();
        createdTime = parcel.readString();
        workplace = parcel.readString();
        workplaceProvince = parcel.readString();
        workplaceCity = parcel.readString();
        workplaceCounty = parcel.readString();
        dealer = parcel.readString();
        desc = parcel.readString();
        servicePrice = parcel.readDouble();
        serviceDuration = parcel.readInt();
        serviceTimes = parcel.readInt();
        serviceYears = parcel.readInt();
        nativePlace = parcel.readString();
        nativePlaceProvinceStr = parcel.readString();
        nativePlaceProvince = parcel.readString();
        // readParcelable needs a class loader that can load UserSimple; the string list and the
        // typed evaluation list then follow in the order they were written.
        user = parcel.readParcelable(UserSimple.class.getClassLoader());
        images = parcel.createStringArrayList();
        evaluations = parcel.createTypedArrayList(Evaluation.CREATOR);
        hasMoreEvaluation = parcel.readByte() != 0;
        education = parcel.readString();
        language = parcel.readString();
        national = parcel.readString();
        yuesaoType = parcel.readString();
        cuisine = parcel.readString();
        specialty = parcel.readString();
        serviceTime = parcel.readString();
        isRecommend = parcel.readByte() != 0;
        canAppointment = parcel.readByte() != 0;
        serviceCount = parcel.readString();
        matchingCount = parcel.readString();
    }

    public static final Creator<YueSaoService> CREATOR = new Creator<YueSaoService>() {
        @Override
        public YueSaoService createFromParcel(Parcel parcel) {
            return new YueSaoService(parcel);
        }

        @Override
        public YueSaoService[] newArray(int i) {
            return new YueSaoService[i];
        }
    };

    public static class YueSaoServiceResult implements Parcelable {
        /**
         * With no SerializedName on these fields, Gson matches the JSON keys results and count by
         * field name.
         */
        public List<YueSaoService> results;
        public int count;

        public YueSaoServiceResult() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // List first, count second, matching the constructor, which rebuilds each entry with
            // YueSaoService.CREATOR; count is not taken from results.size().
            parcel.writeTypedList(results);
            parcel.writeInt(count);
        }

        protected YueSaoServiceResult(Parcel parcel) {
            results = parcel.createTypedArrayList(YueSaoService.CREATOR);
            count = parcel.readInt();
        }

        public static final Creator<YueSaoServiceResult> CREATOR = new Creator<YueSaoServiceResult>() {
            @Override
            public YueSaoServiceResult createFromParcel(Parcel parcel) {
                return new YueSaoServiceResult(parcel);
            }

            @Override
            public YueSaoServiceResult[] newArray(int i) {
                return new YueSaoServiceResult[i];
            }
        };
    }

}
