/*
 * Subscribes to each LineModel request and turns its outcome into a new MutableLiveData<Object>
 * that the caller observes. A success code posts the response data. Any other code posts the
 * server message. A transport failure posts a fixed network-error sentence. Observers therefore
 * tell the outcome apart by type: a String means an error or message, and anything else is the
 * payload. Every subscription goes into one CompositeDisposable that onCleared disposes, so
 * requests still running when the ViewModel is cleared stop posting.
 */
package com.obvevo.vpn.line.vm;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.bean.LinePackageBean;
import com.obvevo.vpn.line.bean.PointFlowResultBean;
import com.obvevo.vpn.line.model.LineModel;
import com.obvevo.vpn.user.bean.UserEntity;
import com.yx.librarybase.activity.network.IBaseConstant;
import com.yx.librarybase.activity.network.result.NetResultBean;
import com.yx.librarybase.application.BaseApplication;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

public class LineVm extends AndroidViewModel {
    public static final String KEY_LINE_VM = "LineVm";
    /**
     * Holds every request subscription made by this ViewModel until onCleared disposes them all
     * together.
     */
    private CompositeDisposable compositeDisposable;
    private LineModel lineModel;

    public LineVm() {
        // The no-argument constructor takes the application from BaseApplication, so the ViewModel
        // can be created without being given one.
        super(BaseApplication.getInstance());
        compositeDisposable = new CompositeDisposable();
        lineModel = new LineModel();
    }

    /**
     * Each call returns its own LiveData. The value arrives later through postValue, which may be
     * called from any thread, and no observeOn is applied here.
     */
    public LiveData<Object> getLineisCanConnect(String userId, String packageId) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = lineModel.getLineisCanConnect(userId, packageId)
                .subscribeWith(new DisposableObserver<NetResultBean<UserEntity>>() {
                    @Override
                    public void onNext(NetResultBean<UserEntity> entity) {
                        int code = entity.getCode();
                        // Code 200 is compared literally here. Code 5006 is turned into the marker
                        // string "insufficientPoints", which observers can compare against. For
                        // example, a 5006 reply posts that marker and not the server's message.
                        if (code == 200) {
                            // On success the posted value is the UserEntity, or null if the reply
                            // has no data.
                            liveData.postValue(entity.getData());
                        } else if (code == 5006){
                            liveData.postValue("insufficientPoints");
                        } else {
                            liveData.postValue(entity.getMessage());
                        }
                    }

                    // A failure posts a fixed English message, as the other requests do.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        liveData.postValue("The network is abnormal, please check the network");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Registering the subscription lets onCleared cancel it. Per RxJava, adding to a
        // CompositeDisposable that is already disposed disposes the new subscription at once.
        compositeDisposable.add(disposable);
        return liveData;
    }

    public LiveData<Object> getLinePackageList(String userId) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = lineModel.getLinePackageList(userId)
                .subscribeWith(new DisposableObserver<NetResultBean<List<LinePackageBean>>>() {
                    @Override
                    public void onNext(NetResultBean<List<LinePackageBean>> entity) {
                        // Unlike getLineisCanConnect, there is no special case for insufficient
                        // points. Every non-success code posts the message.
                        if (entity.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            // On success the value is the List of LinePackageBean.
                            liveData.postValue(entity.getData());
                        } else {
                            liveData.postValue(entity.getMessage());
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

    public LiveData<Object> pointFlow(int pageNo, int pageSize, int type) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        // The type argument passes straight through. A negative value such as -1 is dropped from
        // the request by LineModel.pointFlow.
        Disposable disposable = lineModel.pointFlow(pageNo, pageSize, type)
                .subscribeWith(new DisposableObserver<NetResultBean<PointFlowResultBean>>() {
                    @Override
                    public void onNext(NetResultBean<PointFlowResultBean> entity) {
                        if (entity.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            // On success the value is a PointFlowResultBean.
                            liveData.postValue(entity.getData());
                        } else {
                            liveData.postValue(entity.getMessage());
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

    public LiveData<Object> lineConnectLine(String lineId) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = lineModel.lineConnectLine(lineId)
                .subscribeWith(new DisposableObserver<NetResultBean<String>>() {
                    @Override
                    public void onNext(NetResultBean<String> entity) {
                        if (entity.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            // On success the posted value is the server's data string, which may
                            // be null.
                            liveData.postValue(entity.getData());
                        } else {
                            liveData.postValue(entity.getMessage());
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

    public LiveData<Object> disconnectLine(String lineId) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = lineModel.disconnectLine(lineId)
                .subscribeWith(new DisposableObserver<NetResultBean<String>>() {
                    @Override
                    public void onNext(NetResultBean<String> entity) {
                        if (entity.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            // On success the posted value is the server's data string.
                            liveData.postValue(entity.getData());
                        } else {
                            liveData.postValue(entity.getMessage());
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

    public LiveData<Object> lineList() {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Disposable disposable = lineModel.lineList()
                .subscribeWith(new DisposableObserver<NetResultBean<List<LineBean>>>() {
                    @Override
                    public void onNext(NetResultBean<List<LineBean>> entity) {
                        if (entity.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
                            // On success the value is the List of LineBean.
                            liveData.postValue(entity.getData());
                        } else {
                            liveData.postValue(entity.getMessage());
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
        // Disposing the composite cancels every request still running. LiveData objects returned
        // earlier receive no further values.
        compositeDisposable.dispose();
    }
}
