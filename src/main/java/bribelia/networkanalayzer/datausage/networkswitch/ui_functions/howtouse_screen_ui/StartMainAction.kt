/*
 * Ends the how-to-use screen by clearing the first-launch flag, opening MainActivity and then
 * finishing, so the flag is set before the activity goes away.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui

import android.content.Intent

import bribelia.networkanalayzer.datausage.networkswitch.activities.HowToUseActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity

internal class StartMainAction(private val context: HowToUseActivity) : () -> Unit {
    override fun invoke() {
        context.sharedPreferences.setAppOpenFirstTime(false)
        context.startActivity(Intent(context, MainActivity::class.java))
        context.finish()
    }
}
