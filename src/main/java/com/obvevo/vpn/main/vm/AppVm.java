/*
 * Gives the UI LiveData results for network calls made through AppModel. Each public method
 * subscribes to an AppModel observable and adds the subscription to one CompositeDisposable. It
 * then returns a new MutableLiveData, and the observer later fills it with posted values.
 * Responses are cast to NetResultBean. A success code posts the payload or a fixed marker, any
 * other code posts the server message, and a stream error posts a fixed network-error text. The
 * heartbeat subscription is also kept in its own field, so it can be cancelled alone before
 * onCleared disposes everything.
 */
package com.obvevo.vpn.main.vm;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvevo.vpn.main.model.AppModel;
import com.yx.librarybase.activity.network.IBaseConstant;
import com.yx.librarybase.activity.network.result.NetResultBean;
import com.yx.librarybase.application.BaseApplication;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

public class AppVm extends AndroidViewModel {
    public static final String KEY_APP_VM = "appVm";
    /**
     * Holds every subscription made here so that onCleared can dispose of them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private AppModel appModel;
    /**
     * Latest heartbeat subscription, kept apart so cancelHeartNetReq can stop it without touching
     * the other requests.
     */
    private Disposable mHeartDisposable;

    /**
     * The no-arg constructor passes the global application from BaseApplication to
     * AndroidViewModel, so the instance can be built without a Context argument.
     */
    public AppVm() {
        super(BaseApplication.getInstance());
        appModel = new AppModel();
    }

    public LiveData<Object> errorLog(String error) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        // Only a stream failure is acted on, by printing it; values and completion are ignored, so
        // this observer never posts to the returned LiveData.
        Disposable disposable = appModel.errorLog(error)
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onNext(Object t) {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        compositeDisposable.add(disposable);
        return liveData;
    }

    public LiveData<Object> noticePage() {
        MutableLiveData liveData = new MutableLiveData<>();
        Disposable disposable = appModel.noticePage()
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onNext(Object t) {
                        // The raw observer types the value as Object, so this cast assumes
                        // AppModel emits NetResultBean.
                        NetResultBean resultBean = (NetResultBean) t;
                        String message;
                        if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            // Success posts the data object while failure posts a String message,
                            // so observers must check the value's type to tell the two apart.
                            liveData.postValue(resultBean.getData());
                        } else {
                            message = resultBean.getMessage();
                            liveData.postValue(message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // postValue works from any thread; a stream error posts a fixed String,
                        // the same kind of value as a server-side failure.
                        liveData.postValue("The network is abnormal, please check the network");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        compositeDisposable.add(disposable);
        return liveData;
    }

    public LiveData<Object> noticeDetail(String noticeId) {
        MutableLiveData liveData = new MutableLiveData<>();
        Disposable disposable = appModel.noticeDetail(noticeId)
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onNext(Object t) {
                        // Same result handling as noticePage, for the notice with the given id.
                        NetResultBean resultBean = (NetResultBean) t;
                        String message;
                        if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            liveData.postValue(resultBean.getData());
                        } else {
                            message = resultBean.getMessage();
                            liveData.postValue(message);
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
     * 心跳接口 添加活跃用户信息
     */
    public LiveData<Object> getUserHits() {
        MutableLiveData liveData = new MutableLiveData<>();
        // Assigning the field replaces any earlier heartbeat subscription; the earlier one stays
        // in the composite and keeps running until it ends or onCleared runs.
        mHeartDisposable = appModel.getUserHits().subscribeWith(new DisposableObserver() {
            @Override
            public void onNext(Object t) {
                NetResultBean resultBean = (NetResultBean) t;
                if (resultBean.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                    // Success posts the literal "success" rather than the payload, so observers
                    // compare against that string.
                    liveData.postValue("success");
                } else {
                    String message = resultBean.getMessage();
                    liveData.postValue(message);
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
        compositeDisposable.add(mHeartDisposable);
        return liveData;
    }

    /**
     * 取消心跳接口
     */
    public void cancelHeartNetReq() {
        if (mHeartDisposable != null) {
            // Disposing stops delivery to this call's LiveData, and nulling the field makes a
            // second cancel a no-op.
            mHeartDisposable.dispose();
            mHeartDisposable = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every subscription, including the heartbeat. A disposed CompositeDisposable
        // also disposes anything added to it later, so requests started after clearing are
        // cancelled at once.
        compositeDisposable.dispose();
    }
}
