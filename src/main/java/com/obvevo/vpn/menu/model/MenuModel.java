/*
 * Builds the requests behind the menu screens and returns them as RxJava Observables without
 * subscribing to them; MenuVm subscribes and turns the results into LiveData. On every call, each
 * method builds a new RetrofitServiceManager for a base address and creates the service interface
 * from it. Most methods start from the common parameter map given by commParams and add their own
 * keys. The map is then either passed directly or first turned into a request body with
 * converParamsRequestBody. Numbers are turned into strings with + "" because the maps hold only
 * strings.
 */
package com.obvevo.vpn.menu.model;

import android.text.TextUtils;

import com.obvevo.vpn.api.CheeseVPNApiService;
import com.obvevo.vpn.api.CheeseVPNOldApiService;
import com.obvevo.vpn.menu.bean.FeedbackBean;
import com.obvevo.vpn.menu.bean.FeedbackResult;
import com.obvevo.vpn.menu.bean.HelpInfoResult;
import com.obvevo.vpn.menu.bean.InterceptBean;
import com.obvevo.vpn.menu.bean.MessageReadResult;
import com.obvevo.vpn.menu.bean.MessageResult;
import com.obvevo.vpn.menu.bean.UpdateAppInfoResult;
import com.tencent.mmkv.MMKV;
import com.yx.librarybase.activity.network.BaseModel;
import com.yx.librarybase.activity.network.RetrofitServiceManager;
import com.yx.librarybase.activity.network.result.NetResultBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

public class MenuModel extends BaseModel {

    /**
     * 获取消息列表
     * @param indexPage
     * @param pageSize
     * @return
     */
    public Observable<MessageResult<String>> getMessageList(String userId, int indexPage, int pageSize) {
        // indexPage and pageSize go out as decimal strings. For example, page 2 with size 20
        // becomes "2" and "20". The userId is supplied by the caller.
        CheeseVPNOldApiService apiService = new RetrofitServiceManager("https://api.provider.example").create(CheeseVPNOldApiService.class);
        Map<String, String> params = commParams();
        params.put("userId", userId);
        params.put("indexPage", indexPage + "");
        params.put("pageSize", pageSize + "");
        return apiService.getMessageList(params);
    }

    /**
     * 设置已读
     * @param messageId
     * @return
     */
    public Observable<MessageReadResult> setReadMessage(String userId, String messageId) {
        CheeseVPNOldApiService apiService = new RetrofitServiceManager("https://api.provider.example").create(CheeseVPNOldApiService.class);
        Map<String, String> params = commParams();
        params.put("userId", userId);
        params.put("messageId", messageId);
        // Unlike the list and config reads, this write converts the parameters into a request body
        // instead of passing the map itself.
        return apiService.setReadMessage(converParamsRequestBody(params));
    }

    /**
     * 获取Feedback配置信息
     * @return
     */
    public Observable<FeedbackResult<String>> getFeedbackConfig() {
        CheeseVPNOldApiService apiService = new RetrofitServiceManager("https://api.provider.example").create(CheeseVPNOldApiService.class);
        Map<String, String> params = commParams();
        return apiService.getFeedbackConfig(params);
    }

    /**
     * 保存Feedback
     * @param feedbackBean
     * @param advice 建议
     * @param email 邮箱
     * @return
     */
    public Observable<NetResultBean<String>> saveFeedback(FeedbackBean feedbackBean, String advice, String email, String userId) {
        CheeseVPNOldApiService apiService = new RetrofitServiceManager("https://api.provider.example").create(CheeseVPNOldApiService.class);
        Map<String, String> params = commParams();
        // feedbackBean must be non-null, since its getters are called directly. Its id and type
        // are stringified with + "".
        params.put("id", feedbackBean.getId() + "");
        params.put("type", feedbackBean.getType() + "");
        params.put("typeName", feedbackBean.getTypeName() + "");
        params.put("advice", advice);
        params.put("email", email);
        params.put("userId", userId);
        // The category is fixed to "0", while getLineFeedbackConfig sends category "1", so the two
        // calls use distinct category values.
        params.put("category", "0");
        return apiService.saveFeedback(converParamsRequestBody(params));
    }

    /**
     * 获取HelpInfo列表
     * @return
     */
    public Observable<HelpInfoResult<String>> getHelpInfoList() {
        CheeseVPNOldApiService apiService = new RetrofitServiceManager("https://api.provider.example").create(CheeseVPNOldApiService.class);
        Map<String, String> params = commParams();
        return apiService.getHelpInfoList(params);
    }

    /**
     * 检查是否更新
     * @param version app版本号
     * @return
     */
    public Observable<UpdateAppInfoResult<String>> updateVersionApp(String version) {
        CheeseVPNOldApiService apiService = new RetrofitServiceManager("https://api.provider.example").create(CheeseVPNOldApiService.class);
        Map<String, String> params =  commParams();
        // type is fixed to "0", and edition carries the caller's app version string. The answer
        // comes back as UpdateAppInfoResult.
        params.put("type", "0");
        params.put("edition", version);
        return apiService.updateVersionApp(params);
    }

    /**
     * 获取拦截信息
     * @return
     */
    public Observable<InterceptBean<String>> getIntercept() {
        // Sends no parameters at all, not even the common ones.
        CheeseVPNOldApiService apiService = new RetrofitServiceManager("https://api.provider.example").create(CheeseVPNOldApiService.class);
        return apiService.getIntercept();
    }

    /**
     * 获取Line反馈配置信息
     * @return
     */
    public Observable<FeedbackResult<String>> getLineFeedbackConfig() {
        CheeseVPNOldApiService apiService = new RetrofitServiceManager("https://api.provider.example").create(CheeseVPNOldApiService.class);
        Map<String, String> params = commParams();
        params.put("category", "1");
        return apiService.getLineFeedbackConfig(params);
    }

    /**
     * Reads the stored userId from the default MMKV instance and adds it only when it is
     * non-empty. With no stored id, the request goes out with an empty map. Common parameters are
     * not added in either case.
     */
    public Observable<MessageReadResult> getMessageHasRead() {
        CheeseVPNOldApiService apiService = new RetrofitServiceManager("https://api.provider.example").create(CheeseVPNOldApiService.class);
        Map<String, String> params = new HashMap<>();
        String userId = MMKV.defaultMMKV().decodeString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        return apiService.getMessageHasRead(params);
    }

    public Observable<NetResultBean<String>> modifyRenew() {
        // Uses a different base address and the newer API service. It sends an empty map converted
        // to a request body.
        CheeseVPNApiService apiService = new RetrofitServiceManager("https://points.provider.example").create(CheeseVPNApiService.class);
        return apiService.modifyRenew(converParamsRequestBody(new HashMap<>()));
    }
}
