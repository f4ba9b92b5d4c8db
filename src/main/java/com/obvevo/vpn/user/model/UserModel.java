/*
 * Builds the RxJava request observables for the user account calls. Each method creates a new
 * RetrofitServiceManager, gets a service interface from it, and returns that interface's
 * observable without subscribing, so no request goes out until a caller such as UserVm subscribes.
 * Calls that send fields start from the map that commParams() returns and add their own keys. Five
 * of the seven methods pass that map through converParamsRequestBody before handing it to the
 * service.
 */
package com.obvevo.vpn.user.model;

import com.obvevo.vpn.api.CheeseVPNApiService;
import com.obvevo.vpn.api.CheeseVPNOldApiService;
import com.obvevo.vpn.user.bean.InviteBean;
import com.obvevo.vpn.user.bean.TouristBean;
import com.obvevo.vpn.user.bean.UserEntity;
import com.yx.librarybase.activity.network.BaseModel;
import com.yx.librarybase.activity.network.RetrofitServiceManager;
import com.yx.librarybase.activity.network.result.NetResultBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class UserModel extends BaseModel {

    /**
     * 获取游客信息
     */
    public Observable<TouristBean<String>> getTourist(){
        return new RetrofitServiceManager("https://api.service.example").create(CheeseVPNOldApiService.class)
                .getTourist(converParamsRequestBody(commParams()));
    }

    /**
     * Sends no parameters; nothing from commParams() is attached to this call.
     */
    public Observable<NetResultBean<UserEntity>> getUserInfo(){
        return new RetrofitServiceManager("https://api.service.example").create(CheeseVPNApiService.class)
                .getUserInfo();
    }

    /**
     * Passes the common map as it is, without converParamsRequestBody, unlike the calls that add
     * their own fields.
     */
    public Observable<NetResultBean<InviteBean>> inviteInfo(){
        return new RetrofitServiceManager("https://api.service.example").create(CheeseVPNApiService.class)
                .inviteInfo(commParams());
    }

    /**
     * askCode is put after the common fields, so Map.put replaces any common entry with the same
     * key. The same holds for the keys added in the methods below.
     */
    public Observable<NetResultBean<String>> bindSuperior(String askCode){
        Map<String,String> paramsMap = commParams();
        paramsMap.put("askCode",askCode);
        return new RetrofitServiceManager("https://api.service.example").create(CheeseVPNApiService.class)
                .bindSuperior(converParamsRequestBody(paramsMap));
    }

    /**
     * Sends email, code and newPassword together with the common fields in one converted body.
     */
    public Observable<NetResultBean<String>> forgetPassword(String email,String code,String newPassword){
        Map<String,String> paramsMap = commParams();
        paramsMap.put("email",email);
        paramsMap.put("code",code);
        paramsMap.put("newPassword",newPassword);
        return new RetrofitServiceManager("https://api.service.example").create(CheeseVPNApiService.class)
                .forgetPassword(converParamsRequestBody(paramsMap));
    }

    public Observable<NetResultBean<String>> bindEmail(String email,String code,String password,String confirmPassword ){
        Map<String,String> paramsMap = commParams();
        paramsMap.put("email",email);
        paramsMap.put("code",code);
        paramsMap.put("password",password);
        paramsMap.put("confirmPassword",confirmPassword);
        return new RetrofitServiceManager("https://api.service.example").create(CheeseVPNApiService.class)
                .bindEmail(converParamsRequestBody(paramsMap));
    }

    /**
     * operate is the only field added to the common map before conversion.
     */
    public Observable<NetResultBean<String>> userActionRecord(String operate){
        Map<String,String> paramsMap = commParams();
        paramsMap.put("operate",operate);
        return new RetrofitServiceManager("https://api.service.example").create(CheeseVPNApiService.class)
                .userActionRecord(converParamsRequestBody(paramsMap));
    }

}
