/*
 * Maps each network choice to the ConnectivityManager type constants it covers; ALL carries both.
 */
package bribelia.networkanalayzer.datausage.networkswitch.network_utils

import android.net.ConnectivityManager

enum class NetworkType(vararg val types: Int) {
    WIFI(ConnectivityManager.TYPE_WIFI),
    MOBILE(ConnectivityManager.TYPE_MOBILE),
    ALL(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE)
}
