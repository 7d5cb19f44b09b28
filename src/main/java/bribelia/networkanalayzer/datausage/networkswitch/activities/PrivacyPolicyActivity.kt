/*
 * Displays the privacy policy Compose screen, logs a creation event, and closes itself when
 * backPressed is invoked.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyPolicyActivity : Hilt_PrivacyPolicyActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvents.setEvent("PrivacyActivity_Created")
        setContent {
            MyPrivacyPolicyScreen()
        }
    }

    override fun backPressed() {
        // Ends this activity, returning to whatever lies beneath it in the task.
        finish()
    }

}
