/*
 * Reads the active SIM subscriptions into two nullable Compose states, one for the first entry and
 * one for the second entry of SubscriptionManager's active list. getSimInfo checks
 * READ_PHONE_STATE first. It then copies each entry's carrier name, display name, country ISO and
 * MNC into a SimInfoModel. Without the permission it only logs.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import android.util.Log

import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import bribelia.networkanalayzer.datausage.networkswitch.models.SimInfoModel

@HiltViewModel
class SimInfoViewModel @Inject constructor() : ViewModel() {
    /**
     * Each state stays null until a call finds a subscription at that position. A later call that
     * finds fewer subscriptions does not reset it.
     */
    val infoSim1 = mutableStateOf<SimInfoModel?>(null)
    val infoSim2 = mutableStateOf<SimInfoModel?>(null)

     fun getSimInfo(context: Context) {
        var countryIso: String
        var mnc = ""

        // Any exception, such as the !! below meeting a null list, is swallowed, and the states
        // keep whatever values were set before it.
        try {
            var carrierName = ""
            var displayName = ""
            val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                var count = 0
                for (info in subscriptionManager.activeSubscriptionInfoList!!) {
                    carrierName = info.carrierName.toString()
                    displayName = info.displayName.toString()
                    countryIso = info.countryIso
                    mnc = info.mnc.toString()
                    // A count of 0 fills infoSim1 and 1 fills infoSim2. From 2 on no branch
                    // matches, so a third entry or beyond is read but dropped.
                    when (count) {
                        0 -> {
                            infoSim1.value = SimInfoModel(carrierName, displayName, countryIso, mnc)
                        }
                        1 -> {
                            infoSim2.value = SimInfoModel(carrierName, displayName, countryIso, mnc)
                        }
                    }
                    count++
                }
            } else {
                Log.d("cvv", "No permission granted")
            }
        } catch (ignored: Exception) {
        }
    }
}
