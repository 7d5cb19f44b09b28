/*
 * Closes the how-to-use screen after clearing the first-launch flag, and opens MainActivity first
 * only when the given choice is 1; any other value just finishes the activity.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui

import android.content.Intent

import bribelia.networkanalayzer.datausage.networkswitch.activities.HowToUseActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity

internal class ChoiceExitAction(private val context: HowToUseActivity, private val choice: Int) : () -> Unit {
    override fun invoke() {
        context.sharedPreferences.setAppOpenFirstTime(false)
        if (choice == 1) context.startActivity(Intent(context, MainActivity::class.java))
        context.finish()
    }
}
