/*
 * Shows the app language screen in the app theme and logs a creation event each time onCreate
 * runs, including recreation. The integer "choice" extra (default 0) goes to AppLanguageMainScreen
 * unchanged. When it equals 1 and AdsConstant.howToNative is set, the how-to native ad is also
 * preloaded.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import bribelia.networkanalayzer.datausage.networkswitch.ads.HowToNativeAd
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.language_activity_screen.AppLanguageMainScreen

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity() {

    /**
     * Back always just finishes, whatever the choice value, unlike HowToUseActivity, which
     * branches on it.
     */
    override fun backPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvents.setEvent("LanguageActivity_Created")
        
        val choice = intent.getIntExtra("choice", 0)
        
        // Both conditions must hold. Any other choice, including the 0 default when the extra is
        // absent, skips the preload.
        if (choice == 1) {
            if (AdsConstant.howToNative) {
                HowToNativeAd.preloadNativeAd(this)
            }
        }
        
        setContent {
            InternetSpeedTestTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    AppLanguageMainScreen(choice)
                }
            }
        }
    }
}
