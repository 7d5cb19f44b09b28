/*
 * Passes "FeedbackActivity_Created" to firebaseEvents, then sets its content to the prebuilt
 * composable held in FeedbackActivitySingletons.themedScreen. A back press finishes the activity.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseEvents.setEvent("FeedbackActivity_Created")

        setContent(content = FeedbackActivitySingletons.themedScreen)

    }

    override fun backPressed() {
        finish()
    }
}
