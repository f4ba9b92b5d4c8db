/*
 * Declares Retrofit endpoints under the old/ path prefix. Apart from registerEmail and
 * saveFeedback, which use NetResultBean like the current API, each method returns its own result
 * class. A caller therefore cannot route these through code written for NetResultBean.
 */
package com.obvevo.vpn.api;

import com.obvevo.vpn.menu.bean.FeedbackResult;
import com.obvevo.vpn.menu.bean.HelpInfoResult;
import com.obvevo.vpn.menu.bean.InterceptBean;
import com.obvevo.vpn.menu.bean.MessageReadResult;
import com.obvevo.vpn.menu.bean.MessageResult;
import com.obvevo.vpn.menu.bean.UpdateAppInfoResult;
import com.obvevo.vpn.user.bean.TouristBean;
import com.yx.librarybase.activity.network.result.NetResultBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The backend's older API: messages, feedback, help, version and intercept checks. Its results
 * carry their lists next to code and message rather than in data.
 */
public interface CheeseVPNOldApiService {

    @POST("old/user/registerEmail")
    Observable<NetResultBean<String>> registerEmail(@Body RequestBody body);

    /**
     * Posts a caller-built RequestBody and reads the reply as a TouristBean.
     */
    @POST("old/user/tourist")
    Observable<TouristBean<String>> getTourist(@Body RequestBody body);

    /**
     * QueryMap entries become query parameters; a null key or value throws before the request is
     * made.
     */
    @GET("old/message/list")
    Observable<MessageResult<String>> getMessageList(@QueryMap Map<String, String> params);

    /**
     * The read-marking and unread calls share MessageReadResult, which takes no type parameter.
     */
    @POST("old/message/read")
    Observable<MessageReadResult> setReadMessage(@Body RequestBody body);

    @GET("old/message/unread")
    Observable<MessageReadResult> getMessageHasRead(@QueryMap Map<String, String> params);

    @GET("old/feedback/config")
    Observable<FeedbackResult<String>> getFeedbackConfig(@QueryMap Map<String, String> params);

    @GET("old/feedback/lineConfig")
    Observable<FeedbackResult<String>> getLineFeedbackConfig(@QueryMap Map<String, String> params);

    @POST("old/feedback/save")
    Observable<NetResultBean<String>> saveFeedback(@Body RequestBody body);

    @GET("old/help/list")
    Observable<HelpInfoResult<String>> getHelpInfoList(@QueryMap Map<String, String> params);

    @GET("old/app/version")
    Observable<UpdateAppInfoResult<String>> updateVersionApp(@QueryMap Map<String, String> params);

    /**
     * Sends no parameters at all.
     */
    @GET("old/app/intercept")
    Observable<InterceptBean<String>> getIntercept();
}
