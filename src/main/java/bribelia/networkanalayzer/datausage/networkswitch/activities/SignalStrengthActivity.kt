/*
 * Shows the signal-strength screen in Compose, backed by an activity-scoped
 * SignalStrengthViewModel obtained through Hilt. onCreate sends a fixed analytics event and then
 * sets themed full-screen content. The inherited backPressed hook just finishes the activity.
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
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.signal_strength_screen_ui.SignalStrengthMainScreen
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SignalStrengthViewModel

@AndroidEntryPoint
class SignalStrengthActivity : Hilt_SignalStrengthActivity()
{
    /**
     * Created lazily on first access and kept across configuration changes, so the screen state
     * outlives a rotation while the activity itself is rebuilt.
     */
    val viewModel: SignalStrengthViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvents.setEvent("SignalStrengthActivity_Created")
        setContent {
            InternetSpeedTestTheme{
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Receives the same instance as the property, so no second view model is
                    // created.
                    SignalStrengthMainScreen(viewModel)
                }
            }
        }
    }
    override fun backPressed() {
        finish()
    }

}
