package bribelia.networkanalayzer.datausage.networkswitch.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.ProductDetails

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PremiumViewModel @Inject constructor() : ViewModel() {

    /**
     * Prices show "--" until they are assigned.
     */
    val monthPrice = mutableStateOf("--")
    val yearPrice = mutableStateOf("--")
    val selectedPackage = mutableStateOf(2)
    // The billing client's details of the monthly and yearly subscriptions, null until they arrive.
    val monthDetails = mutableStateOf<ProductDetails?>(null)
    val yearDetails = mutableStateOf<ProductDetails?>(null)

    fun selectMonthlyPlan() { selectedPackage.value = 1 }
    fun selectYearlyPlan() { selectedPackage.value = 2 }
    fun selectedDetails() = if (selectedPackage.value == 1) monthDetails.value else yearDetails.value

    // The recurring price is the last pricing phase of the first offer.
    fun productsDetails() = monthDetails.value.recurringPhase()
    fun yearProductsDetails() = yearDetails.value.recurringPhase()
    private fun ProductDetails?.recurringPhase() =
        this?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
}
