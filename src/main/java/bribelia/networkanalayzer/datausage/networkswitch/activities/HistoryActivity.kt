/*
 * Hosts the history screen: onCreate passes "HistoryActivity_Created" to firebaseEvents, then
 * draws HistoryMainScreen inside the app theme on a full-size background surface. The screen gets
 * an activity-scoped HistoryViewModel, and a back press finishes the activity.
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
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.history_screen_ui.HistoryMainScreen
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.HistoryViewModel

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity() {

    /**
     * Created on first access inside setContent and kept across configuration changes, so the
     * history state is not rebuilt on rotation.
     */
    private val viewModel: HistoryViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseEvents.setEvent("HistoryActivity_Created")

        setContent {
            InternetSpeedTestTheme {

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {

                    HistoryMainScreen(viewModel)

                }

            }
        }

    }

    /**
     * Closes only this activity, returning to whatever is below it in the back stack.
     */
    override fun backPressed() {
        finish()
    }

}
