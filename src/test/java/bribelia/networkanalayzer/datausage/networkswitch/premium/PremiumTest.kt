/*
 * Robolectric tests of the subscription screens against Google Play Billing, whose client here
 * always answers unpaid and holds only the purchases a test adds to BillingClient.testPurchases.
 * The billing callbacks run directly, so each check can follow the activity call without idling.
 * MySharedPreferences carries the result: PremiumActivity must leave the subscribed flag false
 * after a cancelled purchase, and MainActivity must set it at creation from the purchases held.
 */
package bribelia.networkanalayzer.datausage.networkswitch.premium

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.PremiumActivity
import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState.PENDING
import com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PremiumTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val prefs = MySharedPreferences(ApplicationProvider.getApplicationContext())

    /**
     * testPurchases lives in a companion object and outlives each test, so it is emptied after
     * every one.
     */
    @After fun clearPurchases() = BillingClient.testPurchases.clear()

    @Test fun unpaidUserSeesBothPricesAndStaysUnsubscribedAfterSubscribe() {
        Robolectric.buildActivity(PremiumActivity::class.java).setup()
        // The price text is matched with its trailing space, and exactly two nodes must show it.
        compose.onAllNodesWithText("$ 1.99 ").assertCountEquals(2)
        // The purchase flow reports the user cancelled, so the subscribed flag must stay false.
        compose.onNodeWithText("Subscribe").performClick()
        compose.waitForIdle()
        assertFalse(prefs.getIsAppSubscribed())
    }

    @Test fun subscriptionCheckAtStartCountsOnlyPurchasedPlans() {
        listOf(
            null to false, Purchase(listOf("internetmonthly"), PURCHASED) to true,
            Purchase(listOf("internetyearly"), PURCHASED) to true, Purchase(listOf("internetyearly"), PENDING) to false
        ).forEach { (purchase, subscribed) ->
            BillingClient.testPurchases.clear()
            purchase?.let { BillingClient.testPurchases += it }
            // The flag is set to the opposite of the expected result, so the assertion passes only
            // if MainActivity wrote it.
            prefs.setIsAppSubscribed(!subscribed)
            // Only create() is run, so the subscription check must finish during onCreate.
            Robolectric.buildActivity(MainActivity::class.java).create()
            // The failure message names the case by its product list, or "null" for the case with
            // no purchase.
            assertEquals(purchase?.products.toString(), subscribed, prefs.getIsAppSubscribed())
        }
    }
}
