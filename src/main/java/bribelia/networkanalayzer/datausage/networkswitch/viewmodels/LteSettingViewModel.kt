package bribelia.networkanalayzer.datausage.networkswitch.viewmodels

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import bribelia.networkanalayzer.datausage.networkswitch.network_utils.NetSpeed
import bribelia.networkanalayzer.datausage.networkswitch.network_utils.NetworkType
import bribelia.networkanalayzer.datausage.networkswitch.network_utils.NetworkUsageManager
import bribelia.networkanalayzer.datausage.networkswitch.network_utils.Util
import bribelia.networkanalayzer.datausage.networkswitch.network_utils.Speed

@HiltViewModel
class LteSettingViewModel @Inject constructor() : ViewModel() {

    val incomingSpeed = mutableStateOf("0 kb")
    val outgoingSpeed = mutableStateOf("0 kb")
    private val handler = Handler(Looper.getMainLooper())

    fun getNetworkSpeed(
        context:Context
    ) {
        // A repeated call, as after recreation, replaces the loop of the call before.
        handler.removeCallbacksAndMessages(null)
        // One manager is created per call and reused by every tick of the loop below.
        val networkUsageManager = NetworkUsageManager(context, Util.getSubscriberId(context))

        val runnableCode: Runnable = object : Runnable {
            override fun run() {
                val dataUsage = networkUsageManager.getUsageNow(NetworkType.ALL)
                val data: MutableList<Any> = NetSpeed.calculateSpeed(
                    dataUsage.timeTaken,
                    dataUsage.downloads, dataUsage.uploads
                )
                // Entries 1 and 2 of the result are cast to Speed; entry 0 is not read here.
                incomingSpeed.value = (data[1] as Speed).speed + " " + (data[1] as Speed).unit
                outgoingSpeed.value = (data[2] as Speed).speed + " " + (data[2] as Speed).unit
                // Re-posts itself on the main looper every 1000 ms until the view model is cleared
                // or getNetworkSpeed is called again.
                handler.postDelayed(this, 1000)
            }
        }
// Run the first update right away; it then reschedules itself every second
        runnableCode.run()
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
    }

}
