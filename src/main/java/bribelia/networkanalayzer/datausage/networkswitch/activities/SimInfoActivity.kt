/*
 * Shows the SIM information screen. On creation it records an event through firebaseEvents, then
 * hosts the Compose screen inside the app theme on a full-size background surface, passing it the
 * activity-scoped view model.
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
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.siminfo_screen_ui.SimInfoMainScreen
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SimInfoViewModel

@AndroidEntryPoint
class SimInfoActivity : Hilt_SimInfoActivity() {
    /**
     * Created lazily on first access, which happens in setContent below, and kept across
     * configuration changes by the activity's ViewModelStore.
     */
    private val viewModel: SimInfoViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent on every onCreate, including recreation after rotation, so it counts creations
        // rather than distinct visits.
        firebaseEvents.setEvent("SimInfoActivity_Created")
        setContent {
            InternetSpeedTestTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    SimInfoMainScreen(viewModel)
                }
            }
        }

    }

    /**
     * Ends this activity on back, returning to whatever sits beneath it in the task.
     */
    override fun backPressed() {
        finish()
    }

}
