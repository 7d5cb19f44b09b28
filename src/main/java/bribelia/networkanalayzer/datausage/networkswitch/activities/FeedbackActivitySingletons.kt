package bribelia.networkanalayzer.datausage.networkswitch.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.feedback_activity_screen.FeedbackMainScreen

/**
 * Each lambda is created once here, so every composition reuses the same instance.
 */
internal object FeedbackActivitySingletons {

    internal val screen: @Composable () -> Unit = {
        FeedbackMainScreen()
    }

    /**
     * The background color comes from whichever theme encloses the call, here the one applied by
     * themedScreen.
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
