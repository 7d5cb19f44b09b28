package bribelia.networkanalayzer.datausage.networkswitch.speedtest

import android.app.Application
import android.content.Context
import javax.inject.Inject

/**
 * Speed test settings, kept in their own preferences file. serverListUrl answers the server list
 * (by default the stand-in server on this machine, see stubs/speedtestserver); timeOut (ms) bounds
 * each request and each transfer phase; transferSize (bytes) bounds what one phase moves.
 */
class SettingsHelper @Inject constructor(context: Application) {
    private val prefs = context.getSharedPreferences("speed_test_settings", Context.MODE_PRIVATE)

    var serverListUrl: String
        get() = prefs.getString("server_list_url", null) ?: "http://localhost:8765/servers"
        set(value) = prefs.edit().putString("server_list_url", value).apply()

    val timeOut: Int
        get() = prefs.getInt("time_out", 10_000)

    var transferSize: Long
        get() = prefs.getLong("transfer_size", 50_000_000L)
        set(value) = prefs.edit().putLong("transfer_size", value).apply()
}
