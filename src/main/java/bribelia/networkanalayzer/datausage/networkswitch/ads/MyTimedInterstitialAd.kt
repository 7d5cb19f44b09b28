/*
 * Loads one interstitial ad into a slot shared by the whole app and shows it over an activity.
 * Loading starts only when no load is in progress and AdsConstant.randomClicksInterstitial is
 * true. A failed load retries itself after 30 seconds. show() displays a progress dialog for 500
 * ms and then the ad, and each outcome is reported to the caller's callback. A dismissal or a
 * failure to show clears the slot and schedules a new load after 30 seconds, so the ad reference
 * and the two flags tie loading and showing together.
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
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant

object MyTimedInterstitialAd {
    val TAG = "InterstitialAds_"
    /**
     * Holds the loaded ad, or null when there is nothing to show; show() treats null as no ad.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Gates loadInterstitialAd. It stays true after a successful load, so further load calls do
     * nothing until a show callback resets it to false.
     */
    var mInterstitialAdIsLoading = false
    var adShowing = false

    /**
     * Read-only view of adShowing, which only the full-screen callbacks change.
     */
    val isAdShowing: Boolean
        get() = adShowing

    fun loadInterstitialAd(context: Context) {
        if (!mInterstitialAdIsLoading) {
            // When this flag is false, nothing is requested and interstitialAd stays as it was.
            if (AdsConstant.randomClicksInterstitial) {
                mInterstitialAdIsLoading = true
                val adRequest = AdRequest.Builder().build()
                try {
                    InterstitialAd.load(context, context.getString(R.string.interstitial_ad_id), adRequest, object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            interstitialAd = null
                            // The flag is reset before the retry is posted, otherwise the delayed
                            // call would hit the guard and return at once.
                            mInterstitialAdIsLoading = false
                            Log.d(TAG, adError.toString())
                            // Retry loading after 30 seconds
                            Handler(Looper.getMainLooper()).postDelayed({
                                loadInterstitialAd(context)
                            }, 30000L)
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
    }

    fun show(context: Activity, adDismiss: (Boolean) -> Unit) {
        try {
            // With no ad ready, the caller gets false straight away and no dialog appears.
            if (interstitialAd != null) {
                val progressDialog = ProgressDialog(context, R.style.CustomProgressDialog)
                progressDialog.setMessage("Loading Ad")
                progressDialog.show()
                // The dialog is dismissed before the ad is shown, so it is never left on screen
                // behind the ad.
                Handler(Looper.getMainLooper()).postDelayed({
                    progressDialog.dismiss()
                    interstitialAd?.show(context)
                }, 500L)

                // This is set right after the delayed show is posted, so it is in place well
                // before the 500 ms delay ends.
                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        adShowing = false
                        // true is passed only when the user dismissed a shown ad; a show failure
                        // or a missing ad passes false.
                        adDismiss(true)
                        interstitialAd = null
                        mInterstitialAdIsLoading = false
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadInterstitialAd(context)
                        }, 30000L)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        adShowing = false
                        adDismiss(false)
                        interstitialAd = null
                        mInterstitialAdIsLoading = false
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadInterstitialAd(context)
                        }, 30000L)
                    }

                    // adShowing becomes true only once the ad is actually on screen, not when
                    // show() is called.
                    override fun onAdShowedFullScreenContent() {
                        adShowing = true
                    }
                }
            } else {
                adDismiss(false)
            }
        } catch (e: Exception) {
            // The ad cannot be shown, so the caller goes on without it.
            adDismiss(false)
        }

    }
}
