/*
 * Centers the back element horizontally by linking both its start and its end to the parent, and
 * sets it 35dp below the parent's top edge.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ScreenBackConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top, 35.dp)
            end.linkTo(parent.end)
        }
    }
}
