/*
 * Holds one news item as eleven string fields bound by Gson to the @SerializedName keys, and
 * flattens it into a Parcel for passing between Android components. Because every field is a
 * string, writeToParcel and the Parcel constructor stay aligned only by keeping the same order. A
 * swap would not fail; it would silently exchange values such as title and intro. NewsResult wraps
 * a list of items with a count, and HomePageData reads its section lists through the same
 * News.CREATOR.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class News implements Parcelable {
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("content")
    public String content;
    @SerializedName("created_time")
    public String createdTime;
    @SerializedName("title")
    public String title;
    @SerializedName("intro")
    public String intro;
    @SerializedName("news_type")
    public String newsType;
    @SerializedName("img")
    public String img;
    @SerializedName("dis_type")
    public String disType;
    @SerializedName("video")
    public String video;
    @SerializedName("obj_uuid")
    public String objUuid;
    @SerializedName("ad_url")
    public String adUrl;

    /**
     * Gson maps results and count by field name. The count is stored as received, not computed
     * from the list.
     */
    public static class NewsResult implements Parcelable {
        public List<News> results;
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

        public NewsResult() {
        }

        /**
         * Reads the list and then the count, in writeToParcel's order. A list written as null
         * comes back null.
         */
        protected NewsResult(Parcel in) {
            this.results = in.createTypedArrayList(News.CREATOR);
            this.count = in.readInt();
        }

        public static final Creator<NewsResult> CREATOR = new Creator<NewsResult>() {
            public NewsResult createNewsResult(Parcel source) {
                return new NewsResult(source);
            }

            public NewsResult[] createNewsResultArray(int size) {
                return new NewsResult[size];
            }

            @Override
            public NewsResult createFromParcel(Parcel source) {
                return createNewsResult(source);
            }

            @Override
            public NewsResult[] newArray(int size) {
                return createNewsResultArray(size);
            }
        };
    }

    public News() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.content);
        dest.writeString(this.createdTime);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.newsType);
        dest.writeString(this.img);
        dest.writeString(this.disType);
        dest.writeString(this.video);
        dest.writeString(this.objUuid);
        dest.writeString(this.adUrl);
    }

    /**
     * Strings are read in exactly the order writeToParcel wrote them. Each readString returns null
     * where a null was written.
     */
    protected News(Parcel in) {
        this.uuid = in.readString();
        this.content = in.readString();
        this.createdTime = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
        this.newsType = in.readString();
        this.img = in.readString();
        this.disType = in.readString();
        this.video = in.readString();
        this.objUuid = in.readString();
        this.adUrl = in.readString();
    }

    /**
     * Shared by NewsResult and HomePageData to rebuild their News lists.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        public News createNews(Parcel source) {
            return new News(source);
        }

        public News[] createNewsArray(int size) {
            return new News[size];
        }

        @Override
        public News createFromParcel(Parcel source) {
            return createNews(source);
        }

        @Override
        public News[] newArray(int size) {
            return createNewsArray(size);
        }
    };
}
