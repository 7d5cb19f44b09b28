/*
 * Clears the first-launch flag, then finishes the how-to-use activity without opening another
 * screen.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui

import bribelia.networkanalayzer.datausage.networkswitch.activities.HowToUseActivity

internal class ContextExitAction(private val context: HowToUseActivity) : () -> Unit {
    override fun invoke() {
        context.sharedPreferences.setAppOpenFirstTime(false)
        context.finish()
    }
}
