/*
 * Hosts the settings screen in Compose. Hilt supplies an activity-scoped SettingsViewModel, and
 * the same instance is handed to both the main settings content and the rating dialog, so both
 * work on one state holder. onCreate sends an analytics event and then sets the themed content.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.settings_activity_screens.SettingMainScreen
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.settings_activity_screens.rating_dialog.RatingDialog
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SettingsViewModel

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    val viewModel: SettingsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so a recreation such as a rotation logs the event again.
        firebaseEvents.setEvent("SettingsActivity_Created")
        setContent {
            InternetSpeedTestTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // The rating dialog is composed after this inside the same Surface, so it sits
                    // above the main screen when shown.
                    SettingMainScreen(viewModel)
                    // Rating dialog
                    RatingDialog(viewModel)
                }
            }
        }
    }

    /**
     * Ends the activity instead of navigating anywhere else.
     */
    override fun backPressed() {
        finish()
    }
}
