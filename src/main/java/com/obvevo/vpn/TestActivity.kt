/*
 * Provides a test screen that starts or stops the VPN service from one button and keeps the button
 * label in step with the service state. onCreate binds a SagerConnection with this activity as its
 * callback, and each callback passes a state to changeState, which stores it and sets the label.
 * In the background it creates a Trojan profile in group 1 when that group has no ids, then
 * selects the first proxy in the group. A tap stops the service when the stored state can stop,
 * and otherwise launches the VPN request that starts it.
 */
package com.obvevo.vpn

import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.bg.SagerConnection
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.fmt.trojan.TrojanBean
import io.nekohasekai.sagernet.ktx.runOnDefaultDispatcher
import io.nekohasekai.sagernet.ui.VpnRequestActivity

class TestActivity :  AppCompatActivity(), SagerConnection.Callback{
    private var btnConnect: Button? = null
    /**
     * Holds the last state given to changeState, and startVpnConnect reads it to choose between
     * stopping and starting.
     */
    var state = BaseService.State.Idle
    val connection = SagerConnection(true)
    /**
     * The result callback logs the permission-denied string whatever the result is.
     */
    private val connect = registerForActivityResult(VpnRequestActivity.StartService()) {
        Log.e("test","vpn_permission_denied : "+ getString(R.string.vpn_permission_denied))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        btnConnect = findViewById<Button>(R.id.btnConnect)
        btnConnect?.setOnClickListener{
            startVpnConnect()
        }

        // Shows the idle label before the service reports its real state.
        changeState(BaseService.State.Idle)
        connection.connect(this,this)
        runOnDefaultDispatcher {
           initConnectConfig()
        }
    }
    private fun startVpnConnect() {
        // Decides from the cached state and does not query the service.
        if (state.canStop) {
            SagerNet.stopService()
        } else connect.launch(null)
    }
    /**
     * Called from runOnDefaultDispatcher in onCreate, so the database reads and writes here run in
     * that coroutine.
     */
    private suspend fun initConnectConfig() {

        var groupId: Long = 1L
        val idsList = SagerDatabase.proxyDao.getIdsByGroup(groupId)

        Log.e("test","groupId : ${groupId} idsList : ${idsList}")

        // A null or empty id list means the group has no profiles yet, so one is created before
        // the entities are read.
        if (idsList.isNullOrEmpty()) {
            val proxyEntity = createEntity()
            ProfileManager.createProfile(groupId, proxyEntity)
        }

        val allEntities = SagerDatabase.proxyDao.getByGroup(groupId)

        // If the group is still empty, the selected proxy is left as it was.
        if (allEntities.isNullOrEmpty()){
            return
        }
        var editid = DataStore.editingId

        Log.e("test","editid : ${editid}")

        // Select the first profile that belongs to the group
        for (value in allEntities){

            Log.e("test","value id : ${value.id}")

            // The first entity whose groupId equals 1 becomes the selected proxy, and editid is
            // only logged.
            if (groupId == value.groupId){
                Log.e("test","editid == 0L || editid == value.id 。。。 ")
                DataStore.selectedProxy = value.id
                break
            }

        }

    }

    /**
     * Builds the Trojan bean and also copies its name, password, port, security, SNI, ALPN and
     * allowInsecure into DataStore, so calling it changes stored settings.
     */
    fun createEntity(): TrojanBean {
        val bean = TrojanBean().apply {
            name = "东京"
            password = "YOUR_TROJAN_PASSWORD"; serverAddress = "jp.server.example"; serverPort = 443; security = "tls"; alpn =
                ""; sni = ""; allowInsecure = false
        }
        DataStore.profileName = bean.name
        DataStore.serverPassword = bean.password
        DataStore.serverPort = bean.serverPort
        DataStore.serverSecurity = bean.security
        DataStore.serverSNI = bean.sni
        DataStore.serverALPN = bean.alpn
        DataStore.serverAllowInsecure = bean.allowInsecure
        return bean
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        Log.e("test","stateChanged  state : ${state} profileName : ${profileName}")
        changeState(state, msg, true)
    }

    override fun onServiceConnected(service: ISagerNetService) {
        // Indexes the enum by the remote state number and sets SagerNet.started when that state
        // can stop; a RemoteException falls back to Idle.
        val state = try {
            BaseService.State.values()[service.state].also {
                SagerNet.started = it.canStop
            }
        } catch (_: RemoteException) {
            BaseService.State.Idle
        }
        changeState(state)
    }

    override fun onServiceDisconnected() = changeState(BaseService.State.Idle)
    /**
     * Rebinds after the binder dies so that state callbacks resume.
     */
    override fun onBinderDied() {
        connection.disconnect(this)
        connection.connect(this, this)
    }

    override fun onDestroy() {
        // Unbinds before super so the connection does not outlive the activity.
        connection.disconnect(this)
        super.onDestroy()
    }

    private fun changeState(
        state: BaseService.State, msg: String? = null, animate: Boolean = false,
    ) {
        // Every state except Connected clears the stats before the label changes.
        if (state != BaseService.State.Connected) {
            statsUpdated(emptyList())
        }
        this.state = state
        Log.e("test","changeState state : ${state}")
        if (state == BaseService.State.Connected){
            btnConnect?.text = "已连接"
        }else{
            btnConnect?.text = "未连接"
        }
        when (state) {
            BaseService.State.Connected -> {
                statsUpdated(emptyList())
            }
            BaseService.State.Stopped -> {
                statsUpdated(emptyList())
            }
            else -> {
            }
        }
    }

}
