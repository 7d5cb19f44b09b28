/*
 * Invoking this object calls finish() on the stored PremiumActivity, closing it from a no-argument
 * callback.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import bribelia.networkanalayzer.datausage.networkswitch.activities.PremiumActivity

internal class PremiumFinishActionD(val context: PremiumActivity) : Function0<Unit> {
    override operator fun invoke() {
        context.finish()
    }
}
