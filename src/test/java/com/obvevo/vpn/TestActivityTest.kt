/*
 * Exercises TestActivity's connect button against a ProxyService object created in-process, with
 * the shadow application returning that service's binder for every bind to ProxyService. The test
 * plays the system's part: it drains the intents the app starts toward services and calls
 * onStartCommand itself. In the refusal case it also drives VpnRequestActivity's consent round
 * trip by hand. launch() blocks until the activity's background seeding has written selectedProxy,
 * so every test starts with a profile chosen and the main looper idle.
 */
package com.obvevo.vpn

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.widget.Button
import androidx.preference.PreferenceDataStore
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.bg.BaseService.State
import io.nekohasekai.sagernet.bg.ProxyService
import io.nekohasekai.sagernet.bg.SagerConnection
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.preference.OnPreferenceDataStoreChangeListener
import io.nekohasekai.sagernet.ui.VpnRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowVpnService
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** TestActivity's one button against the VPN core stand-in; the test plays the system's part. */
@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each test, so each test gets its own service.
     */
    private val service = Robolectric.buildService(ProxyService::class.java).create().get()

    @Before
    fun bindToLiveService() {
        val name = ComponentName(app, ProxyService::class.java)
        // Any bind to ProxyService receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(null))
    }

    /** Starts TestActivity and waits until its seeding coroutine has selected the profile. */
    private fun launch(): ActivityController<TestActivity> {
        // Counted down by the first change to selectedProxy.
        val seeded = CountDownLatch(1)
        val listener = object : OnPreferenceDataStoreChangeListener {
            override fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String) {
                if (key == "selectedProxy") seeded.countDown()
            }
        }
        // Registered before setup, so the write made while the activity starts cannot be missed.
        DataStore.configurationStore.registerChangeListener(listener)
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        // Fails if selectedProxy has not changed within 10 s.
        assertTrue(seeded.await(10, TimeUnit.SECONDS))
        // Removed again, so later writes in a test, such as setting selectedProxy to 0, do not
        // reach it.
        DataStore.configurationStore.unregisterChangeListener(listener)
        idle()
        return controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Hands the service the commands the app sent it (binds carry no action), then runs the main thread. */
    private fun deliverCommands(): Int {
        var commands = 0
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.action != null) {
                // Each command with an action gets the next startId: 1, 2 and so on. The count
                // lets tests check how many commands one press produced.
                service.onStartCommand(intent, 0, ++commands)
            }
        }
        idle()
        return commands
    }

    private fun press(activity: Activity): Button {
        val button = activity.findViewById<Button>(R.id.btnConnect)!!
        button.performClick()
        // Idles so the click's posted work has run before the caller checks the button.
        idle()
        return button
    }

    @Test
    fun buttonConnectsThenDisconnects() {
        ShadowVpnService.setPrepareResult(null)
        val controller = launch()
        val activity = controller.get()
        assertEquals(State.Idle, activity.state)

        val button = press(activity)
        // One press produces exactly one command; binds are not counted.
        assertEquals(1, deliverCommands())
        assertEquals(State.Connected, activity.state)
        assertEquals("已连接", button.text.toString())

        press(activity)
        assertEquals(1, deliverCommands())
        assertEquals(State.Stopped, activity.state)
        assertEquals("未连接", button.text.toString())

        controller.pause().stop().destroy()
        idle()
        // After the activity is destroyed, no service connection stays bound.
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }

    @Test
    fun startWithoutSelectedProfileEndsStoppedWithMessage() {
        ShadowVpnService.setPrepareResult(null)
        val activity = launch().get()
        val messages = mutableListOf<String?>()
        // A second connection, separate from the activity's own, records the message that comes
        // with each Stopped state.
        SagerConnection().connect(app, object : SagerConnection.Callback {
            override fun stateChanged(state: State, profileName: String?, msg: String?) {
                if (state == State.Stopped) messages += msg
            }

            override fun onServiceConnected(service: ISagerNetService) {}
        })
        idle()
        // Cleared after launch, so the seeded profile is no longer selected when the button is
        // pressed.
        DataStore.selectedProxy = 0L

        press(activity)
        deliverCommands()
        assertEquals(State.Stopped, activity.state)
        // Exactly one Stopped report arrives, and it carries a message.
        assertEquals(1, messages.size)
        assertNotNull(messages[0])
    }

    @Test
    fun refusedVpnPermissionStartsNothing() {
        // This test sets no prepare result and relies on the press asking for consent through
        // VpnRequestActivity.
        val activity = launch().get()
        press(activity)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VpnRequestActivity::class.java.name, request.intent.component?.className)

        // The request screen asks the system, which is refused.
        val requestActivity = Robolectric.buildActivity(VpnRequestActivity::class.java, request.intent).setup().get()
        // The consent intent VpnRequestActivity started for a result; answering it with
        // RESULT_CANCELED plays the user refusing.
        val consent = shadowOf(requestActivity).nextStartedActivityForResult
        shadowOf(requestActivity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        assertTrue(requestActivity.isFinishing)
        // The request screen's result code is passed back to TestActivity, as the system would do.
        shadowOf(activity).receiveResult(request.intent, shadowOf(requestActivity).resultCode, null)
        idle()

        // Nothing was sent to the service, the state stays Idle and no second request is started.
        assertEquals(0, deliverCommands())
        assertEquals(State.Idle, activity.state)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
