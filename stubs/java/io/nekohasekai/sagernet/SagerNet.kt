/*
 * Stand-in for the SagerNet VPN core's application entry (io.nekohasekai.sagernet.SagerNet), which no
 * registry serves. Written from its callers in this tree (MainActivity.kt, TestActivity.kt): a plain
 * object, not an Application, because the app's Application is BaseApplication. The context is taken
 * from the caller at each SagerConnection.connect and VpnRequestActivity.StartService, so nothing has
 * to register it. The commands go to the stand-in service, bg.ProxyService.
 */
package io.nekohasekai.sagernet

import android.app.Application
import android.content.Intent
import io.nekohasekai.sagernet.bg.ProxyService

object SagerNet {

    lateinit var application: Application

    /** Mirrors whether the service's last state can be stopped; the service and its clients set it. */
    var started = false

    fun startService() = send(ProxyService.ACTION_START)

    fun reloadService() = send(ProxyService.ACTION_RELOAD)

    fun stopService() = send(ProxyService.ACTION_STOP)

    private fun send(action: String) {
        // Reload and stop also go out as service intents here; SagerNet sends them as broadcasts.
        application.startService(Intent(application, ProxyService::class.java).setAction(action))
    }
}
