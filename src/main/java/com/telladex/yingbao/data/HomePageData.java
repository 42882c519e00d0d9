/*
 * Holds the home page content as fourteen lists of News, each bound by Gson to a JSON key that is
 * a section title written in Chinese rather than an identifier. Gson leaves a list null when its
 * key is missing from the JSON. For passing between components, the lists are flattened one after
 * another into a Parcel, each as a length followed by its News entries. The Parcel constructor
 * reads them back in the same order with News.CREATOR. Because every list has the same element
 * type, a swapped order would not fail on read but would put entries under the wrong section.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageData implements Parcelable {

    /**
     * These keys must match the JSON keys character for character, including the two ad slot keys
     * with a hyphen and digit.
     */
    @SerializedName("首页顶部图片")
    public List<News> banner;
    @SerializedName("热点推荐")
    public List<News> hotTopics;
    @SerializedName("今日知识")
    public List<News> todayKnowledge;
    @SerializedName("产后修复")
    public List<News> postpartumRecovery;
    @SerializedName("心理健康")
    public List<News> mentalHealth;
    @SerializedName("宝宝问题")
    public List<News> babyQuestions;
    @SerializedName("工作心得")
    public List<News> workExperience;
    @SerializedName("月嫂之家")
    public List<News> yueSaoHome;
    @SerializedName("饮食")
    public List<News> diet;
    @SerializedName("趣味视频")
    public List<News> funVideos;
    @SerializedName("视频")
    public List<News> videos;
    @SerializedName("月嫂推荐")
    public List<News> yueSaoRecommend;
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
        // Fourteen lists are written in a fixed order that the Parcel constructor repeats.
        dest.writeTypedList(this.banner);
        dest.writeTypedList(this.hotTopics);
        dest.writeTypedList(this.todayKnowledge);
        dest.writeTypedList(this.postpartumRecovery);
        dest.writeTypedList(this.mentalHealth);
        dest.writeTypedList(this.babyQuestions);
        dest.writeTypedList(this.workExperience);
        dest.writeTypedList(this.yueSaoHome);
        dest.writeTypedList(this.diet);
        dest.writeTypedList(this.funVideos);
        dest.writeTypedList(this.videos);
        dest.writeTypedList(this.yueSaoRecommend);
        dest.writeTypedList(this.ad1);
        dest.writeTypedList(this.ad2);
    }

    /**
     * A list written as null comes back null rather than empty, so code that reads these fields
     * still needs null checks after unparceling.
     */
    protected HomePageData(Parcel in) {
        this.banner = in.createTypedArrayList(News.CREATOR);
        this.hotTopics = in.createTypedArrayList(News.CREATOR);
        this.todayKnowledge = in.createTypedArrayList(News.CREATOR);
        this.postpartumRecovery = in.createTypedArrayList(News.CREATOR);
        this.mentalHealth = in.createTypedArrayList(News.CREATOR);
        this.babyQuestions = in.createTypedArrayList(News.CREATOR);
        this.workExperience = in.createTypedArrayList(News.CREATOR);
        this.yueSaoHome = in.createTypedArrayList(News.CREATOR);
        this.diet = in.createTypedArrayList(News.CREATOR);
        this.funVideos = in.createTypedArrayList(News.CREATOR);
        this.videos = in.createTypedArrayList(News.CREATOR);
        this.yueSaoRecommend = in.createTypedArrayList(News.CREATOR);
        this.ad1 = in.createTypedArrayList(News.CREATOR);
        this.ad2 = in.createTypedArrayList(News.CREATOR);
    }

    /**
     * Android looks this up by name when unparceling HomePageData.
     */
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
