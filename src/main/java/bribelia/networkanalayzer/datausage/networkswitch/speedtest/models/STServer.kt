package bribelia.networkanalayzer.datausage.networkswitch.speedtest.models

/**
 * A speed test server from the server list; url is its base address ("http://host:port/").
 */
data class STServer(val url: String, val sponsor: String?, val lat: String?, val lon: String?)
