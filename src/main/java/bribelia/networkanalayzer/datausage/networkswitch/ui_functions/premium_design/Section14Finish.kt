/*
 * No-argument callback that closes the held PremiumActivity by calling finish() on it each time it
 * is invoked.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import bribelia.networkanalayzer.datausage.networkswitch.activities.PremiumActivity

internal class Section14Finish(private val context: PremiumActivity) : Function0<Unit> {
    override operator fun invoke() {
        context.finish()
    }
}
