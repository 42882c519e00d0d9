package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home page sections keyed by the Chinese section titles the server sends as JSON keys; renaming a
 * field is harmless, but changing a SerializedName string leaves that section null.
 */
public class HomePageData implements Parcelable {

    @SerializedName("首页顶部图片")
    public List<News> banner;
    @SerializedName("热点推荐")
    public List<News> n0;
    @SerializedName("今日知识")
    public List<News> n1;
    @SerializedName("产后修复")
    public List<News> n3;
    @SerializedName("心理健康")
    public List<News> n4;
    @SerializedName("宝宝问题")
    public List<News> n5;
    @SerializedName("工作心得")
    public List<News> n6;
    @SerializedName("月嫂之家")
    public List<News> n7;
    @SerializedName("饮食")
    public List<News> ni1;
    @SerializedName("趣味视频")
    public List<News> ni2;
    @SerializedName("视频")
    public List<News> ni3;
    @SerializedName("月嫂推荐")
    public List<News> n8;
    @SerializedName("广告位-1")
    public List<News> ad1;
    @SerializedName("广告位-2")
    public List<News> ad2;

    public HomePageData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen lists are written in a fixed order that the Parcel constructor repeats; the
        // field names skip n2 and reorder ni1 to ni3 before n8, so follow this sequence rather
        // than the names.
        dest.writeTypedList(this.banner);
        dest.writeTypedList(this.n0);
        dest.writeTypedList(this.n1);
        dest.writeTypedList(this.n3);
        dest.writeTypedList(this.n4);
        dest.writeTypedList(this.n5);
        dest.writeTypedList(this.n6);
        dest.writeTypedList(this.n7);
        dest.writeTypedList(this.ni1);
        dest.writeTypedList(this.ni2);
        dest.writeTypedList(this.ni3);
        dest.writeTypedList(this.n8);
        dest.writeTypedList(this.ad1);
        dest.writeTypedList(this.ad2);
    }

    protected HomePageData(Parcel in) {
        // Each list is read with News.CREATOR in the write order; a section that was null when
        // written comes back null, not empty.
        this.banner = in.createTypedArrayList(News.CREATOR);
        this.n0 = in.createTypedArrayList(News.CREATOR);
        this.n1 = in.createTypedArrayList(News.CREATOR);
        this.n3 = in.createTypedArrayList(News.CREATOR);
        this.n4 = in.createTypedArrayList(News.CREATOR);
        this.n5 = in.createTypedArrayList(News.CREATOR);
        this.n6 = in.createTypedArrayList(News.CREATOR);
        this.n7 = in.createTypedArrayList(News.CREATOR);
        this.ni1 = in.createTypedArrayList(News.CREATOR);
        this.ni2 = in.createTypedArrayList(News.CREATOR);
        this.ni3 = in.createTypedArrayList(News.CREATOR);
        this.n8 = in.createTypedArrayList(News.CREATOR);
        this.ad1 = in.createTypedArrayList(News.CREATOR);
        this.ad2 = in.createTypedArrayList(News.CREATOR);
    }

    public static final Creator<HomePageData> CREATOR = new Creator<HomePageData>() {
        public HomePageData createHomePageData(Parcel source) {
            return new HomePageData(source);
        }

        public HomePageData[] createHomePageDataArray(int size) {
            return new HomePageData[size];
        }

        @Override
        public HomePageData createFromParcel(Parcel source) {
            return createHomePageData(source);
        }

        @Override
        public HomePageData[] newArray(int size) {
            return createHomePageDataArray(size);
        }
    };
}
