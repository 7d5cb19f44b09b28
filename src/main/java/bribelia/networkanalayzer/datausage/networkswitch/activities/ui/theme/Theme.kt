/*
 * Material 3 theme for the app, choosing one of two fixed colour schemes.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences

/**
 * Only primary, secondary, background and surface are set. Every other role keeps Material's
 * default for that dark or light scheme.
 */
private val DarkColors = darkColorScheme(primary = skyColor, secondary = pinkColor, background = blackLightColor, surface = greyCardColor)
private val LightColors = lightColorScheme(primary = skyColor, secondary = pinkColor, background = whiteBgColor, surface = Color.White)

/** The app's dark-mode preference (not the system setting) picks the colour scheme. */
@Composable
fun InternetSpeedTestTheme(content: @Composable () -> Unit) {
    // A new MySharedPreferences is built from the current context each time the theme composes,
    // and the flag is read at that point.
    val darkMode = MySharedPreferences(LocalContext.current).isDarkModeEnabled()
    MaterialTheme(colorScheme = if (darkMode) DarkColors else LightColors, content = content)
}
