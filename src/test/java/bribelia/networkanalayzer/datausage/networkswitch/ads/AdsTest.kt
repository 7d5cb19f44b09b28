/*
 * Tests that start the app's activities under Robolectric and check what the ad, consent and
 * analytics code does, through the Google Mobile Ads SDK's MobileAds.shownAds list, the intents an
 * activity starts, the view tree, consent preferences and logged events. Time moves only through
 * idle, which advances the main looper clock and waits for Compose, so every posted load, show and
 * dismissal runs inside it. Process-wide objects such as MyConstants, AdsConstant, MobileAds and
 * the ad holders outlive each test, so each test sets the values it relies on before acting. Every
 * activity started through start is torn down after the test.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ads

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import bribelia.networkanalayzer.datausage.networkswitch.MyApp
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.BaseActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.FeedbackActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.LanguageActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.PrivacyPolicyActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.SplashActivity
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * No activity comes from this rule; Robolectric starts them, and the rule is used only to wait
     * until Compose is idle.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<MyApp>()
    /**
     * Controllers of every activity started through start, kept so destroy can take each one down
     * after the test.
     */
    private val started = mutableListOf<ActivityController<*>>()

    // Activities left alive would keep observing the process-wide internet LiveData in later tests.
    @After fun destroy() = started.forEach { it.pause().stop().destroy() }

    /**
     * setup() runs the activity through create, start and resume, so it is on screen when
     * returned; a null intent gives Robolectric's default launch intent.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()
    /**
     * Waits for Compose, runs main-looper tasks falling due within millis, then waits again so
     * recompositions caused by those tasks settle. With the default 0, only tasks already due run.
     */
    private fun idle(millis: Long = 0) {
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        compose.waitForIdle()
    }
    /**
     * shownAds also collects interstitials, so only AppOpenAd entries are counted.
     */
    private fun appOpenAdsShown() = MobileAds.shownAds.count { it is AppOpenAd }
    /**
     * Depth-first search that returns the first view, itself included, that is an instance of cls;
     * a view that is not a ViewGroup has no children, so the search stops there with null.
     */
    private fun View.find(cls: Class<*>): View? = if (cls.isInstance(this)) this
        else (0 until ((this as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { (this as ViewGroup).getChildAt(it).find(cls) }

    @Test fun placementsFlaggedOnInRemoteConfigShowTheirAds() {
        MyConstants.internetLiveData.value = true
        val splash = start(SplashActivity::class.java)
        idle(1000)
        assertTrue(SplashInterstitialAd.isAdShowing())
        assertNull(shadowOf(splash).nextStartedActivity)
        // A full-screen ad is dismissed a second after it is reported shown, so this advance ends
        // the splash ad, and only then is the next screen started.
        idle(1000)
        assertFalse(SplashInterstitialAd.isAdShowing())
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component?.className)

        val language = start(LanguageActivity::class.java, next)
        idle(1000)
        val adView = language.window.decorView.find(NativeAdView::class.java)!!
        // The native ad's headline is "Test Ad", so this text shows the ad was bound into the
        // layout.
        assertEquals("Test Ad", adView.findViewById<TextView>(R.id.ad_headline)!!.text)
    }

    @Test fun splashFlaggedOffGoesStraightOn() {
        val values = Firebase.remoteConfig.values
        // The config values outlive this test, so the flag is set back in finally even if an
        // assertion fails.
        values.setProperty("splash_interstitial", "false")
        try {
            MyConstants.internetLiveData.value = true
            // Cleared so the check below for no shown ads sees only this test's shows.
            MobileAds.shownAds.clear()
            val splash = start(SplashActivity::class.java)
            // With no time advanced, only tasks already due run, so going on to LanguageActivity
            // must not wait on any delay.
            idle()
            assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
            assertEquals(emptyList<Any>(), MobileAds.shownAds)
        } finally {
            values.setProperty("splash_interstitial", "true")
        }
    }

    @Test fun appOpenAdShowsOnReturnToForegroundUnlessInterstitialShowsOrSubscribed() {
        val activity = start(FeedbackActivity::class.java)
        val prefs = MySharedPreferences(app)
        AdsConstant.appOpenAd = true
        MyConstants.shouldShowAppOpenAd = true
        MobileAds.shownAds.clear()
        app.onMoveToForeground() // launch: no ad held yet, so one is loaded
        idle()

        AdsConstant.randomClicksInterstitial = true
        // Dropping any held ad and the loading mark makes loadInterstitialAd start a fresh load
        // instead of skipping it.
        MyTimedInterstitialAd.interstitialAd = null
        MyTimedInterstitialAd.mInterstitialAdIsLoading = false
        MyTimedInterstitialAd.loadInterstitialAd(activity)
        idle()
        MyTimedInterstitialAd.show(activity) {}
        // Less than the second the interstitial stays up, so it is still showing when the app
        // returns to the foreground.
        idle(600)
        assertTrue(MyTimedInterstitialAd.isAdShowing)
        app.onMoveToForeground()
        idle(1000)
        assertEquals(0, appOpenAdsShown())

        prefs.setIsAppSubscribed(true)
        app.onMoveToForeground()
        idle(1000)
        assertEquals(0, appOpenAdsShown())

        prefs.setIsAppSubscribed(false)
        app.onMoveToForeground()
        idle(1000)
        // shownAds was cleared at the start, so a count of 1 means neither earlier return showed
        // an app open ad.
        assertEquals(1, appOpenAdsShown())
    }

    @Test fun interstitialLoadFailingAfterItsTimeoutReleasesTheCallerOnce() {
        val activity = start(FeedbackActivity::class.java)
        val heard = mutableListOf<Boolean>()
        ExitInterstitialAd.interstitialAd = null
        // Applies to the next load only, as the load clears it on reading; that load fails 13 s
        // in.
        InterstitialAd.failNextLoadAfterMillis = 13_000
        ExitInterstitialAd.loadAndShowExitInterstitialAd(activity, true) { heard += it }
        idle(14_000)
        // After both the failure at 13 s and any earlier timeout have run, the list holds a single
        // false, so the callback must not be called twice.
        assertEquals(listOf(false), heard)

        SpeedTestInterstitialAd.interstitialAd = null
        InterstitialAd.failNextLoadAfterMillis = 21_000
        SpeedTestInterstitialAd.loadAndShowSpeedTestInterstitialAd(activity, true) { heard += it }
        idle(23_000)
        assertEquals(listOf(false, false), heard)
    }

    @Test fun firstActivityStartRunsConsentUpdateThenStartsAdsSdk() {
        // MobileAds is a process-wide object, so the flag is reset to see this start set it.
        MobileAds.initialized = false
        val consent = UserMessagingPlatform.getConsentInformation(app)
        assertFalse(consent.canRequestAds())
        start(FeedbackActivity::class.java)
        // The consent update and the SDK start are posted to the main looper, so they run only
        // here.
        idle()
        assertTrue(consent.canRequestAds())
        assertTrue(MobileAds.initialized)
    }

    @Test fun screensLogTheirCreatedEvents() {
        val activities = listOf(SplashActivity::class.java, FeedbackActivity::class.java, PrivacyPolicyActivity::class.java)
        // Only the last activity's log is read, yet it must hold all three screens' events, so the
        // log is shared across activities.
        val logged = activities.map { start(it) as BaseActivity }.last().firebaseEvents.analytics.logged
        assertEquals(listOf("SplashActivity_Created", "FeedbackActivity_Created", "PrivacyActivity_Created"), logged.map { it.first })
        // The event's bundle carries its own name under the "event" key.
        assertEquals("FeedbackActivity_Created", logged[1].second?.getString("event"))
    }
}
