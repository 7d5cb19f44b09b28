/*
 * Skips the remaining onboarding pages by opening HowToUseActivity at once and closing the
 * onboarding activity.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.boarding_screen_ui

import android.content.Intent
import bribelia.networkanalayzer.datausage.networkswitch.activities.HowToUseActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.OnBoardingActivity

internal class BoardingSkipAction(
    private val activity: OnBoardingActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, HowToUseActivity::class.java)
        intent.putExtra("choice", 1)
        activity.startActivity(intent)
        // Finishing onboarding removes it from the back stack, so back does not return to it.
        activity.finish()
        activity.firebaseEvents.setEvent("OnBoarding_Skip_Click")
    }
}
