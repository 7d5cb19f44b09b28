/*
 * Keeps one shared speed-test interstitial ad in a singleton and shows it over an activity,
 * reporting the outcome through a callback. loadInterstitialAd fills the shared interstitialAd in
 * the background. loadAndShowSpeedTestInterstitialAd shows a progress dialog, then either shows
 * that cached ad after a short delay or loads one on demand, racing the load against a 20-second
 * timeout. The callback gets true after a shown ad is dismissed, and false when showing is
 * skipped, fails or times out. Both paths share mInterstitialAdIsLoading and interstitialAd, and
 * clear them after a dismissal or failure so the next call loads a fresh ad.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ads

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import bribelia.networkanalayzer.datausage.networkswitch.R

object SpeedTestInterstitialAd {
    /**
     * Set when a load starts and left true once an ad arrives, so it means loading or loaded; only
     * a load failure, a show failure or a dismissal resets it to false.
     */
    var mInterstitialAdIsLoading = false
    /**
     * True from the moment the ad appears on screen until it is dismissed; read through
     * isAdShowing.
     */
    private var adShowing = false

    /**
     * Cached ad shared by both load paths; null means none is ready, so the show path must load
     * one first.
     */
    var interstitialAd: InterstitialAd? = null


    val TAG = "InterstitialAds_"

    fun isAdShowing(): Boolean {
        return adShowing
    }

    fun loadInterstitialAd(context: Context) {
        // A second call made while a load is pending or an ad is cached returns here without
        // sending another request.
        if (!mInterstitialAdIsLoading) {
            mInterstitialAdIsLoading = true
        } else {
            return
        }
        val adRequest = AdRequest.Builder().build()
        try {
            InterstitialAd.load(
                context,
                context.getString(R.string.speed_test_interstitial_ad_id),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        // Kept true so later loadInterstitialAd calls skip reloading while this ad
                        // waits to be shown.
                        mInterstitialAdIsLoading = true
                        Log.d("cvv", "onAdLoaded: ")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAd = null
                        // Clearing the flag lets the next call retry.
                        mInterstitialAdIsLoading = false
                    }

                })
        } catch (e: Exception) {
            // Do nothing.
        }

    }




    fun loadAndShowSpeedTestInterstitialAd(context: Activity, shouldShow: Boolean, adDismiss: (Boolean) -> Unit) {
        // When shouldShow is false, the caller gets false at once, with no dialog, timer or
        // request.
        if (!shouldShow) {
            adDismiss.invoke(false)
            return
        }

        // Stays true until the ad is shown, fails or the timeout below fires
        var isLoadingAd = true
        // If no load result arrives within 20 seconds, the caller gets false; clearing isLoadingAd
        // stops a later load from also showing an ad or answering again.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isLoadingAd) {
                isLoadingAd = false
                adDismiss.invoke(false)
            }
        }, 20_000)

        val progressDialog = ProgressDialog(context, R.style.CustomProgressDialog).apply {
            setMessage("Loading Ad")
        }
        progressDialog.show()

        // With no cached ad, one is requested now and shown as soon as it loads, unless the
        // timeout has already answered.
        if (interstitialAd == null) {
            val adRequest = AdRequest.Builder().build()

            try {
                InterstitialAd.load(
                    context,
                    context.getString(R.string.speed_test_interstitial_ad_id),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            progressDialog.dismiss()

                            // Example: a load that takes 25 seconds finds isLoadingAd already
                            // false, so the ad is only cached for the next call instead of being
                            // shown.
                            if (isLoadingAd) {
                                isLoadingAd = false
                                interstitialAd = ad

                                interstitialAd?.show(context)
                                // Dismissal and show failure both clear the cache and the loading
                                // flag, so the next call starts a fresh load.
                                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                    override fun onAdShowedFullScreenContent() {
                                        adShowing = true
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        adDismiss.invoke(false)
                                        interstitialAd = null
                                        mInterstitialAdIsLoading = false
                                    }

                                    override fun onAdDismissedFullScreenContent() {
                                        adDismiss.invoke(true)
                                        adShowing = false
                                        interstitialAd = null
                                        mInterstitialAdIsLoading = false
                                    }
                                }
                            } else {
                                interstitialAd = ad
                                mInterstitialAdIsLoading = true
                            }

                            Log.d("cvv", "onAdLoaded: ")
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, adError.toString())
                            // Read before it is cleared: false means the timeout already released
                            // the caller.
                            val waiting = isLoadingAd
                            isLoadingAd = false
                            mInterstitialAdIsLoading = false
                            progressDialog.dismiss()
                            // The dialog is dismissed first, and a caller still waiting hears false
                            // one second later.
                            if (waiting) Handler(Looper.getMainLooper()).postDelayed({
                                adDismiss.invoke(false)
                            }, 1000)
                        }
                    }
                )
            } catch (e: Exception) {
                // Do nothing.
            }
        } else {
            // Marking the request as handled here stops the 20-second timeout from reporting false
            // while the cached ad is shown.
            isLoadingAd = false
            // The dialog stays up for 500 ms before the cached ad is shown.
            Handler(Looper.getMainLooper()).postDelayed({
                progressDialog.dismiss()
                interstitialAd?.show(context)
            }, 500)
            // Outcome handling matches the freshly loaded path: true after dismissal, false on
            // show failure, with the cache and flag cleared either way.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    adShowing = true

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    adDismiss.invoke(false)
                    interstitialAd = null
                    mInterstitialAdIsLoading = false
                }

                override fun onAdDismissedFullScreenContent() {
                    adShowing = false
                    adDismiss.invoke(true)
                    interstitialAd = null
                    mInterstitialAdIsLoading = false
                }
            }
        }
    }
}
