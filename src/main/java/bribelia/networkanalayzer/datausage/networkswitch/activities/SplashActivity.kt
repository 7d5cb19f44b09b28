/*
 * Shows the splash screen until the device is online, then routes the user onward exactly once.
 * For users who are not subscribed, it first fetches remote config and copies each ad flag into
 * AdsConstant, retrying failed fetches. It then runs splashTransition, which shows the splash
 * interstitial and preloads native ads. Subscribed users skip all of that and go straight to
 * openNextActivity. The fetch must finish before splashTransition runs, because splashTransition
 * reads those flags.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme
import bribelia.networkanalayzer.datausage.networkswitch.ads.BoardingNativeAd
import bribelia.networkanalayzer.datausage.networkswitch.ads.HomeNativeAd
import bribelia.networkanalayzer.datausage.networkswitch.ads.SecondBoardingNativeAd
import bribelia.networkanalayzer.datausage.networkswitch.ads.SplashInterstitialAd
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.splash_screen_ui.NoInternetDialog
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.splash_screen_ui.SplashMainScreen
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SplashViewModel

@AndroidEntryPoint
class SplashActivity :
    Hilt_SplashActivity() {

    private val viewModel: SplashViewModel by viewModels()
    // Set once routing has started, so a later reconnect does not start it again.
    private var routingStarted = false
    /**
     * Counts failed remote config fetches across the chained calls; it is never reset, so the
     * retry limit applies once per activity instance.
     */
    private var failedFetches = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged on every onCreate, including when the activity is recreated.
        firebaseEvents.setEvent("SplashActivity_Created")
        // Runs on every emission; the first switch to connected starts the routing, later ones
        // only hide the dialog. A null status throws at !! and the catch below ignores it, leaving
        // the screen as it is.
        MyConstants.internetLiveData.observe(this) { status ->
            try {
                if (status!!) {
                    viewModel.internetDialogState.value = false
                    if (routingStarted) return@observe
                    routingStarted = true
                    // Only unsubscribed users reach remote config and the ad steps; subscribed
                    // users leave the splash at once.
                    if (!sharedPreferences.getIsAppSubscribed()) {
                        firebaseRemoteConfig()
                    } else {
                        openNextActivity()
                    }
                } else {
                    viewModel.internetDialogState.value = true
                }
            } catch (e: Exception) {
            }
        }

        // The dialog reads viewModel.internetDialogState, which the observer above sets, so
        // connectivity changes show or hide it without any other wiring.
        setContent {
            InternetSpeedTestTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    SplashMainScreen()
                    NoInternetDialog(viewModel)
                }
            }
        }
    }

    private fun splashTransition() {
        val context = this@SplashActivity
        // Connectivity is checked again here because it can drop during the remote config fetch;
        // when offline, no ads are requested and the user moves on directly.
        if (MyConstants.isInternetConnected(context)) {
            try {
                // openNextActivity runs from this callback, so the next screen opens only once the
                // helper reports back; an exception thrown while starting the call routes on
                // immediately instead.
                SplashInterstitialAd.loadAndShowSplashInterstitialAd(
                    context,
                    AdsConstant.splashInterstitial
                ) {
                    openNextActivity()
                }
            } catch (e: Exception) {
                openNextActivity()
            }
            // Uses the same first-run flag as openNextActivity: first runs preload the two
            // boarding natives, later runs preload the home native, and each only when its remote
            // flag is true.
            if (sharedPreferences.isAppOpenFirstTime()) {
                if (AdsConstant.boardingNative) {
                    BoardingNativeAd.preloadNativeAd(context)
                }
                if (AdsConstant.secondBoardingNative) {
                    SecondBoardingNativeAd.preloadNativeAd(context)
                }
            } else {
                if (AdsConstant.homeNative) {
                    HomeNativeAd.preloadNativeAd(context)
                }
            }
        } else {
            openNextActivity()
        }
    }

    /**
     * On first run this opens LanguageActivity with extra "choice" = 1, otherwise MainActivity;
     * finish() then takes the splash off the back stack so Back cannot return to it.
     */
    private fun openNextActivity() {
        if (sharedPreferences.isAppOpenFirstTime()) {
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("choice", 1)
            startActivity(intent)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * The body is empty, so a back press passed to this override does nothing while the splash is
     * showing.
     */
    override fun backPressed() {}

    //-----------------------------------------------------[Firebase remote config work]-----------------------------------------------------
    //---------------------------------------------------------------------------------------------------------------------------------------
    private fun firebaseRemoteConfig() {
        // A 20 second minimum fetch interval means that a fetch within 20 seconds of the last
        // successful one is served from cached values instead of the network.
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings =
            remoteConfigSettings { minimumFetchIntervalInSeconds = 20 }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Passing the activity scopes the listener to it, so the listener is removed when the
        // activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(
            this
        ) { task ->
            if (task.isSuccessful) {
                // Each remote key is copied into its AdsConstant field; splashTransition and the
                // ad code read these fields after this point.
                AdsConstant.appOpenAd = remoteConfig.getBoolean("app_open_ad")
                AdsConstant.homeNative = remoteConfig.getBoolean("home_native")
                AdsConstant.randomClicksInterstitial =
                    remoteConfig.getBoolean("random_clicks_interstitial")
                AdsConstant.splashInterstitial = remoteConfig.getBoolean("splash_interstitial")
                AdsConstant.boardingNative = remoteConfig.getBoolean("boarding_native")
                AdsConstant.secondBoardingNative = remoteConfig.getBoolean("sec_boarding_native")
                AdsConstant.speedTestInterstitial = remoteConfig.getBoolean("speed_test_interstitial")
                AdsConstant.speedTestNative = remoteConfig.getBoolean("speed_test_native")
                AdsConstant.howToNative = remoteConfig.getBoolean("how_to_native")
                AdsConstant.exitNative = remoteConfig.getBoolean("exit_native")
                AdsConstant.simInfoNative = remoteConfig.getBoolean("sim_info_native")
                AdsConstant.signalInfoNative = remoteConfig.getBoolean("signal_info_native")
                AdsConstant.lteSettingsNative = remoteConfig.getBoolean("lte_settings_native")
                AdsConstant.settingsNative = remoteConfig.getBoolean("settings_native")
                AdsConstant.dataUsageNative = remoteConfig.getBoolean("data_usage_native")
                AdsConstant.simInfoBanner = remoteConfig.getBoolean("sim_info_banner")
                AdsConstant.dataUsageBanner = remoteConfig.getBoolean("data_usage_banner")
                AdsConstant.settingsBanner = remoteConfig.getBoolean("settings_banner")
                AdsConstant.mainBanner = remoteConfig.getBoolean("main_banner")
                AdsConstant.exitInterstitial = remoteConfig.getBoolean("exit_interstitial")

                // Reached only on success; an unsuccessful task falls through here and is handled
                // by the failure listener below.
                splashTransition()
            }
        }.addOnFailureListener {
            // A failed fetch is tried again after two seconds, three fetches in all; then the
            // splash goes on with the flags as they are. The retry ends with the activity.
            lifecycleScope.launch {
                // For example, the first failure raises the count to 1 and the second to 2, and
                // each of those retries after the delay. The third failure raises it to 3, so
                // splashTransition runs with whatever flag values were already set.
                if (++failedFetches < 3) {
                    delay(2000)
                    firebaseRemoteConfig()
                } else {
                    splashTransition()
                }
            }
        }
    }

}
