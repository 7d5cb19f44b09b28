/*
 * Builds one row per day of last month's mobile and Wi-Fi usage, held in Compose state so that
 * observing screens recompose. getUsageData asks NetworkUsageManager for both series over the same
 * interval. It pairs the two series by index, formats each day's downloads and uploads through
 * Util.formatData, and keeps index 2 of that result. The row's date comes from the Wi-Fi entry.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels

import android.content.Context

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import bribelia.networkanalayzer.datausage.networkswitch.network_utils.Interval
import bribelia.networkanalayzer.datausage.networkswitch.network_utils.NetworkType
import bribelia.networkanalayzer.datausage.networkswitch.network_utils.NetworkUsageManager
import bribelia.networkanalayzer.datausage.networkswitch.network_utils.UsagesData
import bribelia.networkanalayzer.datausage.networkswitch.network_utils.Util

@HiltViewModel
class DataUsageViewModel @Inject constructor() : ViewModel() {

    /**
     * getUsageData only appends to this list and nothing here clears it, so each call adds another
     * set of rows.
     */
    val dataUsageList = mutableStateListOf<UsagesData>()
    val isUsagePermissionGranted = mutableStateOf(false)

    fun getUsageData(context:Context) {

        // The lazy delegate defers building the manager, and reading the subscriber ID, until the
        // first getMultiUsage call below.
        val networkUsageManager by lazy {
            NetworkUsageManager(
                context,
                Util.getSubscriberId(context)
            )
        }

        val dataWifi = networkUsageManager.getMultiUsage(Interval.lastMonthDaily, NetworkType.WIFI)
        val mobile = networkUsageManager.getMultiUsage(Interval.lastMonthDaily, NetworkType.MOBILE)

        // The loop is driven by the Wi-Fi indices, so the mobile list must hold at least as many
        // entries, or mobile[i] throws IndexOutOfBoundsException.
        for (i in dataWifi.indices) {
            dataUsageList.add(
                UsagesData(
                    Util.formatData(mobile[i].downloads,mobile[i].uploads)[2],
                    Util.formatData(dataWifi[i].downloads,dataWifi[i].uploads)[2],
                    dataWifi[i].date
                )
            )
        }
    }

}
