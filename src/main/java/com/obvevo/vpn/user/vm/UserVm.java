/*
 * Exposes the UserModel requests to the UI as LiveData. Each public call subscribes to one model
 * observable, returns a new MutableLiveData at once, and later posts either a result or a String
 * message into it. Every subscription goes into one CompositeDisposable, and onCleared disposes it
 * so later replies are no longer posted. Observers receive plain Object values and must tell a
 * success value from an error String by its type or content. Because each call makes its own
 * LiveData, observers of an earlier call never see the results of a later one.
 */
package com.obvevo.vpn.user.vm;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.InviteBean;
import com.obvevo.vpn.user.bean.TouristBean;
import com.obvevo.vpn.user.bean.UserEntity;
import com.obvevo.vpn.user.model.UserModel;
import com.tencent.mmkv.MMKV;
import com.yx.librarybase.activity.network.IBaseConstant;
import com.yx.librarybase.activity.network.result.NetResultBean;
import com.yx.librarybase.application.BaseApplication;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

public class UserVm extends AndroidViewModel {

    public static final String KEY_USER_VM = "UserVm";

    /**
     * Collects every request subscription this view model makes. After onCleared disposes it, any
     * disposable added to it is disposed at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private UserModel userModel = new UserModel();


    /**
     * Passes the application singleton to AndroidViewModel, so this view model can be created
     * without being handed an Application.
     */
    public UserVm() {
        super(BaseApplication.getInstance());
    }

    /**
     * Posts the TouristBean on success and "JSON ERROR" when the reply is of any other type. On
     * failure it posts a network message, so callers use instanceof to tell these cases apart.
     */
    public LiveData<Object> getTourist(){
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = userModel.getTourist()
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The reply is checked by type rather than by a result code, because this
                        // call's response is not a NetResultBean.
                        if (o instanceof TouristBean){
                            TouristBean<String> touristBean = (TouristBean<String>) o;
                            MMKV mmkv = MMKV.defaultMMKV();
                            // The user id is written to the default MMKV store before the bean is
                            // posted. An observer that reads userId from MMKV therefore already
                            // sees the new value.
                            mmkv.encode("userId", touristBean.getUserId());

                            liveData.postValue(touristBean);
                        }else {
                            liveData.postValue("JSON ERROR");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any error the observable signals ends here and reaches the UI as a fixed
                        // message instead of an exception. Every method below handles errors the
                        // same way.
                        liveData.postValue("The network is abnormal, please check the network");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Registering the subscription lets onCleared stop it if the view model is cleared before
        // the reply arrives.
        compositeDisposable.add(disposable);
        return liveData;
    }

    /**
     * Posts the UserEntity when the server code equals NET_SUCCESS_CODE; for any other code it
     * posts the server's message String.
     */
    public LiveData<Object> getUserInfo(){
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = userModel.getUserInfo()
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        NetResultBean<UserEntity> resultBean = (NetResultBean<UserEntity>) o;
                        if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE){
                            UserEntity userInfo = resultBean.getData();
                            // Saving through UserManager happens before the post, so the stored
                            // user already matches what observers are told.
                            UserManager.getInstance().saveUserInfo(userInfo);
                            liveData.postValue(userInfo);
                        }else {
                            String error = resultBean.getMessage();
                            liveData.postValue(error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        liveData.postValue("The network is abnormal, please check the network");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        compositeDisposable.add(disposable);
        return liveData;
    }

    /**
     * Same contract as getUserInfo, but the data is posted without being saved anywhere.
     */
    public LiveData<Object> inviteInfo(){
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = userModel.inviteInfo()
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        NetResultBean<InviteBean> resultBean = (NetResultBean<InviteBean>) o;
                        if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            liveData.postValue(resultBean.getData());
                        } else {
                            String error = resultBean.getMessage();
                            liveData.postValue(error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        liveData.postValue("The network is abnormal, please check the network");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        compositeDisposable.add(disposable);
        return liveData;
    }

    /**
     * On success the reply's data string is parsed with Integer.valueOf and posted as an Integer;
     * for example, data "3" becomes Integer 3. Observers tell this result apart from an error
     * message by its type.
     */
    public LiveData<Object> bindSuperior(String askCode){
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = userModel.bindSuperior(askCode)
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        NetResultBean<String> resultBean = (NetResultBean<String>) o;
                        if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            String data = resultBean.getData();
                            liveData.postValue(Integer.valueOf(data));
                        } else {
                            String error = resultBean.getMessage();
                            liveData.postValue(error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        liveData.postValue("The network is abnormal, please check the network");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        compositeDisposable.add(disposable);
        return liveData;
    }

    /**
     * Success posts the literal "success" rather than the reply data. Observers compare against
     * that string to tell success from a server message, and the two calls below follow the same
     * contract.
     */
    public LiveData<Object> forgetPassword(String email,String code,String newPassword){
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = userModel.forgetPassword(email, code, newPassword)
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        NetResultBean<String> resultBean = (NetResultBean<String>) o;
                        if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            liveData.postValue("success");
                        } else {
                            String error = resultBean.getMessage();
                            liveData.postValue(error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        liveData.postValue("The network is abnormal, please check the network");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        compositeDisposable.add(disposable);
        return liveData;
    }

    /**
     * All four arguments are sent unchanged. Any match between password and confirmPassword is not
     * checked here.
     */
    public LiveData<Object> bindEmail(String email,String code,String password,String confirmPassword ){
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = userModel.bindEmail(email, code, password, confirmPassword)
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        NetResultBean<String> resultBean = (NetResultBean<String>) o;
                        if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            liveData.postValue("success");
                        } else {
                            String error = resultBean.getMessage();
                            liveData.postValue(error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        liveData.postValue("The network is abnormal, please check the network");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        compositeDisposable.add(disposable);
        return liveData;
    }

    /**
     * Reports the given operate value and follows the same "success" or message contract as
     * forgetPassword.
     */
    public LiveData<Object> userActionRecord(String operate){
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = userModel.userActionRecord(operate)
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        NetResultBean<String> resultBean = (NetResultBean<String>) o;
                        if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            liveData.postValue("success");
                        } else {
                            String error = resultBean.getMessage();
                            liveData.postValue(error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        liveData.postValue("The network is abnormal, please check the network");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        compositeDisposable.add(disposable);
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }
}
