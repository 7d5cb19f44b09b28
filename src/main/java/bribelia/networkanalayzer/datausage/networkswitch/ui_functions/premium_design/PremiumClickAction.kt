/*
 * Wraps a no-argument callback as a Function0, so invoking the object just runs onClick.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

internal class PremiumClickAction(private val onClick: () -> Unit) : Function0<Unit> {
    override operator fun invoke() {
        onClick()
    }
}
