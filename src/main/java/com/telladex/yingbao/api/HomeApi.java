/*
 * Declares the Retrofit endpoints for the home screen. They fetch the home page data, list or
 * filter yue sao services, and list news types, news items and news details. All are GET calls
 * returning cold Observables, and the list calls page with offset and limit.
 */
package com.telladex.yingbao.api;

import com.telladex.yingbao.data.HomePageData;
import com.telladex.yingbao.data.News;
import com.telladex.yingbao.data.NewsType;
import com.telladex.yingbao.data.YueSaoService;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Listing and searching yue sao services hit the same path; only the extra query values differ.
 */
public interface HomeApi {

    /**
     * 获取首页数据
     */
    @GET("api/page/app/home_action")
    Observable<HomePageData> getHomePageData();

    /**
     * 获取阅嫂服务列表
     */
    @GET("api/service/app/yue_sao/")
    Observable<YueSaoService.YueSaoServiceResult> getYueSaoServiceList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Each list filter is sent as a repeated query. For example, cuisines ["a", "b"] gives
     * cuisine=a&cuisine=b. A null list or a null workplace is left out. isRecommend is always
     * sent, as true or false.
     */
    @GET("api/service/app/yue_sao/")
    Observable<YueSaoService.YueSaoServiceResult> searchYueSaoServices(@Query("offset") int offset, @Query("limit") int limit,
                                                                       @Query("age_range") List<String> ageRanges,
                                                                       @Query("cuisine") List<String> cuisines,
                                                                       @Query("service_time") List<String> serviceTimes,
                                                                       @Query("service_years_range") List<String> serviceYears,
                                                                       @Query("workplace") String workplace,
                                                                       @Query("specialty") List<String> specialties,
                                                                       @Query("yuesao_type") List<String> yuesaoTypes,
                                                                       @Query("is_recommend") boolean isRecommend
                                                                       );

    /**
     * 获取新闻类型
     */
    @GET ("api/page/app/news_type/")
    Observable<List<NewsType>> getNewsTypes();

    /**
     * 获取新闻
     */
    @GET ("api/page/app/news/")
    Observable<News.NewsResult> getNewsByType(@Query("offset") int offset, @Query("limit") int limit, @Query("news_type") String typeUuid);

    /**
     * 获取新闻详情
     */
    @GET ("api/page/app/news/{uuid}/")
    Observable<News> getNewsDetail(@Path("uuid") String uuid);
}
