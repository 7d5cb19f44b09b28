package bribelia.networkanalayzer.datausage.networkswitch.speedtest.models

/**
 * Phase of a running speed test; testtype is "ping", "download" or "upload".
 */
sealed class TestingStatus {
    object Idle : TestingStatus()
    data class Testing(val testing: Boolean, val testtype: String) : TestingStatus()
    data class Finished(val testtype: String) : TestingStatus()
    data class Error(val message: String?) : TestingStatus()
    object Canceled : TestingStatus()
}
