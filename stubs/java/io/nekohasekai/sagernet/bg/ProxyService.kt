/*
 * Stand-in for the SagerNet core's VPN service. There is no tunnel and no native code: the service only
 * holds the state its clients see. SagerConnection binds it; SagerNet.startService/reloadService/
 * stopService send it START, RELOAD and STOP. A start (or a reload while connected) goes Connecting ->
 * Connected when DataStore.selectedProxy names a stored profile with a server address, port and password,
 * and Connecting -> Stopped with a message otherwise; a stop goes Stopping -> Stopped. Every change is
 * reported to each bound connection. It runs in the app's process, so the binder is handed over as is.
 */
package io.nekohasekai.sagernet.bg

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.bg.BaseService.State
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.SagerDatabase
import java.util.concurrent.CopyOnWriteArraySet

class ProxyService : Service() {

    companion object {
        const val ACTION_START = "io.nekohasekai.sagernet.START"
        const val ACTION_RELOAD = "io.nekohasekai.sagernet.RELOAD"
        const val ACTION_STOP = "io.nekohasekai.sagernet.STOP"
    }

    private var current = State.Idle
    /**
     * This is a plain set, not the RemoteCallbackList an AIDL service keeps, so an entry stays
     * until unregisterCallback removes it.
     */
    private val callbacks = CopyOnWriteArraySet<ISagerNetService.Callback>()

    private val binder = object : Binder(), ISagerNetService {
        override fun getState() = current.ordinal
        override fun registerCallback(callback: ISagerNetService.Callback) {
            callbacks.add(callback)
        }

        override fun unregisterCallback(callback: ISagerNetService.Callback) {
            callbacks.remove(callback)
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * No foreground notification is ever posted here, unlike SagerNet's service, which shows one
     * while it runs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> if (!current.canStop) connect()
            ACTION_RELOAD -> if (current == State.Connected) connect()
            ACTION_STOP -> if (current.canStop) {
                changeState(State.Stopping)
                changeState(State.Stopped)
            }
        }
        if (!current.canStop) stopSelf()
        return START_NOT_STICKY
    }

    private fun connect() {
        changeState(State.Connecting)
        val bean = SagerDatabase.proxyDao.getById(DataStore.selectedProxy)?.trojanBean
        when {
            bean == null -> changeState(State.Stopped, msg = "No profile selected")
            bean.serverAddress.isNullOrBlank() || bean.password.isNullOrBlank() ||
                    (bean.serverPort ?: 0) !in 1..65535 ->
                changeState(State.Stopped, msg = "Profile ${bean.name} is incomplete")
            else -> changeState(State.Connected, bean.name)
        }
    }

    private fun changeState(state: State, profileName: String? = null, msg: String? = null) {
        current = state
        SagerNet.started = state.canStop
        notify { it.stateChanged(state.ordinal, profileName, msg) }
    }

    fun notify(event: (ISagerNetService.Callback) -> Unit) = callbacks.forEach(event)
}
