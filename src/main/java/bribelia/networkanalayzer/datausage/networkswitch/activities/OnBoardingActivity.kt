/*
 * Shows the onboarding Compose UI inside the app theme and overrides backPressed with an empty
 * body, so back presses there do nothing.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The event call runs while this content is composed rather than directly in onCreate.
            firebaseEvents.setEvent("OnBoardingActivity_Created")
            InternetSpeedTestTheme {
                OnBoardingMainUi()
            }
        }

    }

    override fun backPressed() {}
}
