/*
 * Constraint block for a card's trailing element: it is centered vertically in the parent and held
 * 35dp in from the parent's end edge.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CardingArrowConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            end.linkTo(parent.end, 35.dp)
            bottom.linkTo(parent.bottom)
        }
    }
}
