/*
 * Wraps closing the speed-test activity in an object that can be passed as a no-argument click
 * callback.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import bribelia.networkanalayzer.datausage.networkswitch.activities.SpeedTestActivity

class FinishActivityAction(private val context: SpeedTestActivity) : () -> Unit{
    override fun invoke() {
        context.finish()  // Close the SpeedTestActivity
    }
}
