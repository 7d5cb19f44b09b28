/*
 * Seven public helpers differ only in which ad object's preload and take functions they pass to
 * rememberAdOf, which turns that object into composable state. The state is remembered across
 * recompositions. A LaunchedEffect keyed on showAd refills it, so a change of the flag cancels any
 * wait in progress and starts over.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ads

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.delay

/**
 * The native ad of one placement: null while showAd (the placement's flag) is false. When it turns
 * true, after delayMillis the ad object is asked to preload (nothing happens if it holds or loads
 * one) and its ad is taken, asking again each second until one is there.
 */
@Composable
private fun rememberAdOf(
    context: Context, showAd: Boolean, delayMillis: Long,
    preload: (Context) -> Unit, getAd: (Context) -> NativeAd?,
): NativeAd? {
    // Kept across recompositions only. Leaving composition and coming back starts from null and
    // takes a fresh ad.
    val ad = remember { mutableStateOf<NativeAd?>(null) }
    LaunchedEffect(showAd) {
        // Cleared before anything else, so turning showAd off hides the current ad at once.
        ad.value = null
        if (showAd) {
            delay(delayMillis)
            // Preload is asked only once per start. The loop then waits on that load, or on
            // whatever else refills the object.
            preload(context)
            var got = getAd(context)
            while (got == null) {
                delay(1000)
                // Each take empties the object's slot, so two callers of the same helper compete
                // and only one gets each ad. The loop ends only with an ad, or when the effect is
                // cancelled.
                got = getAd(context)
            }
            ad.value = got
        }
    }
    return ad.value
}

@Composable
fun rememberNativeAdState(context: Context, showAd: Boolean, delayMillis: Long = 0L): NativeAd? =
    rememberAdOf(context, showAd, delayMillis, MyNativeAd::preloadNativeAd, MyNativeAd::getNativeAd)

@Composable
fun rememberHomeNativeAdState(context: Context, showAd: Boolean, delayMillis: Long = 0L): NativeAd? =
    rememberAdOf(context, showAd, delayMillis, HomeNativeAd::preloadNativeAd, HomeNativeAd::getNativeAd)

@Composable
fun rememberExitNativeAdState(context: Context, showAd: Boolean, delayMillis: Long = 0L): NativeAd? =
    rememberAdOf(context, showAd, delayMillis, ExitNativeAd::preloadNativeAd, ExitNativeAd::getNativeAd)

@Composable
fun rememberHowToNativeAdState(context: Context, showAd: Boolean, delayMillis: Long = 0L): NativeAd? =
    rememberAdOf(context, showAd, delayMillis, HowToNativeAd::preloadNativeAd, HowToNativeAd::getNativeAd)

@Composable
fun rememberBoardingNativeAdState(context: Context, showAd: Boolean, delayMillis: Long = 0L): NativeAd? =
    rememberAdOf(context, showAd, delayMillis, BoardingNativeAd::preloadNativeAd, BoardingNativeAd::getNativeAd)

@Composable
fun rememberSecondBoardingNativeAdState(context: Context, showAd: Boolean, delayMillis: Long = 0L): NativeAd? =
    rememberAdOf(context, showAd, delayMillis, SecondBoardingNativeAd::preloadNativeAd, SecondBoardingNativeAd::getNativeAd)

@Composable
fun rememberSpeedTestNativeAdState(context: Context, showAd: Boolean, delayMillis: Long = 0L): NativeAd? =
    rememberAdOf(context, showAd, delayMillis, SpeedTestNativeAd::preloadNativeAd, SpeedTestNativeAd::getNativeAd)
