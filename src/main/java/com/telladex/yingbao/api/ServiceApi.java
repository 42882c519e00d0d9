/*
 * Declares the Retrofit endpoints for bookings and matching, baby records, payments, evaluations,
 * user profiles and yue sao profiles and images. GET methods pass their arguments as query or path
 * values. Form methods send them as URL-encoded fields. Every call returns a cold Observable, so
 * nothing is sent until it is subscribed. List endpoints page with offset and limit. For example,
 * offset 20 and limit 10 asks for items 21 to 30.
 */
package com.telladex.yingbao.api;

import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.Evaluation;
import com.telladex.yingbao.data.Images;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.PayOrder;
import com.telladex.yingbao.data.PayResult;
import com.telladex.yingbao.data.PayWxParams;
import com.telladex.yingbao.data.PaymentType;
import com.telladex.yingbao.data.Record;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.data.YueSaoService;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A List argument is sent as a repeated field or query. For example, yuesaoIds [3, 7] becomes
 * yuesao_matching=3&yuesao_matching=7. Retrofit leaves out null fields and query values, but
 * always sends int, long and boolean arguments.
 */
public interface ServiceApi {

    /**
     * 创建预定
     */
    @FormUrlEncoded
    @POST("api/service/app/service_matching/")
    Observable<Appointment> createAppointment(
            @Field("yuesao_matching") List<Long> yuesaoIds,
            @Field("due_date") String dueDate,
            @Field("contact_person") String contactPerson,
            @Field("contact_number") String contactNumber
    );

    /**
     * 匹配列表
     */
    @GET("api/service/app/service_matching/matching_list/")
    Observable<Appointment.AppointmentResult> getMatchingList(@Query("offset") int offset, @Query("limit") int limit, @Query("yuesao_uuid") String yuesaoUuid);


    /**
     * 个人预定列表
     */
    @GET("api/service/app/services/")
    Observable<YService.YServiceResult> getServices(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 月嫂的预定列表
     */
    @GET("api/service/app/services/yuesao_list/")
    Observable<YService.YServiceResult> getYuesaoServices(@Query("offset") int offset, @Query("limit") int limit, @Query("yuesao_uuid") String yuesaoUuid);


    /**
     * 个人预定详情
     */
    @GET("api/service/app/services/{uuid}/")
    Observable<YService> getService(@Path("uuid") String uuid);

    /**
     * 个人匹配详情
     */
    @GET("api/service/app/service_matching/self_retrieve/")
    Observable<Appointment> getAppointment(@Query("uuid") String uuid);


    /**
     * 完善匹配详情
     */
    @FormUrlEncoded
    @POST("api/service/app/service_matching/self_submit/")
    Observable<YService> submitServiceMatching(
            @Field("uuid") String uuid,
            @Field("start_date") String startDate,
            @Field("end_date") String endDate,
            @Field("yuesao_uuid") String yuesaoUuid
    );


    /**
     * 取消预约
     */
    @FormUrlEncoded
    @POST("api/service/app/service_matching/self_cancel/")
    Observable<Appointment> cancelAppointment(@Field("uuid") String uuid);

    /**
     * 取消服务预约
     */
    @PUT("api/service/app/services/{uuid}/self_cancel/")
    Observable<YService> cancelService(@Path("uuid") String uuid);

    /**
     * 创建记录
     */
    @FormUrlEncoded
    @POST("api/record/app/baby_records/")
    Observable<Appointment> createRecord(
            @Field("birthday") String birthday,
            @Field("title") String title,
            @Field("record_datetime") String recordDatetime,
            @Field("desc") String desc,
            @Field("who") String who,
            @Field("images") String images
    );

    /**
     * Returns one page of baby records wrapped in Record.Result. The same path takes a POST in
     * createRecord.
     */
    @GET("api/record/app/baby_records/")
    Observable<Record.Result> getRecords(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Fetches a single baby record by its uuid. The path's trailing slash is kept as the server
     * path requires.
     */
    @GET("api/record/app/baby_records/{uuid}/")
    Observable<Record> getRecord(@Path("uuid") String uuid);


    /**
     * 获取支付方式
     */
    @GET("api/wch_pay/payment_type/")
    Observable<List<PaymentType>> getPaymentTypes();

    /**
     * 创建待支付订单
     */
    @FormUrlEncoded
    @POST("api/service/service_pay_order/")
    Observable<PayOrder> createPayOrder(@Field("service_uuid") String serviceId, @Field("payment_type") String paymentType);

    /**
     * 获取支付宝订单信息
     */
    @GET("api/wch_pay/pay/{uuid}/get_alipay_string/")
    Observable<String> getAlipayString(@Path("uuid") String payId, @Query("t") String timeStamp);

    /**
     * 获取支付结果
     */
    @GET("api/wch_pay/pay/{uuid}/pay_result/")
    Observable<PayResult> getPayResult(@Path("uuid") String payId, @Query("t") String timeStamp);

    /**
     * 获取微信支付信息
     */
    @GET("api/wch_pay/pay/{uuid}/get_wechat_pay/")
    Observable<PayWxParams> getWechatPayParams(@Path("uuid") String payId, @Query("t") String timeStamp);


    /**
     * 获取评价
     */
    @GET("api/service/app/service_evaluation/")
    Observable<Evaluation.EvaluationResult> getServiceEvaluations(@Query("offset") int offset, @Query("limit") int limit, @Query("yuesao_id") long yuesaoId);

    /**
     * 提交评价
     */
    @FormUrlEncoded
    @POST("api/service/app/service_evaluation/")
    Observable<Evaluation> createEvaluation(@Field("content") String content, @Field("score") int score, @Field("yuesao") long id, @Field("service") long serviceId);

    /**
     * Fetches a user by uuid. updateUser below sends a PATCH to the same path, so only the fields
     * it sends are changed.
     */
    @GET("api/app/system_user/{uuid}/")
    Observable<LoginUser> getUser(@Path("uuid") String uuid);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @PATCH("api/app/system_user/{uuid}/")
    Observable<LoginUser> updateUser(@Path("uuid") String uuid, @Field("birthday") String birthday, @Field("name") String name, @Field("gender") String gender, @Field("portrait") String portrait);

    /**
     * Returns a yue sao's profile by uuid. The call below uses the yuesao_retrieve sub-path of the
     * same resource and parses the same type.
     */
    @GET("api/service/app/yue_sao/{uuid}/")
    Observable<YueSaoService> getYueSao(@Path("uuid") String uuid);

    /**
     * Takes the same uuid and reply type as getYueSao, but calls a different server action.
     */
    @GET("api/service/app/yue_sao/{uuid}/yuesao_retrieve/")
    Observable<YueSaoService> getYueSaoRetrieve(@Path("uuid") String uuid);

    /**
     * 更新阅嫂信息
     */
    @FormUrlEncoded
    @PATCH("api/service/app/yue_sao/{uuid}/")
    Observable<YueSaoService> updateYueSao(@Path("uuid") String uuid, @Field("desc") String desc, @Field("specialty") String specialty);

    /**
     * 上传阅嫂图片
     */
    @FormUrlEncoded
    @POST("/api/service/app/yue_sao/images/")
    Observable<Object> addYueSaoImage(@Field("img") String imagePath, @Field("yuesao") String yuesaoId);

    /**
     * Paths with a leading slash resolve from the host root. Any path in the base URL is ignored
     * for this call and the two around it. The query name "yuesao__uuid" is sent exactly as
     * written.
     */
    @GET("/api/service/app/yue_sao/images/")
    Observable<Images.ImagesResult> getYueSaoImages(@Query("offset") int offset, @Query("limit") int limit, @Query("yuesao__uuid") String yuesaoUuid);

    /**
     * Returning Response<Void> gives the caller the HTTP status code without parsing a body.
     * Success must be judged from the status code, for example 204.
     */
    @DELETE("/api/service/app/yue_sao/images/{uuid}/")
    Observable<Response<Void>> deleteYueSaoImage(@Path("uuid") String imageUuid);
}
