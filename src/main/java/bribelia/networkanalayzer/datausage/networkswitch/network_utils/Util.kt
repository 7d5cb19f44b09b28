package bribelia.networkanalayzer.datausage.networkswitch.network_utils

import android.content.Context
import android.telephony.TelephonyManager

object Util {
    /**
     * Null when the app may not read it (it needs a privileged permission from Android 10).
     */
    fun getSubscriberId(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).subscriberId
    } catch (e: SecurityException) {
        null
    }

    /**
     * Downloads, uploads and their total, each as value and unit.
     */
    fun formatData(downloads: Long, uploads: Long): List<String> =
        listOf(downloads, uploads, downloads + uploads).map { split(it).let { (value, unit) -> "$value $unit" } }

    internal fun split(bytes: Long): Pair<String, String> {
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < 3) {
            value /= 1024
            unit++
        }
        return "%.2f".format(value) to listOf("B", "KB", "MB", "GB")[unit]
    }
}
