/*
 * Loads a fresh splash interstitial on every call, shows it over an activity and tells adDismiss
 * whether an ad was shown and then dismissed. No ad is cached between calls. The progress dialog
 * appears only once an ad has loaded, stays for 700 ms, and then the ad is shown. Load failures,
 * show failures and exceptions thrown while starting the load all answer false, and load failures
 * do so after a one-second delay.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ads

import android.app.Activity
import android.app.ProgressDialog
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

object SplashInterstitialAd {
    private var adShowing = false  // Track whether an ad is currently showing

    val TAG = "InterstitialAds_"

    fun isAdShowing(): Boolean {
        return adShowing
    }

    fun loadAndShowSplashInterstitialAd(context: Activity, shouldShow: Boolean, adDismiss: (Boolean) -> Unit) {
        // When shouldShow is false, the caller gets false at once and no request is made.
        if (!shouldShow) {
            adDismiss.invoke(false)
            return
        }

        val progressDialog = ProgressDialog(context, R.style.CustomProgressDialog).apply {
            setMessage("Loading Ad")

        }


        val adRequest = AdRequest.Builder().build()

        try {
            InterstitialAd.load(
                context,
                context.getString(R.string.splash_interstitial_ad_id),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        // Example: an ad that loads at time t shows the dialog at t and the ad at
                        // t + 700 ms.
                        progressDialog.show()
                        Handler(Looper.getMainLooper()).postDelayed({
                            progressDialog.dismiss()
                            ad.show(context)
                        }, 700)

                        // The callback is set right away, while the show is still 700 ms off, so
                        // it is in place before the ad appears.
                        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdShowedFullScreenContent() {
                                adShowing = true
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                adShowing = false
                                adDismiss.invoke(false)
                            }

                            override fun onAdDismissedFullScreenContent() {
                                adShowing = false
                                adDismiss.invoke(true)
                            }
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.toString())

                        progressDialog.dismiss()
                        Handler(Looper.getMainLooper()).postDelayed({
                            adDismiss.invoke(false)
                        }, 1000)
                    }
                }
            )
        } catch (e: Exception) {
            // If starting the load throws, the caller is still answered, with false.
            adDismiss.invoke(false)
        }
    }
}
