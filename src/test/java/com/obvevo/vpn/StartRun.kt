/*
 * Runs one scripted session in a single method. It sets up the server, device id, service binding
 * and VPN consent the way the home-screen tests do, then builds each screen from the intent the
 * previous one started instead of naming its class. Waits combine the main looper's clock with
 * real sleeps, and nothing is asserted: a home screen that never fills in still gets its snapshot
 * after the 30 s limit. show() draws the decor view into a bitmap, which gives real pixels because
 * graphics run in native mode, and then prints every visible text.
 */
package com.obvevo.vpn

import android.app.Activity
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.nekohasekai.sagernet.bg.ProxyService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVpnService
import standin.server.BackendServer
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test (surefire's default names leave it out): starts the stand-in
 * server, starts the app from the manifest's launcher intent, taps through the start page to the home
 * screen, then connects and disconnects. At each stop it prints the texts on screen and writes a PNG of
 * the window to target/start/. It plays the system's part: it runs the VPN service's commands, and the
 * VPN permission counts as granted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use fetches the main looper's shadow at that moment.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun start() {
        val server = BackendServer.start()
        System.setProperty("vpn.baseUrl", server.baseUrl())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "start-run-device")
        val service = Robolectric.buildService(ProxyService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ProxyService::class.java), service.onBind(null))
        ShadowVpnService.setPrepareResult(null)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class is looked up from the launcher intent, so the run starts at whatever entry the
        // manifest declares.
        var screen: Activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className)
            .asSubclass(Activity::class.java), launcher).setup().get()
        show(screen, "start")
        // Two taps, because the start page opens the next screen only on the second one.
        repeat(2) {
            screen.findViewById<View>(R.id.nextView).performClick()
            looper.idle()
        }
        val next = shadowOf(screen).nextStartedActivity
        // The home screen is built from the intent that the second tap started.
        screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        val end = System.currentTimeMillis() + 30_000
        // Polls until a line name appears. There is no assert, so on timeout the run carries on
        // and the snapshot shows the unfinished screen.
        while (screen.findViewById<TextView>(R.id.country_text_view).text.isEmpty() && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(50)
        }
        // Two seconds of looper time for delayed work after the line arrives.
        looper.idleFor(Duration.ofSeconds(2))
        show(screen, "home")
        for (name in listOf("connected", "disconnected")) {
            screen.findViewById<View>(R.id.start_vpn_server).performClick()
            looper.idle()
            // Hands the service each started command that has an action; binds have none and are
            // skipped. startId is always 1.
            while (true) {
                val command = shadowOf(app).nextStartedService ?: break
                if (command.action != null) service.onStartCommand(command, 0, 1)
            }
            looper.idleFor(Duration.ofSeconds(2))
            show(screen, name)
        }
        // Reached only if nothing before it throws.
        server.stop()
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        // Sized from the laid-out decor view; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates target/start/ if it is missing; an existing file of the same name is
        // overwritten.
        val file = File("target/start/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name (${activity.javaClass.simpleName}): $file")
        texts(root)
    }

    private fun texts(view: View) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        // Line breaks are flattened so each text prints on one line.
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text.toString().replace("\n", " "))
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
