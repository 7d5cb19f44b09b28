package bribelia.networkanalayzer.datausage.networkswitch.speedtest.models

/**
 * The caller's Internet provider, as the server list reports it.
 */
data class STProvider(val providername: String?, val lat: String?, val lon: String?)
