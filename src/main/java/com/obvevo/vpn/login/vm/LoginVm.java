/*
 * Wraps each LoginModel request in a view model that subscribes at once and reports the outcome
 * through a new LiveData per call. Each request's Disposable goes into one CompositeDisposable,
 * which onCleared disposes, cancelling any call still pending. Results are posted as an Object:
 * the string "success" or the server's message for most calls, "JSON ERROR" when the emitted item
 * is not a NetResultBean, a fixed network message on error, and for login the UserResultDataBean
 * itself. A successful login also stores the token and user id in MMKV and updates UserManager
 * before the LiveData is posted.
 */
package com.obvevo.vpn.login.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvevo.vpn.event.LoginEvent;
import com.obvevo.vpn.login.model.LoginModel;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.UserEntity;
import com.obvevo.vpn.user.bean.UserResultDataBean;
import com.tencent.mmkv.MMKV;
import com.yx.librarybase.activity.network.IBaseConstant;
import com.yx.librarybase.activity.network.result.NetResultBean;
import com.yx.librarybase.application.BaseApplication;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

public class LoginVm extends AndroidViewModel {
    /**
     * Shared by all request methods so that a single dispose in onCleared stops every subscription
     * started by this view model.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LoginModel loginModel;
    public static final String KEY_LOGIN_VM = "LoginVm";

    /**
     * A no-argument constructor taking the application from BaseApplication lets this
     * AndroidViewModel be built by a factory that only calls no-argument constructors.
     */
    public LoginVm() {
        super(BaseApplication.getInstance());
        loginModel = new LoginModel();
    }

    public LiveData<Object> sendEmailCode(String email, int checkCodeType) {
        // A new LiveData per call means the caller must observe the returned instance; calling
        // twice gives two independent results rather than updating one.
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = loginModel.sendEmailCode(email, checkCodeType)
            .subscribeWith(new DisposableObserver<Object>() {
                @Override
                public void onNext(@NonNull Object o) {
                    if (o instanceof NetResultBean) {
                        // Success is judged by the response code alone; any other code forwards
                        // the server message, which the observer gets as a String just like
                        // "success".
                        if (((NetResultBean) o).getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            // postValue may be called from any thread, so the result is delivered
                            // whatever thread the observable emits on.
                            liveData.postValue("success");
                        } else {
                            String message = ((NetResultBean) o).getMessage();
                            liveData.postValue(message);
                        }
                    } else {
                        // Reached when the emitted item is not a NetResultBean, so the caller
                        // still receives a String.
                        liveData.postValue("JSON ERROR");
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                    // An error ends the stream, so this is the only value the LiveData gets in
                    // that case.
                    liveData.postValue("The network is abnormal, please check the network");
                }

                @Override
                public void onComplete() {

                }
            });
        // Registering the subscription lets onCleared cancel it if the view model is cleared
        // before the response arrives.
        compositeDisposable.add(disposable);
        return liveData;
    }

    public LiveData<Object> registerEmail(String email, String password, String checkCode, String askCode) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        // Same result mapping as sendEmailCode: "success", the server message, "JSON ERROR" or the
        // network message.
        Disposable disposable = loginModel.registerEmail(email, password, checkCode, askCode)
            .subscribeWith(new DisposableObserver<Object>() {
                @Override
                public void onNext(@NonNull Object o) {
                    if (o instanceof NetResultBean) {
                        if (((NetResultBean) o).getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            liveData.postValue("success");
                        } else {
                            String message = ((NetResultBean) o).getMessage();
                            liveData.postValue(message);
                        }
                    } else {
                        liveData.postValue("JSON ERROR");
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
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

    public LiveData<Object> loginEmail(String email, String password, int loginType) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = loginModel.loginEmail(email, password, loginType)
            .subscribeWith(new DisposableObserver<Object>() {
                @Override
                public void onNext(@NonNull Object o) {
                    NetResultBean<UserResultDataBean> resultBean = (NetResultBean<UserResultDataBean>) o;
                    if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                        UserResultDataBean dataBean = resultBean.getData();
                        UserEntity userInfo = dataBean.getUserInfo();
                        // Token and user id are written to the default MMKV store before
                        // UserManager is updated and before observers are notified, so code
                        // reacting to the LiveData or the event can read them.
                        MMKV.defaultMMKV().encode("token", dataBean.getToken());
                        MMKV.defaultMMKV().encode("userId", userInfo.id);
                        // loginType 2 is the branch that sets the logged-in user and posts the
                        // login event; any other value stores the user as a tourist and posts no
                        // event.
                        if (loginType == 2) {
                            UserManager.getInstance().setLoginUserInfo(userInfo);
                            // 登录事件
                            LoginEvent loginEvent = new LoginEvent(true);
                            loginEvent.firstLoginReward = dataBean.isFirstLogin();
                            loginEvent.pointRewardInfoBean = dataBean.getPointRewardInfo();
                            // postSticky keeps the event held by EventBus so a subscriber that
                            // registers after this point still receives it.
                            EventBus.getDefault().postSticky(loginEvent);
                        } else {
                            UserManager.getInstance().setTourist(userInfo);
                        }
                        // Observers can tell success from failure by type: a UserResultDataBean
                        // here, a String message otherwise.
                        liveData.postValue(dataBean);
                    } else {
                        liveData.postValue(resultBean.getMessage());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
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


    public LiveData<Object> logout() {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = loginModel.logout()
            .subscribeWith(new DisposableObserver<Object>() {
                @Override
                public void onNext(@NonNull Object o) {
                    NetResultBean<String> resultBean = (NetResultBean<String>) o;
                    if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                        // Local user info is cleared only after the server confirms logout; on a
                        // failure code or network error it stays in place.
                        UserManager.getInstance().removeUserInfo();
                        liveData.postValue("success");
                    } else {
                        liveData.postValue(resultBean.getMessage());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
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

    public LiveData<Object> checkCode(String email, String checkCode, int checkCodeType) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = loginModel.checkCode(email, checkCode, checkCodeType)
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        NetResultBean<String> resultBean = (NetResultBean<String>) o;
                        if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            UserManager.getInstance().removeUserInfo();
                            liveData.postValue("success");
                        } else {
                            liveData.postValue(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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

    public LiveData<Object> register(String email, String checkCode, String password, String confirmPassword) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = loginModel.register(email, checkCode, password, confirmPassword)
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        NetResultBean<String> resultBean = (NetResultBean<String>) o;
                        if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            UserManager.getInstance().removeUserInfo();
                            liveData.postValue("success");
                        } else {
                            liveData.postValue(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Network failures reach the observer as a fixed message.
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
        // Disposing the composite cancels every outstanding request so no callback posts into a
        // LiveData after the view model is cleared; a disposed composite also disposes anything
        // added to it later.
        compositeDisposable.dispose();
    }
}
