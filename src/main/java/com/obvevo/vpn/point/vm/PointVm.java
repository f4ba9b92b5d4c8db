/*
 * Exposes the point operations of PointModel to the UI as LiveData. Every public method starts one
 * request, subscribes with a DisposableObserver and adds the subscription to compositeDisposable,
 * then immediately returns a fresh LiveData that is filled later. A code of 200 posts the response
 * data, any other code posts the server message, and a transport error posts a fixed network
 * message. Observers therefore receive either the typed data or a String and must tell them apart
 * by type. onCleared disposes every pending subscription, so results that arrive after that are
 * not posted.
 */
package com.obvevo.vpn.point.vm;

import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvevo.vpn.line.bean.CheckInConfigData;
import com.obvevo.vpn.line.bean.PointBean;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.point.bean.PointRewardBean;
import com.obvevo.vpn.point.bean.RewardInfoBean;
import com.obvevo.vpn.point.model.PointModel;
import com.yx.librarybase.activity.network.result.NetResultBean;
import com.yx.librarybase.application.BaseApplication;
import com.yx.librarybase.utils.MD5Util;
import com.yx.librarybase.utils.SHA256Utils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

/**
 * <p>描述：积分的Vm</p>
 */
public class PointVm extends AndroidViewModel {

	public static final String KEY_POINT_VM = "PointVm";

	private PointModel mPointModel;

	/**
	 * Collects every request started by this ViewModel: each public method adds to it and
	 * onCleared disposes it once.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();

	/**
	 * Takes the Application from BaseApplication.getInstance(), so the ViewModel can be built with
	 * a plain no-argument constructor.
	 */
	public PointVm() {
		super(BaseApplication.getInstance());
		mPointModel = new PointModel();
	}

	/**
	 * Each call creates a new LiveData, so a caller observes only its own request, and calling
	 * twice starts two independent requests.
	 */
	public LiveData<Object> getPointRewardList() {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mPointModel.getPointRewardList()
				.subscribeWith(new DisposableObserver<NetResultBean<List<PointBean>>>() {
					@Override
					public void onNext(@io.reactivex.rxjava3.annotations.NonNull NetResultBean<List<PointBean>> resultBean) {
						if (resultBean.getCode() == 200) {
							// postValue may be called from any thread and delivers the value on
							// the main thread.
							liveData.postValue(resultBean.getData());
						} else {
							String message = resultBean.getMessage();
							liveData.postValue(message);
						}
					}

					@Override
					public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
						e.printStackTrace();
						// Exceptions such as a failed connection end up here: the stack trace is
						// printed and a fixed English message is posted in place of the error.
						liveData.postValue("The network is abnormal, please check the network");
					}

					@Override
					public void onComplete() {
						// DO NOTHING
					}
				});
		compositeDisposable.add(disposable);
		return liveData;
	}

	/**
	 * 获取随机分数
	 */
	public LiveData<Object> randomPoint(String type) {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mPointModel.randomPoint(type)
				.subscribeWith(new DisposableObserver<NetResultBean<String>>() {
					@Override
					public void onNext(@io.reactivex.rxjava3.annotations.NonNull NetResultBean<String> resultBean) {
						if (resultBean.getCode() == 200) {
							String integer = resultBean.getData();
							// On success the data String is parsed with Integer.valueOf, so
							// observers see an Integer (data "15" posts 15), while failures still
							// post a String.
							liveData.postValue(Integer.valueOf(integer));
						} else {
							String message = resultBean.getMessage();
							liveData.postValue(message);
						}
					}

					@Override
					public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
						e.printStackTrace();
						liveData.postValue("The network is abnormal, please check the network");
					}

					@Override
					public void onComplete() {
						// DO NOTHING
					}
				});
		compositeDisposable.add(disposable);
		return liveData;
	}

	/**
	 * Posts the PointRewardBean on success; unlike pointGiveAway, it sends no point count and no
	 * signature.
	 */
	public LiveData<Object> pointRewardGiveAway(String configId, boolean isDouble) {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mPointModel.pointRewardGiveAway(configId, isDouble)
				.subscribeWith(new DisposableObserver<NetResultBean<PointRewardBean>>() {
					@Override
					public void onNext(@io.reactivex.rxjava3.annotations.NonNull NetResultBean<PointRewardBean> resultBean) {
						if (resultBean.getCode() == 200) {
							liveData.postValue(resultBean.getData());
						} else {
							String message = resultBean.getMessage();
							liveData.postValue(message);
						}
					}

					@Override
					public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
						e.printStackTrace();
						liveData.postValue("The network is abnormal, please check the network");
					}

					@Override
					public void onComplete() {
						// DO NOTHING
					}
				});
		compositeDisposable.add(disposable);
		return liveData;
	}

	public LiveData<Object> checkInConfig() {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mPointModel.checkInConfig()
				.subscribeWith(new DisposableObserver<NetResultBean<CheckInConfigData>>() {
					@Override
					public void onNext(@io.reactivex.rxjava3.annotations.NonNull NetResultBean<CheckInConfigData> resultBean) {
						if (resultBean.getCode() == 200) {
							liveData.postValue(resultBean.getData());
						} else {
							String message = resultBean.getMessage();
							liveData.postValue(message);
						}
					}

					@Override
					public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
						e.printStackTrace();
						liveData.postValue("The network is abnormal, please check the network");
					}

					@Override
					public void onComplete() {
						// DO NOTHING
					}
				});
		compositeDisposable.add(disposable);
		return liveData;
	}


	/**
	 * Signs the request before sending it. The parameters are joined in a fixed order as key=value
	 * pairs separated by &, hashed with SHA-256, and that result is hashed again with MD5. Returns
	 * MutableLiveData rather than LiveData, so callers can also post to it.
	 */
	public MutableLiveData<Object> pointGiveAway(String configId, boolean isDouble, int pointNumber) {
		String userId = UserManager.getInstance().getUserId();

		Log.e("test", "userid : " + userId);
		// For configId "7", isDouble true, pointNumber 20 and user id "u1", the input is
		// "configId=7&isDouble=true&pointNumber=20&userId=u1". Concatenation turns the boolean and
		// the int into the same text PointModel puts in the map, so changing the order or format
		// here changes the signature.
		String concat = "configId=" + configId + "&isDouble=" + isDouble + "&pointNumber=" + pointNumber +
				"&userId=" + userId;
		String sha256 = SHA256Utils.getSHA256(concat);
		String signature = MD5Util.getMD5Str(sha256);
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mPointModel.pointGiveAway(configId, isDouble, pointNumber, signature)
				.subscribeWith(new DisposableObserver<NetResultBean<PointRewardBean>>() {
					@Override
					public void onNext(@io.reactivex.rxjava3.annotations.NonNull NetResultBean<PointRewardBean> resultBean) {
						if (resultBean.getCode() == 200) {
							liveData.postValue(resultBean.getData());
						} else {
							String message = resultBean.getMessage();
							liveData.postValue(message);
						}
					}

					@Override
					public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
						e.printStackTrace();
						liveData.postValue("The network is abnormal, please check the network");
					}

					@Override
					public void onComplete() {
						// DO NOTHING
					}
				});
		compositeDisposable.add(disposable);
		return liveData;
	}

	/**
	 * Passes the type string straight through; success posts a RewardInfoBean.
	 */
	public MutableLiveData<Object> pointRewardInfo(String pointRewardTypeEnum) {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mPointModel.pointRewardInfo(pointRewardTypeEnum)
				.subscribeWith(new DisposableObserver<NetResultBean<RewardInfoBean>>() {
					@Override
					public void onNext(@io.reactivex.rxjava3.annotations.NonNull NetResultBean<RewardInfoBean> resultBean) {
						if (resultBean.getCode() == 200) {
							liveData.postValue(resultBean.getData());
						} else {
							String message = resultBean.getMessage();
							liveData.postValue(message);
						}
					}

					@Override
					public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
						e.printStackTrace();
						liveData.postValue("The network is abnormal, please check the network");
					}

					@Override
					public void onComplete() {
						// DO NOTHING
					}
				});
		compositeDisposable.add(disposable);
		return liveData;
	}




	@Override
	protected void onCleared() {
		super.onCleared();
		// Cancels every pending request. A disposed CompositeDisposable cannot be reused: anything
		// added to it afterwards is disposed at once.
		compositeDisposable.dispose();
	}
}
