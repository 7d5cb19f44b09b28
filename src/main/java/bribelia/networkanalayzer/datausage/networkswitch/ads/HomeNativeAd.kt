/*
 * Caches a single native ad for the home screen in a process-wide singleton, loaded with the
 * home_native_ad_id unit. preloadNativeAd requests an ad only while the slot is empty and no
 * request is pending. getNativeAd takes the stored ad out and leaves the slot empty; it does not
 * reload by itself, so another preloadNativeAd call is needed before the next ad can be served.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ads

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import bribelia.networkanalayzer.datausage.networkswitch.R

@SuppressLint("StaticFieldLeak")
object HomeNativeAd {

    /**
     * Cleared in both the success and the failure callback, so a failed request does not block
     * later preloads.
     */
    private var isLoading = false

    private var nativeAd: NativeAd? = null

    fun preloadNativeAd(context: Context) {
        if (nativeAd == null && !isLoading) {
            isLoading = true
            val adLoader: AdLoader = AdLoader.Builder(context, context.getString(R.string.home_native_ad_id))
                .forNativeAd { ad ->
                    nativeAd = ad
                    isLoading = false
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        isLoading = false
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                )
                .build()

            adLoader.loadAd(AdRequest.Builder().build())

        }
    }

    /**
     * Gives null if no ad has arrived yet, for example when called before the first load finishes.
     */
    fun getNativeAd(context: Context): NativeAd? {

        val ad: NativeAd?

        if (nativeAd != null) {
            ad = nativeAd
            // Clearing the slot lets the next preloadNativeAd pass its guard, and keeps the same
            // ad from being returned twice.
            nativeAd = null
        } else {
            ad = null
        }
        return ad
    }

}
