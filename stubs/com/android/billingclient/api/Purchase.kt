// Stand-in for Google Play Billing's Purchase: the products bought and the purchase's state.
package com.android.billingclient.api

class Purchase(val products: List<String>, val purchaseState: Int) {
    val skus get() = ArrayList(products)

    object PurchaseState { const val PURCHASED = 1; const val PENDING = 2 }
}
