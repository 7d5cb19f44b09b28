/*
 * Moves from Loading to either Success with the fetched servers or Error with a message that may
 * be null.
 */
package bribelia.networkanalayzer.datausage.networkswitch.speedtest.network

import bribelia.networkanalayzer.datausage.networkswitch.speedtest.models.STServer

/**
 * State of the server list request.
 */
sealed class ApiStatus {
    object Loading : ApiStatus()
    data class Success(val list: ArrayList<STServer>) : ApiStatus()
    data class Error(val message: String?) : ApiStatus()
}
