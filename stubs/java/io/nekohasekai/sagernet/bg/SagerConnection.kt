/*
 * Stand-in for the SagerNet core's client connection (io.nekohasekai.sagernet.bg.SagerConnection and its
 * Callback). Written from its callers in this tree (MainActivity.kt, TestActivity.kt): connect binds the
 * stand-in service, hands its binder to Callback.onServiceConnected and relays every state change the
 * service reports to the callback on the main thread; disconnect unbinds. With listenForDeath,
 * a dead binder reaches Callback.onBinderDied.
 */
package io.nekohasekai.sagernet.bg

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.aidl.AppStats
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.aidl.TrafficStats

class SagerConnection(private val listenForDeath: Boolean = false) : ServiceConnection,
    IBinder.DeathRecipient {

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun onServiceConnected(service: ISagerNetService)
        fun trafficUpdated(profileId: Long, stats: TrafficStats, isCurrent: Boolean) {}
        fun statsUpdated(stats: List<AppStats>) {}
        fun observatoryResultsUpdated(groupId: Long) {}
        fun profilePersisted(profileId: Long) {}
        fun onServiceDisconnected() {}
        fun onBinderDied() {}
    }

    private val handler = Handler(Looper.getMainLooper())
    private var connectionActive = false
    private var callback: Callback? = null
    private var binder: IBinder? = null
    private var service: ISagerNetService? = null

    private val serviceCallback = object : ISagerNetService.Callback {
        override fun stateChanged(state: Int, profileName: String?, msg: String?) =
            post { it.stateChanged(BaseService.State.values()[state], profileName, msg) }
    }

    private fun post(event: (Callback) -> Unit) {
        handler.post { callback?.let(event) }
    }

    /** The stand-in has no tunnel, so there is no traffic to report at any interval. */
    fun setBandwidthTimeout(timeout: Long) {}

    fun connect(context: Context, callback: Callback) {
        if (connectionActive) return
        connectionActive = true
        this.callback = callback
        SagerNet.application = context.applicationContext as Application
        context.bindService(Intent(context, ProxyService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun disconnect(context: Context) {
        service?.unregisterCallback(serviceCallback)
        if (connectionActive) try {
            context.unbindService(this)
        } catch (_: IllegalArgumentException) {
        }
        connectionActive = false
        if (listenForDeath) binder?.unlinkToDeath(this, 0)
        binder = null
        service = null
        callback = null
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A binder from another process is not an ISagerNetService, so it is ignored and the
        // callback's onServiceConnected never runs; SagerNet wraps any binder through the AIDL
        // Stub's asInterface.
        val service = binder as? ISagerNetService ?: return
        this.binder = binder
        this.service = service
        if (listenForDeath) binder.linkToDeath(this, 0)
        service.registerCallback(serviceCallback)
        callback?.onServiceConnected(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service?.unregisterCallback(serviceCallback)
        service = null
        binder = null
        callback?.onServiceDisconnected()
    }

    override fun binderDied() {
        service = null
        binder = null
        handler.post { callback?.onBinderDied() }
    }
}
