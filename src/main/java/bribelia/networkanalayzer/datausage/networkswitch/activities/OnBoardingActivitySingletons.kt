/*
 * Keeps the onboarding screen as composable lambdas created once and placed on a full-size
 * surface, which OnBoardingMainUi calls; no app theme is applied in this file.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.boarding_screen_ui.BoardingMainScreen

internal object OnBoardingActivitySingletons {

    internal val screen: @Composable () -> Unit = {
        BoardingMainScreen()
    }

    /**
     * The background color comes from whatever MaterialTheme encloses the caller, since nothing
     * here wraps the surface in one.
     */
    internal val screenOnSurface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = screen
        )
    }
}

/** The onboarding screen on the theme's background. */
@Composable
fun OnBoardingMainUi() = OnBoardingActivitySingletons.screenOnSurface()
