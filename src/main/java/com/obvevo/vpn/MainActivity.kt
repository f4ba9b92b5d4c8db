/*
 * Runs the main screen of a VPN client: it binds to the proxy service through SagerConnection,
 * turns the selected line into a Trojan profile and a routing rule in the profile database, and
 * starts or stops the service from the connect button. Service state reaches changeState, which
 * posts a delayed message to DelayAnimPlayHandler so that updateState redraws the button and
 * reports the connect or disconnect a second later. Account data, line lists, points, notices and
 * unread counts are loaded through view models. A heartbeat handler repeats the user-hits request
 * every five seconds for as long as it succeeds. The activity also loads and shows splash,
 * interstitial, rewarded and banner ads, drives the side drawer menu, and reacts to EventBus
 * login, refresh and open-screen-ad events.
 */
package com.obvevo.vpn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceDataStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvevo.vpn.databinding.ActivityJapanVpnMainBinding
import com.obvevo.vpn.databinding.MenuLeftDrawerBinding
import com.obvevo.vpn.dialog.DialogManagement
import com.obvevo.vpn.dialog.UpdateAppDialog
import com.obvevo.vpn.event.LoginEvent
import com.obvevo.vpn.event.ShowOpenScreenAdEvent
import com.obvevo.vpn.event.UserInfoEvent
import com.obvevo.vpn.line.InviteActivity
import com.obvevo.vpn.line.SingleLineListActivity
import com.obvevo.vpn.line.bean.LineBean
import com.obvevo.vpn.line.bean.MenuBean
import com.obvevo.vpn.line.bean.PointBean
import com.obvevo.vpn.line.vm.LineVm
import com.obvevo.vpn.login.LoginActivity
import com.obvevo.vpn.login.vm.LoginVm
import com.obvevo.vpn.main.bean.NoticeBean
import com.obvevo.vpn.main.ui.NotifyDetialActivity
import com.obvevo.vpn.main.vm.AppVm
import com.obvevo.vpn.manager.ClickEventStatisticsManager
import com.obvevo.vpn.manager.MenuManager
import com.obvevo.vpn.manager.PointsManager
import com.obvevo.vpn.manager.UserManager
import com.obvevo.vpn.menu.Feedback2Activity
import com.obvevo.vpn.menu.MessageActivity
import com.obvevo.vpn.menu.RateActivity
import com.obvevo.vpn.menu.SelLineFeedbackActivity
import com.obvevo.vpn.menu.SettingsJapanActivity
import com.obvevo.vpn.menu.bean.MessageReadResult
import com.obvevo.vpn.menu.bean.UpdateAppInfoBean
import com.obvevo.vpn.menu.bean.UpdateAppInfoResult
import com.obvevo.vpn.menu.vm.MenuVm
import com.obvevo.vpn.point.vm.PointVm
import com.obvevo.vpn.user.bean.UserEntity
import com.obvevo.vpn.user.bean.UserResultDataBean
import com.obvevo.vpn.user.vm.UserVm
import com.obvevo.vpn.view.LoadingDialogUtil
import com.openmediation.sdk.banner.AdSize
import com.openmediation.sdk.banner.BannerAd
import com.openmediation.sdk.banner.BannerAdListener
import com.openmediation.sdk.interstitial.InterstitialAd
import com.openmediation.sdk.interstitial.InterstitialAdListener
import com.openmediation.sdk.splash.SplashAd
import com.openmediation.sdk.splash.SplashAdListener
import com.openmediation.sdk.utils.error.Error
import com.openmediation.sdk.utils.model.Scene
import com.openmediation.sdk.video.RewardedVideoAd
import com.openmediation.sdk.video.RewardedVideoListener
import com.unity3d.services.banners.UnityBanners
import com.unity3d.services.banners.view.BannerPosition
import com.yx.librarybase.activity.BaseActivity
import com.yx.librarybase.activity.network.IBaseConstant
import com.yx.librarybase.application.BaseApplication
import com.yx.librarybase.utils.AppUtil
import com.yx.librarybase.utils.ButtonFastClickUtil
import com.yx.librarybase.utils.DeviceUtil
import com.yx.librarybase.utils.GlideUtil
import com.yx.librarybase.utils.LogUtil
import com.yx.librarybase.utils.ScreenUtil
import com.yx.librarybase.utils.ToastUtil
import com.yx.librarybase.utils.TypefaceUtil
import com.yx.librarybase.view.marquee.BaseMarqueeAdapter
import com.yx.librarybase.view.slidingpanelayout.SlidingPaneLayout
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.aidl.TrafficStats
import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.bg.SagerConnection
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.GroupManager
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.RuleEntity
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.database.preference.OnPreferenceDataStoreChangeListener
import io.nekohasekai.sagernet.fmt.trojan.TrojanBean
import io.nekohasekai.sagernet.ktx.runOnDefaultDispatcher
import io.nekohasekai.sagernet.ui.VpnRequestActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zendesk.chat.ChatEngine
import zendesk.messaging.MessagingActivity
import java.util.Timer
import java.util.TimerTask

class MainActivity : BaseActivity(), SagerConnection.Callback, View.OnClickListener,
    OnPreferenceDataStoreChangeListener {

    companion object {
        /**
         * Request code given to SingleLineListActivity. onActivityResult matches it to apply the
         * picked line, or to re-enable the line view when the pick is cancelled.
         */
        const val REQ_LINE_CODE = 1000
        const val REQ_POINTS_CODE = 1001

        @JvmStatic
        fun luanchActivity(activity: Activity) {
            // Starts this activity from the given one with a plain explicit intent.
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }

    /**
     * Assigned in getLayoutView. Every view access goes through ?., so a call made while it is
     * still null does nothing instead of throwing.
     */
    private var dataBinding: ActivityJapanVpnMainBinding? = null
    /**
     * Inflated in initView and added inside menuView, so the drawer rows live in a separate
     * binding from the main screen.
     */
    private var menuDataBinding: MenuLeftDrawerBinding? = null
    /**
     * Bound to the service in initView and released in onDestroy. Its events arrive through the
     * SagerConnection.Callback overrides of this class.
     */
    val connection = SagerConnection(true)
    /**
     * Last service state passed to changeState. The click handlers, onActivityResult and
     * onLoginEvent read it to decide between starting and stopping.
     */
    var state = BaseService.State.Idle
    /**
     * Line shown in the header, set only by setSelLineView. Its id is sent with the connect and
     * disconnect reports and its name with the statistics events; it is null until a line list has
     * loaded.
     */
    private var selLineBean: LineBean? = null

    /**
     * Counts consecutive failed getUserInfo requests for the retry limit; a successful response
     * resets it to 0.
     */
    private var userRequestCount: Int = 0
    /**
     * Set by onActivityResult when a new line is picked while connected. The next
     * updateState(false) starts the service again and clears the flag, so the stop becomes a
     * switch.
     */
    private var changeLineConnect: Boolean = false
    /**
     * Set when updateState(true) has reported a connection, so updateState(false) reports a stop
     * only after one.
     */
    private var lineConnected: Boolean = false
    /**
     * Read by the menu item click listener, which ignores taps while this is false.
     */
    var isMenuOpen: Boolean = false

    /**
     * Created in initMenuData. setMessageRead edits its rows in place to update the unread badge.
     */
    private var menuAdapter: MenuAdapter? = null

    /**
     * Delays UI updates after a state change: message 1 means running and message 2 means stopped.
     */
    private val delayAnimPlayHandler = DelayAnimPlayHandler()
    /**
     * Single timer for the fake latency text. It is cancelled in onDestroy, and a cancelled
     * java.util.Timer accepts no new tasks.
     */
    private val pingTimer = Timer()
    /**
     * Created in setAdListener, loaded by startBannerAds and destroyed in onDestroy.
     */
    private var bannerAd: BannerAd? = null


    /**
     * Built during construction on the main thread, so its no-argument Handler runs handleMessage
     * on the main looper. A message with what 1 shows the running state; any other value, which
     * changeState sends as 2, shows the stopped state.
     */
    inner class DelayAnimPlayHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            updateState((msg.what == 1))
        }
    }

    /**
     * Runs the screen setup in order. EventBus registration comes first so that events posted
     * while data loads are received. The Idle state is shown before the service binds, and
     * onServiceConnected then replaces it with the real state. The ping timer, menu, account data,
     * ads, update check and intercept request follow. Every listener and timer started here is
     * undone in onDestroy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initSlidingPaneLayout()
        val font: Typeface = TypefaceUtil.getBarlowBoldFont(BaseApplication.getInstance())
        dataBinding?.tvTitle?.typeface = font
        menuDataBinding = MenuLeftDrawerBinding.inflate(layoutInflater)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Places the inflated drawer layout inside menuView, filling it in both directions.
        dataBinding?.menuView?.addView(menuDataBinding?.root, layoutParams)

        dataBinding?.startVpnServer?.setOnClickListener(this)
        dataBinding?.changeLineView?.setOnClickListener(this)
        dataBinding?.ivMenu?.setOnClickListener(this)
        menuDataBinding?.btnSignIn?.setOnClickListener(this)
        menuDataBinding?.btnSignOut?.setOnClickListener(this)
        dataBinding?.btnBindEmail?.setOnClickListener(this)
        dataBinding?.supportView?.setOnClickListener(this)
        changeState(BaseService.State.Idle)
        connection.connect(this, this)
        // Registered so that onPreferenceDataStoreChanged sees configuration changes; onDestroy
        // unregisters it.
        DataStore.configurationStore.registerChangeListener(this)
        startAction()
        initMenuData()
        loadUserInfo()
        setAdListener()
        startBannerAds()
        checkUpdateApp()
        getIntercept()
    }

    /**
     * Makes the fade over the content transparent and gives the panel listener the pane's first
     * child. The !! throws if the binding is missing or the pane has no children. The drawer
     * buttons start disabled because the drawer starts closed.
     */
    private fun initSlidingPaneLayout() {
        dataBinding?.slidingPaneLayout?.setSliderFadeColor(Color.TRANSPARENT)
        val mPane = dataBinding?.slidingPaneLayout?.getChildAt(0)!!
        dataBinding?.slidingPaneLayout?.setPanelSlideListener(SlidingPanelListener(mPane, this))
        setMenuOpenClick(false)
    }

    /**
     * Enables or disables the drawer's sign-in and sign-out buttons together.
     * initSlidingPaneLayout starts them disabled, matching the closed drawer.
     */
    fun setMenuOpenClick(open: Boolean) {
        menuDataBinding?.btnSignIn?.isEnabled = open
        menuDataBinding?.btnSignOut?.isEnabled = open
    }

    /**
     * Fills the drawer list from MenuManager's menu list and routes taps by the string id of each
     * MenuBean. An id matching none of the branches does nothing.
     */
    private fun initMenuData() {
        menuAdapter = MenuAdapter()
        menuDataBinding?.rcyMenuView?.adapter = menuAdapter
        menuAdapter?.let {
            it.addData(MenuManager.getInstance().menuList)
        }
        menuAdapter?.setOnItemClickListener { adapter, view, position ->
            // Menu items only react while the drawer is open
            if (!isMenuOpen) {
                return@setOnItemClickListener
            }
            // The adapter only holds MenuBean rows, so this cast matches its item type.
            val item = adapter.getItem(position) as MenuBean
            when (item.id) {

                "helpFeedback" -> {
                    Feedback2Activity.luanchActivity(this)
                    userActionRecord("首页_帮助和反馈")
                }
                "lineFeedback" -> {
                    // Passes the current line, which is still null if no line list has loaded.
                    SelLineFeedbackActivity.luanchActivity(this, selLineBean)
                }

                "shareCheese" -> {
                    InviteActivity.luanchActivity(this)
                    userActionRecord("首页_菜单_分享")
                }
                "message" -> {
                    MessageActivity.luanchActivity(this)
                    userActionRecord("首页_菜单_消息")
                }
                "settings" -> {
                    SettingsJapanActivity.luanchActivity(this)
                    userActionRecord("首页_菜单_设置")
                }
                "rateCheese" -> {
                    showPingFenDialog()
                    userActionRecord("首页_菜单_评分")
                }
                "support" -> {
                    // Opens the support chat screen with the chat engine, as the supportView
                    // button in onClick does.
                    MessagingActivity.builder()
                        .withEngines(ChatEngine.engine())
                        .show(this)
                    userActionRecord("首页_菜单_联系我们")
                }
            }
        }
    }

    /**
     * A logged-in user gets the line list, account details (which go on to start the heartbeat),
     * points and an immediate heartbeat request. Otherwise any pending heartbeat is cancelled and
     * the guest path in getTouristInfo runs.
     */
    private fun loadUserInfo() {
        if (UserManager.getInstance().isLogin) {
            getLinePackageList()
            getUserInfo(false)
            getPointList()
            getUserHits()
        } else {
            cancelHeartHandler()
            getTouristInfo(false)
        }
    }

    /**
     * An empty or null email marks a guest. The guest view shows the bind-email prompt and
     * sign-in, hides sign-out, sets a 10dp banner margin and shows the user code. An account with
     * an email hides the prompt and sign-in, sets a 50dp margin and shows the email.
     */
    private fun setUserInfoView(entity: UserEntity) {
        val email = entity.email
        if (TextUtils.isEmpty(email)) {
            dataBinding?.bindEmailView?.visibility = View.VISIBLE
            menuDataBinding?.btnSignIn?.visibility = View.VISIBLE
            menuDataBinding?.btnSignOut?.visibility = View.GONE
            // The cast needs a non-null binding whose bannerAdContainer has LinearLayout
            // parameters; otherwise it throws.
            var layoutParams = dataBinding?.bannerAdContainer?.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = ScreenUtil.dip2px(this, 10f)
            dataBinding?.bannerAdContainer?.layoutParams = layoutParams
            menuDataBinding?.ivHeadView?.setImageResource(R.drawable.ic_unlogin)
            // description_307 is filled with a line break followed by the user code.
            menuDataBinding?.tvName?.text = resources.getString(R.string.description_307, "\n" + entity.userCode)
        } else {
            dataBinding?.bindEmailView?.visibility = View.GONE
            menuDataBinding?.btnSignIn?.visibility = View.GONE
            // Sign-out stays hidden when the account's driveCode equals this device's Android ID,
            // and is shown for any other value.
            if (TextUtils.equals(DeviceUtil.getAndroidId(this), entity.driveCode)) {
                menuDataBinding?.btnSignOut?.visibility = View.GONE
            } else {
                menuDataBinding?.btnSignOut?.visibility = View.VISIBLE
            }
            val layoutParams = dataBinding?.bannerAdContainer?.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = ScreenUtil.dip2px(this, 50f)
            dataBinding?.bannerAdContainer?.layoutParams = layoutParams
            menuDataBinding?.ivHeadView?.setImageResource(R.drawable.ic_user_login)
            menuDataBinding?.tvName?.text = email
        }
    }

    /**
     * Redraws the account views from the cached user; it does nothing when no user is cached.
     */
    private fun freshUserInfo() {
        val userInfo = UserManager.getInstance().userInfo
        userInfo?.let {
            setUserInfoView(it)
        }
    }

    /**
     * Stores the line, shows its icon (with icon_point_error as the placeholder given to
     * GlideUtil) and its name, and saves it in UserManager. A null bean clears selLineBean and
     * passes a null icon and name to the views.
     */
    private fun setSelLineView(bean: LineBean?) {
        selLineBean = bean
        GlideUtil.loadImageUrl(
            this,
            R.drawable.icon_point_error,
            bean?.icon,
            dataBinding?.countryIconView
        )
        // getLinePackageList reads this saved line back on a later load, so a picked line survives
        // a reload of the list.
        UserManager.getInstance().saveSelLine(bean)
        dataBinding?.countryTextView?.text = bean?.name
        // Runs off the main thread because initConnectConfig is suspending and writes the profile
        // database. The profile is written for every line chosen, so the next start uses it; the
        // service is reloaded only while the current state can stop.
        runOnDefaultDispatcher {
            applySelectedLine(bean)
            if (state.canStop) {
                SagerNet.reloadService()
            }
        }
    }

    /**
     * On a String result, which is the error case, the request is repeated while the counter is
     * below 3. The retries run with the counter at 0, 1 and 2, so a fourth failure in a row sends
     * nothing more. A UserEntity result resets the counter, redraws the account, loads the unread
     * count and notices, and sends heartbeat message 1 at once.
     */
    private fun getUserInfo(isShowLoading: Boolean) {
        if (isShowLoading) {
            LoadingDialogUtil.showProgress(this)
        }
        val userVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "UserVm",
            UserVm::class.java
        )
        userVm.getUserInfo().observe(this, { it ->
            LoadingDialogUtil.hideProgress()
            if (it is String) {
                // Retry a limited number of times on failure
                if (userRequestCount < 3) {
                    // The new request is sent before the counter grows. Its result arrives later
                    // through the observer, by which time the increment below has already run.
                    getUserInfo(isShowLoading)
                    userRequestCount++
                }
            } else {
                userRequestCount = 0
                setUserInfoView(it as UserEntity)
                getMessageHasRead()
                getNotifyList()
                // Starts the heartbeat loop: HeartHandler calls getUserHits, and getUserHits
                // reschedules message 1 after each success.
                mHeartHandler.sendEmptyMessage(1)
            }
        })
    }

    /**
     * A cached user skips the network: the account is drawn and the lines, details and points are
     * loaded, then the method returns. Without a cached user, a login is requested through
     * LoginVm. A UserResultDataBean result draws its user (the !! throws if userInfo is missing)
     * and loads the lines and details. A String result is shown as a toast.
     */
    private fun getTouristInfo(isShow: Boolean) {
        UserManager.getInstance().userInfo?.let {
            setUserInfoView(it)
            getLinePackageList()
            getUserInfo(false)
            getPointList()
            return
        }

        val touristVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "LoginVm",
            LoginVm::class.java
        )
        if (isShow) {
            LoadingDialogUtil.showProgress(this)
        }
        touristVm.loginEmail("", "", 1).observe(
            this, Observer {
                LoadingDialogUtil.hideProgress()
                if (it is UserResultDataBean) {
                    setUserInfoView(it.userInfo!!)
                    getLinePackageList()
                    getUserInfo(false)
                } else if (it is String) {
                    ToastUtil.showToast(it)
                }
            }
        )
    }

    /**
     * When the cached list is null, the lines are fetched, cached and the first one is selected.
     * When it is not null, the saved line is restored, or the first one when none was saved. An
     * empty cached list, or an empty fetched list, selects nothing.
     */
    private fun getLinePackageList() {
        val list = PointsManager.getInstance().singleList

        if (list == null) {
            LoadingDialogUtil.showProgress(this)
            val lineVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                "LineVm",
                LineVm::class.java
            )
            lineVm.lineList().observe(this, {
                LoadingDialogUtil.hideProgress()
                if (it is String) {
                    ToastUtil.showToast(it)
                } else {
                    if (it != null) {
                        // Unchecked cast; the view model's non-String result is taken to be the
                        // line list.
                        val data = it as List<LineBean>
                        if (data.isNotEmpty()) {
                            PointsManager.getInstance().saveSingleLineList(data)
                            setSelLineView(data[0])
                        }
                    }
                }
            })
        } else {
            if (list.isNotEmpty()) {
                val selLine = UserManager.getInstance().selLine
                setSelLineView(selLine ?: list[0])
            }
        }
    }

    /**
     * Stores the reward-points list from PointVm in PointsManager. String results are dropped.
     */
    private fun getPointList() {
        val pointVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "PointVm",
            PointVm::class.java
        )
        pointVm.getPointRewardList().observe(this, Observer {
            LoadingDialogUtil.hideProgress()
            if (it !is String) {
                val data = it as ArrayList<PointBean>
                PointsManager.getInstance().savePoints(data)
            }
        })
    }

    /**
     * Tells the server the selected line is now in use; the id is null when no line is selected.
     * The response is only logged. It is called from updateState(true).
     */
    private fun getLineConnect() {
        val lineVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "LineVm",
            LineVm::class.java
        )
        lineVm.lineConnectLine(selLineBean?.id).observe(this
        ) {
            LogUtil.e("test", "getLineConnect it : ${it} ")
        }
    }

    /**
     * Counterpart of getLineConnect. updateState(false) calls it only after a connection was
     * reported; the response is only logged.
     */
    private fun disLineConnect() {
        val lineVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "LineVm",
            LineVm::class.java
        )
        lineVm.disconnectLine(selLineBean?.id).observe(this
        ) {
            LogUtil.e("test", "disconnectLine it : ${it} ")
        }
    }

    /**
     * String results are ignored. A list, even an empty one, rebuilds the marquee with a new
     * adapter and restarts it. A non-empty list shows the notice row and its divider, and an empty
     * one hides them. Tapping entry n opens NotifyDetialActivity with data[n].id as a string.
     */
    private fun getNotifyList() {
        val noticeVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "appVm",
            AppVm::class.java
        )
        noticeVm.noticePage().observe(this, {
            LoadingDialogUtil.hideProgress()
            if (it is String) {
            } else {
                if (it != null) {
                    val data = it as List<NoticeBean>
                    if (data.isNotEmpty()) {
                        dataBinding?.notifyView?.visibility = View.VISIBLE
                        dataBinding?.lineView2?.visibility = View.VISIBLE
                    } else {
                        dataBinding?.notifyView?.visibility = View.GONE
                        dataBinding?.lineView2?.visibility = View.GONE
                    }
                    dataBinding?.marqueeView?.removeAllViews()
                    dataBinding?.marqueeView?.setAdapter(NotifyMarqueeAdapter(this, data))
                    dataBinding?.marqueeView?.setOnItemClickListener { position, _ ->
                        val id = data[position].id
                        NotifyDetialActivity.startActivity(this, id.toString())
                    }
                    dataBinding?.marqueeView?.start()
                }
            }
        })
    }

    /**
     * First run after 1000 ms and then every 8000 ms on the timer's own thread. That is why
     * randPing switches to the UI thread before touching views.
     */
    private fun startAction() {
        pingTimer.schedule(object : TimerTask() {
            override fun run() {
                randPing()
            }
        }, 1000, 8000)
    }

    // Shows a random latency value between 10 and 300 ms
    private fun randPing() {
        runOnUiThread {
            // Math.random() lies in [0, 1), so this gives 10 up to 299 after truncation. For
            // example, 0.5 gives 10 + 145 = 155, shown as "155ms".
            val pingSpeed = (10 + Math.random() * (300 - 10)).toInt()
            dataBinding?.tvNetSpeed?.text = "${pingSpeed}ms"
        }
    }

    /**
     * Initialized during construction, before initView can send messages to it.
     */
    private val mHeartHandler: HeartHandler = HeartHandler()

    /**
     * Any message triggers one user-hits request. The loop continues only through the rescheduling
     * in getUserHits.
     */
    inner class HeartHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            getUserHits()
        }
    }

    /**
     * On "success", pending message 1 is removed and a new one is posted 5000 ms later, so at most
     * one beat waits at a time. Any other result ends the loop until getUserInfo or loadUserInfo
     * starts it again.
     */
    private fun getUserHits() {
        val appVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "appVm",
            AppVm::class.java
        )
        appVm.getUserHits().observe(this
        ) {
            if (it == "success") {
                mHeartHandler.removeMessages(1)
                mHeartHandler.sendEmptyMessageDelayed(1, 5000)
            }
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending beat and posted callback on this
     * handler.
     */
    private fun cancelHeartHandler() {
        mHeartHandler.removeCallbacksAndMessages(null)
        mHeartHandler.removeMessages(1)
    }

    /**
     * Sends the current version name. A String result is an error toast. Otherwise the dialog is
     * shown only when messageInfo is present, with isEditionFlag deciding whether it can be
     * closed.
     */
    private fun checkUpdateApp() {
        val menuVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "MenuVm",
            MenuVm::class.java
        )

        menuVm.updateVersionApp(AppUtil.getAppVersionName(this))
            .observe(this
            ) {
                if (it is String) {
                    ToastUtil.showToast(it)
                } else {
                    // Shadows the lambda parameter with the cast result.
                    val it = it as UpdateAppInfoResult<String>
                    it.messageInfo?.let { it1 -> showAppDialog(it1, it.isEditionFlag) }
                }
            }
    }

    /**
     * Stops the heartbeat, both the queued message and the request in flight, before logging out,
     * so no beat runs during the logout. After "success", loadUserInfo chooses the logged-in or
     * guest path from UserManager again.
     */
    private fun logout() {
        mHeartHandler.removeMessages(1)

        val appVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "appVm",
            AppVm::class.java
        )
        appVm.cancelHeartNetReq()

        LoadingDialogUtil.showProgress(this)

        val loginVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "LoginVm",
            LoginVm::class.java
        )
        loginVm.logout().observe(this, {
            LoadingDialogUtil.hideProgress()
            if (it == "success") {
                loadUserInfo()
            }
        })
    }

    /**
     * Shows the installed version name, the update text and the download URL. The dialog can be
     * closed only when isEditionFlag is true, and its click listener does nothing here.
     */
    private fun showAppDialog(infoBean: UpdateAppInfoBean, isEditionFlag: Boolean) {
        val archValue = AppUtil.getAppVersionName(this)
        UpdateAppDialog.Builder(this)
            .setVersion(archValue)
            .setContent(infoBean.detail)
            .setCanClose(isEditionFlag)
            .setUrl(infoBean.url)
            .setOnClickListener {

            }.show()
    }

    /**
     * Only String results, the error case, reach the user as a toast; any other result is ignored.
     */
    private fun getIntercept() {
        val menuVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "MenuVm",
            MenuVm::class.java
        )
        menuVm.getIntercept().observe(this, {
            if (it is String) {
                ToastUtil.showToast(it)
            }
        })
    }

    /**
     * Writes the count into every row whose id is "message" and redraws the whole list.
     * MenuAdapter shows the red dot when the count is above 0.
     */
    private fun setMessageRead(number: Int) {
        menuAdapter?.let {
            val data = it.data
            data.forEach { bean ->
                if (bean.id == "message") {
                    bean.unRead = number
                }
            }
            menuAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The result is cast to MessageReadResult without a check. On the success code, a count above
     * 0 (for example 3) shows the red tip on the menu icon, and the count also goes to the drawer
     * row. Any other code shows the server message as a toast.
     */
    private fun getMessageHasRead() {
        val menuVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "MenuVm",
            MenuVm::class.java
        )
        menuVm.getMessageHasRead().observe(this, {
            val messageReadResult = it as MessageReadResult
            if (messageReadResult.code == IBaseConstant.NET_SUCCESS_CODE) {
                val noReadNum = messageReadResult.noReadNum
                if (noReadNum > 0) {
                    dataBinding?.msgRedTips?.visibility = View.VISIBLE
                } else {
                    dataBinding?.msgRedTips?.visibility = View.GONE
                }
                setMessageRead(noReadNum)
            } else {
                ToastUtil.showToast(messageReadResult.message)
            }
        })
    }

    /**
     * Draws the anniu_open GIF on the start button. It is called before every start or stop
     * request, and updateState replaces it with a static icon once the new state arrives.
     */
    fun playGifAnim() {
        GlideUtil.drawGif(
            this,
            dataBinding?.startVpnServer,
            R.drawable.anniu_open,
            R.drawable.anniu_open
        )
    }

    /**
     * Starts with no data, which initMenuData fills. Each row shows the name with the icon on its
     * left. Only the "message" row can show the red dot, and only when unRead is above 0; the !!
     * throws if that row's unRead is null.
     */
    class MenuAdapter :
        BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.menu_list_item, null) {
        override fun convert(helper: BaseViewHolder, item: MenuBean) {
            val tvItem = helper.getView<TextView>(R.id.tvItem)
            val redView = helper.getView<View>(R.id.redCircleView)
            tvItem.text = item?.name

            val draw = item?.let { ContextCompat.getDrawable(context, it.icon) }
            tvItem.setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null)
            val unRead = item?.unRead
            val visible = if (item?.id == "message") {
                if (unRead!! > 0) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
            redView.visibility = visible
        }
    }

    /**
     * Returns true when at least one line's pointPrice is at most the user's pointNumber. For
     * example, 50 points against prices 100 and 40 gives true. It returns false when there is no
     * user or no lines.
     */
    private fun otherLineExchange(): Boolean {
        val userInfo = UserManager.getInstance().userInfo
        val lines = PointsManager.getInstance().lines
        var enable = false
        if (userInfo != null && lines != null && lines.isNotEmpty()) {
            lines.forEach {
                if (it.pointPrice.toLong() <= userInfo.pointNumber.toLong()) {
                    enable = true
                }
            }
        }
        return enable
    }

    /**
     * Uses the line id as the profile group id. A profile is created in the group only if the
     * group holds none. The first proxy of the group then gets a fresh TrojanBean, is saved,
     * becomes the selected proxy and is posted as updated. The routing rule is then created when
     * none exists, or otherwise the first rule is re-posted.
     */
    suspend fun initConnectConfig(bean: LineBean) {
        val gId: Long = bean.id.toLong()
        val proxyIds = SagerDatabase.proxyDao.getIdsByGroup(gId)
        // Built before the check because both branches below use it; building it also writes the
        // server fields into DataStore.
        val entity = createEntity(bean)
        if (proxyIds == null || proxyIds.isEmpty()) {
            ProfileManager.createProfile(gId, entity)
        }
        val proxies = SagerDatabase.proxyDao.getByGroup(gId)
        if (proxies != null && proxies.isNotEmpty()) {
            DataStore.editingId
            // Point the first profile of this group at the selected line
            for (proxy in proxies) {
                if (gId == proxy.groupId) {
                    proxy.trojanBean = entity
                    SagerDatabase.proxyDao.updateProxy(proxy)
                    DataStore.selectedProxy = proxy.id
                    ProfileManager.postUpdate(DataStore.selectedProxy)
                    break
                }
            }
        }

        val rules = SagerDatabase.rulesDao.allRules()
        if (rules == null || rules.isEmpty()) {
            val ruleEntity = createRuleEntity()
            ProfileManager.createRule(ruleEntity)
        } else {
            ProfileManager.updateRule(rules[0])
        }
    }

    /**
     * Maps a line to a Trojan server on port 443 with TLS, empty ALPN and SNI, and certificate
     * checks on. The same values are mirrored into the DataStore editing fields before the bean is
     * returned.
     */
    fun createEntity(bean: LineBean): TrojanBean {
        val proxyBean = TrojanBean()
        proxyBean.name = bean.name
        proxyBean.password = bean.password
        proxyBean.serverAddress = bean.address
        proxyBean.serverPort = 443
        proxyBean.security = "tls"
        proxyBean.alpn = ""
        proxyBean.sni = ""
        proxyBean.allowInsecure = false

        DataStore.profileName = proxyBean.name
        DataStore.serverPassword = proxyBean.password
        DataStore.serverPort = proxyBean.serverPort
        DataStore.serverSecurity = proxyBean.security
        DataStore.serverSNI = proxyBean.sni
        DataStore.serverALPN = proxyBean.alpn
        DataStore.serverAllowInsecure = proxyBean.allowInsecure
        return proxyBean

    }

    /**
     * Builds a rule from the DataStore route fields, plus a fixed newline-separated domain list.
     * Package names are split by line with blank lines dropped, so "a\n\nb" gives [a, b]. A blank
     * foreground status gives an empty appStatus list.
     */
    fun createRuleEntity(): RuleEntity {
        DataStore.routeOutbound = 1
        val entity = RuleEntity()
        with(entity) {
            name = DataStore.routeName
            domains = "vpn-app.example\nfirebase.com"
            ip = DataStore.routeIP
            port = DataStore.routePort
            sourcePort = DataStore.routeSourcePort
            network = DataStore.routeNetwork
            source = DataStore.routeSource
            protocol = DataStore.routeProtocol
            attrs = DataStore.routeAttrs
            // routeOutbound is set to 1 just above, so this branch stores -1L. Values above 2
            // would take the stored outbound rule id instead.
            outbound = when (val pos = DataStore.routeOutbound) {
                0 -> 0L
                1 -> -1L
                2 -> -2L
                else -> DataStore.routeOutboundRule
            }
            reverse = DataStore.routeReverse
            redirect = DataStore.routeRedirect
            packages = DataStore.routePackages.split("\n").filter { it.isNotBlank() }
            appStatus = DataStore.routeForegroundStatus.let { if (it.isBlank()) listOf() else listOf(it) }
            enabled = true
        }
        return entity
    }

    /**
     * Re-enables the controls disabled by the connect, disconnect and line clicks. Running shows
     * the stop icon and green status, shows an interstitial only if one is ready, and reports the
     * connection to the server. Stopped does the reverse and reports the disconnect, if a
     * connection was reported.
     */
    private fun updateState(running: Boolean) {
        dataBinding?.startVpnServer?.isEnabled = true
        dataBinding?.lineView?.isEnabled = true
        if (running) {
            // Records the connect event under the line's name; nothing is recorded when no line is
            // selected.
            selLineBean?.let { ClickEventStatisticsManager.line_start_connect(this, it.name) }
            dataBinding?.connectBodong?.setRun(true)
            dataBinding?.startVpnServer?.setImageResource(R.drawable.anniu_close_icon)
            dataBinding?.connectStatus?.setText(R.string.description_230)
            dataBinding?.connectStatus?.setTextColor(ContextCompat.getColor(this, R.color.color_4fc74b))
            if (InterstitialAd.isReady()) {
                InterstitialAd.showAd()
            } else {
                LogUtil.e("test", "插页广告没准备好 ... ")
            }
            getLineConnect()
            lineConnected = true
        } else {
            if (lineConnected) selLineBean?.let { ClickEventStatisticsManager.line_close_connect(this, it.name) }

            dataBinding?.connectBodong?.setRun(false)
            dataBinding?.connectStatus?.setText(R.string.description_231)
            dataBinding?.connectStatus?.setTextColor(ContextCompat.getColor(this, R.color.color_ff4545))
            dataBinding?.startVpnServer?.setImageResource(R.drawable.anniu_open_icon)
            if (lineConnected) disLineConnect()
            lineConnected = false
            // Reconnect after the previous line has been stopped
            if (changeLineConnect) {
                // This second half of a line switch runs once the stop started in onActivityResult
                // has been reported. The flag is cleared afterwards, so a later plain stop does
                // not restart the service.
                playGifAnim()
                startVpnConnect()
                changeLineConnect = false
            }

        }
    }

    /**
     * Service state pushes go through changeState, the same way as the state read at bind time.
     */
    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        changeState(state, msg, true)
    }

    /**
     * Reads the service state as an index into BaseService.State and sets SagerNet.started from
     * canStop. A RemoteException falls back to Idle without touching SagerNet.started.
     */
    override fun onServiceConnected(service: ISagerNetService) {
        val state = try {
            BaseService.State.values()[service.state].also {
                SagerNet.started = it.canStop
            }
        } catch (_: RemoteException) {
            changeState(BaseService.State.Idle)
            return
        }
        changeState(state)
    }

    /**
     * Losing the binding is shown as Idle, so the button offers to connect.
     */
    override fun onServiceDisconnected() {
        changeState(BaseService.State.Idle)
    }

    /**
     * Only logs. onPreferenceDataStoreChanged also calls it when serviceMode changes.
     */
    override fun onBinderDied() {
        LogUtil.e("test", "onBinderDied  .... ")
    }

    /**
     * Passes the persisted profile id to postProfileUpdate on the default dispatcher, off the main
     * thread.
     */
    override fun profilePersisted(profileId: Long) {
        LogUtil.e("test", "profilePersisted profileId : $profileId")
        runOnDefaultDispatcher {
            postProfileUpdate(profileId)
        }
    }

    /**
     * Passes the group id to postObservatoryReload on the default dispatcher.
     */
    override fun observatoryResultsUpdated(groupId: Long) {
        runOnDefaultDispatcher {
            postObservatoryReload(groupId)
        }
    }

    override fun trafficUpdated(profileId: Long, stats: TrafficStats, isCurrent: Boolean) {

    }

    /**
     * Stores the state and clears the stats list for every state other than Connected. Connected
     * replaces any pending message 1 with one due in 1000 ms. Idle, Stopping and Stopped do the
     * same with message 2. Other states, such as Connecting, only update the field. For example,
     * Stopping followed 300 ms later by Stopped leaves a single message 2, due 1000 ms after
     * Stopped.
     */
    private fun changeState(
        state: BaseService.State,
        msg: String? = null,
        animate: Boolean = false
    ) {
        if (state != BaseService.State.Connected) {
            statsUpdated(listOf())
        }
        this.state = state

        // UI is updated with a delay of one second
        if (state == BaseService.State.Connected) {
            delayAnimPlayHandler.removeMessages(1)
            delayAnimPlayHandler.sendEmptyMessageDelayed(1, 1000)
        } else if (state == BaseService.State.Idle || state == BaseService.State.Stopping || state == BaseService.State.Stopped) {
            delayAnimPlayHandler.removeMessages(2)
            delayAnimPlayHandler.sendEmptyMessageDelayed(2, 1000)
        }

        when (state) {
            // Connected also clears the stats list here.
            BaseService.State.Connected, BaseService.State.Stopped -> {
                statsUpdated(listOf())
            }
            else -> {
            }
        }
    }

    /**
     * Disables the start button and line view; updateState enables them again once the new state
     * is shown.
     */
    private fun delaySendVpnConnect() {
        dataBinding?.startVpnServer?.isEnabled = false
        dataBinding?.lineView?.isEnabled = false
        playGifAnim()
        startVpnConnect()
    }

    /**
     * Launches the service-start contract declared in connect. Its result only reaches the
     * callback there.
     */
    private fun startVpnConnect() {
        connect.launch(null)
    }

    /**
     * RESULT_OK with REQ_LINE_CODE applies the picked line. When connected, a switch is marked and
     * the service stopped, and updateState(false) then reconnects. When Idle or Stopped, the
     * service is started at once. In other states only the line is saved. A non-OK result
     * re-enables the line view that the click disabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_LINE_CODE) {
                setSelLineView(data?.getParcelableExtra<LineBean>("line"))
                if (state == BaseService.State.Connected) {
                    changeLineConnect = true
                    if (state.canStop) {
                        playGifAnim()
                        SagerNet.stopService()
                    }
                } else if (state == BaseService.State.Idle || state == BaseService.State.Stopped) {
                    playGifAnim()
                    startVpnConnect()
                }
            }
        } else {
            if (requestCode == REQ_LINE_CODE) {
                dataBinding?.lineView?.isEnabled = true
            }
        }
    }

    /**
     * Registered as a property initializer, so the registration happens during construction,
     * before the activity starts, as the Activity Result API requires. A successful start request
     * resets the state to Idle; later state changes arrive through stateChanged.
     */
    private val connect = registerForActivityResult(VpnRequestActivity.StartService()) { success ->
        if (success) {
            changeState(BaseService.State.Idle)
        }
    }

    /**
     * Creates the binding that every other method reads through dataBinding. The !! throws if the
     * root is missing.
     */
    override fun getLayoutView(): View {
        dataBinding = ActivityJapanVpnMainBinding.inflate(layoutInflater)
        return dataBinding?.root!!
    }

    /**
     * Set in onPause when the app has gone to the background. The next onResume opens
     * StartPageActivity once and clears it.
     */
    private var runBackFromForeground = false

    override fun onResume() {
        super.onResume()
        if (runBackFromForeground) {
            StartPageActivity.startActivity(this, true)
            runBackFromForeground = false
        }
    }

    override fun onPause() {
        super.onPause()
        if (AppUtil.isAppInBackground(this)) {
            runBackFromForeground = true
        }
    }

    override fun isShowToolbarView(): Boolean {
        return false
    }

    /**
     * Sets the connection's bandwidth timeout to 1000 while the screen is started and to 0 in
     * onStop. The notice marquee runs only in the same window.
     */
    override fun onStart() {
        super.onStart()
        connection.setBandwidthTimeout(1000)
        dataBinding?.marqueeView?.start()
    }

    override fun onStop() {
        connection.setBandwidthTimeout(0)
        super.onStop()
        dataBinding?.marqueeView?.stop()
    }

    /**
     * Undoes the setup from initView and setAdListener: preference listener, service binding, ping
     * timer, heartbeat, EventBus, ad listeners and banner. GroupManager.userInterface is also
     * reset to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        GroupManager.userInterface = null
        DataStore.configurationStore.unregisterChangeListener(this)
        connection.disconnect(this)

        pingTimer.cancel()
        cancelHeartHandler()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        RewardedVideoAd.removeAdListener(mCusRewardedVideoListener)
        InterstitialAd.removeAdListener(mCusInterstitialAdListener)
        bannerAd?.destroy()

    }

    /**
     * Records the click and opens the line list for a result, which onActivityResult handles under
     * REQ_LINE_CODE.
     */
    private fun goChangeLine() {
        ClickEventStatisticsManager.home_vpnLine_change(this)
        PointsManager.getInstance().singleList
        SingleLineListActivity.startActivity(this, REQ_LINE_CODE)
    }

    /**
     * Dispatches taps by view id. The connect and change-line buttons ignore fast repeated taps
     * and show a toast while the state is Connecting.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivMenu -> {
                ClickEventStatisticsManager.home_click_menu(this)
                // isOpen may be null when the binding is missing, and null is treated as closed.
                val open = dataBinding?.slidingPaneLayout?.isOpen
                if (open == true) {
                    dataBinding?.slidingPaneLayout?.closePane()
                } else {
                    dataBinding?.slidingPaneLayout?.openPane()

                }
                userActionRecord("首页_菜单")
            }
            R.id.start_vpn_server -> {
                if (ButtonFastClickUtil.isFastClick()) {
                    return
                }
                Log.e("test", "连接线路 state : ${state}")
                if (state == BaseService.State.Connecting) {
                    ToastUtil.showToast("Connecting ...")
                    return
                }

                ClickEventStatisticsManager.home_vpnConnect_click(this)
                // A state that can stop is stopped. Both buttons stay disabled until
                // updateState(false) enables them, and an interstitial is shown when one is ready.
                // Any other state starts a connection through delaySendVpnConnect.
                if (state.canStop) {
                    dataBinding?.startVpnServer?.isEnabled = false
                    dataBinding?.lineView?.isEnabled = false
                    playGifAnim()
                    SagerNet.stopService()
                    if (InterstitialAd.isReady()) {
                        InterstitialAd.showAd()
                    } else {
                        LogUtil.e("test", "插页广告没准备好 ... ")
                    }
                    userActionRecord("首页_VPN断开")
                } else {
                    delaySendVpnConnect()
                    userActionRecord("首页_VPN连接")
                }
            }
            // Opens the login screen. btnBindEmail below does the same and records the same
            // action.
            R.id.btnSignIn -> {
                ClickEventStatisticsManager.home_menu_sign_up(this)
                LoginActivity.luanchActivity(this)
                userActionRecord("首页_菜单_切换账号")
            }
            R.id.btnSignOut -> {
                logout()
                userActionRecord("首页_菜单_登出")
            }
            R.id.btnBindEmail -> {
                ClickEventStatisticsManager.home_menu_sign_up(this)
                LoginActivity.luanchActivity(this)
                userActionRecord("首页_菜单_切换账号")

            }
            R.id.changeLineView -> {
                if (ButtonFastClickUtil.isFastClick()) {
                    return
                }
                Log.e("test", "切换线路 state : ${state}")
                if (state == BaseService.State.Connecting) {
                    ToastUtil.showToast("Connecting ...")
                    return
                }
                // Stays disabled until onActivityResult: a cancel enables it there, and an
                // accepted pick enables it through updateState.
                dataBinding?.lineView?.isEnabled = false
                goChangeLine()
                userActionRecord("首页_切换选择线路")
            }
            R.id.supportView -> {
                MessagingActivity.builder()
                    .withEngines(ChatEngine.engine())
                    .show(this)
                userActionRecord("首页_联系我们")
            }

        }
    }

    /**
     * Kept in fields so that onDestroy removes the same listener instances that addAdListener set.
     */
    private var mCusRewardedVideoListener: CusRewardedVideoListener? = null
    private var mCusInterstitialAdListener: CusInterstitialAdListener? = null
    private var mCusSplashAdListener: CusSplashAdListener? = null

    /**
     * Creates the banner with a fixed id and standard banner size, and puts Unity banners at the
     * top centre. It must run before startBannerAds, which only loads the bannerAd created here.
     */
    private fun setAdListener() {
        bannerAd = BannerAd("9911", AdBannerListener())
        bannerAd?.setAdSize(AdSize.BANNER)
        UnityBanners.setBannerPosition(BannerPosition.TOP_CENTER)

        mCusRewardedVideoListener = CusRewardedVideoListener()
        mCusInterstitialAdListener = CusInterstitialAdListener()
        addAdListener()

    }

    /**
     * Sets the splash, rewarded and interstitial listeners and starts a load for each before
     * trying showOpenScreenAd. Loads are asynchronous, so a show here happens only if an ad is
     * already ready at that moment.
     */
    private fun addAdListener() {
        mCusSplashAdListener = CusSplashAdListener()
        SplashAd.setSplashAdListener("10087", mCusSplashAdListener)
        SplashAd.loadAd("10087")

        RewardedVideoAd.setAdListener(mCusRewardedVideoListener)
        RewardedVideoAd.loadAd()

        InterstitialAd.setAdListener(mCusInterstitialAdListener)
        InterstitialAd.loadAd()

        showOpenScreenAd()
    }

    // Prefers the splash ad and falls back to the interstitial ad
    private fun showOpenScreenAd() {
        if (SplashAd.isReady("10087")) {
            SplashAd.showAd("10087")
        } else if (InterstitialAd.isReady()) {
            InterstitialAd.showAd()
        } else {
            LogUtil.e("test", "都没准备好 ... ")
        }
    }

    /**
     * Only a failed rewarded show has an effect: it starts an interstitial load. The other
     * callbacks are empty or only log.
     */
    inner class CusRewardedVideoListener : RewardedVideoListener {
        override fun onRewardedVideoAvailabilityChanged(p0: Boolean) {
        }

        override fun onRewardedVideoAdStarted(p0: Scene?) {
        }

        override fun onRewardedVideoAdShowed(p0: Scene?) {
        }

        override fun onRewardedVideoAdShowFailed(p0: Scene?, p1: Error?) {
            Log.e("test", "onRewardedVideoAdShowFailed p1 : ${p1}")
            InterstitialAd.loadAd()
        }

        override fun onRewardedVideoAdClicked(p0: Scene?) {
        }

        override fun onRewardedVideoAdRewarded(p0: Scene?) {
            Log.e("test", "onRewardedVideoAdRewarded  ... ")
        }

        override fun onRewardedVideoAdEnded(p0: Scene?) {
        }

        override fun onRewardedVideoAdClosed(p0: Scene?) {
            Log.e("test", "onRewardedVideoAdClosed  ... ")
        }

    }

    /**
     * Every callback only logs; showing and reloading are handled elsewhere in this class.
     */
    inner class CusInterstitialAdListener : InterstitialAdListener {
        override fun onInterstitialAdAvailabilityChanged(p0: Boolean) {
            LogUtil.e("test", "RewardedVideoAd onRewardedVideoAvailabilityChanged p0: $p0")
        }

        override fun onInterstitialAdShowed(p0: Scene?) {
            LogUtil.e("test", "RewardedVideoAd onInterstitialAdShowed p0: $p0")
        }

        override fun onInterstitialAdShowFailed(p0: Scene?, p1: Error?) {
            LogUtil.e("test", "RewardedVideoAd onInterstitialAdShowFailed p1: $p1")
        }

        override fun onInterstitialAdClosed(p0: Scene?) {
            LogUtil.e("test", "RewardedVideoAd onInterstitialAdClosed p0: $p0")
        }

        override fun onInterstitialAdClicked(p0: Scene?) {
            LogUtil.e("test", "RewardedVideoAd onInterstitialAdClicked p0: $p0")
        }
    }

    /**
     * Every callback only logs, including the countdown ticks.
     */
    inner class CusSplashAdListener : SplashAdListener {
        override fun onSplashAdLoaded(s: String?) {
            LogUtil.e("test", "onSplashAdLoaded s : $s")
        }

        override fun onSplashAdFailed(s: String?, error: Error?) {
            LogUtil.e("test", "onSplashAdFailed s : $s error : $error")
        }

        override fun onSplashAdClicked(s: String?) {
            LogUtil.e("test", "onSplashAdClicked s : $s")
        }

        override fun onSplashAdShowed(s: String?) {
            LogUtil.e("test", "onSplashAdShowed s : $s")
        }

        override fun onSplashAdShowFailed(s: String?, error: Error?) {
            LogUtil.e("test", "onSplashAdShowFailed s : $s error : $error")
        }

        override fun onSplashAdTick(s: String?, l: Long) {
            LogUtil.e("test", "onSplashAdTick s : $s")
        }

        override fun onSplashAdDismissed(s: String?) {
            LogUtil.e("test", "onSplashAdDismissed s : $s")
        }
    }

    inner class AdBannerListener : BannerAdListener {
        override fun onBannerAdLoaded(s: String?, view: View) {
            // A view can have only one parent, so the ad view is detached from a previous
            // container first. Otherwise addView would throw IllegalStateException.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            // Clears the container so that only the latest banner stays, then adds it filling the
            // container and centred.
            dataBinding?.bannerAdContainer?.removeAllViews()
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            dataBinding?.bannerAdContainer?.addView(view, layoutParams)
        }

        override fun onBannerAdLoadFailed(p0: String?, p1: Error?) {

        }

        override fun onBannerAdClicked(s: String?) {
            LogUtil.e("VpnMainActivity", "onBannerAdClicked s : $s")
        }
    }


    /**
     * Loads the bannerAd created in setAdListener and does nothing if it is still null. Results
     * reach AdBannerListener.
     */
    private fun startBannerAds() {
        bannerAd?.loadAd()
    }

    /**
     * Opens the star rating dialog. A star pick is recorded after the branch below, and closing
     * the dialog records a separate action.
     */
    private fun showPingFenDialog() {
        DialogManagement.getInstance()
            .showPinFenDialog(this, object : DialogManagement.OnPinFenListener {
                override fun onClick(pinfen: Int) {
                    // Low ratings go to the in-app feedback page, high ratings to the store
                    if (pinfen <= 3) {
                        RateActivity.luanchActivity(this@MainActivity, pinfen)
                    } else {
                        // Any exception from opening the store page, for example when no app
                        // handles the intent, is caught and printed.
                        try {
                            val uri: Uri = Uri.parse(
                                "https://play.google.com/store/apps/details?id=com.obvevo.vpn"
                            )
                            val intent = Intent("android.intent.action.VIEW", uri)
                            intent.addCategory("android.intent.category.BROWSABLE")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    userActionRecord("菜单_评分弹框_星星等级选择")
                }

                override fun onDismiss() {
                    userActionRecord("菜单_评分弹框_关闭")
                }
            })
    }

    /**
     * Runs on the main thread. It redraws from the cached user at once, then reloads through
     * loadUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(event: UserInfoEvent) {
        freshUserInfo()
        loadUserInfo()
    }

    /**
     * A login change stops a running VPN, clears the stored line data in UserManager and reloads
     * everything for the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        if (state.canStop) {
            SagerNet.stopService()
        }
        UserManager.getInstance().removeLineData()
        loadUserInfo()
    }

    /**
     * Lets another screen ask for the splash or interstitial ad, following the same order as at
     * startup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenScreenAds(event: ShowOpenScreenAdEvent) {
        showOpenScreenAd()
    }

    /**
     * Only a serviceMode change reacts, and onBinderDied only logs it.
     */
    override fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String) {
        if (key == "serviceMode") {
            onBinderDied()
        }
    }

    /**
     * Sends the action name to the server through UserVm. The empty observer discards the result.
     */
    private fun userActionRecord(actionName: String) {
        val userVm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            "UserVm",
            UserVm::class.java
        )
        userVm.userActionRecord(actionName).observe(this
        ) {
        }
    }

}
