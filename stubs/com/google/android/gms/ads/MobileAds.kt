// Stand-in for Google Mobile Ads' MobileAds (no network): starting the SDK only records that it ran.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    /** Set once initialize has run; read by tests. */
    var initialized = false

    /** The full-screen ads shown, in order; read by tests. */
    val shownAds = mutableListOf<Any>()

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }
}
