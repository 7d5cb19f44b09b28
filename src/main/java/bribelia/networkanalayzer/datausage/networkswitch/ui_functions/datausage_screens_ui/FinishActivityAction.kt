/*
 * Wraps a DataUsageActivity so that invoking this () -> Unit closes it through finish().
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import bribelia.networkanalayzer.datausage.networkswitch.activities.DataUsageActivity

internal class FinishActivityAction(
    private val context:DataUsageActivity
) : () -> Unit {

    override fun invoke() {
        context.finish()
    }
}
