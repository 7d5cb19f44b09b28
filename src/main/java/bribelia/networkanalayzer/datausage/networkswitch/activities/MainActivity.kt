/*
 * Hosts the main Compose screen, and on creation it checks for updates, preloads the ads whose
 * AdsConstant flags are on, and connects to Play Billing to refresh the stored subscription flag.
 * Visibility is driven by MainViewModel state. sheetState shows the exit sheet and is set from the
 * exit interstitial callback in backPressed. rattingDialogState shows the rating dialog. A delayed
 * task raises showRatingDialogOnResume, and onResume copies it into rattingDialogState, so the
 * dialog only appears on a resume after that one-minute task has run.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.AndroidEntryPoint
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme
import bribelia.networkanalayzer.datausage.networkswitch.ads.ExitInterstitialAd
import bribelia.networkanalayzer.datausage.networkswitch.ads.MyNativeAd
import bribelia.networkanalayzer.datausage.networkswitch.ads.MyTimedInterstitialAd
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.inAppUpdated.InAppUpdateManager
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui.MainScreenExit
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui.MainScreen
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui.rattin_dl.MainRatingDialog
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.MainViewModel

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var billingClient: BillingClient
    private val viewModel by viewModels<MainViewModel>()
    /**
     * Set by the delayed task in onCreate and cleared in onResume once copied into the view model,
     * so each raise yields one dialog request.
     */
    private var showRatingDialogOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        InAppUpdateManager(this).checkForUpdates()
        firebaseEvents.setEvent("MainActivity_Created")
        // Native ads are preloaded once if any of the six screens that use them has its flag on;
        // with all six off, no preload happens.
        if (AdsConstant.settingsNative || AdsConstant.lteSettingsNative || AdsConstant.dataUsageNative
            || AdsConstant.simInfoNative || AdsConstant.signalInfoNative || AdsConstant.exitNative
        ) {
            MyNativeAd.preloadNativeAd(this)
        }
        if (AdsConstant.randomClicksInterstitial)
            MyTimedInterstitialAd.loadInterstitialAd(this)

        // The purchase-update listener ignores its arguments, so subscription status is refreshed
        // only by queryPurchases after a successful connection.
        billingClient =
            BillingClient.newBuilder(this).enablePendingPurchases().setListener { _, _ -> }.build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A non-OK setup result leaves the stored subscription flag unchanged; a
                // disconnect is ignored and no reconnect is attempted.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) queryPurchases()
            }

            override fun onBillingServiceDisconnected() {}
        })

        setContent {
            InternetSpeedTestTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    MainScreen()
                    // sheetState is read during composition, so setting it to true in backPressed
                    // recomposes this block and shows the exit sheet.
                    if (viewModel.sheetState.value) {
                        MainScreenExit(viewModel)
                    }
                    MainRatingDialog(viewModel)
                }
            }
        }
        // After a minute, flag the rating dialog to be shown on the next resume, at most once per day
        Handler(Looper.getMainLooper()).postDelayed({
            val currentDate = MyConstants.getCurrentDate()
            val todayDate = sharedPreferences.getTodayDate()
            // A date never stored reads as "", which differs from today, so the first day counts too.
            if (todayDate != null) {
                if (todayDate != currentDate) {
                    // The date is stored and the flag raised only when this returns true;
                    // otherwise the old date stays and the check runs again one minute into the
                    // next launch.
                    if (sharedPreferences.getIsRattingShowingFirstTime()) {
                        sharedPreferences.setTodayDate(currentDate)
                        // If the activity is already resumed when this runs, the dialog waits
                        // until the next onResume.
                        showRatingDialogOnResume = true
                    }
                }
            }
        }, 60000)
    }

    private fun queryPurchases() {
        val queryParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
        billingClient.queryPurchasesAsync(
            queryParams.build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A user counts as subscribed if either product has a purchased entry. For
                // example, only a purchased yearly entry gives false and true, so true is stored.
                val isActiveSubscriptionMonthly = checkSubscription(purchases, "internetmonthly")
                val isActiveSubscriptionYearly = checkSubscription(purchases, "internetyearly")
                if (!isActiveSubscriptionMonthly && !isActiveSubscriptionYearly) sharedPreferences.setIsAppSubscribed(false)
                else sharedPreferences.setIsAppSubscribed(true)
            }

        }
    }

    /**
     * Returns true at the first purchase in PURCHASED state whose skus contain productId; pending
     * purchases, an empty list or null give false.
     */
    private fun checkSubscription(purchases: List<Purchase>?, productId: String): Boolean {
        purchases?.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.skus.contains(productId)) {
                return true
            }
        }
        return false
    }

    override fun backPressed() {
        // The exit sheet is opened only from the completion lambda given to the ad helper, not
        // directly here.
        ExitInterstitialAd.loadAndShowExitInterstitialAd(
            this,
            AdsConstant.exitInterstitial
        ) {
            viewModel.sheetState.value = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (showRatingDialogOnResume) {
            viewModel.rattingDialogState.value = true
            // Cleared so later resumes do not reopen the dialog until the delayed task raises the
            // flag again.
            showRatingDialogOnResume = false
        }
    }
}
