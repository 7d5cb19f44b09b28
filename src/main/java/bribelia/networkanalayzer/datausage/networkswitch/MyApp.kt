/*
 * Application class that registers a connectivity receiver once, gathers ad consent through the
 * User Messaging Platform when the first activity starts, and shows an app-open ad when the whole
 * app returns to the foreground. onCreate registers this object for activity callbacks and as a
 * process lifecycle observer. onActivityStarted records the visible activity and triggers the
 * consent request while consentInformation is still uninitialized. The consent request and the
 * app-open ad both use that recorded activity as host. onMoveToForeground either shows the
 * app-open ad or re-arms the shared MyConstants.shouldShowAppOpenAd flag.
 */
package bribelia.networkanalayzer.datausage.networkswitch

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import bribelia.networkanalayzer.datausage.networkswitch.ads.AppOpenAdManager
import bribelia.networkanalayzer.datausage.networkswitch.ads.MyTimedInterstitialAd
import bribelia.networkanalayzer.datausage.networkswitch.ads.OnShowAdCompleteListener
import bribelia.networkanalayzer.datausage.networkswitch.ads.SpeedTestInterstitialAd
import bribelia.networkanalayzer.datausage.networkswitch.ads.SplashInterstitialAd
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.receivers.NetworkChangeReceiver
import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences

@HiltAndroidApp
class MyApp : Hilt_MyApp(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private lateinit var consentInformation: ConsentInformation
    private lateinit var appOpenAdManager: AppOpenAdManager
    /**
     * Null until the first activity starts; it is not replaced while an app-open ad is showing.
     */
    private var currentActivity: Activity? = null
    @Inject
    lateinit var sp : MySharedPreferences

    private val networkChangeReceiver = NetworkChangeReceiver()
    override fun onCreate() {
        super.onCreate()



        // The guard flag lives in MyConstants rather than this instance, so registration happens
        // only while that flag is false, and the flag is set right after registering.
        if (!MyConstants.isReceiverRegistered) {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(networkChangeReceiver, intentFilter)
            MyConstants.isReceiverRegistered = true

            Log.d("cvv", "rgister: ")
        }

        // Registering activity lifecycle callbacks; the first started activity requests consent.
        registerActivityLifecycleCallbacks(this)

        // ON_RESUME here is for the whole process rather than a single activity, so switching
        // between the app's own activities does not call onMoveToForeground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // onCreate runs before any activity starts, so this is set before onActivityStarted reads
        // isShowingAd.
        appOpenAdManager = AppOpenAdManager()




    }

    private fun requestAdsConsentForm() {
        val params = ConsentRequestParameters
            .Builder()
            .build()


        // Assigning this makes the isInitialized check in onActivityStarted pass from now on, so
        // the request runs only once, even when currentActivity is null and nothing is sent.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        currentActivity?.let {
            // The form is loaded only after the update succeeds; on failure only a warning is
            // logged.
            consentInformation.requestConsentInfoUpdate(
                it,
                params,
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        it
                    ) { loadAndShowError ->


                        if (loadAndShowError != null) {
                            // Consent gathering failed.
                            Log.d(
                                "cvv",
                                String.format(
                                    "%s: %s",
                                    loadAndShowError.errorCode,
                                    loadAndShowError.message
                                )
                            )
                        }

                        // Consent has been gathered.
                        if (consentInformation.canRequestAds()) {
                            // Reached after the form step ends, even when it reported an error, so
                            // the SDK starts whenever the current consent state allows ads.
                            initializeMobileAdsSdk()
                        }
                    }
                },
                {requestConsentError->
                    // Consent gathering failed.
                    Log.w(
                        "cvv",
                        String.format(
                            "%s: %s",
                            requestConsentError.errorCode,
                            requestConsentError.message
                        )
                    )

                }


            )

        }

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            // Runs right away, without waiting for the asynchronous update above.
            initializeMobileAdsSdk()
        }

    }
    private fun initializeMobileAdsSdk() {
        MobileAds.initialize(this)
    }


    /**
     * Hooks only onActivityStarted; the other activity callbacks below are empty.
     */
    override fun onActivityStarted(activity: Activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
        // The first started activity triggers the consent request, because consentInformation is
        // assigned only inside requestAdsConsentForm.
        if (!::consentInformation.isInitialized) requestAdsConsentForm()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {

        // While any of the three interstitials reports it is showing, no app-open ad is attempted
        // and the flag is set to true instead.
        if(!SpeedTestInterstitialAd.isAdShowing() && !MyTimedInterstitialAd.isAdShowing&& !SplashInterstitialAd.isAdShowing()) {
            // All three conditions must hold. For example, a subscribed user goes to the else
            // branch: no ad is shown and shouldShowAppOpenAd becomes true. A null currentActivity
            // skips the ad silently.
            if (!sp.getIsAppSubscribed() && MyConstants.shouldShowAppOpenAd && AdsConstant.appOpenAd) {
                currentActivity?.let { showAdIfAvailable(it) }
            } else {

                // Re-armed so that a later resume can show the ad once the blocking condition is
                // gone.
                MyConstants.shouldShowAppOpenAd = true

            }
        }
        else{
            MyConstants.shouldShowAppOpenAd = true

        }
    }



    private fun showAdIfAvailable(activity: Activity) {
        appOpenAdManager.showAdIfAvailable(
            activity,
            object : OnShowAdCompleteListener {
                // Left empty; nothing happens after the ad finishes.
                override fun onShowAdComplete() {
                }
            },
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
