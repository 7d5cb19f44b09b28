/*
 * Pins a composable to the parent's bottom and links its start and end to the parent's sides,
 * centring it horizontally.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.constraintlayout.compose.ConstrainScope

object BottomFullWidthConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope : ConstrainScope) {

        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
