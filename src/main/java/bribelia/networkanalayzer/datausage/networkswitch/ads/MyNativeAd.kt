/*
 * Keeps one preloaded native ad, requested with native_ad_id, in a process-wide singleton.
 * preloadNativeAd starts a request only when the slot is empty and no request is pending. Unlike
 * the other native holders, getNativeAd refills by default: after taking the stored ad out, or
 * finding none, it starts the next preload itself, so callers usually only need to call
 * getNativeAd.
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
object MyNativeAd {
    /**
     * Cleared on both success and failure, so the automatic preload in getNativeAd can retry after
     * a failed request.
     */
    private var isLoading = false
    private var nativeAd: NativeAd? = null

    fun preloadNativeAd(context: Context) {
        if (nativeAd == null && !isLoading) {
            isLoading = true
            val adLoader: AdLoader = AdLoader.Builder(context, context.getString(R.string.native_ad_id))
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
     * The first call usually returns null and starts a request. Once that request loads, the next
     * call returns the ad and starts another request. With shouldPreLoad set to false, the ad is
     * handed over without asking for a new one.
     */
    fun getNativeAd(context: Context, shouldPreLoad: Boolean = true): NativeAd? {
        val ad: NativeAd?
        if (nativeAd != null) {
            ad = nativeAd
            nativeAd = null
            if (shouldPreLoad) {
                // nativeAd was just cleared, so this request goes ahead unless an earlier one is
                // still in flight.
                preloadNativeAd(context)
            }
        } else {
            if (shouldPreLoad) {
                preloadNativeAd(context)
            }
            ad = null
        }
        return ad
    }

}
