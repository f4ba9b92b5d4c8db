/*
 * Declares the Retrofit endpoints of the backend's current API, grouped by lines, login, app,
 * points and user. Each method returns an RxJava Observable that sends its request only when it is
 * subscribed. Every response is read into NetResultBean with the typed data the caller needs.
 * Paths are relative, so they resolve against the base URL of whichever Retrofit instance creates
 * this interface.
 */
package com.obvevo.vpn.api;

import com.obvevo.vpn.line.bean.CheckInConfigData;
import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.bean.LinePackageBean;
import com.obvevo.vpn.line.bean.PointBean;
import com.obvevo.vpn.line.bean.PointFlowResultBean;
import com.obvevo.vpn.main.bean.NoticeBean;
import com.obvevo.vpn.point.bean.PointRewardBean;
import com.obvevo.vpn.point.bean.RewardInfoBean;
import com.obvevo.vpn.user.bean.InviteBean;
import com.obvevo.vpn.user.bean.UserEntity;
import com.obvevo.vpn.user.bean.UserResultDataBean;
import com.yx.librarybase.activity.network.result.NetResultBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The backend's current API. Maps go as a query (reads) or a form (actions), RequestBody as JSON;
 * the user is known from the token, userId and driveCode headers that HttpCommonInterceptor adds.
 */
public interface CheeseVPNApiService {

    // 线路

    @FormUrlEncoded
    @POST("line/canConnect")
    Observable<NetResultBean<UserEntity>> getLineisCanConnect(@FieldMap Map<String, String> params);

    /**
     * Retrofit rejects a null key or value in a QueryMap with IllegalArgumentException, so callers
     * must leave null entries out of the map.
     */
    @GET("line/packageList")
    Observable<NetResultBean<List<LinePackageBean>>> getLinePackageList(@QueryMap Map<String, String> params);

    /**
     * Returns a PointFlowResultBean rather than a list; its query parameters come from the map.
     */
    @GET("point/flow")
    Observable<NetResultBean<PointFlowResultBean>> pointFlow(@QueryMap Map<String, String> params);

    /**
     * lineId travels in the URL of a POST with no body; a null lineId leaves the parameter out.
     */
    @POST("line/connect")
    Observable<NetResultBean<String>> lineConnectLine(@Query("lineId") String lineId);

    @POST("line/disconnect")
    Observable<NetResultBean<String>> disconnectLine(@Query("lineId") String lineId);

    @GET("line/list")
    Observable<NetResultBean<List<LineBean>>> lineList();

    // 登录

    @FormUrlEncoded
    @POST("user/sendEmailCode")
    Observable<NetResultBean<String>> sendEmailCode(@FieldMap Map<String, String> params);

    /**
     * The caller builds the RequestBody, including its media type, and Retrofit sends it
     * unchanged.
     */
    @POST("user/login")
    Observable<NetResultBean<UserResultDataBean>> userLogin(@Body RequestBody body);

    @POST("user/logout")
    Observable<NetResultBean<String>> logout(@Body RequestBody body);

    /**
     * Form-encoded like sendEmailCode; a null value in the FieldMap makes Retrofit throw before
     * anything is sent.
     */
    @FormUrlEncoded
    @POST("user/checkCode")
    Observable<NetResultBean<String>> checkCode(@FieldMap Map<String, String> params);

    @POST("user/register")
    Observable<NetResultBean<String>> register(@Body RequestBody body);

    // 应用

    @POST("app/errorLog")
    Observable<NetResultBean<String>> errorLog(@Body RequestBody body);

    @GET("notice/page")
    Observable<NetResultBean<List<NoticeBean>>> noticePage();

    @GET("notice/detail")
    Observable<NetResultBean<NoticeBean>> noticeDetail(@Query("id") String id);

    /**
     * A POST with neither a body nor parameters.
     */
    @POST("user/hits")
    Observable<NetResultBean<String>> getUserHits();

    @POST("user/modifyRenew")
    Observable<NetResultBean<String>> modifyRenew(@Body RequestBody body);

    // 积分

    @GET("point/rewardList")
    Observable<NetResultBean<List<PointBean>>> getPointRewardList(@QueryMap Map<String, String> params);

    /**
     * The random point result comes back as a plain string in data.
     */
    @GET("point/random")
    Observable<NetResultBean<String>> randomPoint(@QueryMap Map<String, String> params);

    /**
     * Both giveaway calls answer with a PointRewardBean.
     */
    @POST("point/rewardGiveAway")
    Observable<NetResultBean<PointRewardBean>> pointRewardGiveAway(@Body RequestBody body);

    @GET("point/checkInConfig")
    Observable<NetResultBean<CheckInConfigData>> checkInConfig(@QueryMap Map<String, String> params);

    @POST("point/giveAway")
    Observable<NetResultBean<PointRewardBean>> pointGiveAway(@Body RequestBody body);

    /**
     * The reward type is passed as its string form in the query.
     */
    @GET("point/rewardInfo")
    Observable<NetResultBean<RewardInfoBean>> pointRewardInfo(@Query("pointRewardTypeEnum") String pointRewardTypeEnum);

    // 用户

    @GET("user/info")
    Observable<NetResultBean<UserEntity>> getUserInfo();

    @GET("user/inviteInfo")
    Observable<NetResultBean<InviteBean>> inviteInfo(@QueryMap Map<String, String> params);

    @POST("user/bindSuperior")
    Observable<NetResultBean<String>> bindSuperior(@Body RequestBody body);

    /**
     * Like the other user actions, it only carries a RequestBody and returns a string result.
     */
    @POST("user/forgetPassword")
    Observable<NetResultBean<String>> forgetPassword(@Body RequestBody body);

    @POST("user/bindEmail")
    Observable<NetResultBean<String>> bindEmail(@Body RequestBody body);

    @POST("user/actionRecord")
    Observable<NetResultBean<String>> userActionRecord(@Body RequestBody body);
}
