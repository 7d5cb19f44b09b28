// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing): no store is
// reached. It answers unpaid: the connection is set up, no purchases are held and the purchase flow
// buys nothing. Only a test's own call (testPurchases) gives it a purchase. Callbacks run directly.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object BillingResponseCode { const val OK = 0; const val USER_CANCELED = 1 }
    object ProductType { const val SUBS = "subs" }

    class Builder internal constructor() {
        private var listener = PurchasesUpdatedListener { _, _ -> }
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener)
    }

    fun startConnection(listener: BillingClientStateListener) =
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), testPurchases.toList())

    /** Every requested subscription gets one offer with a plain price. */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), params.productList.map {
            ProductDetails(it.productId, listOf(ProductDetails.SubscriptionOfferDetails("offer",
                ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("$ 1.99"))))))
        })

    /** The user never completes the purchase: the listener hears USER_CANCELED with no purchases. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        /** Purchases the store holds: empty unless a test adds one. */
        val testPurchases = mutableListOf<Purchase>()
        @JvmStatic fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener { fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) }

fun interface PurchasesResponseListener { fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) }

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}
