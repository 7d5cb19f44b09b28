/*
 * Connects to Play Billing on creation, fills the view model with the two subscription products
 * and tracks whether a subscription is active. onCreate builds the client with a purchase
 * listener, then starts the connection. Existing subscriptions and product details are queried
 * only after a successful setup. The screen's subscribe callback turns the view model's selection
 * into a billing flow, and a completed purchase sets the subscribed flag and shows the active-plan
 * dialog.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.app.AlertDialog
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.AndroidEntryPoint
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design.PremiumMainScreen
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.PremiumViewModel

/**
 * Shows the monthly and yearly plans with their store prices; Subscribe starts the billing flow
 * for the chosen one.
 */
@AndroidEntryPoint
class PremiumActivity : Hilt_PremiumActivity() {
    val viewModel: PremiumViewModel by viewModels()
    private lateinit var billingClient: BillingClient
    // The active subscription the store reports, null while there is none.
    var planDetailsModel: Purchase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvents.setEvent("PremiumActivity_Created")
        // Purchases reported to this listener, such as those from launchBillingFlow, arrive here.
        // The first PURCHASED one is kept, so a pending purchase, a cancel or any other non-OK
        // result changes nothing.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.let {
                    planDetailsModel = it
                    sharedPreferences.setIsAppSubscribed(true)
                    showPlanAlreadyPremiumActiveDialog()
                }
        }.build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup returns here, so neither query runs and the view model keeps
                // whatever details it already had.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                // Overwrites planDetailsModel with the first PURCHASED subscription, or with null
                // when there is none.
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                ) { _, purchases ->
                    planDetailsModel = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                }
                // Both IDs go in one request. The callback matches results by productId, so their
                // order does not matter, and an ID the store does not return leaves that plan
                // null.
                val products = listOf(MyConstants.monthProductId, MyConstants.yearProductId).map {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                        .setProductType(BillingClient.ProductType.SUBS).build()
                }
                billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(products).build()
                ) { _, details ->
                    viewModel.monthDetails.value = details.find { it.productId == MyConstants.monthProductId }
                    viewModel.yearDetails.value = details.find { it.productId == MyConstants.yearProductId }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
        setContent {
            InternetSpeedTestTheme {
                PremiumMainScreen(viewModel) { subscribe() }
            }
        }
    }

    private fun subscribe() {
        val details = viewModel.selectedDetails() ?: return
        // The product's first offer is used. A product whose offer details are null or empty
        // starts no flow.
        val offer = details.subscriptionOfferDetails?.firstOrNull() ?: return
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            .setOfferToken(offer.offerToken).build()
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
    }

    fun checkPlanAvailable() = sharedPreferences.getIsAppSubscribed()

    fun showPlanAlreadyPremiumActiveDialog() {
        // The year ID in the purchase's products gives the yearly label, and anything else gives
        // monthly. With planDetailsModel null, plan is null and the dialog shows no message.
        val plan = planDetailsModel?.products?.let { if (MyConstants.yearProductId in it) R.string.yearly else R.string.monthly }
        AlertDialog.Builder(this).setTitle(R.string.title_activity_premium).setMessage(plan?.let(::getString))
            .setPositiveButton(R.string.done, null).show()
    }

    // A subscriber sees the active plan; anyone else is offered the chosen plan.
    fun showCurrentStatusDialog() {
        // The stored flag alone counts as subscribed. So this can show the active dialog before
        // the purchase query returns, while planDetailsModel is still null and there is no
        // message.
        if (checkPlanAvailable() || planDetailsModel != null) showPlanAlreadyPremiumActiveDialog()
        else AlertDialog.Builder(this).setTitle(R.string.go_premium)
            .setPositiveButton(R.string.purchase_now) { _, _ -> subscribe() }
            .setNegativeButton(R.string.cancel, null).show()
    }

    override fun backPressed() {
        finish()
    }
}
