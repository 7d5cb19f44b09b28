/*
 * Runs the app under Robolectric from the splash screen to the next screen. It checks the app's
 * startup setup, the offline splash message, and the route taken once connectivity is reported.
 * Screen text is gathered from the Compose semantics tree and printed, so a run shows what each
 * screen displayed.
 */
package bribelia.networkanalayzer.datausage.networkswitch

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import bribelia.networkanalayzer.datausage.networkswitch.activities.LanguageActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.SplashActivity
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.receivers.NetworkChangeReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as its launcher does and prints what each screen it reaches shows (README). */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * An empty rule: Robolectric builds the activities in the test, and the rule only reads the
     * Compose content they set.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Collects Text semantics depth first, parent before children, so the list follows the order
     * of the tree.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun show(activity: Activity): List<String> {
        compose.waitForIdle()
        // useUnmergedTree keeps each Text node separate instead of merging it into a clickable
        // parent.
        val shown = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }
        println("== ${activity.javaClass.simpleName}: ${shown.joinToString(" | ")}")
        return shown
    }

    @Test fun startsTheAppAndFollowsTheSplashToTheNextScreen() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        // The application must already have created its preferences object at startup.
        assertNotNull(app.sp)
        // A NetworkChangeReceiver must have been registered during startup.
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is NetworkChangeReceiver })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With no connectivity reported yet, the splash shows the not-connected message.
        assertTrue(show(splash).contains(app.getString(R.string.internet_not_connected)))
        // After connectivity is reported, idling the main looper for 3 s gives the splash time to
        // react and start its next activity.
        MyConstants.internetLiveData.postValue(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // Robolectric records started intents instead of launching them, so the next screen is
        // built from that intent by hand.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component?.className)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, next).setup().get()
        assertTrue(show(language).contains(app.getString(R.string.select_language)))
    }
}
