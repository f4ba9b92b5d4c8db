/*
 * Builds requests for error reporting, the notice list, a single notice and a user hits value
 * against the points host, returning each Retrofit Observable unsubscribed. Each method creates
 * its own service instance; only errorLog adds the common parameters and sends a request body,
 * while the others pass no parameters or only the notice id.
 */
package com.obvevo.vpn.main.model;

import com.obvevo.vpn.api.CheeseVPNApiService;
import com.obvevo.vpn.main.bean.NoticeBean;
import com.yx.librarybase.activity.network.BaseModel;
import com.yx.librarybase.activity.network.RetrofitServiceManager;
import com.yx.librarybase.activity.network.result.NetResultBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppModel extends BaseModel {

    public Observable<NetResultBean<String>> errorLog(String errorMessage) {
        CheeseVPNApiService cheeseVPNService =
            new RetrofitServiceManager("https://points.service.example").
                create(CheeseVPNApiService.class);

        Map<String, String> maps = new HashMap<>();

        maps.put("errorInfo", errorMessage);
        // Common parameters are merged after errorInfo, so a shared key would replace the error
        // text.
        maps.putAll(commParams());
        return cheeseVPNService.errorLog(converParamsRequestBody(maps));
    }


    public Observable<NetResultBean<List<NoticeBean>>> noticePage() {
        CheeseVPNApiService cheeseVPNService =
            new RetrofitServiceManager("https://points.service.example").
                create(CheeseVPNApiService.class);
        return cheeseVPNService.noticePage();
    }

    public Observable<NetResultBean<NoticeBean>> noticeDetail(String id) {
        CheeseVPNApiService cheeseVPNService =
            new RetrofitServiceManager("https://points.service.example").
                create(CheeseVPNApiService.class);
        // The id goes to the service unchanged; a null id from the caller is passed on as null.
        return cheeseVPNService.noticeDetail(id);
    }

    public Observable<NetResultBean<String>> getUserHits() {
        CheeseVPNApiService cheeseVPNService =
            new RetrofitServiceManager("https://points.service.example").
                create(CheeseVPNApiService.class);
        return cheeseVPNService.getUserHits();
    }

}
