/*
 * Stand-in for the SagerNet core's VPN permission screen (io.nekohasekai.sagernet.ui.VpnRequestActivity)
 * and its StartService contract, as MainActivity.kt and TestActivity.kt use it: the result is true when
 * the VPN permission is refused or the start fails. When VpnService.prepare says the permission is
 * already held, the contract starts the service at once; otherwise this activity asks for it through the
 * system's consent screen and starts the service only when it is granted.
 */
package io.nekohasekai.sagernet.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import io.nekohasekai.sagernet.SagerNet

class VpnRequestActivity : ComponentActivity() {

    class StartService : ActivityResultContract<Void?, Boolean>() {
        override fun getSynchronousResult(context: Context, input: Void?): ActivityResultContract.SynchronousResult<Boolean>? {
            SagerNet.application = context.applicationContext as Application
            // The permission is checked in every case here; SagerNet checks it only in its VPN
            // service mode, as its proxy-only mode needs none.
            if (VpnService.prepare(context) != null) return null
            SagerNet.startService()
            return ActivityResultContract.SynchronousResult(false)
        }

        override fun createIntent(context: Context, input: Void?) =
            Intent(context, VpnRequestActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode != Activity.RESULT_OK
    }

    private val request =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                SagerNet.startService()
                setResult(RESULT_OK)
            }
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SagerNet.application = application
        val consent = VpnService.prepare(this)
        if (consent == null) {
            SagerNet.startService()
            setResult(RESULT_OK)
            finish()
        } else request.launch(consent)
    }
}
