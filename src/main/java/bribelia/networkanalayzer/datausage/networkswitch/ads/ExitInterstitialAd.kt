/*
 * Keeps one exit interstitial in a process-wide singleton and shows it when asked.
 * loadInterstitialAd can fill interstitialAd ahead of time. loadAndShowExitInterstitialAd shows a
 * cached ad after a short delay; otherwise it puts up a progress dialog, loads an ad and shows it
 * only if it arrives within the timeout. Both paths report through adDismiss: true only when the
 * ad was shown and then closed, and false for a skip, timeout, load failure or show failure.
 * Closing the ad or failing to show it clears interstitialAd and mInterstitialAdIsLoading, so the
 * next load call can request again.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ads

import android.annotation.SuppressLint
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

@SuppressLint("StaticFieldLeak")
object ExitInterstitialAd {

    val TAG = "InterstitialAds_"

    /**
     * Set by either load path and cleared when the ad is closed or fails to show; while it is
     * non-null, loadAndShowExitInterstitialAd skips the network and shows it directly.
     */
    var interstitialAd: InterstitialAd? = null

    fun isAdShowing(): Boolean {
        return adShowing
    }

    /**
     * True from onAdShowedFullScreenContent until onAdDismissedFullScreenContent; callers read it
     * through isAdShowing.
     */
    private var adShowing = false
    /**
     * Stops loadInterstitialAd from starting overlapping requests. It stays true after a
     * successful load, not only while a request is in flight, so no new request starts until the
     * held ad is closed or fails to show, or a load fails.
     */
    var mInterstitialAdIsLoading = false


    fun loadInterstitialAd(context: Context) {
        if (!mInterstitialAdIsLoading) {
            mInterstitialAdIsLoading = true
            val adRequest = AdRequest.Builder().build()
            try {
                InterstitialAd.load(
                    context,
                    context.getString(R.string.exit_interstitial_ad_id),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            interstitialAd = null
                            mInterstitialAdIsLoading = false
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                            mInterstitialAdIsLoading = true
                            Log.d("cvv", "onAdLoaded: ")
                        }
                    })
            } catch (e: Exception) {
            }
        }

    }

    fun loadAndShowExitInterstitialAd(
        context: Activity,
        shouldShow: Boolean,
        adDismiss: (Boolean) -> Unit,
    ) {

        if (shouldShow) {
            // Shared by the timer and the load callbacks. Whichever runs first sets it false and
            // is the only one to report through adDismiss. For example, if the load fails after 3
            // s, the failure callback reports false, and the 12 s timer later finds the flag false
            // and does nothing.
            var instantShow = true
            // After 12000 ms (12 s), a request that has not reported yet is reported to the caller
            // as false.
            Handler(Looper.getMainLooper()).postDelayed({
                if (instantShow) {
                    instantShow = false
                    adDismiss.invoke(false)
                }
            }, 12000)
            val dialog = ProgressDialog(context, R.style.CustomProgressDialog).apply {
                setMessage("Loading Ad")
            }
            dialog.show()
            // No ad is cached, so one is requested now with the same ad unit id that
            // loadInterstitialAd uses.
            if (interstitialAd == null) {
                val adRequest = AdRequest.Builder().build()
                try {
                    InterstitialAd.load(
                        context,
                        context.getString(R.string.exit_interstitial_ad_id),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                Log.d(TAG, adError.toString())
                                // Only if the timeout has not already reported to adDismiss.
                                if (instantShow) {
                                    instantShow = false
                                    adDismiss.invoke(false)
                                }
                                mInterstitialAdIsLoading = false
                                dialog.dismiss()
                            }

                            override fun onAdLoaded(ad: InterstitialAd) {
                                dialog.dismiss()
                                // Still inside the 12 s window, so the ad is shown now and its
                                // outcome is reported through the full-screen callback.
                                if (instantShow) {
                                    instantShow = false
                                    interstitialAd = ad
                                    interstitialAd?.show(context)
                                    interstitialAd?.fullScreenContentCallback =
                                        object : FullScreenContentCallback() {
                                            override fun onAdDismissedFullScreenContent() {
                                                // true tells the caller the ad was actually seen and
                                                // then closed.
                                                adDismiss.invoke(true)
                                                adShowing = false
                                                interstitialAd = null
                                                mInterstitialAdIsLoading = false
                                            }

                                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                                adDismiss.invoke(false)
                                                interstitialAd = null
                                                mInterstitialAdIsLoading = false
                                            }


                                            override fun onAdShowedFullScreenContent() {
                                                adShowing = true
                                            }

                                        }

                                } else {
                                    // Arrived too late to show, because the timeout already
                                    // reported false. It is kept as the cached ad so the next call
                                    // takes the else branch and shows it at once; an ad arriving
                                    // at 15 s ends up here.
                                    interstitialAd = ad
                                    mInterstitialAdIsLoading = true
                                }
                                Log.d("cvv", "onAdLoaded: ")
                            }
                        })
                } catch (e: Exception) {
                }
            } else {
                // Disarms the 12 s timer, because the cached ad is shown now and reported through
                // the callbacks below.
                instantShow = false
                // The dialog stays up for 500 ms before the ad is shown. Because this step is
                // posted, the callback assigned below is already in place when show runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog.dismiss()
                    interstitialAd?.show(context)
                }, 500)
                interstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            adShowing = false
                            adDismiss.invoke(true)
                            interstitialAd = null
                            mInterstitialAdIsLoading = false
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            adDismiss.invoke(false)
                            interstitialAd = null
                            mInterstitialAdIsLoading = false
                        }

                        override fun onAdShowedFullScreenContent() {
                            adShowing = true
                        }

                    }
            }
        } else {
            // Nothing is loaded and no dialog appears; the caller is told false at once.
            adDismiss.invoke(false)
        }
    }

}
