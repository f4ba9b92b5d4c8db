/*
 * Builds the request parameters for email code, registration, login and logout calls and hands
 * them to Retrofit service interfaces, returning each call's Observable unsubscribed. Every method
 * creates a fresh RetrofitServiceManager; registerEmail uses the old service on the second host,
 * and the rest use the points host. Two parameter styles appear: sendEmailCode and checkCode pass
 * the plain map, while the others add commParams() and wrap the map with converParamsRequestBody.
 */
package com.obvevo.vpn.login.model;

import android.text.TextUtils;

import com.obvevo.vpn.api.CheeseVPNApiService;
import com.obvevo.vpn.api.CheeseVPNOldApiService;
import com.obvevo.vpn.user.bean.UserResultDataBean;
import com.yx.librarybase.activity.network.BaseModel;
import com.yx.librarybase.activity.network.RetrofitServiceManager;
import com.yx.librarybase.activity.network.result.NetResultBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel {

    public Observable<NetResultBean<String>> sendEmailCode(String email, int checkCodeType) {
        CheeseVPNApiService cheeseVPNService =
            new RetrofitServiceManager("https://points.service.example").
                create(CheeseVPNApiService.class);

        Map<String, String> maps = new HashMap<>();
        maps.put("email", email);
        // The int code type is sent as its decimal text, so 2 becomes "2".
        maps.put("type", checkCodeType + "");
        return cheeseVPNService.sendEmailCode(maps);
    }

    public Observable<NetResultBean<String>> registerEmail(String email, String password, String checkCode, String askCode) {
        CheeseVPNOldApiService cheeseVPNOldApiService =
            new RetrofitServiceManager("https://freepi.service.example").
                create(CheeseVPNOldApiService.class);

        Map<String, String> maps = new HashMap<>();

        maps.put("email", email);
        maps.put("password", password);
        maps.put("checkCode", checkCode);
        // An empty or null invite code is left out of the request rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(askCode))
            maps.put("askCode", askCode);
        // The common parameters are merged last, so any key they share with email, password or
        // checkCode replaces the value put above.
        maps.putAll(commParams());
        return cheeseVPNOldApiService.registerEmail(converParamsRequestBody(maps));
    }

    public Observable<NetResultBean<UserResultDataBean>> loginEmail(String email, String password, int loginType) {
        CheeseVPNApiService cheeseVPNService =
            new RetrofitServiceManager("https://points.service.example").
                create(CheeseVPNApiService.class);

        Map<String, String> maps = new HashMap<>();
        // TextUtils.isEmpty is true for null as well as "", so a missing email or password drops
        // the key instead of sending it empty.
        if (!TextUtils.isEmpty(email))
            maps.put("email", email);
        if (!TextUtils.isEmpty(password))
            maps.put("password", password);
        maps.put("loginType", loginType + "");
        maps.putAll(commParams());
        return cheeseVPNService.userLogin(converParamsRequestBody(maps));
    }

    public Observable<NetResultBean<String>> logout() {
        CheeseVPNApiService cheeseVPNService =
            new RetrofitServiceManager("https://points.service.example").
                create(CheeseVPNApiService.class);
        // Logout sends only the common parameters, wrapped as a request body.
        return cheeseVPNService.logout(converParamsRequestBody(commParams()));
    }

    public Observable<NetResultBean<String>> checkCode(String email, String checkCode, int type) {
        CheeseVPNApiService cheeseVPNService =
            new RetrofitServiceManager("https://points.service.example").
                create(CheeseVPNApiService.class);
        Map<String, String> maps = new HashMap<>();
        maps.put("email", email);
        maps.put("checkCode", checkCode);
        maps.put("type", type + "");
        return cheeseVPNService.checkCode(maps);
    }

    public Observable<NetResultBean<String>> register(String email, String checkCode, String password, String confirmPassword) {
        CheeseVPNApiService cheeseVPNService =
            new RetrofitServiceManager("https://points.service.example").
                create(CheeseVPNApiService.class);
        // Here the common parameters are the starting map and the form fields are put afterwards,
        // so on a shared key the form value wins, the reverse of registerEmail.
        Map<String, String> maps = commParams();
        maps.put("email", email);
        maps.put("code", checkCode);
        maps.put("password", password);
        maps.put("confirmPassword", confirmPassword);
        return cheeseVPNService.register(converParamsRequestBody(maps));
    }
}
