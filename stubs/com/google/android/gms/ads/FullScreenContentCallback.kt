// Stand-in for Google Mobile Ads' FullScreenContentCallback, with the stand-in's show of a full-screen ad.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

/**
 * Shows a placeholder full-screen ad: reports it shown on the main looper and dismissed a second
 * later. The callback is read when each report runs, as callers may set it after show().
 */
internal fun showFullScreenAd(ad: Any, callback: () -> FullScreenContentCallback?) {
    val main = Handler(Looper.getMainLooper())
    main.post {
        MobileAds.shownAds += ad
        callback()?.onAdShowedFullScreenContent()
    }
    main.postDelayed({ callback()?.onAdDismissedFullScreenContent() }, 1000)
}
