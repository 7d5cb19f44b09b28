// Stand-in for Firebase Analytics: logEvent records the events instead of sending them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** Events logged, in order, with their parameters. */
    val logged = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        logged += name to params
    }

    companion object {
        /** A new recorder; the app keeps one for its whole run (Dagger singleton). */
        @JvmStatic
        fun getInstance(context: Context) = FirebaseAnalytics()
    }
}
