package bribelia.networkanalayzer.datausage.networkswitch.network_utils

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.TrafficStats
import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Bytes received (downloads) and sent (uploads): per day with its date for getMultiUsage, or since
 * the previous reading with the milliseconds between them for getUsageNow.
 */
class Usage(val downloads: Long, val uploads: Long, val date: String = "", val timeTaken: Long = 0)

class NetworkUsageManager(private val context: Context, private val subscriberId: String?) {

    // Only the daily history needs usage access, so the live readings never touch this.
    private val statsManager by lazy { context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager }
    private var last: LongArray? = null

    /**
     * One entry per day, today first, so lists for different types line up index by index.
     */
    fun getMultiUsage(interval: Interval, type: NetworkType): List<Usage> {
        val format = SimpleDateFormat("dd MMM", Locale.getDefault())
        return List(interval.days) { i ->
            val day = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                add(Calendar.DAY_OF_YEAR, -i)
            }
            val start = day.timeInMillis
            day.add(Calendar.DAY_OF_YEAR, 1)
            var rx = 0L
            var tx = 0L
            for (t in type.types) statsManager.querySummaryForDevice(t, subscriberId, start, day.timeInMillis).let {
                rx += it.rxBytes
                tx += it.txBytes
            }
            Usage(rx, tx, format.format(start))
        }
    }

    /**
     * Bytes moved since the previous call (none on the first) from the device's traffic counters.
     */
    fun getUsageNow(type: NetworkType): Usage {
        val mobile = longArrayOf(TrafficStats.getMobileRxBytes(), TrafficStats.getMobileTxBytes())
        val total = longArrayOf(TrafficStats.getTotalRxBytes(), TrafficStats.getTotalTxBytes())
        val now = when (type) {
            NetworkType.WIFI -> longArrayOf(total[0] - mobile[0], total[1] - mobile[1], SystemClock.elapsedRealtime())
            NetworkType.MOBILE -> longArrayOf(mobile[0], mobile[1], SystemClock.elapsedRealtime())
            NetworkType.ALL -> longArrayOf(total[0], total[1], SystemClock.elapsedRealtime())
        }
        val prev = last ?: now
        last = now
        return Usage(now[0] - prev[0], now[1] - prev[1], timeTaken = now[2] - prev[2])
    }
}
