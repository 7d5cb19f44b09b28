/*
 * Keeps at most one preloaded native ad in a singleton and hands each one out once.
 * preloadNativeAd starts a load only when nothing is cached or loading. getNativeAd takes the
 * cached ad, clears the slot and starts loading the next one, returning null when nothing was
 * ready.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import bribelia.networkanalayzer.datausage.networkswitch.R

object SpeedTestNativeAd {
    private var nativeAd: NativeAd? = null
    private var isLoading = false

    fun preloadNativeAd(context: Context) {
        // isLoading blocks a second request while one is pending; a failure only resets it, so the
        // next preload or get call retries.
        if (nativeAd == null && !isLoading) {
            isLoading = true
            val adLoader = AdLoader.Builder(context, context.getString(R.string.speed_test_native_ad_id))
                .forNativeAd {
                    nativeAd = it
                    isLoading = false
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoading = false
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                .build()

            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    fun getNativeAd(context: Context): NativeAd? {
        return if (nativeAd != null) {
            val ad = nativeAd
            // Clearing the slot before preloading lets the guard pass, so each ad taken triggers a
            // replacement load.
            nativeAd = null
            preloadNativeAd(context)
            ad
        } else {
            preloadNativeAd(context)
            null
        }
    }
}
