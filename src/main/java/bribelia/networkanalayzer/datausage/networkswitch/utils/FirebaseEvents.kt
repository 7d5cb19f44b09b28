/*
 * Logs an analytics event under the given name, with a bundle that repeats that name under the key
 * "event".
 */
package bribelia.networkanalayzer.datausage.networkswitch.utils

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEvents(val analytics: FirebaseAnalytics) {

    fun setEvent(event: String) {
        val bundle = Bundle().apply {
            putString("event", event)
        }
        analytics.logEvent(event, bundle)
    }
}
