/*
 * Drives MainActivity under Robolectric against a BackendServer started for each test, with a
 * ProxyService object created in-process and returned for every bind. Each test plays the system:
 * it hands started-service intents to the service itself, answers activity results and moves the
 * main looper's clock. Server replies come from other threads, so waits go through until(), which
 * alternates idling the looper with real sleeps until a condition holds or 20 s pass. setUp fixes
 * the base URL, device id, bind target and VPN consent before any activity launches. tearDown
 * destroys every launched activity and then stops the server.
 */
package com.obvevo.vpn

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obvevo.vpn.dialog.UpdateAppDialog
import com.obvevo.vpn.dialog.UserBeyondTipsDialog
import com.obvevo.vpn.event.UserInfoEvent
import com.obvevo.vpn.line.SingleLineListActivity
import com.obvevo.vpn.login.LoginActivity
import com.obvevo.vpn.login.vm.LoginVm
import com.obvevo.vpn.main.ui.NotifyDetialActivity
import com.obvevo.vpn.manager.PointsManager
import com.obvevo.vpn.manager.UserManager
import com.obvevo.vpn.user.bean.UserEntity
import com.openmediation.sdk.interstitial.InterstitialAd
import com.yx.librarybase.utils.ButtonFastClickUtil
import io.nekohasekai.sagernet.bg.BaseService.State
import io.nekohasekai.sagernet.bg.ProxyService
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.ui.VpnRequestActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import standin.server.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The home screen's jobs through MainActivity, the stand-in server and the VPN core stand-in; the test plays the system. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MainActivityTest {
    /**
     * The Robolectric application; its content resolver, package manager and shadow are the system
     * parts the tests control.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh service; setUp
     * makes it the target of every bind to ProxyService.
     */
    private val service = Robolectric.buildService(ProxyService::class.java).create().get()
    /**
     * Started while the test instance is built, so it is running before setUp reads its URL;
     * tearDown stops it.
     */
    private val server = BackendServer.start()
    /**
     * Every activity launched through launch(), kept so tearDown can take each one through pause,
     * stop and destroy.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // Points the app at this test's server; lineListErrorIsShownAndNoLineIsChosen later
        // overwrites it with an address that gets no answer.
        System.setProperty("vpn.baseUrl", server.baseUrl())
        // A fixed ANDROID_ID, so the device is the same in every test.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
        // Any bind to the ProxyService component receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ProxyService::class.java), service.onBind(null))
        // A null prepare result means no consent screen is needed;
        // refusedVpnPermissionLeavesItDisconnected sets an Intent instead.
        ShadowVpnService.setPrepareResult(null)
        // No profile is selected at the start, so home() can wait for the first line to be written
        // as the selected profile.
        DataStore.selectedProxy = 0L
        // The guard's last click lives in a static field, and each test's clock starts again.
        ButtonFastClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
    }

    @After
    fun tearDown() {
        // Activities go down before the server stops.
        controllers.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /**
     * idle runs only the work that is already due; later moves the looper clock forward and fires
     * delayed posts on the way.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main thread until the condition holds: the server answers on OkHttp's threads. */
    private fun until(what: String, condition: () -> Boolean) {
        // A real-time limit of 20 s: answers arrive from other threads, so looper time alone
        // cannot bring them in.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // Fails with the description once the deadline has passed.
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            idle()
            // A short real sleep lets replies on other threads arrive and post back to the main
            // thread.
            Thread.sleep(20)
        }
    }

    /**
     * setup() takes the activity through create, start and resume; the controller is recorded for
     * tearDown.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it }

    /** The home screen once its session and line list are in. */
    private fun home(controller: ActivityController<MainActivity> = launch(MainActivity::class.java)): MainActivity {
        val activity = controller.get()
        // Waits first for the first line's name and then for its address in the selected profile.
        until("the first line") { text(activity, R.id.country_text_view) == "Tokyo 01" }
        until("its profile") { selected()?.serverAddress == "jp1.lines.example" }
        // One more second of looper time, so work posted with a delay after these updates has run
        // before the test acts.
        later(1)
        return activity
    }

    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    /**
     * Checks only the view's own visibility, unlike isShown, which also needs every ancestor to be
     * visible.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Idles after the click, so work the listener posts has run by the time click returns.
     */
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick().also { idle() }
    /**
     * Can be null: the ?. allows the DAO to find no profile for the id, as with selectedProxy 0
     * after setUp.
     */
    private fun selected() = SagerDatabase.proxyDao.getById(DataStore.selectedProxy)?.trojanBean
    /**
     * The resource id the button's drawable was loaded from, compared against R.drawable ids.
     */
    private fun icon(activity: Activity) = shadowOf(activity.findViewById<ImageView>(R.id.start_vpn_server).drawable).createdFromResId

    /** Hands the service what the app sent it (binds carry no action), then lets updateState's 1 s delay pass. */
    private fun deliverCommands() {
        while (true) {
            // Drains every queued started-service intent; each call consumes one. startId is
            // always 1 here.
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.action != null) service.onStartCommand(intent, 0, 1)
        }
        later(2)
    }

    private fun call(path: String, body: String, token: String? = null): JsonObject {
        val http = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        // The token header is sent only for calls made as a signed-in user.
        token?.let { http.setRequestProperty("token", it) }
        http.outputStream.use { it.write(body.toByteArray()) }
        // Reads the reply body without looking at the status code.
        return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject
    }

    /**
     * connectionNum of the line with this id; first() throws if the list has no such line.
     */
    private fun connections(lineId: String) = call("line/list", "{}")["data"].asJsonArray
        .map { it.asJsonObject }.first { it["id"].asString == lineId }["connectionNum"].asInt

    /** Gives the guest signed in with this token an email and password, as the bind-email screen does. */
    private fun bindEmail(token: String) {
        // Asks the server to mail a code to EMAIL. mailedCode then reads back what was sent, so
        // the bind request carries the matching code.
        call("user/sendEmailCode", """{"email":"$EMAIL","type":"1"}""")
        call("user/bindEmail", """{"email":"$EMAIL","password":"$PASSWORD","confirmPassword":"$PASSWORD","code":"${server.mailedCode(EMAIL)}"}""", token)
    }

    /**
     * True only while a dialog of that type is still showing; dismissed ones do not count.
     */
    private fun dialog(type: Class<out Dialog>) = ShadowDialog.getShownDialogs().any { type.isInstance(it) && it.isShowing }

    /** Draws frames as the screen does, so that the menu's slide runs to its end. */
    private fun frames(activity: Activity) = repeat(30) {
        // 30 frames of 20 ms each, 600 ms of looper time, each one followed by a draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        activity.window.decorView.draw(Canvas())
    }

    /**
     * Pops one started activity; a second call sees the next one, or null if there is none.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun launcherStartPageLeadsHomeAndReturnFromBackgroundOpensItForTheAd() {
        // The manifest's launcher entry must be the start page.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartPageActivity::class.java.name, launcher.component!!.className)
        val start = launch(StartPageActivity::class.java, launcher).get()
        // The first tap starts nothing; only the second opens the home screen and finishes the
        // start page.
        click(start, R.id.nextView)
        assertNull(started(start))
        click(start, R.id.nextView)
        assertEquals(MainActivity::class.java.name, started(start))
        assertTrue(start.isFinishing)

        val controller = launch(MainActivity::class.java)
        val home = home(controller)
        // A cached importance for this app's own pid marks the app as having been in the
        // background.
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null)
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
        // Leaving and coming back: on resume, the home screen starts the start page again.
        controller.pause().stop().start().resume()
        val back = shadowOf(home).nextStartedActivity
        assertEquals(StartPageActivity::class.java.name, back.component!!.className)
        // No splash is ready, so the open-screen ad falls back to a ready interstitial.
        InterstitialAd.makeReadyForTest()
        // With an interstitial ready, the start page finishes at once, and isReady turning false
        // shows the ad was used.
        assertTrue(launch(StartPageActivity::class.java, back).get().isFinishing)
        assertFalse(InterstitialAd.isReady())
    }

    @Test
    fun firstStartSignsInAGuestAndWritesTheFirstLineAsTheProfile() {
        val home = home()
        val guest = UserManager.getInstance().userInfo
        // A guest's name is description_307 formatted with a newline and the user code.
        assertEquals(app.getString(R.string.description_307, "\n" + guest.userCode), text(home, R.id.tvName))
        assertTrue(shown(home, R.id.bindEmailView) && shown(home, R.id.btnSignIn) && !shown(home, R.id.btnSignOut))
        // The selected profile built from the first line has port 443 and password basic-jp1.
        val profile = selected()!!
        assertEquals(443, profile.serverPort)
        assertEquals("basic-jp1", profile.password)
        // MMKV's "ip" key must end up holding the loopback address.
        until("the intercept check's address") { com.tencent.mmkv.MMKV.defaultMMKV().decodeString("ip", "") == "127.0.0.1" }
    }

    @Test
    fun connectAndDisconnectChangeStateTextIconAndTheServersCount() {
        val home = home()
        click(home, R.id.start_vpn_server)
        // Delivers the start command; the state, status text and button icon then all show
        // connected.
        deliverCommands()
        assertEquals(State.Connected, home.state)
        assertEquals(app.getString(R.string.description_230), text(home, R.id.connect_status))
        assertEquals(R.drawable.anniu_close_icon, icon(home))
        until("the connection reported") { connections("1") == 1 }

        later(1)
        click(home, R.id.start_vpn_server)
        deliverCommands()
        assertEquals(State.Stopped, home.state)
        assertEquals(app.getString(R.string.description_231), text(home, R.id.connect_status))
        assertEquals(R.drawable.anniu_open_icon, icon(home))
        until("the disconnection reported") { connections("1") == 0 }
    }

    @Test
    fun refusedVpnPermissionLeavesItDisconnected() {
        // A non-null prepare result means consent is needed, so the tap starts VpnRequestActivity
        // for a result.
        ShadowVpnService.setPrepareResult(Intent())
        val home = home()
        click(home, R.id.start_vpn_server)
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(VpnRequestActivity::class.java.name, request.intent.component!!.className)
        // Refused consent: no command reaches the service, the state stays Idle and the button can
        // be tapped again.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        deliverCommands()
        assertEquals(State.Idle, home.state)
        assertEquals(app.getString(R.string.description_231), text(home, R.id.connect_status))
        assertTrue(home.findViewById<View>(R.id.start_vpn_server).isEnabled)
    }

    @Test
    fun changingLineWhileConnectedReconnectsOnTheNewLine() {
        val home = home()
        click(home, R.id.start_vpn_server)
        deliverCommands()
        later(1)
        click(home, R.id.changeLineView)
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(SingleLineListActivity::class.java.name, pick.intent.component!!.className)
        // Takes the second entry of the single-line list and returns it as the "line" extra, as
        // the list screen does when a line is chosen.
        val line = PointsManager.getInstance().singleList[1]
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("line", line))
        // The profile switches to the new line's address before any command is delivered.
        until("the new profile") { selected()?.serverAddress == "sg1.lines.example" }
        // Two rounds: handing over one batch and running the looper can start more services, which
        // the second round hands over too.
        deliverCommands()
        deliverCommands()
        assertEquals(State.Connected, home.state)
        assertEquals("Singapore 01", text(home, R.id.country_text_view))
        assertEquals("sg1.lines.example", selected()!!.serverAddress)
    }

    @Test
    fun lineListErrorIsShownAndNoLineIsChosen() {
        // A guest from an earlier start, and no server to answer.
        UserManager.getInstance().setTourist(Gson().fromJson("""{"id":"1","userCode":"ABC234","email":""}""", UserEntity::class.java))
        System.setProperty("vpn.baseUrl", "http://127.0.0.1:9/")
        val home = launch(MainActivity::class.java).get()
        // The failure shows up as this toast, and no line name is filled in.
        until("the error") { ShadowToast.getTextOfLatestToast() == "The network is abnormal, please check the network" }
        assertEquals("", text(home, R.id.country_text_view))
    }

    @Test
    fun sideMenuItemsOpenTheirScreensOnlyWhileTheMenuIsOpen() {
        val home = home()
        val menu = home.findViewById<RecyclerView>(R.id.rcyMenuView)
        // Clicks the menu row at an adapter position, then idles.
        fun item(position: Int) = menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick().also { idle() }
        // While the menu is closed, a row click starts nothing.
        item(1)
        assertNull(started(home))

        click(home, R.id.ivMenu)
        // Frames let the slide finish, so isMenuOpen is true before the rows are tried.
        frames(home)
        assertTrue(home.isMenuOpen)
        // The expected screen for each row, positions 0 to 6; row 2 starts no activity.
        val screens = listOf("zendesk.messaging.MessagingActivity", "com.obvevo.vpn.line.InviteActivity", null,
            "com.obvevo.vpn.menu.MessageActivity", "com.obvevo.vpn.menu.Feedback2Activity",
            "com.obvevo.vpn.menu.SelLineFeedbackActivity", "com.obvevo.vpn.menu.SettingsJapanActivity")
        screens.forEachIndexed { position, screen ->
            item(position)
            assertEquals(screen, started(home))
        }
        // A dialog is showing once all rows have been clicked.
        assertTrue(dialog(Dialog::class.java))
    }

    @Test
    fun signInBindEmailOpenLoginAndSignOutReturnsToTheGuest() {
        val home = home()
        // While the user is a guest, sign-in and bind-email both open the login screen.
        click(home, R.id.btnSignIn)
        assertEquals(LoginActivity::class.java.name, started(home))
        click(home, R.id.btnBindEmail)
        assertEquals(LoginActivity::class.java.name, started(home))

        // An account made on another device signs in here.
        bindEmail(call("user/login", """{"loginType":"1","driveCode":"other-device"}""")["data"].asJsonObject["token"].asString)
        // Signs in through a LoginVm from home's own ViewModelStore with loginType 2, the same
        // type the heartbeat test's email sign-ins use.
        ViewModelProvider(home, ViewModelProvider.NewInstanceFactory()).get(LoginVm::class.java).loginEmail(EMAIL, PASSWORD, 2)
        until("the account") { text(home, R.id.tvName) == EMAIL }
        // Once signed in, only sign-out shows, and the bind-email row is hidden.
        assertTrue(shown(home, R.id.btnSignOut) && !shown(home, R.id.btnSignIn) && !shown(home, R.id.bindEmailView))

        click(home, R.id.ivMenu)
        frames(home)
        // Sign-out is reached from the opened menu; afterwards the home screen shows the guest
        // controls again.
        click(home, R.id.btnSignOut)
        until("the guest again") { shown(home, R.id.btnSignIn) }
        assertFalse(UserManager.getInstance().isLogin)
    }

    @Test
    fun unreadDotNoticesAndUpdateCheck() {
        // The installed version name is set to 0.9.0, and the update check's answer is expected to
        // bring up UpdateAppDialog.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
        val home = home()
        until("the unread dot") { shown(home, R.id.msgRedTips) }
        val menu = home.findViewById<RecyclerView>(R.id.rcyMenuView)
        // Menu row 3 shows its own dot; isShown also needs every ancestor to be visible.
        assertTrue(menu.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.redCircleView).isShown)
        until("the update dialog") { dialog(UpdateAppDialog::class.java) }

        val marquee = home.findViewById<android.view.ViewGroup>(R.id.marqueeView)
        // Two notices appear in the marquee. Tapping the second opens NotifyDetialActivity, whose
        // content shows that notice's title.
        until("the notices") { marquee.childCount == 2 }
        assertEquals("Welcome to the new line list", marquee.getChildAt(0).findViewById<TextView>(R.id.tvItem).text.toString())
        marquee.getChildAt(1).performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(NotifyDetialActivity::class.java.name, detail.component!!.className)
        val page = launch(NotifyDetialActivity::class.java, detail).get()
        until("the notice's detail") { text(page.findViewById(R.id.contentView), R.id.tvTitle) == "Earn points every day" }
    }

    @Test
    fun heartbeatFindsTheSessionTakenOverAndShowsTheTips() {
        val home = home()
        // Waits for the first heartbeat's answer, then gives about 1 s of real time for the other
        // replies to settle.
        until("the unread count, asked with the first heartbeat") { shown(home, R.id.msgRedTips) }
        repeat(50) { idle().also { Thread.sleep(20) } }
        // The guest gets an email, and the account signs in on two more devices: this one's sign-in is dropped.
        bindEmail(com.tencent.mmkv.MMKV.defaultMMKV().decodeString("token", "")!!)
        for (device in listOf("d2", "d3")) {
            call("user/login", """{"loginType":"2","email":"$EMAIL","password":"$PASSWORD","driveCode":"$device"}""")
        }
        // One heartbeat interval of looper time; the next beat finds the session taken over, and
        // the tips dialog follows.
        later(5)
        until("the tips") { dialog(UserBeyondTipsDialog::class.java) }
    }

    @Test
    fun heartbeatStaysOneBeatEveryFiveSecondsAcrossUserInfoRefreshes() {
        val home = home()
        // Three user-info refreshes in a row, each of them a chance to start another heartbeat
        // loop.
        repeat(3) { EventBus.getDefault().post(UserInfoEvent()) }
        repeat(50) { idle().also { Thread.sleep(20) } }
        // The next beat is waiting once the last one is answered.
        val heart = MainActivity::class.java.getDeclaredField("mHeartHandler").apply { isAccessible = true }.get(home) as Handler
        val before = server.hits()
        // Six cycles: wait until a beat is pending, then let 5 s of looper time fire it. Exactly
        // six more hits means one beat per interval; any extra loop started by the refreshes would
        // add more.
        repeat(6) {
            until("an answered beat") { heart.hasMessages(1) }
            later(5)
        }
        until("an answered beat") { heart.hasMessages(1) }
        assertEquals(before + 6, server.hits())
    }

    /**
     * Fixed values shared by setUp, bindEmail and the sign-in steps.
     */
    companion object {
        const val DEVICE = "home-test-device"
        const val EMAIL = "a@b.example"
        const val PASSWORD = "pw123456"
    }
}
