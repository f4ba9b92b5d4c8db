/*
 * Builds the point-related network requests. Each method creates a CheeseVPNApiService from this
 * model's RetrofitServiceManager, fills in the parameters and returns the Observable without
 * subscribing, leaving subscription and result handling to PointVm. Most calls start from the
 * common parameter map given by BaseModel's commParams(). The two give-away calls wrap that map in
 * a request body through converParamsRequestBody, while the other calls pass the map, or a single
 * value, directly.
 */
package com.obvevo.vpn.point.model;

import com.obvevo.vpn.api.CheeseVPNApiService;
import com.obvevo.vpn.line.bean.CheckInConfigData;
import com.obvevo.vpn.line.bean.PointBean;
import com.obvevo.vpn.point.bean.PointRewardBean;
import com.obvevo.vpn.point.bean.RewardInfoBean;
import com.yx.librarybase.activity.network.BaseModel;
import com.yx.librarybase.activity.network.RetrofitServiceManager;
import com.yx.librarybase.activity.network.result.NetResultBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * <p>描述：积分的接口入口</p>
 */
public class PointModel extends BaseModel {

	/**
	 * Each PointModel owns its own manager, fixed to one base address, and every method here calls
	 * create on it once per request.
	 */
	RetrofitServiceManager serviceManager = new RetrofitServiceManager("https://points.vpn-service.example");


	public Observable<NetResultBean<List<PointBean>>> getPointRewardList() {
		return serviceManager.create(CheeseVPNApiService.class)
				.getPointRewardList(commParams());
	}

	public Observable<NetResultBean<String>> randomPoint(String type) {
		CheeseVPNApiService service = serviceManager.create(CheeseVPNApiService.class);
		Map<String, String> map = commParams();
		map.put("type", type);

		return service.randomPoint(map);
	}


	public Observable<NetResultBean<PointRewardBean>> pointRewardGiveAway(String configId, boolean isDouble) {
		CheeseVPNApiService service = serviceManager.create(CheeseVPNApiService.class);
		Map<String, String> map = commParams();
		map.put("configId", configId);
		// The boolean is sent as the text "true" or "false". configId goes in unchanged, so a null
		// stays null here, whereas pointGiveAway turns it into the text "null".
		map.put("isDouble", "" + isDouble);
		return service.pointRewardGiveAway(converParamsRequestBody(map));
	}

	public Observable<NetResultBean<CheckInConfigData>> checkInConfig() {
		return serviceManager.create(CheeseVPNApiService.class)
				.checkInConfig(commParams());
	}
	public Observable<NetResultBean<PointRewardBean>> pointGiveAway(String configId, boolean isDouble, int pointNumber, String sign) {
		CheeseVPNApiService service = serviceManager.create(CheeseVPNApiService.class);
		Map<String, String> map = commParams();
		map.put("configId", ""+configId);
		map.put("isDouble", ""+isDouble);
		map.put("pointNumber", ""+pointNumber);
		// sign is computed by the caller from the same configId, isDouble and pointNumber values
		// plus the user id.
		map.put("sign", ""+sign);
		return service.pointGiveAway(converParamsRequestBody(map));
	}


	/**
	 * Sends no common parameters: only the type string is passed to the service.
	 */
	public Observable<NetResultBean<RewardInfoBean>> pointRewardInfo(String pointRewardTypeEnum) {
		return serviceManager.create(CheeseVPNApiService.class)
				.pointRewardInfo(pointRewardTypeEnum);
	}
}
