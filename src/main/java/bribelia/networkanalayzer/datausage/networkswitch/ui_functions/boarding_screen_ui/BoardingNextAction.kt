/*
 * Handles the next tap on the onboarding screens by first moving through pages with a shared
 * counter, then leaving for HowToUseActivity.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.boarding_screen_ui

import android.content.Intent
import androidx.compose.runtime.MutableIntState
import bribelia.networkanalayzer.datausage.networkswitch.activities.HowToUseActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.OnBoardingActivity

internal class BoardingNextAction(
    private val screenCounter: MutableIntState,
    private val activity: OnBoardingActivity
) : () -> Unit {
    override fun invoke() {
        // Starting at 0, the first tap sets the counter to 1 and the next tap leaves onboarding.
        if (screenCounter.intValue < 1) screenCounter.intValue++
        else {
            val intent = Intent(activity, HowToUseActivity::class.java)
            // The "choice" extra of 1 is the same value the skip action sends.
            intent.putExtra("choice", 1)
            activity.startActivity(intent)
            activity.finish()
            // The analytics event is sent only when onboarding is left, not for page steps.
            activity.firebaseEvents.setEvent("OnBoarding_Next_Click")
        }
    }
}
