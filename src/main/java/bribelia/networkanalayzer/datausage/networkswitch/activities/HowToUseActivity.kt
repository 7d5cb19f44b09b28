/*
 * Shows the how-to-use screen in the app theme. It reads the integer "choice" extra, which
 * defaults to 0. When choice is 1 and AdsConstant.homeNative is set, it preloads the home native
 * ad before composing HowToUseMainScreen with that choice. Back presses and navigation requests go
 * to small action objects, each built with this activity and invoked at once.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import bribelia.networkanalayzer.datausage.networkswitch.ads.HomeNativeAd
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui.ChoiceExitAction
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui.ContextExitAction
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui.HowToUseMainScreen
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui.StartMainAction

@AndroidEntryPoint
class HowToUseActivity : Hilt_HowToUseActivity() {

    /** Back and Skip on the first run (choice 1) go on to Main; otherwise they just close. */
    override fun backPressed() {
        // The extra is read again here rather than stored in a field, so a missing extra counts as
        // 0 and takes the ContextExitAction path.
        if (intent.getIntExtra("choice", 0) == 1) StartMainAction(this)() else ContextExitAction(this)()
    }

    /** Get Started: clears the first-run flag, opens Main for choice 1 and finishes. */
    fun handleNavigation(choice: Int) = ChoiceExitAction(this, choice)()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val choice = intent.getIntExtra("choice", 0)
        
        // Only choice 1 with the flag on starts the preload, and it runs before setContent, so it
        // begins before the first composition.
        if (choice == 1) {
            if (AdsConstant.homeNative) {
                HomeNativeAd.preloadNativeAd(this)
            }
        }
        
        setContent {
            InternetSpeedTestTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    HowToUseMainScreen(choice)
                }
            }
        }
    }
}
