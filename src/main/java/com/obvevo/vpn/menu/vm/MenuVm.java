/*
 * Exposes the menu screens' network calls as LiveData by subscribing to MenuModel's Observables.
 * Each public method creates a new MutableLiveData, subscribes, registers the subscription in the
 * shared CompositeDisposable and returns the LiveData at once; the value arrives later through
 * postValue. The posted value is an Object: the payload on a success code, or a String holding the
 * server message or a fixed network error text, so observers must check its type. onCleared
 * disposes every subscription still pending, and after that no further values are posted.
 */
package com.obvevo.vpn.menu.vm;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvevo.vpn.menu.bean.FeedbackBean;
import com.obvevo.vpn.menu.bean.FeedbackResult;
import com.obvevo.vpn.menu.bean.HelpInfoResult;
import com.obvevo.vpn.menu.bean.InterceptBean;
import com.obvevo.vpn.menu.bean.MessageReadResult;
import com.obvevo.vpn.menu.bean.MessageResult;
import com.obvevo.vpn.menu.bean.UpdateAppInfoResult;
import com.obvevo.vpn.menu.model.MenuModel;
import com.tencent.mmkv.MMKV;
import com.yx.librarybase.activity.network.IBaseConstant;
import com.yx.librarybase.activity.network.result.NetResultBean;
import com.yx.librarybase.application.BaseApplication;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

public class MenuVm extends AndroidViewModel {

	public static final String	KEY_MENU_VM	= "MenuVm";

	/**
	 * Collects every subscription this ViewModel starts so that onCleared can cancel them
	 * together. It is created once in the constructor and never replaced.
	 */
	private CompositeDisposable	compositeDisposable;
	private MenuModel			mMenuModel;

    /**
     * No-argument constructor. The Application comes from BaseApplication.getInstance() instead of
     * a parameter, so that instance must exist before the ViewModel is built.
     */
    public MenuVm() {
        super(BaseApplication.getInstance());
		compositeDisposable = new CompositeDisposable();
		mMenuModel = new MenuModel();
    }

    /**
     * 获取消息列表
     * @param indexPage
     * @param pageSize
     * @return
     */
    public LiveData<Object> getMessageList(int indexPage, int pageSize) {
    	// Each call gets its own LiveData, so observers of an earlier call never see the results
    	// of a later one.
    	MutableLiveData<Object> liveData = new MutableLiveData<>();
		// The userId is read from the default MMKV store with "" as the fallback, so a missing id
		// is still sent, as an empty string.
		String userId = MMKV.defaultMMKV().decodeString("userId", "");
		Disposable disposable = mMenuModel.getMessageList(userId, indexPage, pageSize).subscribeWith(new DisposableObserver() {
			@Override
			public void onNext(Object o) {
				// The cast assumes the Observable emits a MessageResult. A success code posts the
				// list and any other code posts the server message String, so an observer tells
				// the two apart by type.
				MessageResult<String> result = (MessageResult<String>) o;
				if (result.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
					liveData.postValue(result.getList());
				} else {
					String msg = result.getMessage();
					liveData.postValue(msg);
				}
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				// onError ends the stream, so this is the last value this LiveData receives.
				liveData.postValue("The network is abnormal, please check the network");
			}

			@Override
			public void onComplete() {

			}
		});
    	// Registering the subscription ties its lifetime to this ViewModel. Each call adds a new
    	// entry, so repeated calls run side by side instead of replacing earlier requests.
    	compositeDisposable.add(disposable);
    	return liveData;
    }

	/**
	 * 设置已读
	 * @param messageId
	 * @return
	 */
	public LiveData<Object> setReadMessage(String messageId) {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		String userId = MMKV.defaultMMKV().decodeString("userId", "");
		Disposable disposable = mMenuModel.setReadMessage(userId, messageId).subscribeWith(new DisposableObserver() {
			@Override
			public void onNext(Object o) {
				MessageReadResult result = (MessageReadResult) o;
				// Only non-200 codes post anything. A response with code 200 leaves the LiveData
				// without a value, so observers see nothing on success.
				if (result.getCode() != 200) {
					String msg = result.getMessage();
					liveData.postValue(msg);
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
	 * 获取Feedback配置信息
	 * @return
	 */
	public LiveData<Object> getFeedbackConfig() {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mMenuModel.getFeedbackConfig().subscribeWith(new DisposableObserver() {
			@Override
			public void onNext(Object o) {
				FeedbackResult<String> result = (FeedbackResult<String>) o;
				if (result.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
					liveData.postValue(result.getList());
				} else {
					String msg = result.getMessage();
					liveData.postValue(msg);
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
	 * 保存Feedback
	 * @param feedbackBean
	 * @param advice 建议
	 * @param email 邮箱
	 * @return
	 */
	public LiveData<Object> saveFeedback(FeedbackBean feedbackBean, String advice, String email) {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		String userId = MMKV.defaultMMKV().decodeString("userId", "");
		Disposable disposable = mMenuModel.saveFeedback(feedbackBean, advice, email, userId).subscribeWith(new DisposableObserver() {
			@Override
			public void onNext(Object o) {
				NetResultBean<String> result = (NetResultBean<String>) o;
				if (result.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
					// On success the String from getData is posted, and on failure the message, so
					// here both outcomes arrive as Strings.
					liveData.postValue(result.getData());
				} else {
					String msg = result.getMessage();
					liveData.postValue(msg);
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
	 * 获取HelpInfo列表
	 * @return
	 */
	public LiveData<Object> getHelpInfoList() {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mMenuModel.getHelpInfoList().subscribeWith(new DisposableObserver() {
			@Override
			public void onNext(Object o) {
				HelpInfoResult<String> result = (HelpInfoResult<String>) o;
				if (result.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
					// On success the help list is posted, typed List<HelpInfoBean>.
					liveData.postValue(result.getHelpInfo());
				} else {
					String msg = result.getMessage();
					liveData.postValue(msg);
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
	 * 检查是否更新
	 * @param version app版本号
	 * @return
	 */
	public LiveData<Object> updateVersionApp(String version) {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mMenuModel.updateVersionApp(version).subscribeWith(new DisposableObserver() {
			@Override
			public void onNext(Object o) {
				UpdateAppInfoResult<String> result = (UpdateAppInfoResult<String>) o;
				if (result.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
					// On success the whole result object is posted instead of one of its fields.
					// Observers read the flags and the nested notice details from
					// UpdateAppInfoResult themselves.
					liveData.postValue(result);
				} else {
					String msg = result.getMessage();
					liveData.postValue(msg);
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
	 * 获取拦截信息
	 * @return
	 */
	public LiveData<Object> getIntercept() {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mMenuModel.getIntercept().subscribeWith(new DisposableObserver() {
			@Override
			public void onNext(Object o) {
				InterceptBean<String> result = (InterceptBean<String>) o;
				// The IP is stored under "ip" before the code is checked, so it is written for
				// failure responses as well.
				MMKV.defaultMMKV().encode("ip", result.getIp());
				if (result.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
					boolean intercept = result.getIntercept();
					// The boolean is boxed into the Object LiveData. Observers receive a Boolean
					// on success and a String otherwise.
					liveData.postValue(intercept);
				} else {
					String msg = result.getMessage();
					liveData.postValue(msg);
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
	 * 获取Line反馈配置信息
	 * @return
	 */
	public LiveData<Object> getLineFeedbackConfig() {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mMenuModel.getLineFeedbackConfig().subscribeWith(new DisposableObserver() {
			@Override
			public void onNext(Object o) {
				FeedbackResult<String> result = (FeedbackResult<String>) o;
				if (result.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
					// Same handling as getFeedbackConfig, applied to the line-feedback config
					// request.
					liveData.postValue(result.getList());
				} else {
					String msg = result.getMessage();
					liveData.postValue(msg);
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

	public LiveData<Object> getMessageHasRead() {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mMenuModel.getMessageHasRead().subscribeWith(new DisposableObserver() {
			@Override
			public void onNext(Object o) {
				// The raw response object is posted with no code check, so observers get the
				// MessageReadResult whatever its code.
				liveData.postValue(o);
			}

			@Override
			public void onError(Throwable e) {
				// Errors are only logged here. Unlike the other methods, no value is posted.
				e.printStackTrace();
			}

			@Override
			public void onComplete() {

			}
		});
		compositeDisposable.add(disposable);
		return liveData;
	}

	public LiveData<Object> modifyRenew() {
		MutableLiveData<Object> liveData = new MutableLiveData<>();
		Disposable disposable = mMenuModel.modifyRenew().subscribeWith(new DisposableObserver() {
			@Override
			public void onNext(Object o) {
				NetResultBean<String> result = (NetResultBean<String>) o;
				if (result.getCode() == IBaseConstant.NET_SUCCESS_CODE) {
					liveData.postValue(result.getData());
				} else {
					String msg = result.getMessage();
					liveData.postValue(msg);
				}
				liveData.postValue(o);
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				// A network failure posts a fixed String. Observers receive it the same way as a
				// server message.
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
		// Disposing cancels every pending request added above, and a LiveData whose request had
		// not finished never receives a value. Anything added to the composite afterwards is
		// disposed at once.
		compositeDisposable.dispose();
    }
}
