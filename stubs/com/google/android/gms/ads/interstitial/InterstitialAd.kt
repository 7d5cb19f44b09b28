// Stand-in for Google Mobile Ads' InterstitialAd: a load answers on the main looper with a placeholder
// ad (or, when a test asks, a failure after a delay); show() reports it shown, then dismissed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.showFullScreenAd

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) = showFullScreenAd(this) { fullScreenContentCallback }

    companion object {
        /** Set by tests: the next load fails after this many milliseconds instead of answering. */
        var failNextLoadAfterMillis: Long? = null

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            val failAfter = failNextLoadAfterMillis.also { failNextLoadAfterMillis = null }
            if (failAfter != null) Handler(Looper.getMainLooper()).postDelayed({ callback.onAdFailedToLoad(LoadAdError(3, "No fill")) }, failAfter)
            else Handler(Looper.getMainLooper()).post { callback.onAdLoaded(InterstitialAd()) }
        }
    }
}
