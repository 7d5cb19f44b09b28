package bribelia.networkanalayzer.datausage.networkswitch.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.privacy_activity_screen.PrivacyMainScreen

/**
 * Each lambda is created once here, so every composition reuses the same instance.
 */
// Named apart from the ComposableSingletons$PrivacyPolicyActivityKt class the Compose compiler generates.
internal object PrivacyPolicyActivitySingletons {

    internal val screen: @Composable () -> Unit = {
        PrivacyMainScreen()
    }

    /**
     * The background color comes from whichever theme encloses the call, here the one themedScreen
     * applies.
     */
    internal val screenOnSurface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = screen
        )
    }

    // Theme flags are left at their defaults
    internal val themedScreen: @Composable () -> Unit = {
        InternetSpeedTestTheme(
            content = screenOnSurface
        )
    }
}

/**
 * The privacy screen inside the app theme and a background surface.
 */
@Composable
fun MyPrivacyPolicyScreen() = PrivacyPolicyActivitySingletons.themedScreen()
