/*
 * Tests the first-run path under Robolectric. It covers splash routing on and offline,
 * remote-config fetches and their retries, the language choice with right-to-left layout,
 * onboarding, the how-to pages and the dark-mode theme. Every activity is built through start,
 * which records its controller so destroyAll can tear it down after each test. Navigation is
 * checked by reading the next intent Robolectric recorded, not by running the next activity.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.whiteBgColor
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.constants.ForLanguageSettingsClass
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * MyConstants and AdsConstant are Kotlin objects, so their fields carry over between tests in the
 * same run unless a test resets them.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    /**
     * Empty rule: start creates the activities, and the rule only queries what they compose.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Lets a test set up stored state before starting an activity and then check what that
     * activity stored.
     */
    private val prefs = MySharedPreferences(ApplicationProvider.getApplicationContext())

    /**
     * Each test starts offline with no language chosen. A test that needs connectivity sets
     * internetLiveData to true before starting the splash.
     */
    @Before fun offline() {
        MyConstants.internetLiveData.value = false
        MyConstants.appLangModel = null
    }

    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Uses the given intent, or a fresh one carrying choice (default 0). The controller is
     * recorded before setup, so it is destroyed even if setup throws.
     */
    private fun <T : Activity> start(cls: Class<T>, choice: Int = 0, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(ApplicationProvider.getApplicationContext(), cls).putExtra("choice", choice))
            .also { started += it }.setup().get()

    /** Finished activities are not destroyed by Robolectric: their LiveData observers would stay. */
    @After fun destroyAll() {
        started.forEach { it.destroy() }
        started.clear()
    }

    /**
     * Runs whatever is queued on the main looper up to 3 s ahead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * Pops the next recorded intent, so a second call returns the one after it or null. The tests
     * use this to prove that only one screen was started.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    @Test fun firstLaunchOpensLanguageAndLaterLaunchOpensMain() {
        // Cleared first, so the later assert shows that the splash set it during this run.
        AdsConstant.mainBanner = false
        MyConstants.internetLiveData.value = true
        val first = start(SplashActivity::class.java)
        idle()
        // mainBanner becomes true here, while the subscribed-user test shows it staying false.
        assertTrue(AdsConstant.mainBanner)
        val intent = next(first)
        assertEquals(LanguageActivity::class.java.name, intent.component?.className)
        // The splash passes choice 1, the same value the first-run language test starts
        // LanguageActivity with.
        assertEquals(1, intent.getIntExtra("choice", 0))
        assertTrue(first.isFinishing)

        // Clearing the first-time flag is the only change between the two launches, and it sends
        // the splash to MainActivity instead.
        prefs.setAppOpenFirstTime(false)
        val later = start(SplashActivity::class.java)
        idle()
        assertEquals(MainActivity::class.java.name, next(later).component?.className)
    }

    @Test fun subscribedUserSkipsRemoteConfig() {
        AdsConstant.mainBanner = false
        // For a subscribed user, mainBanner stays false, yet the splash still reaches the language
        // screen.
        prefs.setIsAppSubscribed(true)
        MyConstants.internetLiveData.value = true
        val splash = start(SplashActivity::class.java)
        idle()
        assertFalse(AdsConstant.mainBanner)
        assertEquals(LanguageActivity::class.java.name, next(splash).component?.className)
    }

    @Test fun failedRemoteConfigFetchIsRetriedAfterAPauseThenTheSplashGoesOn() {
        // A queue the test fills, with each fetch taking one task from it. Four failures are
        // queued here.
        val fetches = Firebase.remoteConfig.nextFetches
        repeat(4) { fetches += Tasks.forException(Exception("throttled")) }
        MyConstants.internetLiveData.value = true
        val splash = start(SplashActivity::class.java)
        // After 1 s, one fetch has used up a failure, leaving 3, and no screen has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(3, fetches.size)
        assertNull(next(splash))

        // Ten more seconds allow two more failed fetches, three in all, after which the splash
        // moves on without the config. The one failure still queued is cleared at the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, fetches.size)
        assertEquals(LanguageActivity::class.java.name, next(splash).component?.className)
        fetches.clear()
    }

    @Test fun connectionReturningWhileTheFetchIsPendingRoutesOnce() {
        // This task completes only when the test calls setResult, which holds the splash in the
        // middle of its fetch.
        val fetch = TaskCompletionSource<Boolean>()
        Firebase.remoteConfig.nextFetches += fetch.task
        MyConstants.internetLiveData.value = true
        val splash = start(SplashActivity::class.java)
        // Dropping and restoring connectivity while the fetch is pending must not cause a second
        // route once the fetch completes.
        MyConstants.internetLiveData.value = false
        MyConstants.internetLiveData.value = true
        idle()
        fetch.setResult(true)
        idle()
        assertEquals(LanguageActivity::class.java.name, next(splash).component?.className)
        // A second null intent shows that the splash started only one activity.
        assertNull(next(splash))
    }

    @Test fun offlineShowsDialogUntilConnectivityReturns() {
        val splash = start(SplashActivity::class.java)
        // The text is matched in English, so these checks rely on the default locale's strings.
        compose.onNodeWithText("Internet not connected").assertExists()
        assertFalse(splash.isFinishing)

        // postValue delivers on the main looper, so idle lets the observer run before the checks.
        MyConstants.internetLiveData.postValue(true)
        idle()
        compose.onNodeWithText("Internet not connected").assertDoesNotExist()
        assertEquals(LanguageActivity::class.java.name, next(splash).component?.className)
        assertNull(next(splash))
    }

    @Test fun applyingRightToLeftLanguageOnFirstRunOpensOnboardingInRtl() {
        val language = start(LanguageActivity::class.java, choice = 1)
        // Clicks the clickable node beside the "Arabic" label, then the one beside the "Select
        // language" title.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Arabic"))).performClick()
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Select language"))).performClick()

        assertEquals("Arabic", prefs.getAppLangName())
        // The context returned by onAttach must carry the ar locale for the saved language.
        assertEquals("ar", ForLanguageSettingsClass.onAttach(language).resources.configuration.locales[0].language)
        val intent = next(language)
        assertEquals(OnBoardingActivity::class.java.name, intent.component?.className)
        assertTrue(language.isFinishing)
        val onBoarding = start(OnBoardingActivity::class.java, intent = intent)
        // Starting onboarding from the recorded intent checks that right-to-left layout reaches a
        // new activity's window.
        assertEquals(View.LAYOUT_DIRECTION_RTL, onBoarding.window.decorView.layoutDirection)
    }

    @Test fun onboardingSkipAndContinueOpenHowToUseForFirstRun() {
        // Both buttons must lead to HowToUseActivity with choice 1. Calling destroyAll at the end
        // of each pass removes the first activity, so the second pass finds only its own node.
        for (label in listOf("Skip", "Continue")) {
            val onBoarding = start(OnBoardingActivity::class.java)
            compose.onNodeWithText(label).performClick()
            val intent = next(onBoarding)
            assertEquals(HowToUseActivity::class.java.name, intent.component?.className)
            assertEquals(1, intent.getIntExtra("choice", 0))
            assertTrue(onBoarding.isFinishing)
            destroyAll()
        }
    }

    @Test fun howToUseGetStartedClearsFirstRunFlagAndOpensMain() {
        val howTo = start(HowToUseActivity::class.java, choice = 1)
        // Three Next clicks reach the last page, where Get Started appears.
        repeat(3) { compose.onNodeWithText("Next").performClick() }
        // Get Started must end inside the root's bounds, so it is not pushed off screen on the
        // last page.
        val bottom = compose.onRoot().getUnclippedBoundsInRoot().bottom
        assertTrue(compose.onNodeWithText("Get Started").getUnclippedBoundsInRoot().bottom <= bottom)
        compose.onNodeWithText("Get Started").performClick()

        // Get Started clears the first-run flag, the flag that sends a later splash launch to
        // MainActivity.
        assertFalse(prefs.isAppOpenFirstTime())
        assertEquals(MainActivity::class.java.name, next(howTo).component?.className)
        assertTrue(howTo.isFinishing)
    }

    @Test fun howToUseSkipOnFirstRunReachesMain() {
        val howTo = start(HowToUseActivity::class.java, choice = 1)
        // Skip on the first page gives the same result as going through all the pages.
        compose.onNodeWithText("Skip").performClick()

        assertFalse(prefs.isAppOpenFirstTime())
        assertEquals(MainActivity::class.java.name, next(howTo).component?.className)
    }

    @Test fun darkModePreferenceSwitchesThemeColours() {
        // Set from inside the composed theme, so it holds the colour the theme actually chose.
        var background = Color.Unspecified
        // Each pass sets the preference before starting a new activity, so that activity's theme
        // reads the new value.
        for ((dark, expected) in listOf(true to blackLightColor, false to whiteBgColor)) {
            prefs.setDarkModeEnabled(dark)
            // setContent replaces the activity's own content with a probe that only records the
            // theme's background colour.
            start(HowToUseActivity::class.java).setContent { InternetSpeedTestTheme { background = MaterialTheme.colorScheme.background } }
            compose.waitForIdle()
            assertEquals(expected, background)
        }
    }
}
