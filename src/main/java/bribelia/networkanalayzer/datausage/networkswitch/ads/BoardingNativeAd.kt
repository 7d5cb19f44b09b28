package bribelia.networkanalayzer.datausage.networkswitch.ads

import android.content.Context

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import bribelia.networkanalayzer.datausage.networkswitch.R

object BoardingNativeAd {
    private var nativeAd: NativeAd? = null
    private var isLoading = false

    fun preloadNativeAd(context: Context) {
        // Keeps at most one preloaded native ad; a load starts only when none is held or in
        // flight.
        if (nativeAd == null && !isLoading) {
            isLoading = true
            val adLoader = AdLoader.Builder(context, context.getString(R.string.boarding_native_ad_id))
                .forNativeAd { ad: NativeAd ->
                    // Preloaded ad is ready.
                    nativeAd = ad
                    isLoading = false
                }
                .withAdListener(object : AdListener() {
                    // No retry here; a later preloadNativeAd call starts a new load.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Preloading failed.
                        isLoading = false
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build())
                .build()

            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Hands the ad to the caller and clears it, so a second call returns null until another
     * preload completes.
     */
    fun getNativeAd(context: Context): NativeAd? {
        val adToReturn = nativeAd
        if (adToReturn != null) {
            nativeAd = null
        }
        return adToReturn
    }
}
