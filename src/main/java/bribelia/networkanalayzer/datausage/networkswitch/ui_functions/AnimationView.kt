/*
 * Plays a Lottie animation from a raw resource in an endless loop, sized and placed by the
 * caller's modifier.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun AnimationView(modifier: Modifier = Modifier, animationId: Int) {
    /** animation file in raw folder*/
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(resId = animationId))
    LottieAnimation(
        composition = composition.value, modifier = modifier, iterations = LottieConstants.IterateForever
    )

}
