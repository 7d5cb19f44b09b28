package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeSettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val prefs = MySharedPreferences(app)

    private fun <T : Activity> start(cls: Class<T>) = Robolectric.buildActivity(cls).setup()
    private fun s(id: Int) = app.getString(id)
    private fun click(id: Int) = compose.onNodeWithText(s(id)).performClick()
    private fun clickable(i: Int) = compose.onAllNodes(hasClickAction())[i].performClick()
    private fun star(n: Int) = compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[n - 1].performClick()
    private fun opened(a: Activity) = shadowOf(a).nextStartedActivity
    private fun assertOpens(a: Activity, cls: Class<*>) = assertEquals(cls.name, opened(a)?.component?.className)

    @Test fun homeOpensEachToolSettingsAndTogglesDarkMode() {
        val main = start(MainActivity::class.java).get()
        listOf(
            R.string.speed_test to SpeedTestActivity::class.java, R.string.data_usage to DataUsageActivity::class.java,
            R.string.signal_strength to SignalStrengthActivity::class.java, R.string.sim_info to SimInfoActivity::class.java,
            R.string.lte_settings to LteSettingsActivity::class.java, R.string.how_to_use to HowToUseActivity::class.java
        ).forEach { (label, cls) -> click(label); assertOpens(main, cls) }
        clickable(0)
        assertOpens(main, SettingsActivity::class.java)
        clickable(1)
        assertTrue(prefs.isDarkModeEnabled())
    }

    @Test fun backShowsExitSheetWhoseCancelClosesAndExitFinishes() {
        val main = start(MainActivity::class.java).get()
        main.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText(s(R.string.are_you_sure_you_want_to_exit_the_app)).assertExists()
        click(R.string.cancel)
        compose.onNodeWithText(s(R.string.are_you_sure_you_want_to_exit_the_app)).assertDoesNotExist()
        assertFalse(main.isFinishing)
        // A fresh activity: a sheet reopened in the same one never lets the test clock idle.
        val other = start(MainActivity::class.java).get()
        other.onBackPressedDispatcher.onBackPressed()
        click(R.string.exit)
        assertTrue(other.isFinishing)
    }

    @Test fun mainRatingDialogComesAMinuteAfterCreationOnceADay() {
        val first = start(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        first.pause().resume()
        star(4)
        click(R.string.done)
        assertEquals("market://details?id=${app.packageName}", opened(first.get()).dataString)
        assertFalse(prefs.getIsRattingShowingFirstTime())
        assertEquals(MyConstants.getCurrentDate(), prefs.getTodayDate())

        prefs.setIsRattingShowingFirstTime(true)
        val later = start(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        later.pause().resume()
        compose.onNodeWithText(s(R.string.rate_app)).assertDoesNotExist()
    }

    @Test fun settingsItemsOpenTheirScreensShareRateAndBack() {
        val settings = start(SettingsActivity::class.java).get()
        listOf(
            R.string.go_premium to PremiumActivity::class.java, R.string.language_setting to LanguageActivity::class.java,
            R.string.how_to_use to HowToUseActivity::class.java, R.string.privacy_policy to PrivacyPolicyActivity::class.java,
            R.string.feedback to FeedbackActivity::class.java
        ).forEach { (label, cls) -> click(label); assertOpens(settings, cls) }
        click(R.string.share_app)
        val chooser = opened(settings)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action)
        click(R.string.rate_us)
        star(2)
        click(R.string.done)
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast())
        assertNull(opened(settings))
        clickable(0)
        assertTrue(settings.isFinishing)
    }

    @Test fun feedbackSubmitMailsTheTextOrToasts() {
        val feedback = start(FeedbackActivity::class.java).get()
        click(R.string.submit)
        assertEquals(s(R.string.write_your_feedback_to_share), ShadowToast.getTextOfLatestToast())
        compose.onNode(hasSetTextAction()).performTextInput("Great app")
        click(R.string.submit)
        assertEquals(s(R.string.email_app_not_installed), ShadowToast.getTextOfLatestToast())
        assertNull(opened(feedback))
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } }
        shadowOf(feedback.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp)
        click(R.string.submit)
        val mail = opened(feedback)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun privacyPolicyShowsItsTextAndBackFinishes() {
        val privacy = start(PrivacyPolicyActivity::class.java).get()
        compose.onNodeWithText(s(R.string.privacy_policy)).assertExists()
        compose.onNodeWithText(s(R.string.privacy_policy_text)).assertExists()
        compose.onNode(hasClickAction()).performClick()
        assertTrue(privacy.isFinishing)
    }
}
