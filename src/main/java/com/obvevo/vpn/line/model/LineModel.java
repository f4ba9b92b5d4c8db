/*
 * Builds the request parameters for the line and points-flow APIs and returns each call as an
 * RxJava Observable of NetResultBean, leaving subscription to the caller. All methods share one
 * RetrofitServiceManager made in the constructor, and each call creates the CheeseVPNApiService
 * interface from it. The two user-scoped requests add BaseModel's common parameters; pointFlow
 * sends only paging and an optional type; the three line calls pass a line id or nothing.
 */
package com.obvevo.vpn.line.model;

import com.obvevo.vpn.api.CheeseVPNApiService;
import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.bean.LinePackageBean;
import com.obvevo.vpn.line.bean.PointFlowResultBean;
import com.obvevo.vpn.user.bean.UserEntity;
import com.yx.librarybase.activity.network.BaseModel;
import com.yx.librarybase.activity.network.RetrofitServiceManager;
import com.yx.librarybase.activity.network.result.NetResultBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineModel extends BaseModel {

    /**
     * Set once in the constructor and used by every request method, so all calls go to the same
     * base address.
     */
    RetrofitServiceManager serviceManager;

    public LineModel() {
        serviceManager = new RetrofitServiceManager("https://api.service.example");
    }

    public Observable<NetResultBean<UserEntity>> getLineisCanConnect(String userId, String packageId) {
        CheeseVPNApiService service = serviceManager.create(CheeseVPNApiService.class);
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("packageId", packageId);
        // The common parameters are merged after userId and packageId, so on a key clash
        // HashMap.putAll lets the common value replace the caller's.
        params.putAll(commParams());
        return service.getLineisCanConnect(params);
    }

    public Observable<NetResultBean<List<LinePackageBean>>> getLinePackageList(String userId) {
        CheeseVPNApiService service = serviceManager.create(CheeseVPNApiService.class);
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Same merge order as above: a common parameter named userId would replace the argument.
        params.putAll(commParams());
        return service.getLinePackageList(params);
    }

    /**
     * pageNo and pageSize are sent as decimal strings, e.g. 3 becomes "3". No common parameters
     * are added here. A negative type (-1: all flows) sends no type filter.
     */
    public Observable<NetResultBean<PointFlowResultBean>> pointFlow(int pageNo, int pageSize, int type) {
        CheeseVPNApiService service = serviceManager.create(CheeseVPNApiService.class);
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        if (type >= 0) {
            params.put("type", type + "");
        }
        return service.pointFlow(params);
    }

    /**
     * The line id is handed to the service as is, with no parameter map and no common parameters.
     */
    public Observable<NetResultBean<String>> lineConnectLine(String lineId) {
        CheeseVPNApiService service = serviceManager.create(CheeseVPNApiService.class);
        return service.lineConnectLine(lineId);
    }

    public Observable<NetResultBean<String>> disconnectLine(String lineId) {
        CheeseVPNApiService service = serviceManager.create(CheeseVPNApiService.class);
        return service.disconnectLine(lineId);
    }

    /**
     * Takes no arguments and sends no common parameters.
     */
    public Observable<NetResultBean<List<LineBean>>> lineList() {
        CheeseVPNApiService service = serviceManager.create(CheeseVPNApiService.class);
        return service.lineList();
    }

}
