/*
 * Holds an image record with its id, uuid, timestamps and image string, filled by Gson from the
 * @SerializedName keys and flattened into a Parcel field by field. writeToParcel and the Parcel
 * constructor handle the five fields in the same order and with the same types: the int first,
 * then four strings. ImagesResult pairs a list of these records with a count and rebuilds the list
 * through Images.CREATOR.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Images implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("created_time")
    public String createdTime;
    @SerializedName("last_change_time")
    public String lastChangeTime;
    @SerializedName("img")
    public String img;

    public static class ImagesResult implements Parcelable {
        public List<Images> results;
        public int count;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(results);
            dest.writeInt(this.count);
        }

        public ImagesResult() {
        }

        /**
         * Reads the list first and then the count, matching writeToParcel in this class.
         */
        protected ImagesResult(Parcel in) {
            this.results = in.createTypedArrayList(Images.CREATOR);
            this.count = in.readInt();
        }

        public static final Creator<ImagesResult> CREATOR = new Creator<ImagesResult>() {
            public ImagesResult createImagesResult(Parcel source) {
                return new ImagesResult(source);
            }

            public ImagesResult[] createImagesResultArray(int size) {
                return new ImagesResult[size];
            }

            @Override
            public ImagesResult createFromParcel(Parcel source) {
                return createImagesResult(source);
            }

            @Override
            public ImagesResult[] newArray(int size) {
                return createImagesResultArray(size);
            }
        };
    }

    public Images() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.createdTime);
        dest.writeString(this.lastChangeTime);
        dest.writeString(this.img);
    }

    /**
     * id is read as an int before the strings. Moving it on one side only would misalign every
     * later read.
     */
    protected Images(Parcel in) {
        this.id = in.readInt();
        this.uuid = in.readString();
        this.createdTime = in.readString();
        this.lastChangeTime = in.readString();
        this.img = in.readString();
    }

    /**
     * Used both for single Images and, through createTypedArrayList, for the ImagesResult list.
     */
    public static final Creator<Images> CREATOR = new Creator<Images>() {
        public Images createImages(Parcel source) {
            return new Images(source);
        }

        public Images[] createImagesArray(int size) {
            return new Images[size];
        }

        @Override
        public Images createFromParcel(Parcel source) {
            return createImages(source);
        }

        @Override
        public Images[] newArray(int size) {
            return createImagesArray(size);
        }
    };
}
