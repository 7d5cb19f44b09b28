/*
 * Shows the LTE settings screen with one LteSettingViewModel shared between the activity and the
 * composable tree. onCreate asks the view model for network speed before setContent, and
 * LteSettingsMainScreen receives that same instance.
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
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.lte_settings_screen_ui.LteSettingsMainScreen
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.LteSettingViewModel

@AndroidEntryPoint
class LteSettingsActivity : Hilt_LteSettingsActivity() {
    /**
     * Obtained through viewModels, so the instance outlives configuration changes while onCreate
     * still runs again.
     */
    val viewModel by viewModels<LteSettingViewModel>()
    override fun backPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including after rotation, with the activity passed in, so
        // the retained view model gets the request again.
        viewModel.getNetworkSpeed(this)
        setContent {
            InternetSpeedTestTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    LteSettingsMainScreen(viewModel)
                }
            }
        }
    }
}
