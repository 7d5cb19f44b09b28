/*
 * A stateless singleton that centres an element horizontally in the parent and places its top 25dp
 * below the parent's top.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopCenterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top, Dp(25f))
            end.linkTo(parent.end)
        }
    }
}
